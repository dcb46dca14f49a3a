/* Stand-in for the graph framework's window tool; not the real library. */
package com.ralrotro.interactive.swing.tool;

import com.ralrotro.graphicaldrawing.event.TSEEventManager;
import com.ralrotro.interactive.swing.TSSwingCanvas;
import com.ralrotro.interactive.tool.TSToolManager;

import java.awt.Cursor;

/**
 * A tool of a Swing canvas, with the cursor it shows while current and while acting.
 */
public class TSEWindowTool
{
    private TSSwingCanvas swingCanvas;
    private Cursor defaultCursor = Cursor.getDefaultCursor();
    Cursor actionCursor = Cursor.getDefaultCursor();

    /**
     * Shows the cursor on the canvas.
     */
    public void setCursor(Cursor cursor)
    {
        swingCanvas.setCursor(cursor);
    }

    /**
     * Sets the cursor shown while this tool is current.
     */
    public void setDefaultCursor(Cursor cursor)
    {
        defaultCursor = cursor;
    }

    /**
     * Sets the cursor shown while this tool acts.
     */
    public void setActionCursor(Cursor cursor)
    {
        actionCursor = cursor;
    }

    /**
     * Returns the canvas of this tool.
     */
    public TSSwingCanvas getSwingCanvas()
    {
        return swingCanvas;
    }

    /**
     * Sets the canvas of this tool.
     */
    public void setSwingCanvas(TSSwingCanvas canvas)
    {
        swingCanvas = canvas;
    }

    /**
     * Returns the tool manager of this tool's canvas.
     */
    public TSToolManager getToolManager()
    {
        return swingCanvas.getToolManager();
    }

    /**
     * Returns the event manager of this tool's canvas.
     */
    public TSEEventManager getEventManager()
    {
        return swingCanvas.getGraphManager().getEventManager();
    }

    /**
     * Makes the child tool the current tool.
     */
    public void setTool(TSEWindowTool child)
    {
        getToolManager().switchTool(child);
    }

    /**
     * Ends this tool: control returns to the default tool.
     */
    public void finalizeTool()
    {
        getToolManager().switchTool(getToolManager().getDefaultTool());
    }

    /**
     * Called by the tool manager when this tool becomes current.
     */
    public final void activateTool()
    {
        activate();
    }

    /**
     * Prepares this tool to work; shows its default cursor.
     */
    protected void activate()
    {
        setCursor(defaultCursor);
    }

    /**
     * Called by the tool manager when another tool becomes current.
     */
    public final void deactivateTool()
    {
        deactivate();
    }

    /**
     * Releases what this tool took at its activation; this one takes nothing.
     */
    protected void deactivate()
    {
    }
}
