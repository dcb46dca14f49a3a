/* Stand-in for the graph framework's event manager; not the real library. */
package com.ralrotro.graphicaldrawing.event;

import com.ralrotro.drawing.event.TSDrawingChangeEvent;
import com.ralrotro.util.event.TSBaseEventManager;

import java.util.EventListener;

/**
 * Registers listeners for the changes of graphs, drawings, viewports, selections, properties and
 * modes, and fires those changes to them. An event of type t reaches a listener whose mask has a
 * bit of t.
 */
public class TSEEventManager extends TSBaseEventManager
{
    private static final int GRAPH = 0;
    private static final int DRAWING = 1;
    private static final int COMPLEXITY = 2;
    private static final int VIEWPORT = 3;
    private static final int SELECTION = 4;
    private static final int PROPERTY = 5;
    private static final int MODE = 6;

    /**
     * Registers the listener for every graph change of the source.
     */
    public void addGraphChangeListener(Object source, EventListener listener)
    {
        addListener(GRAPH, source, listener, -1L);
    }

    /**
     * Registers the listener for every drawing change of the source.
     */
    public void addDrawingChangeListener(Object source, EventListener listener)
    {
        addListener(DRAWING, source, listener, -1L);
    }

    /**
     * Registers the listener for every complexity change of the source.
     */
    public void addComplexityChangeListener(Object source, EventListener listener)
    {
        addListener(COMPLEXITY, source, listener, -1L);
    }

    /**
     * Registers the listener for every viewport change of the source.
     */
    public void addViewportChangeListener(Object source, EventListener listener)
    {
        addListener(VIEWPORT, source, listener, -1L);
    }

    /**
     * Registers the listener for every selection change of the source.
     */
    public void addSelectionChangeListener(Object source, EventListener listener)
    {
        addListener(SELECTION, source, listener, -1L);
    }

    /**
     * Unregisters the listener for the selection changes of the source of the types in the mask.
     */
    public void removeSelectionChangeListener(Object source, EventListener listener, long mask)
    {
        removeListener(SELECTION, source, listener, mask);
    }

    /**
     * Registers the listener for the property changes of the source of the types in the mask.
     */
    public void addPropertyChangeListener(Object source, EventListener listener, long mask)
    {
        addListener(PROPERTY, source, listener, mask);
    }

    /**
     * Registers the listener for the mode changes of the source of the types in the mask.
     */
    public void addModeChangeListener(Object source, EventListener listener, long mask)
    {
        addListener(MODE, source, listener, mask);
    }

    /**
     * Fires a drawing change.
     */
    public void fireDrawingChangeEvent(TSDrawingChangeEvent event)
    {
        fireEvent(DRAWING, event, listener -> ((TSEAnyChangeAdapter) listener).drawingChanged(event));
    }

    /**
     * Fires a viewport change.
     */
    public void fireViewportChangeEvent(TSEViewportChangeEvent event)
    {
        fireEvent(VIEWPORT, event, listener -> ((TSEAnyChangeAdapter) listener).viewportChanged(event));
    }

    /**
     * Fires a selection change.
     */
    public void fireSelectionChangeEvent(TSESelectionChangeEvent event)
    {
        fireEvent(SELECTION, event, listener -> ((TSEAnyChangeAdapter) listener).selectionChanged(event));
    }

    /**
     * Fires a property change.
     */
    public void firePropertyChangeEvent(TSEPropertyChangeEvent event)
    {
        fireEvent(PROPERTY, event, listener -> ((TSEAnyChangeAdapter) listener).propertyChanged(event));
    }

    /**
     * Fires a mode change.
     */
    public void fireModeChangeEvent(TSEModeChangeEvent event)
    {
        fireEvent(MODE, event, listener -> ((TSEAnyChangeAdapter) listener).modeChanged(event));
    }
}
