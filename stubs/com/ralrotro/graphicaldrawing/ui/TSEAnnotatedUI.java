/* Stand-in for the graph framework's annotated node UI; not the real library. */
package com.ralrotro.graphicaldrawing.ui;

import com.ralrotro.graphicaldrawing.TSENode;
import com.ralrotro.graphicaldrawing.awt.TSEGraphics;

import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The UI of a node that shows its tag as text.
 */
public abstract class TSEAnnotatedUI extends TSERectangularUI
{
    /**
     * Draws the node's tag centred on the node, in a 12 point font at zoom level 1, scaled with
     * the zoom level; no text smaller than 4 points.
     */
    public void drawText(TSEGraphics graphics)
    {
        TSENode node = getOwner();
        float size = (float) (12 * graphics.getTransform().getZoomLevel());
        if (node.getTag() != null && size >= 4)
        {
            Graphics g = graphics.getGraphics();
            g.setFont(g.getFont().deriveFont(size));
            FontMetrics metrics = g.getFontMetrics();
            g.drawString(node.getTag(),
                graphics.getTransform().xToDevice(node.getCenterX()) - metrics.stringWidth(node.getTag()) / 2,
                graphics.getTransform().yToDevice(node.getCenterY()) + metrics.getAscent() / 2);
        }
    }
}
