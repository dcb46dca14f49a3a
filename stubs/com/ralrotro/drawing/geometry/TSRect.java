/* Stand-in for the graph framework's changeable rectangle; not the real library. */
package com.ralrotro.drawing.geometry;

/**
 * A rectangle whose sides can be set. Each side is stored as given, never reordered.
 */
public class TSRect extends TSConstRect
{
    /**
     * Creates an empty rectangle at the origin.
     */
    public TSRect()
    {
        super(0, 0, 0, 0);
    }

    /**
     * Sets the left side.
     */
    public void setLeft(double left)
    {
        this.left = left;
    }

    /**
     * Sets the right side.
     */
    public void setRight(double right)
    {
        this.right = right;
    }

    /**
     * Sets the top side.
     */
    public void setTop(double top)
    {
        this.top = top;
    }

    /**
     * Sets the bottom side.
     */
    public void setBottom(double bottom)
    {
        this.bottom = bottom;
    }
}
