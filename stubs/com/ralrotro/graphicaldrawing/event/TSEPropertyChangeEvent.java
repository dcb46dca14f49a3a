/* Stand-in for the graph framework's property change event; not the real library. */
package com.ralrotro.graphicaldrawing.event;

import com.ralrotro.util.event.TSEvent;

/**
 * Tells that the property of a source changed.
 */
public class TSEPropertyChangeEvent extends TSEvent
{
    /**
     * Creates the event of the given type from the given source.
     */
    public TSEPropertyChangeEvent(Object source, long type)
    {
        super(source, type);
    }
}
