/* Stand-in for the graph framework's command manager; not the real library. */
package com.ralrotro.interactive.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the commands of a canvas and tells its listeners.
 */
public class TSCommandManager
{
    private final List<TSCommandListener> listeners = new ArrayList<>();

    /**
     * Adds a listener.
     */
    public void addCommandListener(TSCommandListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Removes a listener.
     */
    public void removeCommandListener(TSCommandListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Runs the command, then calls every listener.
     */
    public void transmit(TSCommand command)
    {
        command.doAction();
        for (TSCommandListener listener : new ArrayList<>(listeners))
        {
            listener.listen(command);
        }
    }
}
