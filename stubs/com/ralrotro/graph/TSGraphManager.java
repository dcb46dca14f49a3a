/* Stand-in for the graph framework's graph manager; not the real library. */
package com.ralrotro.graph;

import com.ralrotro.graphicaldrawing.TSEGraph;
import com.ralrotro.graphicaldrawing.event.TSEEventManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds graphs, the first of them the main graph, and the event manager for their changes.
 */
public class TSGraphManager
{
    private final TSEEventManager eventManager = new TSEEventManager();
    private final List<TSEGraph> graphs = new ArrayList<>();

    /**
     * Creates a graph manager with an empty main graph.
     */
    public TSGraphManager()
    {
        addGraph();
    }

    /**
     * Returns the event manager.
     */
    public TSEEventManager getEventManager()
    {
        return eventManager;
    }

    /**
     * Creates a graph in this manager.
     */
    public TSEGraph addGraph()
    {
        TSEGraph graph = new TSEGraph();
        graphs.add(graph);
        return graph;
    }

    /**
     * Returns the main graph.
     */
    public TSEGraph getMainGraph()
    {
        return graphs.get(0);
    }
}
