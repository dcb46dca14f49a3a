/* Stand-in for the graph framework's change adapter; not the real library. */
package com.ralrotro.graphicaldrawing.event;

import com.ralrotro.drawing.event.TSDrawingChangeEvent;

import java.util.EventListener;

/**
 * A listener for every kind of change, doing nothing until a subclass overrides a method.
 */
public class TSEAnyChangeAdapter implements EventListener
{
    /**
     * Called when a selection changed.
     */
    public void selectionChanged(TSESelectionChangeEvent event)
    {
    }

    /**
     * Called when a viewport changed.
     */
    public void viewportChanged(TSEViewportChangeEvent event)
    {
    }

    /**
     * Called when a property changed.
     */
    public void propertyChanged(TSEPropertyChangeEvent event)
    {
    }

    /**
     * Called when a drawing changed.
     */
    public void drawingChanged(TSDrawingChangeEvent event)
    {
    }

    /**
     * Called when a mode changed.
     */
    public void modeChanged(TSEModeChangeEvent event)
    {
    }
}
