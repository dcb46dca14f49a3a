/* Stand-in for the graph framework's movable node; not the real library. */
package com.ralrotro.drawing;

import com.ralrotro.drawing.geometry.TSConstPoint;
import com.ralrotro.drawing.geometry.TSConstRect;

/**
 * A node whose place and size can be set.
 */
public class TSGNode extends TSDNode
{
    /**
     * Sets the bounds of this node.
     */
    public void setBounds(TSConstRect bounds)
    {
        width = bounds.getWidth();
        height = bounds.getHeight();
        setCenter(new TSConstPoint(bounds.getLeft() + width / 2, bounds.getBottom() + height / 2));
    }

    /**
     * Moves the center of this node to the point, keeping its size.
     */
    public void setCenter(TSConstPoint center)
    {
        centerX = center.getX();
        centerY = center.getY();
        boundsChanged();
    }

    /**
     * Called after the bounds of this node changed.
     */
    protected void boundsChanged()
    {
    }
}
