/* Stand-in for the graph framework's interactive Swing canvas; not the real library. */
package com.ralrotro.interactive.swing;

import com.ralrotro.canvas.rendering.TSRenderingPreferenceTailor;
import com.ralrotro.canvas.swing.TSBaseSwingCanvas;
import com.ralrotro.drawing.event.TSDrawingChangeEvent;
import com.ralrotro.graph.TSGraphManager;
import com.ralrotro.graphicaldrawing.TSEGraph;
import com.ralrotro.graphicaldrawing.TSTransform;
import com.ralrotro.graphicaldrawing.awt.TSEGraphics;
import com.ralrotro.graphicaldrawing.event.TSEViewportChangeEvent;
import com.ralrotro.graphicaldrawing.grid.TSGrid;
import com.ralrotro.interactive.command.TSCommandManager;
import com.ralrotro.interactive.swing.tool.TSEWindowInputTool;
import com.ralrotro.interactive.tool.TSToolManager;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

/**
 * A canvas that draws its graph and hands its mouse events to the current tool of its tool
 * manager. It starts with a graph manager of its own. A resize changes the view, so it fires a
 * viewport change too.
 */
public class TSSwingCanvas extends TSBaseSwingCanvas
{
    private final TSToolManager toolManager = new TSToolManager(this);
    private final Map<String, Object> preferenceData = new HashMap<>();
    private final TSCommandManager commandManager = new TSCommandManager();
    private TSGrid grid;

    /**
     * Creates a canvas.
     *
     * @param doubleBuffered whether the canvas paints through an offscreen buffer
     */
    public TSSwingCanvas(boolean doubleBuffered)
    {
        setDoubleBuffered(doubleBuffered);
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        addComponentListener(new ComponentAdapter()
        {
            @Override
            public void componentResized(ComponentEvent e)
            {
                onResize(getWidth(), getHeight());
                graphManager.getEventManager().fireViewportChangeEvent(new TSEViewportChangeEvent(TSSwingCanvas.this, 1L));
                repaint();
            }
        });
    }

    /**
     * Returns the tool manager.
     */
    public TSToolManager getToolManager()
    {
        return toolManager;
    }

    /**
     * Returns the preference data, which the preference tailors read and write.
     */
    public Map<String, Object> getPreferenceData()
    {
        return preferenceData;
    }

    /**
     * Returns the command manager.
     */
    public TSCommandManager getCommandManager()
    {
        return commandManager;
    }

    /**
     * Returns the graph manager.
     */
    public TSGraphManager getGraphManager()
    {
        return graphManager;
    }

    /**
     * Shows the main graph of another graph manager. The previous manager fires a drawing change
     * of type 1.
     */
    public void setGraphManager(TSGraphManager manager)
    {
        if (manager != graphManager)
        {
            TSGraphManager previous = graphManager;
            graphManager = manager;
            graph = manager.getMainGraph();
            previous.getEventManager().fireDrawingChangeEvent(new TSDrawingChangeEvent(previous, 1L));
        }
    }

    /**
     * Shows another graph of the graph manager, which then fires a drawing change of type 1.
     */
    public void setGraph(TSEGraph graph, boolean repaint)
    {
        if (graph != this.graph)
        {
            this.graph = graph;
            graphManager.getEventManager().fireDrawingChangeEvent(new TSDrawingChangeEvent(graphManager, 1L));
        }
        if (repaint)
        {
            repaint();
        }
    }

    /**
     * Returns the component that the graph is drawn on: this canvas.
     */
    public JComponent getInnerCanvas()
    {
        return this;
    }

    /**
     * Returns the grid, or null.
     */
    public TSGrid getGrid()
    {
        return grid;
    }

    /**
     * Sets the grid, or null for none.
     */
    public void setGrid(TSGrid grid)
    {
        this.grid = grid;
    }

    /**
     * Returns whether this canvas has a grid.
     */
    public boolean hasGrid()
    {
        return grid != null;
    }

    /**
     * Returns whether this canvas is an overview of another.
     */
    public boolean isOverview()
    {
        return false;
    }

    /**
     * Zooms and moves the view so that the work bounds fill it.
     */
    public void fitInCanvas(boolean repaint)
    {
        fitRectInCanvas(getWorkBounds(), repaint);
    }

    /**
     * Repaints the canvas.
     */
    public void fastRepaint()
    {
        repaint();
    }

    /**
     * Called when the canvas is resized, before it repaints. The view keeps its top left corner
     * and zoom level.
     */
    public void onResize(int width, int height)
    {
    }

    /**
     * Paints a white background and the graph, as the rendering preferences say.
     */
    @Override
    public void paint(Graphics g)
    {
        g.setColor(Color.white);
        g.fillRect(0, 0, getWidth(), getHeight());
        TSRenderingPreferenceTailor tailor = new TSRenderingPreferenceTailor(preferenceData);
        drawGraph(g, tailor.isDrawGrid(), tailor.isDrawSelectionState(), tailor.isDrawSelectedOnly());
    }

    /**
     * Draws the graph, and the grid when the rendering preferences ask for it.
     */
    public void drawGraph(Graphics g)
    {
        draw(g, new TSRenderingPreferenceTailor(preferenceData).isDrawGrid());
    }

    /**
     * Draws the graph, and the grid when asked for. The stand-in has no selection, so the
     * selection flags change nothing.
     */
    public void drawGraph(Graphics g, boolean drawGrid, boolean drawSelection, boolean drawSelectedOnly)
    {
        draw(g, drawGrid);
    }

    /**
     * Draws the grid, when asked for and present, and the graph.
     */
    private void draw(Graphics g, boolean drawGrid)
    {
        TSTransform transform = getTransform();
        if (drawGrid && hasGrid())
        {
            getGrid().draw(g, transform);
        }
        getGraph().draw(new TSEGraphics(g, transform));
    }

    /**
     * Hands mouse events to the current tool.
     */
    @Override
    protected void processMouseEvent(MouseEvent e)
    {
        super.processMouseEvent(e);
        toCurrentTool(e);
    }

    /**
     * Hands mouse motion events to the current tool.
     */
    @Override
    protected void processMouseMotionEvent(MouseEvent e)
    {
        super.processMouseMotionEvent(e);
        toCurrentTool(e);
    }

    /**
     * Hands the mouse event to the current tool, when it takes mouse input.
     */
    private void toCurrentTool(MouseEvent e)
    {
        if (toolManager.getCurrentTool() instanceof TSEWindowInputTool)
        {
            ((TSEWindowInputTool) toolManager.getCurrentTool()).processMouseEvent(e);
        }
    }
}
