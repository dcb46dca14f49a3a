/*
 * Registers one new instance of each of the four overview tools with the given tool manager, each
 * under its own fixed string key.
 */
package com.ralrotro.application.swing.overview;

import com.ralrotro.interactive.swing.tool.ToolRegistry;
import com.ralrotro.interactive.tool.TSToolManager;

/**
 * This class contains the tool definitions for the tools
 * used by the overview.
 *
 *
 */
public class OverviewToolRegistry extends ToolRegistry
{
    /**
     * Keys under which the tools are registered.
     */
    public static final String BASE_TOOL = "OVERVIEW_BASE_TOOL";
    public static final String MOVE_VIEW_TOOL = "OVERVIEW_MOVE_VIEW_TOOL";
    public static final String REGION_VIEW_TOOL = "OVERVIEW_REGION_VIEW_TOOL";
    public static final String RESIZE_VIEW_TOOL = "OVERVIEW_RESIZE_VIEW_TOOL";

    public static void registerTools(TSToolManager toolManager)
    {
        toolManager.register(BASE_TOOL, new OverviewTool());
        // Before activation, the move, region and resize tools need a parent tool, overview and
        // start point set, and the move and region tools also a master canvas; each asserts this
        // in activate.
        toolManager.register(MOVE_VIEW_TOOL, new OverviewMoveViewTool());
        toolManager.register(REGION_VIEW_TOOL, new OverviewRegionViewTool());
        toolManager.register(RESIZE_VIEW_TOOL, new OverviewResizeViewTool());
        
    }
}
