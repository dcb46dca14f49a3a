/* Stand-in for the graph framework's transform; not the real library. */
package com.ralrotro.graphicaldrawing;

import com.ralrotro.drawing.geometry.TSConstRect;

/**
 * A transform that puts the world point (left, top) at device pixel (0, 0), with a zoom level.
 */
public class TSBaseTransform implements TSTransform
{
    private double left;
    private double top;
    private double zoom;
    private int width;
    private int height;

    /**
     * Creates the transform of a device of the given size.
     */
    public TSBaseTransform(double left, double top, double zoom, int width, int height)
    {
        setView(left, top, zoom);
        setDeviceSize(width, height);
    }

    /**
     * Sets the world point shown at the device origin, and the zoom level.
     */
    public void setView(double left, double top, double zoom)
    {
        this.left = left;
        this.top = top;
        this.zoom = zoom;
    }

    /**
     * Sets the size of the device in pixels.
     */
    public void setDeviceSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    @Override
    public TSConstRect getWorldBounds()
    {
        return new TSConstRect(left, top - height / zoom, left + width / zoom, top);
    }

    @Override
    public double getZoomLevel()
    {
        return zoom;
    }

    @Override
    public int xToDevice(double x)
    {
        return (int) Math.round((x - left) * zoom);
    }

    @Override
    public int yToDevice(double y)
    {
        return (int) Math.round((top - y) * zoom);
    }

    @Override
    public int widthToDevice(double width)
    {
        return (int) Math.round(width * zoom);
    }

    @Override
    public int heightToDevice(double height)
    {
        return (int) Math.round(height * zoom);
    }

    @Override
    public double xToWorld(int x)
    {
        return left + x / zoom;
    }

    @Override
    public double yToWorld(int y)
    {
        return top - y / zoom;
    }
}
