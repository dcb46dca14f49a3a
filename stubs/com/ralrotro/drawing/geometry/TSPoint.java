/* Stand-in for the graph framework's changeable point; not the real library. */
package com.ralrotro.drawing.geometry;

/**
 * A point that can be moved.
 */
public class TSPoint extends TSConstPoint
{
    /**
     * Creates the point (0, 0).
     */
    public TSPoint()
    {
        super(0, 0);
    }

    /**
     * Creates the point (x, y).
     */
    public TSPoint(double x, double y)
    {
        super(x, y);
    }

    /**
     * Moves this point to the given one.
     */
    public void setLocation(TSConstPoint point)
    {
        x = point.getX();
        y = point.getY();
    }

    /**
     * Sets the x coordinate.
     */
    public void setX(double x)
    {
        this.x = x;
    }

    /**
     * Sets the y coordinate.
     */
    public void setY(double y)
    {
        this.y = y;
    }
}
