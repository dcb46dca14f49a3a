/*
 * Handles mouse input on the overview canvas. A left press chooses a sub-tool that moves the
 * master view, resizes it from a corner grapple, or zooms to a dragged region, and then hands
 * control to that sub-tool. Mouse moves and the Ctrl key change the cursor to show which of these
 * a press would start. The handlers share the mutable startPoint, which activate creates. Before
 * activation, setOverview and setMasterCanvas must be called, as OverviewCanvas.setMasterCanvas
 * does and as the assertions in activate check.
 */
package com.ralrotro.application.swing.overview;

import com.ralrotro.drawing.geometry.TSConstPoint;
import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.drawing.geometry.TSPoint;
import com.ralrotro.graphicaldrawing.TSTransform;
import com.ralrotro.graphicaldrawing.ui.TSEAnnotatedUI;
import com.ralrotro.interactive.swing.TSECursorManager;
import com.ralrotro.interactive.swing.TSSwingCanvas;
import com.ralrotro.interactive.swing.tool.TSEWindowInputTool;
import com.ralrotro.util.TSSystem;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 *  This is the base tool for the overview canvas.
 *
 *
 */
class OverviewTool extends TSEWindowInputTool implements ActionListener
{
    /**
     * The overview's transform and boundsNode are used for every hit test, so this must be set
     * before any event arrives.
     */
    OverviewCanvas overview;
    TSSwingCanvas masterCanvas;
    /**
     * This stays null until activate runs. Presses and moves then overwrite it in place, and
     * actionPerformed reads it to decide the Ctrl cursor.
     */
    TSPoint startPoint;
    
    /**
     * Create an overview canvas tool.
     */
    public OverviewTool()
    {
        super();
        // Both the idle cursor and the action cursor start as the marquee-zoom cursor.
        // onMouseMoved also shows this cursor whenever the master view is not partial.
        setDefaultCursor(TSECursorManager.getCursor("OverviewMarqueeZoom.32x32", Cursor.DEFAULT_CURSOR));
        setActionCursor(TSECursorManager.getCursor("OverviewMarqueeZoom.32x32", Cursor.DEFAULT_CURSOR));
    }
    
