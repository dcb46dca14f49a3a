package com.ralrotro.application.swing.overview;

import com.ralrotro.canvas.rendering.TSRenderingPreferenceTailor;
import com.ralrotro.drawing.event.TSDrawingChangeEvent;
import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.graph.TSGraphManager;
import com.ralrotro.graphicaldrawing.TSENode;
import com.ralrotro.graphicaldrawing.TSTransform;
import com.ralrotro.graphicaldrawing.event.TSEAnyChangeAdapter;
import com.ralrotro.graphicaldrawing.event.TSEEventManager;
import com.ralrotro.graphicaldrawing.event.TSEModeChangeEvent;
import com.ralrotro.graphicaldrawing.event.TSEPropertyChangeEvent;
import com.ralrotro.graphicaldrawing.event.TSESelectionChangeEvent;
import com.ralrotro.graphicaldrawing.event.TSEViewportChangeEvent;
import com.ralrotro.graphicaldrawing.grid.TSGrid;
import com.ralrotro.interactive.command.TSCommand;
import com.ralrotro.interactive.command.TSCommandListener;
import com.ralrotro.interactive.swing.TSSwingCanvas;
import com.ralrotro.interactive.swing.TSSwingCanvasPreferenceTailor;
import com.ralrotro.interactive.swing.tool.TSEWindowInputTool;

import java.awt.Cursor;
import java.awt.Graphics;
import java.util.EventListener;

/**
 *  Canvas that shows a scaled view of the master canvas's graph together
 *  with a marquee for the master canvas's current view.
 */
