/* Stand-in for the graph framework's drawing change event; not the real library. */
package com.ralrotro.drawing.event;

import com.ralrotro.util.event.TSEvent;

/**
 * Tells that the drawing of a source changed. Type 1: a canvas now shows another graph or graph
 * manager.
 */
public class TSDrawingChangeEvent extends TSEvent
{
    /**
     * Creates the event of the given type from the given source.
     */
    public TSDrawingChangeEvent(Object source, long type)
    {
        super(source, type);
    }
}
