package com.ralrotro.application.swing.export;

import com.ralrotro.canvas.multipage.TSEExportData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.MatteBorder;

/**
 * The PagePreviewPanel class displays a scaled preview of a page using the given TSEExportData object for rendering the page.
 */

class PagePreviewPanel extends JPanel
{
    
    /**
     * White fill for the page area; paint() clears the whole component with this colour before the
     * page is rendered.
     */
    public static final Color BACKGROUND_COLOR = Color.white;
    
    
    /**
     * Renders the page in paint() and receives every scale passed to setScale.
     */
    TSEExportData exportData;
    
    /** The page index of the page to preview. */
    int pageIndex;
    
    /** The true, unscaled width of the page. */
    int pageWidth;
    
    /** The true, unscaled height of the page. */
    int pageHeight;
    
    /** The width of the page after being scaled. */
    int scaledWidth;
    
    /** The height of the page after being scaled. */
    int scaledHeight;
    
    /**
     * Scale applied to pageWidth and pageHeight to get the preferred size. The constructor only
     * stores it; setScale is the one place that also passes it to exportData.
     */
    double scale;
    
    
    /**
     * Constructs a PagePreviewPanel.
     * @param exportData export data object used for rendering this page (from multipage package)
     * @param pageIndex the index of the page to preview
     * @param pageWidth the true width of the page
     * @param pageHeight the true height of the page
     * @param scale the scale with which to preview the page
     */
    
    public PagePreviewPanel(TSEExportData exportData, int pageIndex, int pageWidth, int pageHeight, double scale)
    {
        this.exportData=exportData;
        this.pageIndex=pageIndex;
        this.pageWidth  = pageWidth;
        this.pageHeight = pageHeight;
        this.scale      = scale;
        // The cast truncates toward zero. For example, 850 * 0.999 = 849.15, which becomes 849.
        scaledWidth     = (int)(pageWidth  * scale);
        scaledHeight    = (int)(pageHeight * scale);
        setBackground(BACKGROUND_COLOR);
        // The border is 1 pixel on the top and left and 3 on the bottom and right, so the insets
        // add 4 to each preferred dimension and are subtracted in getFitScale.
        setBorder(new MatteBorder(1, 1, 3, 3, Color.black));
    }
    
    /**
     * Sets the preview scale and passes it on to the export data.
     * @param scale the scale with which to preview the page
     */
    
    public void setScale(double scale)
    {
        this.scale = scale;
        // Both scaled sizes must be recomputed here, because getPreferredSize reads them and not
        // the scale.
        scaledWidth  = (int)(pageWidth  * scale);
        scaledHeight = (int)(pageHeight * scale);
        exportData.setScale(this.scale);
    }
    
    /**
     * Calculates the proper scale so that the page will fit in the
     * given region and fill as much of the space as possible.
     * @param width the width of the region in which the page
     * must fit
     * @param height the height of the region in which the page
     * must fit
     * @return the scale needed for the page to fill as much of
     * the specified region as possible
     */
    
    public double getFitScale(int width, int height)
    {
        Insets insets = getInsets();
        // The division is done in double, so a page size of zero gives Infinity or NaN rather than
        // an exception. For example, (204 - 1 - 3) / 400 = 0.5.
        double widthScale  = (double)(width  - insets.left - insets.right)  / pageWidth;
        double heightScale = (double)(height - insets.top  - insets.bottom) / pageHeight;
        // The smaller ratio keeps the page inside both limits. If widthScale is 0.5 and
        // heightScale is 0.4, the page is scaled by 0.4.
        return Math.min(widthScale, heightScale);
    }
    
    /**
     * Overrides JComponent.getPreferredSize().
     * @return the preferred size of this component
     */
    
    public Dimension getPreferredSize()
    {
        Insets insets = getInsets();
        // Maximum and minimum size return this same value, so layouts keep the preview at exactly
        // its scaled size plus the border.
        return new Dimension(scaledWidth  + insets.left + insets.right,
                scaledHeight + insets.top  + insets.bottom);
    }
    
    /**
     * Overrides JComponent.getMaximumSize().
     * @return the maximum size of this component
     */
    
    public Dimension getMaximumSize()
    { return getPreferredSize(); }
    
    /**
     * Overrides JComponent.getMinimumSize().
     * @return the minimum size of this component
     */
    
    public Dimension getMinimumSize()
    { return getPreferredSize(); }
    
    /**
     * Overrides JComponent.paint().
     */
    
    public void paint(Graphics g)
    {
        Graphics2D g2 = (Graphics2D)g;
        g2.setColor(getBackground());
        // The whole component is cleared, border area included, before exportData draws the page.
        g2.fillRect(0, 0, getWidth(), getHeight());
        exportData.renderGraphics(g2,pageIndex);
        // The border is painted last so that page content cannot cover it.
        paintBorder(g2);
    }
    
}
