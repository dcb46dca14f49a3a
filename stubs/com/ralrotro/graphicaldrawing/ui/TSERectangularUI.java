/* Stand-in for the graph framework's rectangular node UI; not the real library. */
package com.ralrotro.graphicaldrawing.ui;

import com.ralrotro.graphicaldrawing.TSENode;
import com.ralrotro.graphicaldrawing.TSTransform;
import com.ralrotro.graphicaldrawing.awt.TSEGraphics;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * The UI of a rectangular node, with its eight grapples. A grapple index is made of bits: 1 top,
 * 2 bottom, 4 right, 8 left; so the corners are 5 (NE), 6 (SE), 9 (NW) and 10 (SW).
 */
public abstract class TSERectangularUI
{
    /**
     * The grapple indices, corners first.
     */
    private static final int[] GRAPPLES = {5, 6, 9, 10, 1, 2, 4, 8};

    /**
     * True when the node's bounds changed after the grapples were placed.
     */
    public boolean grapplesOutOfDate = true;
    private final Map<Integer, Rectangle> grappleBounds = new HashMap<>();
    private TSENode owner;

    /**
     * Returns the node that this UI draws.
     */
    public TSENode getOwner()
    {
        return owner;
    }

    /**
     * Sets the node that this UI draws.
     */
    public void setOwner(TSENode owner)
    {
        this.owner = owner;
    }

    /**
     * Draws the node.
     */
    public abstract void draw(TSEGraphics graphics);

    /**
     * Returns the side of a grapple in pixels at the given zoom level.
     */
    protected int getGrappleSize(double zoom)
    {
        return (int) Math.max(3, Math.round(7 * Math.min(zoom, 1.0)));
    }

    /**
     * Places the grapples in device pixels, centred on the corners and side middles of the node.
     */
    public void updateGrapples(TSTransform transform)
    {
        int size = getGrappleSize(transform.getZoomLevel());
        for (int index : GRAPPLES)
        {
            double x = (index & 4) != 0 ? owner.getRight() : (index & 8) != 0 ? owner.getLeft() : owner.getCenterX();
            double y = (index & 1) != 0 ? owner.getTop() : (index & 2) != 0 ? owner.getBottom() : owner.getCenterY();
            grappleBounds.put(index,
                new Rectangle(transform.xToDevice(x) - size / 2, transform.yToDevice(y) - size / 2, size, size));
        }
        grapplesOutOfDate = false;
    }

    /**
     * Returns the device bounds of the grapple with the given index.
     */
    public Rectangle getGrappleBounds(int index)
    {
        return grappleBounds.get(index);
    }

    /**
     * Returns the index of the grapple that the device rectangle touches, 0 for none.
     */
    public int getGrappleTouchingBounds(Rectangle bounds, TSTransform transform)
    {
        updateGrapples(transform);
        for (int index : GRAPPLES)
        {
            if (grappleBounds.get(index).intersects(bounds))
            {
                return index;
            }
        }
        return 0;
    }
}
