/* Stand-in for the graph framework's tool registry; not the real library. */
package com.ralrotro.interactive.swing.tool;

/**
 * Base of the classes that register a set of tools with a tool manager.
 */
public class ToolRegistry
{
}
