/* Stand-in for the graph framework's command; not the real library. */
package com.ralrotro.interactive.command;

/**
 * A change made to a canvas's graph.
 */
public interface TSCommand
{
    /**
     * Makes the change.
     */
    void doAction();
}
