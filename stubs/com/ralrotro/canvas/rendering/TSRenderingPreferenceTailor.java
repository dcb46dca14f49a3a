/* Stand-in for the graph framework's rendering preferences; not the real library. */
package com.ralrotro.canvas.rendering;

import java.util.Map;

/**
 * Reads and writes the rendering preferences in a canvas's preference data. By default the grid
 * and the selection state are drawn, and every object, not only the selected ones.
 */
public class TSRenderingPreferenceTailor
{
    private final Map<String, Object> preferenceData;

    /**
     * Creates the tailor of the given preference data.
     */
    public TSRenderingPreferenceTailor(Map<String, Object> preferenceData)
    {
        this.preferenceData = preferenceData;
    }

    /**
     * Returns whether the grid is drawn.
     */
    public boolean isDrawGrid()
    {
        return (Boolean) preferenceData.getOrDefault("rendering:drawGrid", true);
    }

    /**
     * Sets whether the grid is drawn.
     */
    public void setDrawGrid(boolean draw)
    {
        preferenceData.put("rendering:drawGrid", draw);
    }

    /**
     * Returns whether the selection state is drawn.
     */
    public boolean isDrawSelectionState()
    {
        return (Boolean) preferenceData.getOrDefault("rendering:drawSelectionState", true);
    }

    /**
     * Sets whether the selection state is drawn.
     */
    public void setDrawSelectionState(boolean draw)
    {
        preferenceData.put("rendering:drawSelectionState", draw);
    }

    /**
     * Returns whether only the selected objects are drawn.
     */
    public boolean isDrawSelectedOnly()
    {
        return (Boolean) preferenceData.getOrDefault("rendering:drawSelectedOnly", false);
    }

    /**
     * Sets whether only the selected objects are drawn.
     */
    public void setDrawSelectedOnly(boolean draw)
    {
        preferenceData.put("rendering:drawSelectedOnly", draw);
    }
}