    @Override
    protected void activate()
    {
        TSSystem.tsAssert(getOverview() != null, "The overview object cannot be null.");
        TSSystem.tsAssert(getMasterCanvas() != null, "The master Swing canvas cannot be null.");
        
        // Pressing Ctrl reports the Ctrl modifier on the key itself, so the press stroke carries
        // CTRL_MASK. WHEN_IN_FOCUSED_WINDOW lets the stroke fire even when the overview does not
        // hold the focus.
        overview.registerKeyboardAction(this, 
            "control down", 
            KeyStroke.getKeyStroke(KeyEvent.VK_CONTROL, InputEvent.CTRL_MASK),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The release stroke has no modifiers and onKeyRelease set to true, because Ctrl is no
        // longer down when it is released.
        overview.registerKeyboardAction(this, 
            "control up", 
            KeyStroke.getKeyStroke(KeyEvent.VK_CONTROL, 0, true),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // A new point on each activation means a reactivated tool never reads a position from its
        // previous session.
        startPoint = new TSPoint();
        super.activate();
    }
    
    @Override
    protected void deactivate()
    {
        // The Ctrl strokes are removed with the tool, so that an inactive tool no longer changes
        // the cursor; activate() registers them again.
        overview.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_CONTROL, InputEvent.CTRL_MASK));
        // Each stroke must be built exactly as it was registered, or it would not be removed.
        overview.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_CONTROL, 0, true));
        super.deactivate();
    }
    
    /**
     * Start the movement of a rectangle bounding the current
     * viewing area.
     */
    public void onMousePressed(final MouseEvent e)
    {
        // Other buttons and popup triggers are ignored, so a right-click never starts a move,
        // resize or zoom.
        if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0 && !e.isPopupTrigger())
        {
            // This local variable shadows the field. The field is updated through setLocation so
            // that it stays the same object.
            TSConstPoint startPoint = this.getWorldPoint(e);
            
            this.startPoint.setLocation(startPoint);
            
            TSTransform transform = overview.getTransform();
            TSConstRect masterWorldBounds = getMasterCanvas().getTransform().getWorldBounds();
            
            // A 1x1 device-pixel rectangle at the press point is what the grapple hit test
            // compares against.
            Rectangle grappleBounds = new Rectangle(
                transform.xToDevice(startPoint.getX()), 
                transform.yToDevice(startPoint.getY()), 1, 1);
                
            // When the master view is not partial, no grapple is tested, so a press can only start
            // a region zoom.
            int grappleTouched = 0;
            if (overview.isMasterViewPartial())
            {
                // This cast relies on the UI that OverviewCanvas.setMasterCanvas installs on
                // boundsNode.
                grappleTouched = ((TSEAnnotatedUI) overview.boundsNode.getUI()).getGrappleTouchingBounds(grappleBounds, transform);
                // Only the corner grapples resize the view.
                if (grappleTouched == 1 || 
                    grappleTouched == 4 || 
                    grappleTouched == 8 || 
                    grappleTouched == 2)
                {
                    // This leaves only codes such as 5, 6, 9 and 10, which onMouseMoved maps to
                    // the four diagonal resize cursors.
                    grappleTouched = 0;
                }
            }
            
            // A corner grapple hit takes precedence over a press inside the master view, as the
            // resize cursor shows. With Ctrl a press inside starts a region zoom instead of a move.
            if (grappleTouched == 0 && (overview.isMasterViewPartial()) && (masterWorldBounds.contains(startPoint)))
            {
                if (e.isControlDown())
                {
                    // A Ctrl-press inside the marquee zooms to a region instead of panning, which
                    // matches the zoom cursor shown while Ctrl is held.
                    OverviewRegionViewTool regionView = (OverviewRegionViewTool)
                        getToolManager().getTool(OverviewToolRegistry.REGION_VIEW_TOOL);
                    regionView.setOverview(getOverview());
                    regionView.setCanvas(getMasterCanvas());
                    regionView.setParentTool(this);
                    regionView.setStartPoint(startPoint);
                    this.setTool(regionView);
                }
                else
                {
                    // A plain press inside the marquee drags the master view.
                    OverviewMoveViewTool moveView = (OverviewMoveViewTool)
                        getToolManager().getTool(OverviewToolRegistry.MOVE_VIEW_TOOL);
                    moveView.setOverview(getOverview());
                    moveView.setCanvas(getMasterCanvas());
                    moveView.setParentTool(this);
                    moveView.setStartPoint(startPoint);
                    this.setTool(moveView);
                }
            }
            else if (grappleTouched != 0)
            {
                // Unlike the other sub-tools, the resize tool is given this tool's own Swing
                // canvas through setSwingCanvas, not the master canvas.
                OverviewResizeViewTool resizeView = (OverviewResizeViewTool)
                    getToolManager().getTool(OverviewToolRegistry.RESIZE_VIEW_TOOL);
                resizeView.setOverview(getOverview());
                resizeView.setSwingCanvas(this.getSwingCanvas());
                resizeView.setParentTool(this);
                resizeView.setStartPoint(startPoint);
                resizeView.setResizeHandle(grappleTouched);
                this.setTool(resizeView);
            }
            else
            {
                // A press outside the marquee, or on any canvas where the master view is not
                // partial, starts a region zoom from the press point.
                OverviewRegionViewTool regionView = (OverviewRegionViewTool)
                    getToolManager().getTool(OverviewToolRegistry.REGION_VIEW_TOOL);
                regionView.setOverview(getOverview());
                regionView.setCanvas(getMasterCanvas());
                regionView.setParentTool(this);
                regionView.setStartPoint(startPoint);
                this.setTool(regionView);
            }
        }
    }
    
    @Override
    public void onMouseMoved(final MouseEvent e)
    {
        // This is read before the branch, but only the default case uses it.
        TSConstRect masterViewport = getMasterCanvas().getTransform().getWorldBounds();
        
        if (overview.isMasterViewPartial())
        {
            TSConstPoint eventPoint = this.getWorldPoint(e);
            // Updating startPoint on every move lets the Ctrl handlers test where the pointer is
            // now, not where it was last pressed.
            this.startPoint.setLocation(eventPoint);
            
            TSTransform transform = overview.getTransform();
            
            Rectangle grappleBounds = new Rectangle(
                transform.xToDevice(eventPoint.getX()), 
                transform.yToDevice(eventPoint.getY()), 1, 1);
            int touching = ((TSEAnnotatedUI) overview.boundsNode.getUI()).getGrappleTouchingBounds(grappleBounds, transform);
            
            // The cases mirror the grapple codes that onMousePressed keeps. For example, touching
            // code 5 shows the NE resize cursor, and a press there starts a resize.
            switch (touching)
            {
                case 5:
                    setCursor(TSECursorManager.getCursor("NEResize.32x32", Cursor.NE_RESIZE_CURSOR));
                    break;
                    
                case 6:
                    setCursor(TSECursorManager.getCursor("SEResize.32x32", Cursor.SE_RESIZE_CURSOR));
                    break;
                    
                case 9:
                    setCursor(TSECursorManager.getCursor("NWResize.32x32", Cursor.NW_RESIZE_CURSOR));
                    break;
                    
                case 10:
                    setCursor(TSECursorManager.getCursor("SWResize.32x32", Cursor.SW_RESIZE_CURSOR));
                    break;
                    
                default:
                    // This matches the press dispatch: outside the marquee or with Ctrl held, a
                    // press zooms, so the zoom cursor is shown. Otherwise it pans, so the pan
                    // cursor is shown.
                    if (!masterViewport.contains(eventPoint) || e.isControlDown())
                    {
                        setCursor(TSECursorManager.getCursor("OverviewMarqueeZoom.32x32", Cursor.DEFAULT_CURSOR));
                    }
                    else
                    {
                        setCursor(TSECursorManager.getCursor("OverviewPan.32x32", Cursor.MOVE_CURSOR));
                    }
                    break;
            }
        }
        else
        {
            setCursor(TSECursorManager.getCursor("OverviewMarqueeZoom.32x32", Cursor.DEFAULT_CURSOR));
        }
    }
    
    /**
     * Switch between the zoom and pan cursors when the control key is
     * pressed or released.
     */
    public void actionPerformed(final ActionEvent e)
    {
        String cmd = e.getActionCommand();
        
        // The command strings are the same literals passed to registerKeyboardAction in activate.
        if (cmd == "control down")
        {
            TSConstRect masterViewport = getMasterCanvas().getTransform().getWorldBounds();
            TSConstRect overviewViewport = overview.getTransform().getWorldBounds();
            
            // The cursor changes only when the master viewport does not contain the overview
            // viewport and the last pointer point lies inside the master viewport. In every other
            // case the cursor is left as it is. This test does not use isMasterViewPartial, so it
            // ignores the marquee display style.
            if (!(masterViewport.contains(overviewViewport)) && (masterViewport.contains(this.startPoint)))
            {
                setCursor(TSECursorManager.getCursor("OverviewMarqueeZoom.32x32", Cursor.DEFAULT_CURSOR));
            }
        }
        else if (cmd == "control up")
        {
            TSConstRect masterViewport = getMasterCanvas().getTransform().getWorldBounds();
            TSConstRect overviewViewport = overview.getTransform().getWorldBounds();
            
            if (!(masterViewport.contains(overviewViewport)) && (masterViewport.contains(this.startPoint)))
            {
                // Releasing Ctrl restores the pan cursor under the same condition that the press
                // branch uses.
                setCursor(TSECursorManager.getCursor("OverviewPan.32x32", Cursor.MOVE_CURSOR));
            }
        }
    }
    
    /**
     * Set the overview object.
     */
    public void setOverview(final OverviewCanvas theOverview)
    {
        this.overview = theOverview;
    }
    
    /**
     * Return the overview object associated with this tool.
     */
    public OverviewCanvas getOverview()
    {
        return overview;
    }
    
    /**
     * Return the master canvas of this tool.
     */
    public TSSwingCanvas getMasterCanvas()
    {
        return masterCanvas;
    }
    
    /**
     * Set the master canvas associated with this tool.
     */
    public void setMasterCanvas(final TSSwingCanvas theMasterCanvas)
    {
        this.masterCanvas = theMasterCanvas;
    }
    
    /**
     * Return the start point of this tool's operation.
     */
    public TSPoint getStartPoint()
    {
        // This returns the live field, so a caller that changes the point also changes the tool's
        // state.
        return this.startPoint;
    }
}
