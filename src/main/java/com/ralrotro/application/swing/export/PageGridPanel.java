package com.ralrotro.application.swing.export;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * The PageGridPanel class lays out a set of components in a grid
 * of a given size.
 */

class PageGridPanel extends JPanel
{
    
    /**
     * Shown in the gaps between cells and around the outer edge of the grid.
     */
    public static final Color BACKGROUND_COLOR = Color.gray;
    
    /** The spacing between the cells of the grid and the borders. */
    int spacing;
    
    /** The number of columns in the grid (horizontal). */
    int columns;
    
    /** The number of rows in the grid (vertical). */
    int rows;
    
    /**
     * When set, the next call to paint the children is skipped.
     */
    
    private boolean skipNextPaint;
    
    /**
     * Constructs a PageGridPanel with the given values for the
     * number of columns, the number of rows, and the spacing
     * between the cells.
     */
    
    public PageGridPanel(int columns, int rows, int spacing, boolean skipPaint)
    {
        this.columns = columns;
        this.rows = rows;
        this.spacing = spacing;
        // When skipPaint is true, only the first paintChildren call is skipped.
        skipNextPaint = skipPaint;
        setBackground(BACKGROUND_COLOR);
    }
    
    /**
     * Overrides JComponent.getPreferredSize().
     * @return the preferred size of this component
     */
    
    public Dimension getPreferredSize()
    {
        if (getComponentCount() == 0)
        { // degenerate case
            // An empty grid asks only for one spacing in each direction, with no insets added.
            return new Dimension(spacing, spacing);
        }
        
        // otherwise, make it just big enough to fit
        // the children without any extra space.
        
        Dimension childDim = getComponent(0).getPreferredSize();
        // Every child is assumed to be the same size as the first one.
        int width  = childDim.width;
        int height = childDim.height;
        
        // Spacing comes before each cell and once more at the far edge. For example, with 3
        // columns of width 100 and spacing 10: 3 * 110 + 10 = 340.
        int allChildrenWidth  = (columns * (width  + spacing)) + spacing;
        int allChildrenHeight = (rows    * (height + spacing)) + spacing;
        
        Insets insets = getInsets();
        return new Dimension(allChildrenWidth + insets.left + insets.right,
                allChildrenHeight + insets.top + insets.bottom);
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
     * Calculates the scale necessary for each child to fill its
     * entire space.  In other words, this computes the scale
     * needed for the page previews in the cells to fill up the
     * entire space given for the grid.
     *
     * @return the scale for the pages in order
     * to fill up the entire area of the grid
     */
    
    public double computeFitScale(int width, int height)
    {
        Insets insets = getInsets();
        
        // Returns 0 before dividing by a zero count. Any other call needs at least one child, and
        // the first child must be a PagePreviewPanel.
        if (columns == 0 || rows == 0)
            return 0;
        
        // Calculate the size of the cells in the grid.
        int cellWidth  = (width  - insets.left - insets.right  - (spacing * (columns + 1))) / columns;
        // This reverses getPreferredSize using integer division. For example, (340 - 4 * 10) / 3 =
        // 100 per cell, with insets of 0.
        int cellHeight = (height - insets.top  - insets.bottom - (spacing * (rows    + 1))) / rows;
        
        // Get the PagePreviewPanel to determine the scale for fill.
        PagePreviewPanel pp = (PagePreviewPanel)getComponent(0);
        // The scale that fits the first child fits every cell, because all cells are the same
        // size.
        return pp.getFitScale(cellWidth, cellHeight);
    }
    
    /**
     * Overrides Container.doLayout().
     */
    
    public void doLayout()
    {
        // Get the actual size of the panel.
        Insets insets = getInsets();
        // Layout starts inside the insets plus one leading spacing, matching getPreferredSize.
        int curX = insets.left + spacing;
        int curY = insets.top  + spacing;
        
        int numComps = getComponentCount();
        
        if (numComps == 0)
            return; // nothing to layout
        
        // All components are the same.
        Dimension childDim = getComponent(0).getPreferredSize();
        int width  = childDim.width;
        int height = childDim.height;
        
        int compIndex = 0;  // index of component to layout next
        
        // Layout components row by row until
        // they've all been layed out.
        
        for (int row=0; row < rows; row++)
        {
            for (int col=0; col < columns; col++)
            {
                // When the grid has more cells than children, layout stops at the last child.
                // Children beyond rows * columns are never given bounds.
                if (compIndex >= numComps)
                    return;
                
                getComponent(compIndex++).setBounds(curX, curY, width, height);
                curX += (width + spacing);
            }
            
            // Move onto the next line.
            curY += (height + spacing);
            // Each new row starts again at the left edge.
            curX = insets.left + spacing;
        }
    }
    
    /**
     * Sets the spacing for this component.
     * @param spacing the spacing for this component
     */
    
    public void setSpacing(int spacing)
    { this.spacing = spacing; }
    
    
    /**
     * Gets the spacing for this component.
     * @return the spacing for this component
     */
    
    public int getSpacing()
    { return this.spacing; }
    
    /**
     * Paints the children unless the next paint is to be skipped,
     * in which case the flag is cleared and nothing is painted.
     */
    
    public void paintChildren(Graphics g)
    {
        if (skipNextPaint)
        {
            // Clearing the flag means only one paint is skipped. The panel background is still
            // painted, because only the children are skipped.
            skipNextPaint = !skipNextPaint;  // turn off
            return;  // don't paint
        }
        super.paintChildren(g);
    }
    
}
