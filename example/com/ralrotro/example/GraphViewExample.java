/*
 * Prints the product's name, edition, version, build, tier and track, then builds a window on the
 * Swing event thread. The window holds a master canvas of six nodes and, beside it, three views of
 * that canvas: an overview, a property inspector filled by hand, and a preview of a two-by-two
 * page export. The overview and the export preview both take the master canvas, so they show its
 * graph. The master is zoomed only after pack has given it its 600 x 600 size, because fitting a
 * world rectangle into the canvas depends on that size.
 */
package com.ralrotro.example;

import com.ralrotro.application.swing.export.TSEExportPreviewPanel;
import com.ralrotro.application.swing.inspector.TSEInspector;
import com.ralrotro.application.swing.overview.TSEOverviewComponent;
import com.ralrotro.application.swing.product.TSVisualizationProduct;
import com.ralrotro.canvas.multipage.TSEExportData;
import com.ralrotro.drawing.geometry.TSConstPoint;
import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.graphicaldrawing.TSENode;
import com.ralrotro.graphicaldrawing.property.TSEInspectorProperty;
import com.ralrotro.graphicaldrawing.property.TSEInspectorPropertyID;
import com.ralrotro.interactive.swing.TSSwingCanvas;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Opens a window with a master canvas showing a small graph, an overview of it, an inspector and
 * an export preview, and prints the product description.
 */
public class GraphViewExample
{
    /**
     * Starts the example.
     */
    public static void main(String[] args)
    {
        System.out.println(TSVisualizationProduct.getProductName() + " " + TSVisualizationProduct.getProductEdition());
        System.out.println("version " + TSVisualizationProduct.getVersionString() + ", minor version "
            + TSVisualizationProduct.getMinorVersionString() + ", build " + TSVisualizationProduct.getBuildString());
        System.out.println("tier " + TSVisualizationProduct.getTierString() + ", track \""
            + TSVisualizationProduct.getTrackString() + "\"");
        // The window is built later, on the event dispatch thread, as Swing requires for creating
        // components; main returns as soon as the task is queued.
        SwingUtilities.invokeLater(GraphViewExample::show);
    }

    /**
     * Builds and shows the window.
     */
    static void show()
    {
        TSSwingCanvas master = new TSSwingCanvas(true);
        master.setPreferredSize(new Dimension(600, 600));
        // Places the nodes in three columns and two rows: i % 3 picks x as 0, 150 or 300, and i /
        // 3 picks y as 0 or -120. For example, i = 4 ("Node 5") lands at (150, -120).
        for (int i = 0; i < 6; i++)
        {
            TSENode node = master.getGraph().addNode();
            node.setTag("Node " + (i + 1));
            node.setCenter(new TSConstPoint(150 * (i % 3), -120 * (i / 3)));
        }

        // The overview is given the master itself, so it draws the master's graph and the marquee
        // of the master's current view.
        TSEOverviewComponent overview = new TSEOverviewComponent(master);
        TSEInspector inspector = new TSEInspector();
        inspector.setColumnNames(new String[] {"Property", "Value"});
        // Four properties of four value classes. Only Degree is passed false as the second
        // argument, so, as the inspector test's Visible row shows, its value cell cannot be
        // edited.
        inspector.putProperty(new TSEInspectorPropertyID("Name", String.class), new TSEInspectorProperty("Node 1", true));
        inspector.putProperty(new TSEInspectorPropertyID("Width", Double.class), new TSEInspectorProperty(60.0, true));
        inspector.putProperty(new TSEInspectorPropertyID("Visible", Boolean.class), new TSEInspectorProperty(true, true));
        inspector.putProperty(new TSEInspectorPropertyID("Degree", Integer.class), new TSEInspectorProperty(2, false));

        // Three rows of equal height with 5 pixels between them, so the overview, inspector and
        // preview each get a third of the 600-pixel height.
        JPanel side = new JPanel(new GridLayout(3, 1, 0, 5));
        side.setPreferredSize(new Dimension(320, 600));
        side.add(overview);
        side.add(inspector);
        // Exports the master over 2 pages across and 2 down, each 400 x 300. The preview builds
        // one page panel per page, four here, and rescales them whenever its cell is resized.
        side.add(new TSEExportPreviewPanel(new TSEExportData(master, 2, 2, 400, 300)));

        JFrame frame = new JFrame("Graph view components");
        // Closing the window ends the JVM, since nothing else keeps the example running.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(master, BorderLayout.CENTER);
        frame.add(side, BorderLayout.EAST);
        // pack sizes the frame from the preferred sizes: the 600 x 600 master in the centre and
        // the 320-pixel side panel to the east.
        frame.pack();
        frame.setVisible(true);

        // Zoomed in on the first nodes, so that the overview's marquee shows the master's view.
        master.fitRectInCanvas(new TSConstRect(-40, -100, 120, 10), true);
    }
}
