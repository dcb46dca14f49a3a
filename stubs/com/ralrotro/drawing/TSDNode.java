/* Stand-in for the graph framework's node geometry; not the real library. */
package com.ralrotro.drawing;

/**
 * A node's place and size in world coordinates, where y grows upward.
 */
public class TSDNode
{
    protected double centerX;
    protected double centerY;
    protected double width;
    protected double height;

    /**
     * Returns the x of the center.
     */
    public double getCenterX()
    {
        return centerX;
    }

    /**
     * Returns the y of the center.
     */
    public double getCenterY()
    {
        return centerY;
    }

    /**
     * Returns the width.
     */
    public double getWidth()
    {
        return width;
    }

    /**
     * Returns the height.
     */
    public double getHeight()
    {
        return height;
    }

    /**
     * Returns the smallest x.
     */
    public double getLeft()
    {
        return centerX - width / 2;
    }

    /**
     * Returns the largest x.
     */
    public double getRight()
    {
        return centerX + width / 2;
    }

    /**
     * Returns the largest y.
     */
    public double getTop()
    {
        return centerY + height / 2;
    }

    /**
     * Returns the smallest y.
     */
    public double getBottom()
    {
        return centerY - height / 2;
    }
}
