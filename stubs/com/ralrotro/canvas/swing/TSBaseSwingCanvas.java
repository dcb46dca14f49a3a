/* Stand-in for the graph framework's Swing canvas base; not the real library. */
package com.ralrotro.canvas.swing;

import com.ralrotro.drawing.geometry.TSConstPoint;
import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.graph.TSGraphManager;
import com.ralrotro.graphicaldrawing.TSBaseTransform;
import com.ralrotro.graphicaldrawing.TSEGraph;
import com.ralrotro.graphicaldrawing.TSTransform;
import com.ralrotro.graphicaldrawing.event.TSEViewportChangeEvent;

import javax.swing.JComponent;

/**
 * A Swing component that shows a view of a graph. Each change of the view fires a viewport change
 * with the canvas as its source.
 */
public class TSBaseSwingCanvas extends JComponent
{
    protected TSGraphManager graphManager = new TSGraphManager();
    protected TSEGraph graph = graphManager.getMainGraph();
    private final TSBaseTransform transform = new TSBaseTransform(0, 0, 1, 0, 0);
    private boolean waitCursorShown = true;

    /**
     * Returns the graph shown.
     */
    public TSEGraph getGraph()
    {
        return graph;
    }

    /**
     * Returns the transform between the world and this canvas's pixels.
     */
    public TSTransform getTransform()
    {
        transform.setDeviceSize(getWidth(), getHeight());
        return transform;
    }

    /**
     * Returns the bounds of the graph with a margin of a twentieth of its larger size, or the
     * current view for an empty graph.
     */
    public TSConstRect getWorkBounds()
    {
        TSConstRect frame = graph.getFrame();
        if (frame == null)
        {
            return getTransform().getWorldBounds();
        }
        double margin = Math.max(frame.getWidth(), frame.getHeight()) / 20;
        return new TSConstRect(frame.getLeft() - margin, frame.getBottom() - margin,
            frame.getRight() + margin, frame.getTop() + margin);
    }

    /**
     * Moves the view so that its center is the point, keeping the zoom level.
     */
    public void centerPointInCanvas(TSConstPoint point, boolean repaint)
    {
        setView(point.getX(), point.getY(), getTransform().getZoomLevel(), repaint);
    }

    /**
     * Zooms and moves the view so that the rectangle fills it in one direction, centred.
     */
    public void fitRectInCanvas(TSConstRect rect, boolean repaint)
    {
        double zoom = Math.min(getWidth() / rect.getWidth(), getHeight() / rect.getHeight());
        if (zoom > 0 && !Double.isInfinite(zoom))
        {
            setView(rect.getLeft() + rect.getWidth() / 2, rect.getBottom() + rect.getHeight() / 2, zoom, repaint);
        }
    }

    /**
     * Centres the view on the world point (x, y) at the zoom level, and fires a viewport change.
     */
    private void setView(double x, double y, double zoom, boolean repaint)
    {
        transform.setView(x - getWidth() / 2.0 / zoom, y + getHeight() / 2.0 / zoom, zoom);
        if (repaint)
        {
            repaint();
        }
        graphManager.getEventManager().fireViewportChangeEvent(new TSEViewportChangeEvent(this, 1L));
    }

    /**
     * Returns whether the wait cursor is shown on the inner canvas while it works.
     */
    public boolean isWaitCursorShownOnInnerCanvas()
    {
        return waitCursorShown;
    }

    /**
     * Sets whether the wait cursor is shown on the inner canvas while it works.
     */
    public void setWaitCursorShownOnInnerCanvas(boolean shown)
    {
        waitCursorShown = shown;
    }
}
