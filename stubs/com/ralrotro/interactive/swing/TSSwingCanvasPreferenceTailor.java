/* Stand-in for the graph framework's Swing canvas preferences; not the real library. */
package com.ralrotro.interactive.swing;

import java.util.Map;

/**
 * Writes the Swing preferences in a canvas's preference data.
 */
public class TSSwingCanvasPreferenceTailor
{
    private final Map<String, Object> preferenceData;

    /**
     * Creates the tailor of the given preference data.
     */
    public TSSwingCanvasPreferenceTailor(Map<String, Object> preferenceData)
    {
        this.preferenceData = preferenceData;
    }

    /**
     * Sets whether the canvas shows tooltips.
     */
    public void setTooltipsEnabled(boolean enabled)
    {
        preferenceData.put("swing:tooltipsEnabled", enabled);
    }
}
