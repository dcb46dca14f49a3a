/*
 * Checks that the export preview draws each page of a four-node graph as its own panel, in a grid
 * that fills the preview. It also checks that shrinking the preview shrinks what each page draws,
 * and that the grid's fit scale and row-by-row layout come out at the expected pixel sizes. Every
 * Swing call goes through Edt.run on the event thread, and setUp leaves a fresh canvas and panel
 * in the fields for each test.
 */
package com.ralrotro.application.swing.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrotro.application.swing.Edt;
import com.ralrotro.canvas.multipage.TSEExportData;
import com.ralrotro.drawing.geometry.TSConstPoint;
import com.ralrotro.interactive.swing.TSSwingCanvas;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A graph of four nodes, one in each corner, exported over 2 x 2 pages of 400 x 300 pixels.
 */
class TSEExportPreviewPanelTest
{
    TSSwingCanvas canvas;
    TSEExportPreviewPanel panel;

    @BeforeEach
    void setUp() throws Throwable
    {
        Edt.run(() ->
        {
            canvas = new TSSwingCanvas(true);
            for (int i = 0; i < 4; i++)
            {
                // One node per corner: i % 2 picks x as 0 or 300, and i / 2 picks y as 0 or -200.
                // For example, i = 3 lands at (300, -200), so each of the four pages gets a
                // different part of the graph.
                canvas.getGraph().addNode().setCenter(new TSConstPoint(300 * (i % 2), -200 * (i / 2)));
            }
            panel = new TSEExportPreviewPanel(new TSEExportData(canvas, 2, 2, 400, 300));
            // 830 x 630 is exactly two 400 x 300 pages plus three 10-pixel spacings each way, the
            // size that computeFitScale is checked against below.
            panel.setSize(830, 630);
        });
    }

    static BufferedImage paint(JPanel component)
    {
        BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        component.paint(g);
        g.dispose();
        return image;
    }

    @Test
    void showsEachPageOfTheGraphFittedToThePanel() throws Throwable
    {
        long[] drawn = new long[1];
        // The resize reaches the panel as an event after the set-up.
        Edt.run(() ->
        {
            // The panel is never shown, so layout is run by hand: first the panel places the grid,
            // then the grid places the pages, before their bounds are read.
            panel.doLayout();
            panel.grid.doLayout();
            assertGridFillsThePanel();

            BufferedImage image = paint(panel);
            Rectangle first = panel.grid.getComponent(0).getBounds();
            first.translate(panel.grid.getX(), panel.grid.getY());
            // Five pixels above and left of the first page lies spacing, expected gray. The page's
            // own left edge is expected black, as its border, and its centre white, as blank page.
            assertEquals(Color.gray.getRGB(), image.getRGB(first.x - 5, first.y - 5));
            assertEquals(Color.black.getRGB(), image.getRGB(first.x, first.y + 5));
            assertEquals(Color.white.getRGB(), image.getRGB(first.x + first.width / 2, first.y + first.height / 2));

            // Four different pages, each with a part of the graph on it.
            List<BufferedImage> pages = new ArrayList<>();
            // Each page must draw some pixels that are neither white nor black, and must differ
            // pixel for pixel from every earlier page over a first-page-sized area.
            for (int page = 0; page < 4; page++)
            {
                pages.add(paint((JPanel) panel.grid.getComponent(page)));
                assertTrue(drawnPixels(pages.get(page)) > 0);
                for (int other = 0; other < page; other++)
                {
                    assertFalse(Arrays.equals(pages.get(page).getRGB(0, 0, first.width, first.height, null, 0, first.width),
                        pages.get(other).getRGB(0, 0, first.width, first.height, null, 0, first.width)));
                }
            }
            // Keeps the first page's count of drawn pixels to compare against after the shrink.
            drawn[0] = drawnPixels(pages.get(0));
            // 415 x 315 is half of 830 x 630 in each direction. The resize is handled as a later
            // event, so the checks move to the next Edt.run.
            panel.setSize(415, 315);
        });
        // Half the size, a quarter of the drawing.
        Edt.run(() ->
        {
            assertGridFillsThePanel();
            panel.grid.doLayout();
            // Half the size in each direction leaves about a quarter of the area. Allowing up to a
            // third, using integer division, leaves room for rounding.
            assertTrue(drawnPixels(paint((JPanel) panel.grid.getComponent(0))) < drawn[0] / 3);
        });
    }

    /** Counts the pixels of a page that are neither page nor border. */
    static long drawnPixels(BufferedImage page)
    {
        // Page background is white and the page border black, so any other colour counts as drawn
        // graph.
        return Arrays.stream(page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth()))
            .filter(rgb -> rgb != Color.white.getRGB() && rgb != Color.black.getRGB()).count();
    }

    /** The grid fits in the panel and fills it across or down, but for a few pixels of rounding. */
    void assertGridFillsThePanel()
    {
        Dimension grid = panel.grid.getPreferredSize();
        assertTrue(grid.width <= panel.getWidth() && grid.height <= panel.getHeight());
        // Only one direction has to come within 10 pixels, because the fit scale is the smaller of
        // the across and down ratios.
        assertTrue(grid.width > panel.getWidth() - 10 || grid.height > panel.getHeight() - 10);
    }

    @Test
    void fitScaleFillsTheCellsLeftBetweenTheSpacing() throws Throwable
    {
        Edt.run(() ->
        {
            // Cells of (830 - 3 * 10) / 2 = 400 by (630 - 3 * 10) / 2 = 300, less the 4 pixels of border.
            assertEquals(Math.min(396 / 400.0, 296 / 300.0), panel.grid.computeFitScale(830, 630), 1e-12);
            // A grid with no pages across is expected to give a scale of 0 rather than fail.
            assertEquals(0, new PageGridPanel(0, 2, 10, false).computeFitScale(830, 630));
        });
    }

    @Test
    void laysThePagesOutRowByRow() throws Throwable
    {
        Edt.run(() ->
        {
            PageGridPanel grid = new PageGridPanel(2, 2, 10, false);
            for (int page = 0; page < 3; page++)
            {
                // The export data is null because only sizes are laid out here. Scale 0.5 turns
                // each 400 x 300 page into 200 x 150.
                grid.add(new PagePreviewPanel(null, page, 400, 300, 0.5));
            }
            // Pages of 200 x 150 with a border of 4 pixels in each direction.
            assertEquals(new Dimension(2 * (204 + 10) + 10, 2 * (154 + 10) + 10), grid.getPreferredSize());
            // Three pages in a 2 x 2 grid: the third wraps to the second row and the fourth cell
            // stays empty.
            grid.doLayout();
            assertEquals(new Rectangle(10, 10, 204, 154), grid.getComponent(0).getBounds());
            // The second page starts at 10 + 204 + 10 = 224 across, and the third row starts at 10
            // + 154 + 10 = 174 down.
            assertEquals(new Rectangle(224, 10, 204, 154), grid.getComponent(1).getBounds());
            assertEquals(new Rectangle(10, 174, 204, 154), grid.getComponent(2).getBounds());
        });
    }
}
