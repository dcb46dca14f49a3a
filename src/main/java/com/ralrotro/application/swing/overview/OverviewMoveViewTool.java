package com.ralrotro.application.swing.overview;

import com.ralrotro.drawing.geometry.TSConstPoint;
import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.drawing.geometry.TSPoint;
import com.ralrotro.drawing.geometry.TSRect;
import com.ralrotro.interactive.swing.TSECursorManager;
import com.ralrotro.interactive.swing.TSSwingCanvas;
import com.ralrotro.interactive.swing.tool.TSChildTool;
import com.ralrotro.interactive.swing.tool.TSEWindowInputTool;
import com.ralrotro.interactive.swing.tool.TSEWindowTool;
import com.ralrotro.util.TSSystem;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * A tool that moves the outline in the overview to scroll the master view.
 *
 */
class OverviewMoveViewTool extends TSEWindowInputTool implements TSChildTool
{

    TSConstPoint startPoint;
    double offsetX, offsetY;
    TSRect dragBounds;
    TSSwingCanvas canvas;
    OverviewCanvas overview;
    boolean savedWaitCursor;

    /**
     * A single instance of the parent <code>TSETool</code>.
     */
    TSEWindowTool parentTool = null;

    /**
     * Constructor.
     */
    public OverviewMoveViewTool()
    {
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
        TSSystem.tsAssert(getCanvas() != null,
            "The master Swing canvas cannot be null.");
        TSSystem.tsAssert(getStartPoint() != null,
            "The start point cannot be null.");

        // Read the master canvas's wait-cursor flag before turning it off. Every mouse release
        // puts this saved value back.
        savedWaitCursor = canvas.isWaitCursorShownOnInnerCanvas();
        canvas.setWaitCursorShownOnInnerCanvas(false);
        
        //cursor
        setDefaultCursor(TSECursorManager.getCursor("OverviewPanning.32x32",
                                                    java.awt.Cursor.MOVE_CURSOR));
        setActionCursor(TSECursorManager.getCursor("OverviewPanning.32x32",
                                                   java.awt.Cursor.MOVE_CURSOR));

        // Find the offset between the center of the outlined node and
        // the point where it was clicked.
        offsetX = overview.boundsNode.getCenterX() -
            startPoint.getX();
        offsetY = overview.boundsNode.getCenterY() -
            startPoint.getY();

        // Find out where the destination of a mouse event can be.
        dragBounds = new TSRect();

        // Find the rectangle bounding the area of the final visible location.
        TSConstRect visibleBounds;
        // A restriction of 1 limits dragging to the master canvas's work bounds. Any other value
        // uses the overview's own world bounds.
        if (overview.overviewComponent.viewBoundRestriction == 1)
            visibleBounds = canvas.getWorkBounds();
        else
            visibleBounds = overview.getTransform().getWorldBounds();
        
        // Each side moves in by half the outline's size, so clamping the outline's center keeps
        // the whole outline inside. For example, left 0, right 200 and width 50 allow centers from
        // 25 to 175.
        dragBounds.setLeft(visibleBounds.getLeft() +
                           overview.boundsNode.getWidth() / 2.0);
        dragBounds.setRight(visibleBounds.getRight() -
                            overview.boundsNode.getWidth() / 2.0);
        // Here top is the larger Y value, so top moves down and bottom moves up.
        dragBounds.setTop(visibleBounds.getTop() -
                          overview.boundsNode.getHeight() / 2.0);
        dragBounds.setBottom(visibleBounds.getBottom() +
                             overview.boundsNode.getHeight() / 2.0);

        // The parent activation runs only after the offsets and drag bounds are ready.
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
     * Moves the outline and centers the master canvas on it as the
     * mouse is dragged.
     * 
     * @param event
     *            Object containing the mouse event information.
     */
    public void onMouseDragged(MouseEvent event)
    {
        // Adding the offset keeps the grabbed spot fixed on the outline. A click at (90,40) on an
        // outline centered at (100,50) gives an offset of (10,10), so dragging to (120,60) centers
        // the outline at (130,70).
        TSPoint p = new TSPoint(this.getWorldX(event) + offsetX,
                                this.getWorldY(event) + offsetY);
        
        // Save the current firing state so it can be restored afterward, rather than forced on.
        boolean evFired = getEventManager().isFiringEvents();

        // Temporarily turn off events.
        this.getEventManager().setFireEvents(false);

        overview.boundsNode.setCenter(clampToBounds(p));

        getEventManager().setFireEvents(evFired);

        // Temporarily set the event context to our source of events.
        int context = this.getEventManager().getContext();
        this.getEventManager().setContext(getEventContext());

        canvas.centerPointInCanvas(clampToBounds(p), true);
        
        // Reset the event context to its previous state.
        this.getEventManager().setContext(context);
    }

    /**
     * Centers the master canvas on the released point and finishes the tool.
     *
     * @param e Object containing the mouse event information.
     */
    public void onMouseReleased(MouseEvent e)
    {
        // Only a left-button release that is not a popup trigger ends the tool. Other releases
        // only restore the wait-cursor flag.
        if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0 &&
            !e.isPopupTrigger())
        {
            TSPoint p = new TSPoint(this.getWorldX(e) + offsetX,
                                    this.getWorldY(e) + offsetY);
            if (!p.equals(startPoint))
            {
                canvas.centerPointInCanvas(clampToBounds(p), true);
            }
            finalizeTool();
            // After the tool finishes, the parent shows the pan cursor again.
            getParentTool().setCursor(
                TSECursorManager.getCursor(
                    "OverviewPan.32x32",java.awt.Cursor.MOVE_CURSOR));
        }
        
        canvas.setWaitCursorShownOnInnerCanvas(savedWaitCursor);
    }

    /**
     * Limit the nominal point destination to the allowed drag bounds.
     *
     * @param p The point at which the cursor is.
     * @return The constrained point.
     */
    TSPoint clampToBounds(TSPoint p)
    {
        // Restrict dragging unless the view bounds are unrestricted.
        if (overview.overviewComponent.viewBoundRestriction != 0)
        {
            // When the outline is wider than the bounds, left is greater than right, and the left
            // check runs last, so it wins.
            if (p.getX() > dragBounds.getRight())
                p.setX(dragBounds.getRight());
            if (p.getX() < dragBounds.getLeft())
                p.setX(dragBounds.getLeft());
            if (p.getY() > dragBounds.getTop())
                p.setY(dragBounds.getTop());
            if (p.getY() < dragBounds.getBottom())
                p.setY(dragBounds.getBottom());
        }
        // This is the same object that was passed in, changed in place.
        return p;
    }

    /**
     * Does not change the visible area.
     *
     * @param point The point to fit in the canvas.
     * @param settling Whether the view has settled.
     * @return Always <code>false</code>.
     */
    public boolean updateVisibleArea(TSConstPoint point, boolean settling)
    {
        // The visible area changes only through the explicit centering calls in the mouse
        // handlers.
        return false;
    }

    /**
     * Returns the overview event context.
     */
    public int getEventContext()
    {
        // The mouse handlers use this context while forwarding changes to the master canvas.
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
    
    public TSSwingCanvas getCanvas()
    {
        return canvas;
    }
    
    public void setCanvas(TSSwingCanvas canvas)
    {
        this.canvas = canvas;
    }
}
