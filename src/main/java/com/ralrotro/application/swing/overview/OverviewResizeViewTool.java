package com.ralrotro.application.swing.overview;

import com.ralrotro.drawing.TSDNode;
import com.ralrotro.drawing.geometry.TSConstPoint;
import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.interactive.swing.TSECursorManager;
import com.ralrotro.interactive.swing.tool.TSChildTool;
import com.ralrotro.interactive.swing.tool.TSEWindowInputTool;
import com.ralrotro.interactive.swing.tool.TSEWindowTool;
import com.ralrotro.util.TSSystem;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * A tool that sets a corner of the filled rectangle and uses it with
 * the opposite corner to set the region that fills the master canvas.
 *
 */
class OverviewResizeViewTool extends TSEWindowInputTool implements TSChildTool
{

    int resizeHandle;
    double anchorX, cornerX, anchorY, cornerY;
    double grabOffsetX, grabOffsetY;
    TSConstPoint startPoint;
    OverviewCanvas overview;
    private boolean savedWaitCursor;

    /**
     * A single instance of the parent <code>TSETool</code>.
     */
    TSEWindowTool parentTool = null;

    /**
     * Constructor.  Sets the resize handle to a default of 5.
     */
    public OverviewResizeViewTool()
    {
        // Handle 5 is the corner used unless setResizeHandle picks another.
        resizeHandle = 5;
    }

    /**
     * Everything that the tool needs to function should be initialized here.
     */
    protected void activate()
    {
        TSSystem.tsAssert(getParentTool() != null,
            "The parent tool cannot be null.");
        TSSystem.tsAssert(getOverview() != null,
            "The overview cannot be null.");
        TSSystem.tsAssert(getStartPoint() != null,
            "The start point cannot be null.");
        TSDNode o = overview.boundsNode;

        savedWaitCursor = overview.masterCanvas.isWaitCursorShownOnInnerCanvas();
        overview.masterCanvas.setWaitCursorShownOnInnerCanvas(false);
        
        // Handle 5 drags the right-top corner, 6 the right-bottom corner, 9 the left-top corner,
        // and any other value the left-bottom corner. The anchor is always the diagonally opposite
        // corner and stays fixed while resizing.
        switch (resizeHandle)
        {
        case 5:
            anchorX = o.getLeft(); anchorY = o.getBottom();
            cornerX = o.getRight(); cornerY = o.getTop();
            break;
        case 6:
            anchorX = o.getLeft(); anchorY = o.getTop();
            cornerX = o.getRight(); cornerY = o.getBottom();
            break;
        case 9:
            anchorX = o.getRight(); anchorY = o.getBottom();
            cornerX = o.getLeft(); cornerY = o.getTop();
            break;
        default:
            anchorX = o.getRight(); anchorY = o.getTop();
            cornerX = o.getLeft(); cornerY = o.getBottom();
            break;
        }

        java.awt.Cursor resizeCursor;
        // This switch must stay in step with the one above so the cursor matches the dragged
        // corner.
        switch (resizeHandle)
        {
        case 5:
            resizeCursor = TSECursorManager.getCursor(
                "NEResize.32x32",java.awt.Cursor.NE_RESIZE_CURSOR);
            break;
        case 6:
            resizeCursor = TSECursorManager.getCursor(
                "SEResize.32x32",java.awt.Cursor.SE_RESIZE_CURSOR);
            break;
        case 9:
            resizeCursor = TSECursorManager.getCursor(
                "NWResize.32x32",java.awt.Cursor.NW_RESIZE_CURSOR);
            break;
        default:
            resizeCursor = TSECursorManager.getCursor(
                "SWResize.32x32",java.awt.Cursor.SW_RESIZE_CURSOR);
            break;
        }
        setDefaultCursor(resizeCursor);

        // Find the portion we're adjusting.
        grabOffsetX = startPoint.getX() - cornerX;
        // This is the distance from the click to the dragged corner. Subtracting it while dragging
        // stops the corner from jumping to the pointer.
        grabOffsetY = startPoint.getY() - cornerY;

        super.activate();
    }

