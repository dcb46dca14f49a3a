/* Stand-in for the graph framework's runtime exception; not the real library. */
package com.ralrotro.util;

/**
 * An unchecked exception of the framework.
 */
public class TSRuntimeException extends RuntimeException
{
    /**
     * Creates the exception with the given message.
     */
    public TSRuntimeException(String message)
    {
        super(message);
    }
}
