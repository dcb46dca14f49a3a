/* Stand-in for the graph framework's viewport change event; not the real library. */
package com.ralrotro.graphicaldrawing.event;

import com.ralrotro.util.event.TSEvent;

/**
 * Tells that the viewport of a source changed.
 */
public class TSEViewportChangeEvent extends TSEvent
{
    /**
     * Creates the event of the given type from the given source.
     */
    public TSEViewportChangeEvent(Object source, long type)
    {
        super(source, type);
    }
}
