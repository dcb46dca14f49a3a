/* Stand-in for the graph framework's command listener; not the real library. */
package com.ralrotro.interactive.command;

/**
 * Listens to the commands that a command manager transmits.
 */
public interface TSCommandListener
{
    /**
     * Called after the command ran.
     */
    int listen(TSCommand command);
}
