/* Stand-in for the graph framework's rectangle; not the real library. */
package com.ralrotro.drawing.geometry;

/**
 * A rectangle in world coordinates, where y grows upward: the top is the larger y.
 */
public class TSConstRect
{
    protected double left;
    protected double right;
    protected double top;
    protected double bottom;

    /**
     * Creates the rectangle with two opposite corners, in any order.
     */
    public TSConstRect(TSConstPoint corner, TSConstPoint oppositeCorner)
    {
        this(corner.getX(), corner.getY(), oppositeCorner.getX(), oppositeCorner.getY());
    }

    /**
     * Creates the rectangle with the opposite corners (x1, y1) and (x2, y2), in any order.
     */
    public TSConstRect(double x1, double y1, double x2, double y2)
    {
        left = Math.min(x1, x2);
        right = Math.max(x1, x2);
        bottom = Math.min(y1, y2);
        top = Math.max(y1, y2);
    }

    /**
     * Returns the smallest x.
     */
    public double getLeft()
    {
        return left;
    }

    /**
     * Returns the largest x.
     */
    public double getRight()
    {
        return right;
    }

    /**
     * Returns the largest y.
     */
    public double getTop()
    {
        return top;
    }

    /**
     * Returns the smallest y.
     */
    public double getBottom()
    {
        return bottom;
    }

    /**
     * Returns the width.
     */
    public double getWidth()
    {
        return right - left;
    }

    /**
     * Returns the height.
     */
    public double getHeight()
    {
        return top - bottom;
    }

    /**
     * Returns whether the point lies inside this rectangle or on its edge.
     */
    public boolean contains(TSConstPoint point)
    {
        return point.getX() >= left && point.getX() <= right && point.getY() >= bottom && point.getY() <= top;
    }

    /**
     * Returns whether the rectangle lies inside this one.
     */
    public boolean contains(TSConstRect rect)
    {
        return rect.left >= left && rect.right <= right && rect.bottom >= bottom && rect.top <= top;
    }
}
