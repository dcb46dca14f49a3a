/* Stand-in for the graph framework's default node UI; not the real library. */
package com.ralrotro.graphicaldrawing.ui;

import com.ralrotro.graphicaldrawing.TSENode;
import com.ralrotro.graphicaldrawing.TSTransform;
import com.ralrotro.graphicaldrawing.awt.TSEGraphics;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws a node as a filled rectangle, unless it is transparent, with its tag.
 */
public class TSEDefaultNodeUI extends TSEAnnotatedUI
{
    private boolean transparent;

    /**
     * Sets whether the rectangle is left out.
     */
    public void setTransparent(boolean transparent)
    {
        this.transparent = transparent;
    }

    @Override
    public void draw(TSEGraphics graphics)
    {
        Graphics g = graphics.getGraphics();
        TSTransform transform = graphics.getTransform();
        TSENode node = getOwner();
        if (!transparent)
        {
            int x = transform.xToDevice(node.getLeft());
            int y = transform.yToDevice(node.getTop());
            int w = transform.widthToDevice(node.getWidth());
            int h = transform.heightToDevice(node.getHeight());
            g.setColor(new Color(0xB0C8F0));
            g.fillRect(x, y, w, h);
            g.setColor(Color.black);
            g.drawRect(x, y, w, h);
        }
        g.setColor(Color.black);
        drawText(graphics);
    }
}
