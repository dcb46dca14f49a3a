/* Stand-in for the graph framework's multipage export; not the real library. */
package com.ralrotro.canvas.multipage;

import com.ralrotro.canvas.swing.TSBaseSwingCanvas;
import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.graphicaldrawing.TSBaseTransform;
import com.ralrotro.graphicaldrawing.awt.TSEGraphics;

import java.awt.Graphics2D;

/**
 * A canvas's graph spread over pages, across and down, each page of a given size in pixels. At
 * scale 1 the work bounds of the canvas fit all pages, centred on them; page i lies in column
 * i % across, row i / across.
 */
public class TSEExportData
{
    private final TSBaseSwingCanvas canvas;
    private final int pagesAcross;
    private final int pagesDown;
    private final int pageWidth;
    private final int pageHeight;
    private double scale = 1.0;

    /**
     * Creates the export of the canvas's graph over the given pages.
     */
    public TSEExportData(TSBaseSwingCanvas canvas, int pagesAcross, int pagesDown, int pageWidth, int pageHeight)
    {
        this.canvas = canvas;
        this.pagesAcross = pagesAcross;
        this.pagesDown = pagesDown;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
    }

    /**
     * Returns the number of pages across.
     */
    public int getPagesAcross()
    {
        return pagesAcross;
    }

    /**
     * Returns the number of pages down.
     */
    public int getPagesDown()
    {
        return pagesDown;
    }

    /**
     * Returns the width of a page at scale 1.
     */
    public int getPageWidth()
    {
        return pageWidth;
    }

    /**
     * Returns the height of a page at scale 1.
     */
    public int getPageHeight()
    {
        return pageHeight;
    }

    /**
     * Sets the scale at which pages are rendered.
     */
    public void setScale(double scale)
    {
        this.scale = scale;
    }

    /**
     * Draws the page's part of the graph at the current scale, the page's top left corner at the
     * origin of the graphics.
     */
    public void renderGraphics(Graphics2D g, int page)
    {
        TSConstRect bounds = canvas.getWorkBounds();
        double zoom = scale * Math.min(pagesAcross * pageWidth / bounds.getWidth(), pagesDown * pageHeight / bounds.getHeight());
        int width = (int) (pageWidth * scale);
        int height = (int) (pageHeight * scale);
        Graphics2D pageGraphics = (Graphics2D) g.create(0, 0, width, height);
        // The graph is centred on all pages together.
        double left = bounds.getLeft() - (width * pagesAcross / zoom - bounds.getWidth()) / 2;
        double top = bounds.getTop() + (height * pagesDown / zoom - bounds.getHeight()) / 2;
        pageGraphics.translate(-(page % pagesAcross) * width, -(page / pagesAcross) * height);
        canvas.getGraph().draw(new TSEGraphics(pageGraphics,
            new TSBaseTransform(left, top, zoom, width * pagesAcross, height * pagesDown)));
        pageGraphics.dispose();
    }
}
