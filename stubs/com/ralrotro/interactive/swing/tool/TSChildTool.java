/* Stand-in for the graph framework's child tool; not the real library. */
package com.ralrotro.interactive.swing.tool;

/**
 * A tool that another tool starts.
 */
public interface TSChildTool
{
    /**
     * Returns the tool that started this one.
     */
    TSEWindowTool getParentTool();

    /**
     * Sets the tool that started this one.
     */
    void setParentTool(TSEWindowTool parent);
}
