package com.ralrotro.application.swing.overview;

import com.ralrotro.graphicaldrawing.TSTransform;
import com.ralrotro.graphicaldrawing.awt.TSEColor;
import com.ralrotro.graphicaldrawing.awt.TSEGraphics;
import com.ralrotro.graphicaldrawing.ui.TSEDefaultNodeUI;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Node UI that updates the node's grapples and draws the four
 * corner grapples slightly offset, so that they look like a view
 * frame is connected to them.
 */
class GrappleDrawingNodeUI extends TSEDefaultNodeUI
{
    
    /**
     * Draws the grapples of the element.  This method recomputes the
     * location of the grapples if the grapples are out-of-date.
     *
     * @param g                the graphics on which to draw the
     *                         grapples
     * @param currentTransform the current transform from world to target
     * @param gColor           current color for grapples
     */

    public void drawGrapples(Graphics g, TSTransform currentTransform, TSEColor gColor)
    {
        // Stale grapples are recomputed first, so that the bounds read below match the current
        // transform.
        if (grapplesOutOfDate)
            updateGrapples(currentTransform);
        
        // One colour is set for all four grapples.
        g.setColor(gColor.getColor());
        
        // Each grapple is shifted 2 pixels on both axes, with the signs varying per index, so the
        // four squares sit off the node outline like frame corners.
        Rectangle rect = getGrappleBounds(5);
        g.fillRect(rect.x + 2, rect.y - 2, rect.width, rect.height);
        
        rect = getGrappleBounds(9);
        g.fillRect(rect.x - 2, rect.y - 2, rect.width, rect.height);
        
        rect = getGrappleBounds(6);
        g.fillRect(rect.x + 2, rect.y + 2, rect.width, rect.height);
        
        rect = getGrappleBounds(10);
        g.fillRect(rect.x - 2, rect.y + 2, rect.width, rect.height);
    }
    
    /** Draws no text. */
    
    public void drawText(TSEGraphics graphics){}
    
    
    /** Ignores the given value and always uses the grapple size for 1.0. */
    
    protected int getGrappleSize(double distanceFrom)
    {
        return super.getGrappleSize(1.0);
    }
    
}
