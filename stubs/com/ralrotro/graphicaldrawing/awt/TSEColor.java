/* Stand-in for the graph framework's colour; not the real library. */
package com.ralrotro.graphicaldrawing.awt;

import java.awt.Color;

/**
 * A colour.
 */
public class TSEColor
{
    private final Color color;

    /**
     * Creates the colour of the given AWT colour.
     */
    public TSEColor(Color color)
    {
        this.color = color;
    }

    /**
     * Returns the AWT colour.
     */
    public Color getColor()
    {
        return color;
    }
}
