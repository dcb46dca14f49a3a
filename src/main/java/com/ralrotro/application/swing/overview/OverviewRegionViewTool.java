package com.ralrotro.application.swing.overview;

import com.ralrotro.drawing.geometry.TSConstPoint;
import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.interactive.swing.TSECursorManager;
import com.ralrotro.interactive.swing.TSSwingCanvas;
import com.ralrotro.interactive.swing.tool.TSEWindowInputTool;
import com.ralrotro.interactive.swing.viewing.tool.TSESelectRegionTool;
import com.ralrotro.util.TSSystem;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * A tool that defines the outline of a rectangle within the overview
 * to fit into the master canvas.
 *
 */
class OverviewRegionViewTool extends TSESelectRegionTool
{

    OverviewCanvas overview;
    TSSwingCanvas canvas;    
    double aspectRatio;
    boolean dragged;
    TSEWindowInputTool previousTool;

    /**
     * Constructor.
     */
    public OverviewRegionViewTool()
    {
        // The marquee cursor is set once here, not on each activation.
        setDefaultCursor(TSECursorManager.getCursor("OverviewMarqueeZoom.32x32",
            java.awt.Cursor.DEFAULT_CURSOR));
        setActionCursor(TSECursorManager.getCursor("OverviewMarqueeZoom.32x32",
            java.awt.Cursor.DEFAULT_CURSOR));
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
        // Initialize the selected graph for the region view tool.
        setSelectedGraph(getSwingCanvas().getGraph());
        TSConstRect b = getCanvas().getTransform().getWorldBounds();
        // Height over width of the master canvas's world bounds. Dragged regions use this ratio so
        // they fill the canvas without distortion.
        aspectRatio = b.getHeight() / b.getWidth();
        dragged = false;
        previousTool = (TSEWindowInputTool) getParentTool();
        super.activate();
    }


    /**
     * Draw a rectangle from the point of entry to the point where the
     * mouse is.
     *
     * @param e Object containing the mouse event information.
     */
    public void onMouseDragged(MouseEvent e)
    {
        if (((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) &&
            !e.isPopupTrigger())
        {
            TSConstPoint p = getWorldPoint(e);
            TSConstPoint q = getStartPoint();

            // We need a little more separation to form a sensible rectangle.
            if (Math.abs(p.getX() - q.getX()) > 2 &&
                Math.abs(p.getY() - q.getY()) > 2)
            {
                // Once this is set, the release handler skips its click-to-center step for this
                // gesture; activate clears it for the next one.
                dragged = true;

                // Force the rectangle to be the aspect ratio of the Swing canvas
                double dx = p.getX() - q.getX(), dy = p.getY() - q.getY();
                double r = aspectRatio;
                // When the drag runs up-left or down-right, the slope is negated so the diagonal
                // points into the dragged quadrant.
                if (dx * dy <= 0)
                   r = -aspectRatio;
                // Projects (dx,dy) onto the direction (1,r). For example, r = 0.5 and dx = dy = 10
                // give t = 15 / 1.25 = 12, so the corner is q + (12,6): a 12 by 6 rectangle with
                // ratio 0.5.
                double t = (dx + r * dy) / (1 + r * r);
                TSConstPoint c = new TSConstPoint(q.getX() + t, q.getY() + r * t);

                // Temporarily set the event context to our source of events.
                int context = this.getEventManager().getContext();
                this.getEventManager().setContext(getEventContext());

                canvas.fitRectInCanvas(new TSConstRect(q, c), true);

                // Reset the event context to its previous state.
                this.getEventManager().setContext(context);
            }
        }
    }

    /**
     * Centers the master canvas on the clicked point when there was no
     * drag, then finishes the tool.
     *
     * @param e Object containing the mouse event information.
     */
    public void onMouseReleased(MouseEvent e)
    {
        if (((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) &&
            !e.isPopupTrigger())
        {
            // If there was no dragging, simply center on the
            // spot where you're clicking.
            if (!dragged)
            {
                TSConstPoint p = getWorldPoint(e);

                // Temporarily set the event context to our source of events.
                int context = this.getEventManager().getContext();
                this.getEventManager().setContext(getEventContext());

                canvas.centerPointInCanvas(p, true);

                // Reset the event context to its previous state.
                this.getEventManager().setContext(context);
            }
            // Mouse input stops before the tool is finalized.
            stopMouseInput();
            finalizeTool();
            // The pan cursor goes back to the previous tool, the parent tool set at activation,
            // only after a plain click. A null previous tool is skipped.
            if (!dragged && previousTool != null)
            {
                previousTool.setCursor(TSECursorManager.getCursor("OverviewPan.32x32",
                                                                  java.awt.Cursor.MOVE_CURSOR));
            }
        }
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
