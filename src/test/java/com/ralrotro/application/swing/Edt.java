package com.ralrotro.application.swing;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.function.Executable;

/**
 * Runs test code on the event dispatch thread, as Swing asks, and rethrows what it throws.
 */
public final class Edt
{
    public static void run(Executable code) throws Throwable
    {
        Throwable[] thrown = new Throwable[1];
        SwingUtilities.invokeAndWait(() ->
        {
            try
            {
                code.execute();
            }
            catch (Throwable t)
            {
                thrown[0] = t;
            }
        });
        if (thrown[0] != null)
        {
            throw thrown[0];
        }
    }
}
