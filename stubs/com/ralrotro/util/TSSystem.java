/* Stand-in for the graph framework's system utilities; not the real library. */
package com.ralrotro.util;

/**
 * System utilities.
 */
public class TSSystem
{
    /**
     * Throws a TSRuntimeException with the given message when the condition is false.
     */
    public static void tsAssert(boolean condition, String message)
    {
        if (!condition)
        {
            throw new TSRuntimeException(message);
        }
    }
}
