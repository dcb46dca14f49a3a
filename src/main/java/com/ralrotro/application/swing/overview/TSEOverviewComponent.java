package com.ralrotro.application.swing.overview;

import com.ralrotro.graphicaldrawing.awt.TSEColor;
import com.ralrotro.interactive.swing.TSSwingCanvas;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

/**
 * A bird's-eye view of a master canvas: its graph scaled to fit, and a marquee of the master's
 * current view that can be moved, resized and dragged to zoom.
 */
public class TSEOverviewComponent extends JPanel
{
    /**
     * The colour of the marquee and its grapples.
     */
    TSEColor boundsColor = new TSEColor(Color.red);

    /**
     * Where dragging the marquee stops: 0 nowhere, 1 at the master's work bounds, any other value
     * at the overview's world bounds.
     */
    int viewBoundRestriction = 1;

    /**
     * 2 shows the marquee while the master view is smaller than the overview's in both sizes;
     * any other style while the master view does not contain the overview's.
     */
    private int marqueeDisplayStyle = 2;
    private boolean toolEnabled = true;

    /**
     * Made last, since its constructor reads the settings above.
     */
    OverviewCanvas overviewCanvas;

    /**
     * Creates the overview of the master canvas.
     *
     * @param master The master canvas.
     */
    public TSEOverviewComponent(TSSwingCanvas master)
    {
        super(new BorderLayout());
        overviewCanvas = new OverviewCanvas(this, master);
        add(overviewCanvas);
    }

    /**
     * Makes this an overview of another master canvas.
     */
    public void changeMaster(TSSwingCanvas master)
    {
        overviewCanvas.changeMaster(master);
    }

    /**
     * Returns the colour of the marquee and its grapples.
     */
    public TSEColor getBoundsColor()
    {
        return boundsColor;
    }

    /**
     * Sets the colour of the marquee and its grapples.
     */
    public void setBoundsColor(TSEColor color)
    {
        boundsColor = color;
        overviewCanvas.repaint();
    }

    /**
     * Sets where dragging the marquee stops: 0 nowhere, 1 at the master's work bounds, any other
     * value at the overview's world bounds.
     */
    public void setViewBoundRestriction(int restriction)
    {
        viewBoundRestriction = restriction;
    }

    /**
     * Returns the marquee display style.
     */
    public int getMarqueeDisplayStyle()
    {
        return marqueeDisplayStyle;
    }

    /**
     * Sets the marquee display style: 2 shows the marquee while the master view is smaller in both
     * sizes, any other style while it does not contain the overview's view.
     */
    public void setMarqueeDisplayStyle(int style)
    {
        marqueeDisplayStyle = style;
        overviewCanvas.repaint();
    }

    /**
     * Returns whether the overview takes mouse input.
     */
    public boolean isToolEnabled()
    {
        return toolEnabled;
    }

    /**
     * Sets whether the overview takes mouse input. The overview canvas reads it when it takes its
     * master, so the master is taken again.
     */
    public void setToolEnabled(boolean enabled)
    {
        toolEnabled = enabled;
        overviewCanvas.changeMaster(overviewCanvas.getMasterCanvas());
    }

    /**
     * Returns the width of the marquee's border in pixels.
     */
    public int getBorderWidth()
    {
        return overviewCanvas.getBorderWidth();
    }

    /**
     * Sets the width of the marquee's border in pixels; 0 hides the border and the grapples, and
     * a negative width is ignored.
     */
    public void setBorderWidth(int width)
    {
        overviewCanvas.setBorderWidth(width);
        overviewCanvas.repaint();
    }
}
