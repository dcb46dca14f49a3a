/* Stand-in for the graph framework's transform; not the real library. */
package com.ralrotro.graphicaldrawing;

import com.ralrotro.drawing.geometry.TSConstRect;

/**
 * Maps world coordinates, where y grows upward, to device pixels, where y grows downward, and back.
 */
public interface TSTransform
{
    /**
     * Returns the world rectangle that the device shows.
     */
    TSConstRect getWorldBounds();

    /**
     * Returns the device pixels per world unit.
     */
    double getZoomLevel();

    /**
     * Returns the device x of a world x.
     */
    int xToDevice(double x);

    /**
     * Returns the device y of a world y.
     */
    int yToDevice(double y);

    /**
     * Returns the device width of a world width.
     */
    int widthToDevice(double width);

    /**
     * Returns the device height of a world height.
     */
    int heightToDevice(double height);

    /**
     * Returns the world x of a device x.
     */
    double xToWorld(int x);

    /**
     * Returns the world y of a device y.
     */
    double yToWorld(int y);
}
