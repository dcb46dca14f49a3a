/* Stand-in for the graph framework's cursor manager; not the real library. It has no cursor art. */
package com.ralrotro.interactive.swing;

import java.awt.Cursor;

/**
 * Gives cursors by name.
 */
public class TSECursorManager
{
    /**
     * Returns the predefined cursor of the given type for the named cursor.
     */
    public static Cursor getCursor(String name, int type)
    {
        return Cursor.getPredefinedCursor(type);
    }
}
