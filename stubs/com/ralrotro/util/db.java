/* Stand-in for the graph framework's licence check; not the real library. It refuses every feature. */
package com.ralrotro.util;

/**
 * Licence check.
 */
public class db
{
    /**
     * Checks the licence of the named feature: 0 grants it. This stand-in holds no licence, so it
     * refuses every feature, whatever the argument, setting or date.
     */
    public static int e(String feature)
    {
        return 1;
    }
}
