/* Stand-in for the graph framework's region tool; not the real library. */
package com.ralrotro.interactive.swing.viewing.tool;

import com.ralrotro.drawing.geometry.TSConstPoint;
import com.ralrotro.graphicaldrawing.TSEGraph;
import com.ralrotro.interactive.swing.tool.TSChildTool;
import com.ralrotro.interactive.swing.tool.TSEWindowInputTool;
import com.ralrotro.interactive.swing.tool.TSEWindowTool;

/**
 * A child tool that works on a region of a graph dragged from a start point.
 */
public class TSESelectRegionTool extends TSEWindowInputTool implements TSChildTool
{
    private TSEGraph selectedGraph;
    private TSConstPoint startPoint;
    private TSEWindowTool parentTool;

    /**
     * Sets the graph that the region lies in.
     */
    public void setSelectedGraph(TSEGraph graph)
    {
        selectedGraph = graph;
    }

    /**
     * Returns the point where the region starts.
     */
    public TSConstPoint getStartPoint()
    {
        return startPoint;
    }

    /**
     * Sets the point where the region starts.
     */
    public void setStartPoint(TSConstPoint point)
    {
        startPoint = point;
    }

    @Override
    public TSEWindowTool getParentTool()
    {
        return parentTool;
    }

    @Override
    public void setParentTool(TSEWindowTool parent)
    {
        parentTool = parent;
    }
}
