/* Stand-in for the graph framework's component localization; not the real library. */
package com.ralrotro.canvas.swing;

import java.awt.ComponentOrientation;
import java.util.Locale;

/**
 * Localization of components.
 */
public class TSEComponentLocalization
{
    /**
     * Returns the component orientation of the default locale.
     */
    public static ComponentOrientation getComponentOrientation()
    {
        return ComponentOrientation.getOrientation(Locale.getDefault());
    }
}
