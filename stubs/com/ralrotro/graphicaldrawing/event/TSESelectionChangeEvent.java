/* Stand-in for the graph framework's selection change event; not the real library. */
package com.ralrotro.graphicaldrawing.event;

import com.ralrotro.util.event.TSEvent;

/**
 * Tells that the selection of a source changed.
 */
public class TSESelectionChangeEvent extends TSEvent
{
    /**
     * Creates the event of the given type from the given source.
     */
    public TSESelectionChangeEvent(Object source, long type)
    {
        super(source, type);
    }
}
