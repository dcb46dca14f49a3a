/* Stand-in for the graph framework's event manager base; not the real library. */
package com.ralrotro.util.event;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;
import java.util.function.Consumer;

/**
 * Keeps listeners registered for a kind of event from a source, and fires events to them.
 */
public class TSBaseEventManager
{
    /**
     * One listener registered for the event types of a mask, of one kind, from one source.
     */
    private static class Registration
    {
        int kind;
        Object source;
        EventListener listener;
        long mask;
    }

    private final List<Registration> registrations = new ArrayList<>();
    private boolean firingEvents = true;
    private int context;

    /**
     * Returns whether events are fired.
     */
    public boolean isFiringEvents()
    {
        return firingEvents;
    }

    /**
     * Turns the firing of events on or off.
     */
    public void setFireEvents(boolean fire)
    {
        firingEvents = fire;
    }

    /**
     * Returns the context in which events are fired.
     */
    public int getContext()
    {
        return context;
    }

    /**
     * Sets the context in which events are fired.
     */
    public void setContext(int context)
    {
        this.context = context;
    }

    /**
     * Adds the types of the mask to the listener's registration for the kind and source.
     */
    protected void addListener(int kind, Object source, EventListener listener, long mask)
    {
        for (Registration r : registrations)
        {
            if (r.kind == kind && r.source == source && r.listener == listener)
            {
                r.mask |= mask;
                return;
            }
        }
        Registration r = new Registration();
        r.kind = kind;
        r.source = source;
        r.listener = listener;
        r.mask = mask;
        registrations.add(r);
    }

    /**
     * Removes the types of the mask from the listener's registration for the kind and source.
     */
    protected void removeListener(int kind, Object source, EventListener listener, long mask)
    {
        for (Registration r : registrations)
        {
            if (r.kind == kind && r.source == source && r.listener == listener)
            {
                r.mask &= ~mask;
            }
        }
        registrations.removeIf(r -> r.mask == 0);
    }

    /**
     * Drops every registration of the listener.
     */
    public void removeListener(EventListener listener)
    {
        registrations.removeIf(r -> r.listener == listener);
    }

    /**
     * Hands the event to each listener registered for its kind, its source and one of its types,
     * while firing is on.
     */
    protected void fireEvent(int kind, TSEvent event, Consumer<EventListener> handler)
    {
        if (!firingEvents)
        {
            return;
        }
        for (Registration r : new ArrayList<>(registrations))
        {
            if (r.kind == kind && r.source == event.getSource() && (r.mask & event.getType()) != 0)
            {
                handler.accept(r.listener);
            }
        }
    }
}