class OverviewCanvas extends TSSwingCanvas
    implements TSCommandListener
{
    TSEOverviewComponent overviewComponent;
    TSSwingCanvas masterCanvas;
    /**
     * Created in setMasterCanvas and removed from the graph right away, so the graph never draws
     * it. It only carries the marquee bounds and the grapple UI used for drawing and hit-testing.
     */
    transient TSENode boundsNode;
    
    /**
     * Number of nested one-pixel rectangles drawn for the marquee. setBorderWidth keeps it
     * non-negative, and 0 also hides the grapples.
     */
    private int borderWidth;
    /**
     * removeListeners unregisters by this reference, so it must run before setMasterCanvas
     * replaces it with a new instance.
     */
    EventListener listener;
    TSRenderingPreferenceTailor renderingTailor;
    
    /**
     * Create an overview canvas.
     *
     * @param overview The overview component associated with this overview
     * canvas.
     * @param master The master canvas.
     */
    OverviewCanvas(final TSEOverviewComponent overview, final TSSwingCanvas master)
    {
    	super(false);
        // Stored before setMasterCanvas runs, because that call reads isToolEnabled() from it, and
        // paint and isMasterViewPartial read colour and marquee style from it.
        this.overviewComponent = overview;
        // Tools must be registered first, since setMasterCanvas looks up the base tool by
        // name and casts it.
        OverviewToolRegistry.registerTools(this.getToolManager());
        setMasterCanvas(master);
        new TSSwingCanvasPreferenceTailor(getPreferenceData()).setTooltipsEnabled(false);
        borderWidth = getDefaultBorderWidth();
        // Read by OverviewChangeListener.selectionChanged.
        this.renderingTailor = new TSRenderingPreferenceTailor(getPreferenceData());
    }
    
    /**
     * Allows the user to set an alternative master Canvas for the overview
     * component. By setting this property to null, the overview canvas will
     * not have a master canvas.
     *
     * @param canvas The master canvas. If set to null, the overview will
     * not have a master canvas.
     */
    void setMasterCanvas(final TSSwingCanvas canvas)
    {
        // Each call makes a new listener and bounds node and then registers listeners. Callers
        // that already registered must call removeListeners first, as changeMaster does. With a
        // null canvas a graph manager must already be set, because the event lookup below uses it.
        this.masterCanvas = canvas;
        listener = new OverviewChangeListener();
        if (this.masterCanvas != null)
        {
            OverviewTool overviewTool = (OverviewTool)
                this.getToolManager().getTool(OverviewToolRegistry.BASE_TOOL);
            overviewTool.setOverview(this);
            overviewTool.setMasterCanvas(this.masterCanvas);
            
            // Sharing the master's graph manager makes both canvases show the same graph objects,
            // which paint relies on when it compares graphs.
            super.setGraphManager(canvas.getGraphManager());
            
            this.getToolManager().switchTool(overviewTool);
            // As the default tool, it is the tool control returns to once the move, resize and
            // region tools finish.
            this.getToolManager().setDefaultTool(overviewTool);
            
            if (!overviewComponent.isToolEnabled())
            {
                // The cast assumes the default tool is the overview tool set just above.
                TSEWindowInputTool defaultTool = (TSEWindowInputTool) this.getToolManager().getDefaultTool();
                
                defaultTool.stopMouseInput();
                defaultTool.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
        
        // Events are suspended so that adding and removing the helper node does not notify
        // listeners of the shared graph manager. The previous state is restored once the node is
        // set up, rather than forced on.
        boolean eventsEnabled = getGraphManager().getEventManager().isFiringEvents();
        getGraphManager().getEventManager().setFireEvents(false);
        
        // The node is created through the graph so that it gets a TSENode, then removed at once so
        // it stays out of the drawn graph.
        boundsNode = getGraph().addNode();
        boundsNode.setTag(" ");
        
        getGraph().remove(boundsNode);
        
        GrappleDrawingNodeUI grappleUI = new GrappleDrawingNodeUI();
        grappleUI.setTransparent(true);
        boundsNode.setUI(grappleUI);
        
        getGraphManager().getEventManager().setFireEvents(eventsEnabled);
        
        // Done last, so the listeners attach to the master's current graph manager.
        addListeners();
    }
    
    /**
     * Helper method that assigns a new master swing canvas and takes over
     * its graph manager.
     * 
     * @param master The new master canvas for the overview.
     */
    void changeMaster(final TSSwingCanvas master)
    {
        // If master is null, the listeners stay removed and the old master reference is kept.
        removeListeners();
        
        if (master != null)
        {
            // Set before setMasterCanvas so the bounds node is created in the new master's graph.
            setGraphManager(master.getGraphManager());
            
            setMasterCanvas(master);
            
            fitInCanvas(true);
        }
    }
    
    /**
     * Return the master canvas associated with this overview canvas.
     */
    TSSwingCanvas getMasterCanvas()
    {
        return masterCanvas;
    }
    
    /**
     * Respond the canvas being resized.
     */
    @Override
    public void onResize(final int w, final int h)
    {
        fitInCanvas(false);
    }
    
    @Override
    public void paint(final Graphics g)
    {
        // masterCanvas is used without a null check, so painting requires a master.
        super.paint(g);
        TSTransform masterTransform = masterCanvas.getTransform();
        TSConstRect masterWorldBounds = masterTransform.getWorldBounds();
        g.setClip(
                0, 
                0, 
                this.getInnerCanvas().getWidth() + 1, 
                this.getInnerCanvas().getHeight() + 1);
        
        // The marquee is drawn only when both canvases show the same graph and the master view
        // does not cover the overview.
        if (masterCanvas.getGraph() == this.getGraph() && isMasterViewPartial())
        {
            TSTransform transform = getTransform();
            int x = transform.xToDevice(masterWorldBounds.getLeft());
            int y = transform.yToDevice(masterWorldBounds.getTop());
            int w = transform.widthToDevice(masterWorldBounds.getWidth());
            int h = transform.heightToDevice(masterWorldBounds.getHeight());
            g.setColor(overviewComponent.boundsColor.getColor());
            
            // The band grows outward so its inner edge matches the master view. For example, with
            // borderWidth 3 it draws (x,y,w,h), (x-1,y-1,w+2,h+2) and (x-2,y-2,w+4,h+4).
            for (int i = 0; i < borderWidth; i++)
            {
                g.drawRect(x - i, y - i, w + 2 * i, h + 2 * i);
            }
            
            // Events are suspended so that painting does not fire change events, which the
            // listener here answers with refits and repaints. Mirroring the master bounds keeps
            // the grapple hit-tests in OverviewTool in line with what is drawn.
            boolean eventsEnabled = getGraphManager().getEventManager().isFiringEvents();
            getGraphManager().getEventManager().setFireEvents(false);
            
            boundsNode.setBounds(masterWorldBounds);
            
            getGraphManager().getEventManager().setFireEvents(eventsEnabled);
            
            if (getBorderWidth() > 0)
            {
                ((GrappleDrawingNodeUI) boundsNode.getUI()).drawGrapples(g, getTransform(), overviewComponent.getBoundsColor());
            }
        }
    }
    
    @Override
    public void drawGraph(final Graphics g, 
                          final boolean drawGrid, 
                          final boolean drawSelection, 
                          final boolean drawSelectedOnly)
    {
        // This local tailor works on the same preference data as the field. The three flags are
        // overridden only for this draw and then restored.
        TSRenderingPreferenceTailor renderingTailor = new TSRenderingPreferenceTailor(getPreferenceData());
        boolean currentDrawGrid = renderingTailor.isDrawGrid();
        boolean currentDrawSelection = renderingTailor.isDrawSelectionState();
        boolean currentDrawSelectedOnly = renderingTailor.isDrawSelectedOnly();
        renderingTailor.setDrawGrid(drawGrid);
        renderingTailor.setDrawSelectionState(drawSelection);
        renderingTailor.setDrawSelectedOnly(drawSelectedOnly);
        super.drawGraph(g);
        renderingTailor.setDrawGrid(currentDrawGrid);
        renderingTailor.setDrawSelectionState(currentDrawSelection);
        renderingTailor.setDrawSelectedOnly(currentDrawSelectedOnly);
    }
    
    /**
     * Return true if this canvas is the overview canvas.
     */
    @Override
    public boolean isOverview()
    {
        return true;
    }
    
    @Override
    public boolean hasGrid()
    {
        // The grid comes from the master, so a master is required.
        return this.getMasterCanvas().hasGrid();
    }
    
    @Override
    public TSGrid getGrid()
    {
        return this.getMasterCanvas().getGrid();
    }
    
    /**
     * Listener class that captures and handles changes in the master canvas.
     */
    public class OverviewChangeListener extends TSEAnyChangeAdapter
    {
        /**
         * One instance is registered for graph, drawing, complexity, viewport, selection, property
         * and mode events.
         */
        OverviewChangeListener()
        {
            super();
        }
        
        /**
         * Handle a change in selection state.
         */
        @Override
        public void selectionChanged(final TSESelectionChangeEvent event)
        {
            // Selection changes refit only when the overview draws selection state.
            if (renderingTailor.isDrawSelectionState())
            {
                OverviewCanvas.this.fitInCanvas(true);
            }
        }
        
        /**
         * Handle a change in viewport state.
         */
        @Override
        public void viewportChanged(final TSEViewportChangeEvent event)
        {
            // Only the marquee moves with the viewport, so a repaint is enough and no refit is
            // needed.
            OverviewCanvas.this.fastRepaint();
        }

        /**
         * Handle a change in property value.
         */
        @Override
        public void propertyChanged(final TSEPropertyChangeEvent event)
        {
            OverviewCanvas.this.fitInCanvas(true);
        }
        
        /**
         * Handle a change in the drawing.
         */
        @Override
        public void drawingChanged(final TSDrawingChangeEvent event)
        {
            if (event.getType() == 1L)
            {
                // If the manager is still shared, only the displayed graph is switched. Otherwise
                // the listeners are re-registered around the manager change.
                if (OverviewCanvas.this.getGraphManager() == OverviewCanvas.this.masterCanvas.getGraphManager())
                {
                    OverviewCanvas.this.setGraph(OverviewCanvas.this.masterCanvas.getGraph(), true);
                }
                else
                {
                    removeListeners();
                    OverviewCanvas.this.setGraphManager(OverviewCanvas.this.masterCanvas.getGraphManager());
                    addListeners();
                }
                
                OverviewCanvas.this.fitInCanvas(true);
            }
        }
        
        /**
         * Handle a mode change.
         */
        @Override
        public void modeChanged(final TSEModeChangeEvent evt)
        {
            OverviewCanvas.this.fitInCanvas(true);
        }
    }
    
    /**
     * Returns true if the master canvas view is smaller than the overview view.
     */
    boolean isMasterViewPartial()
    {
        // With style 2 only the sizes matter. For example, with an overview of 1000x800, a master
        // view of 400x300 is partial, but 1000x300 is not, because its width is not smaller. Other
        // styles count the view as partial unless the master bounds contain the overview bounds.
        boolean result = false;
        
        TSConstRect masterWorldBounds = masterCanvas.getTransform().getWorldBounds();
        TSConstRect overviewWorldBounds = this.getTransform().getWorldBounds();
        if (this.overviewComponent.getMarqueeDisplayStyle() == 2)
        {
            if (masterWorldBounds.getWidth() >= overviewWorldBounds.getWidth() || masterWorldBounds.getHeight() >= overviewWorldBounds.getHeight())
            {
                result = false;
            }
            else
            {
                result = true;
            }
        }
        else
        {
            if (masterWorldBounds.contains(overviewWorldBounds))
            {
                result = false;
            }
            else
            {
                result = true;
            }
        }
        
        return result;
    }
    
    /**
     * Set the width of the border in pixels.
     */
    void setBorderWidth(final int width)
    {
        // Negative widths are ignored and the previous value is kept.
        if (width >= 0)
        {
            borderWidth = width;
        }
    }
    
    /**
     * Get the border width in pixels.
     */
    int getBorderWidth()
    {
        return borderWidth;
    }
    
    /**
     * Return the default border width of the rectangle displayed in the overview
     * representing the current master canvas view.
     */
    int getDefaultBorderWidth()
    {
        return 3;
    }
    
    /**
     * Add the necessary listeners for handling graph and view property changes
     * in the master canvas to keep this canvas in synch.
     */
    public void addListeners()
    {
        // Without a master nothing is registered.
        if (getMasterCanvas() != null)
        {
            // Add a command listener for fit in canvas
            getMasterCanvas().getCommandManager().addCommandListener(this);
            
            TSGraphManager master = getMasterCanvas().getGraphManager();
            TSEEventManager masterEventManager = master.getEventManager();
            masterEventManager.addGraphChangeListener(master, listener);
            masterEventManager.addDrawingChangeListener(master, listener);
            masterEventManager.addComplexityChangeListener(master, listener);
            masterEventManager.addViewportChangeListener(getMasterCanvas(), listener);
            masterEventManager.addSelectionChangeListener(master, listener);
            masterEventManager.removeSelectionChangeListener(master, listener, 1L);
            masterEventManager.addPropertyChangeListener(master, listener, 104L);
            
            masterEventManager.addModeChangeListener(getMasterCanvas(), listener, 2L);
            
            TSRenderingPreferenceTailor tailor = new TSRenderingPreferenceTailor(getPreferenceData());
            if (tailor.isDrawSelectionState())
            {
                masterEventManager.addSelectionChangeListener(master, listener);
                masterEventManager.removeSelectionChangeListener(master, listener, 1L);
            }
        }
    }
    
    /**
     * Remove the necessary listeners for the overview canvas.
     */
    public void removeListeners()
    {
        // Removal goes through the master's current graph manager and matches by the listener
        // reference.
        if (getMasterCanvas() != null)
        {
            // Remove the command listener for fit in canvas
            getMasterCanvas().getCommandManager().removeCommandListener(this);
            getMasterCanvas().getGraphManager().getEventManager().removeListener(listener);
        }
    }
    
    /**
     * The method that listens for commands that are dispatched.
     *
     * @param command The command that was dispatched
     */
    public int listen(final TSCommand command)
    {
        // Any command dispatched on the master refits the overview.
        fitInCanvas(true);
        return 1;
    }
}
