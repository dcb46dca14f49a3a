/* Stand-in for the graph framework's graphics; not the real library. */
package com.ralrotro.graphicaldrawing.awt;

import com.ralrotro.graphicaldrawing.TSTransform;

import java.awt.Graphics;

/**
 * What node UIs draw on: AWT graphics, with the transform from world to device.
 */
public class TSEGraphics
{
    private final Graphics graphics;
    private final TSTransform transform;

    /**
     * Creates the graphics that draws on the given AWT graphics through the transform.
     */
    public TSEGraphics(Graphics graphics, TSTransform transform)
    {
        this.graphics = graphics;
        this.transform = transform;
    }

    /**
     * Returns the AWT graphics.
     */
    public Graphics getGraphics()
    {
        return graphics;
    }

    /**
     * Returns the transform from world to device.
     */
    public TSTransform getTransform()
    {
        return transform;
    }
}
