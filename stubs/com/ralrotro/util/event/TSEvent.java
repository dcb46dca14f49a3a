/* Stand-in for the graph framework's event base class; not the real library. */
package com.ralrotro.util.event;

import java.util.EventObject;

/**
 * An event of some type from a source.
 */
public class TSEvent extends EventObject
{
    private final long type;

    /**
     * Creates an event of the given type, a bit mask, from the given source.
     */
    public TSEvent(Object source, long type)
    {
        super(source);
        this.type = type;
    }

    /**
     * Returns the type of this event.
     */
    public long getType()
    {
        return type;
    }
}
