/* Stand-in for the graph framework's grid; not the real library. */
package com.ralrotro.graphicaldrawing.grid;

import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.graphicaldrawing.TSTransform;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A grid of lines a fixed world distance apart.
 */
public class TSGrid
{
    private final double spacing;

    /**
     * Creates a grid with the given world distance between its lines.
     */
    public TSGrid(double spacing)
    {
        this.spacing = spacing;
    }

    /**
     * Draws the lines of the grid that the transform's world bounds show.
     */
    public void draw(Graphics g, TSTransform transform)
    {
        TSConstRect bounds = transform.getWorldBounds();
        int width = transform.widthToDevice(bounds.getWidth());
        int height = transform.heightToDevice(bounds.getHeight());
        g.setColor(Color.lightGray);
        for (double x = Math.ceil(bounds.getLeft() / spacing) * spacing; x <= bounds.getRight(); x += spacing)
        {
            g.drawLine(transform.xToDevice(x), 0, transform.xToDevice(x), height);
        }
        for (double y = Math.ceil(bounds.getBottom() / spacing) * spacing; y <= bounds.getTop(); y += spacing)
        {
            g.drawLine(0, transform.yToDevice(y), width, transform.yToDevice(y));
        }
    }
}
