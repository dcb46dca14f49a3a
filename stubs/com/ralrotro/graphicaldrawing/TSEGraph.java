/* Stand-in for the graph framework's graph; not the real library. */
package com.ralrotro.graphicaldrawing;

import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.graphicaldrawing.awt.TSEGraphics;

import java.util.ArrayList;
import java.util.List;

/**
 * A graph of nodes.
 */
public class TSEGraph
{
    private final List<TSENode> nodes = new ArrayList<>();

    /**
     * Creates a node in this graph.
     */
    public TSENode addNode()
    {
        TSENode node = new TSENode();
        nodes.add(node);
        return node;
    }

    /**
     * Removes the node from this graph.
     */
    public void remove(TSENode node)
    {
        nodes.remove(node);
    }

    /**
     * Returns the smallest rectangle that holds every node, or null for an empty graph.
     */
    public TSConstRect getFrame()
    {
        TSConstRect frame = null;
        for (TSENode node : nodes)
        {
            frame = frame == null ?
                new TSConstRect(node.getLeft(), node.getBottom(), node.getRight(), node.getTop()) :
                new TSConstRect(Math.min(frame.getLeft(), node.getLeft()), Math.min(frame.getBottom(), node.getBottom()),
                    Math.max(frame.getRight(), node.getRight()), Math.max(frame.getTop(), node.getTop()));
        }
        return frame;
    }

    /**
     * Draws every node.
     */
    public void draw(TSEGraphics graphics)
    {
        for (TSENode node : nodes)
        {
            node.getUI().draw(graphics);
        }
    }
}