    /**
     * Returns the parent tool of this child tool.  If this tool does not
     * have a parent, returns <code>null</code>.
     *
     * @return Parent tool of this tool, or <code>null</code> when none exists.
     * @see com.ralrotro.interactive.tool.TSETool#getParentTool
     */
    public TSEWindowTool getParentTool()
    {
        return parentTool;
    }

    /**
     * Sets the parent tool of this tool.
     *
     * @param parent The parent tool.
     */
    public void setParentTool(TSEWindowTool parent)
    {
        parentTool = parent;
    }

    /**
     * Draw a rectangle from the anchor point to the destination point.
     *
     * @param e Object containing the mouse event information.
     */
    public void onMouseDragged(MouseEvent e)
    {
        double x = getWorldX(e) - grabOffsetX;
        double y = getWorldY(e) - grabOffsetY;

        // Let's make sure that the point is a minimum distance
        // away from the anchor point along a given axis.
        if (x > anchorX)
            x = Math.max(x, anchorX + 5.0);
        else if (x < anchorX)
            x = Math.min(x, anchorX - 5.0);
        // A coordinate exactly equal to the anchor's is left unchanged. It is not pushed 5 units
        // away.
        if (y > anchorY)
            y = Math.max(y, anchorY + 5.0);
        else if (y < anchorY)
            y = Math.min(y, anchorY - 5.0);

        // Now find the closest point along the diagonal to the point.
        double basisUX = cornerX - anchorX;
        double basisUY = cornerY - anchorY;
        double vectorVX = x - anchorX;
        double vectorVY = y - anchorY;
        // Projecting onto the anchor-to-corner diagonal keeps the outline's original proportions.
        // With anchor (0,0), corner (40,20) and point (30,30), t = 1800 / 2000 = 0.9, so the new
        // corner is (36,18).
        double dotProduct = vectorVX * basisUX + vectorVY * basisUY;
        double magnitude = basisUX * basisUX + basisUY * basisUY;
        double t = 0;
        // A zero-size outline has zero magnitude. In that case t stays 0 and the point collapses
        // onto the anchor.
        if (magnitude != 0)
            t = dotProduct / magnitude;
        // A negative t places the corner on the far side of the anchor.
        x = anchorX + t * basisUX;
        y = anchorY + t * basisUY;

        // Temporarily set the event context to our source of events.
        int context = this.getEventManager().getContext();
        this.getEventManager().setContext(getEventContext());

        // And now fit the rectangle to this window.
        overview.masterCanvas.fitRectInCanvas(new TSConstRect(anchorX, anchorY, x, y), true);
        
        // Reset the event context to its previous state.
        this.getEventManager().setContext(context);
    }

    /**
     * Finishes the tool and restores the wait cursor setting of the
     * master canvas.
     *
     * @param e Object containing the mouse event information.
     */
    public void onMouseReleased(MouseEvent e)
    {
        if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0 &&
            !e.isPopupTrigger())
        {
            // Only a left-button, non-popup release finishes the tool. The wait-cursor flag is
            // restored on every release.
            finalizeTool();
        }
        
        overview.masterCanvas.setWaitCursorShownOnInnerCanvas(savedWaitCursor);
    }

    /**
     * Returns the overview event context.
     */
    public int getEventContext()
    {
        // The drag handler uses this context while forwarding changes to the master canvas.
        return 16;
    }
    
    public TSConstPoint getStartPoint()
    {
        return startPoint;
    }
    
    public void setStartPoint(TSConstPoint startPoint)
    {
        this.startPoint = startPoint;
    }
    
    public OverviewCanvas getOverview()
    {
        return overview;
    }
    
    public void setOverview(OverviewCanvas overview)
    {
        this.overview = overview;
    }
    
    public int getResizeHandle()
    {
        return resizeHandle;
    }
    
    public void setResizeHandle(int resizeHandle)
    {
        this.resizeHandle = resizeHandle;
    }
}
