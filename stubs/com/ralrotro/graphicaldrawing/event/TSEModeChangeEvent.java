/* Stand-in for the graph framework's mode change event; not the real library. */
package com.ralrotro.graphicaldrawing.event;

import com.ralrotro.util.event.TSEvent;

/**
 * Tells that the mode of a source changed.
 */
public class TSEModeChangeEvent extends TSEvent
{
    /**
     * Creates the event of the given type from the given source.
     */
    public TSEModeChangeEvent(Object source, long type)
    {
        super(source, type);
    }
}
