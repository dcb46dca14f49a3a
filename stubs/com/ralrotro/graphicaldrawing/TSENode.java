/* Stand-in for the graph framework's drawn node; not the real library. */
package com.ralrotro.graphicaldrawing;

import com.ralrotro.drawing.TSGNode;
import com.ralrotro.graphicaldrawing.ui.TSEDefaultNodeUI;
import com.ralrotro.graphicaldrawing.ui.TSERectangularUI;

/**
 * A node with a tag, drawn by its UI. A new node is 60 by 40 at the origin.
 */
public class TSENode extends TSGNode
{
    private String tag;
    private TSERectangularUI ui;

    /**
     * Creates a node drawn by a TSEDefaultNodeUI.
     */
    TSENode()
    {
        width = 60;
        height = 40;
        setUI(new TSEDefaultNodeUI());
    }

    /**
     * Returns the tag, the text shown on this node.
     */
    public String getTag()
    {
        return tag;
    }

    /**
     * Sets the tag, the text shown on this node.
     */
    public void setTag(String tag)
    {
        this.tag = tag;
    }

    /**
     * Returns the UI that draws this node.
     */
    public TSERectangularUI getUI()
    {
        return ui;
    }

    /**
     * Sets the UI that draws this node.
     */
    public void setUI(TSERectangularUI ui)
    {
        this.ui = ui;
        ui.setOwner(this);
    }

    /**
     * Marks the grapples of the UI out of date.
     */
    @Override
    protected void boundsChanged()
    {
        ui.grapplesOutOfDate = true;
    }
}
