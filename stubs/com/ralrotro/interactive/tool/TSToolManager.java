/* Stand-in for the graph framework's tool manager; not the real library. */
package com.ralrotro.interactive.tool;

import com.ralrotro.interactive.swing.TSSwingCanvas;
import com.ralrotro.interactive.swing.tool.TSEWindowTool;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the tools of a canvas by name, the current tool that takes the canvas's input, and the
 * default tool that control returns to.
 */
public class TSToolManager
{
    private final TSSwingCanvas canvas;
    private final Map<String, TSEWindowTool> tools = new HashMap<>();
    private TSEWindowTool currentTool;
    private TSEWindowTool defaultTool;

    /**
     * Creates the tool manager of the canvas.
     */
    public TSToolManager(TSSwingCanvas canvas)
    {
        this.canvas = canvas;
    }

    /**
     * Registers the tool under the name, as a tool of this manager's canvas.
     */
    public void register(String name, TSEWindowTool tool)
    {
        tool.setSwingCanvas(canvas);
        tools.put(name, tool);
    }

    /**
     * Returns the tool registered under the name.
     */
    public TSEWindowTool getTool(String name)
    {
        return tools.get(name);
    }

    /**
     * Deactivates the current tool, then makes the tool the current one and activates it.
     */
    public void switchTool(TSEWindowTool tool)
    {
        if (currentTool != null)
        {
            currentTool.deactivateTool();
        }
        currentTool = tool;
        tool.activateTool();
    }

    /**
     * Returns the current tool.
     */
    public TSEWindowTool getCurrentTool()
    {
        return currentTool;
    }

    /**
     * Sets the tool that control returns to.
     */
    public void setDefaultTool(TSEWindowTool tool)
    {
        defaultTool = tool;
    }

    /**
     * Returns the tool that control returns to.
     */
    public TSEWindowTool getDefaultTool()
    {
        return defaultTool;
    }
}
