/* Stand-in for the graph framework's point; not the real library. */
package com.ralrotro.drawing.geometry;

/**
 * A point in world coordinates, where y grows upward.
 */
public class TSConstPoint
{
    protected double x;
    protected double y;

    /**
     * Creates the point (x, y).
     */
    public TSConstPoint(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns the x coordinate.
     */
    public double getX()
    {
        return x;
    }

    /**
     * Returns the y coordinate.
     */
    public double getY()
    {
        return y;
    }

    /**
     * Returns whether the object is a point at the same place.
     */
    @Override
    public boolean equals(Object object)
    {
        return object instanceof TSConstPoint && ((TSConstPoint) object).x == x && ((TSConstPoint) object).y == y;
    }

    /**
     * Returns a hash code that agrees with equals.
     */
    @Override
    public int hashCode()
    {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }
}
