/*
 * Checks the overview canvas against a 400 x 300 master of six nodes zoomed in to a small view. It
 * covers where the marquee is drawn and when it shows, and how drags inside it, outside it and on
 * its corner grapples pan, zoom and resize the master's view. It also covers the cursors and the
 * Control key, and how the overview follows the master's moves, graph changes, resizes and events.
 * Input is built as synthetic mouse events dispatched straight to the overview canvas, and the
 * outcome is read back from the master's world bounds. Points are converted with the overview's
 * own transform, so the expectations hold at whatever zoom its fit gives.
 */
package com.ralrotro.application.swing.overview;

import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_MOVED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrotro.application.swing.Edt;
import com.ralrotro.canvas.rendering.TSRenderingPreferenceTailor;
import com.ralrotro.drawing.geometry.TSConstPoint;
import com.ralrotro.drawing.geometry.TSConstRect;
import com.ralrotro.graph.TSGraphManager;
import com.ralrotro.graphicaldrawing.TSENode;
import com.ralrotro.graphicaldrawing.TSEGraph;
import com.ralrotro.graphicaldrawing.TSTransform;
import com.ralrotro.graphicaldrawing.awt.TSEColor;
import com.ralrotro.graphicaldrawing.event.TSEEventManager;
import com.ralrotro.graphicaldrawing.event.TSEModeChangeEvent;
import com.ralrotro.graphicaldrawing.event.TSEPropertyChangeEvent;
import com.ralrotro.graphicaldrawing.event.TSESelectionChangeEvent;
import com.ralrotro.interactive.swing.TSSwingCanvas;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A master canvas of 400 x 300 pixels with six nodes, zoomed in on the world rectangle
 * (-40, -100) to (120, 20), and an overview of 320 x 200 pixels beside it.
 */
class TSEOverviewComponentTest
{
    /**
     * Red is the marquee's default colour, from the component's boundsColor.
     */
    private static final int RED = Color.red.getRGB();

    TSSwingCanvas master;
    TSEOverviewComponent component;
    OverviewCanvas overview;

    @BeforeEach
    void setUp() throws Throwable
    {
        Edt.run(() ->
        {
            master = new TSSwingCanvas(true);
            // Sizes are set directly because the canvases are never shown in a window.
            master.setSize(400, 300);
            for (int i = 0; i < 6; i++)
            {
                // Columns at x 0, 150 and 300 and rows at y 0 and -120, the same grid the example
                // builds.
                master.getGraph().addNode().setCenter(new TSConstPoint(150 * (i % 3), -120 * (i / 3)));
            }
            component = new TSEOverviewComponent(master);
            overview = component.overviewCanvas;
            overview.setSize(320, 200);
            // The overview is fitted to the whole graph before the master zooms in, so the marquee
            // is smaller than the overview's view.
            overview.fitInCanvas(false);
            zoomMaster();
        });
    }

    /** Zooms the master in on its starting view, and paints the overview, which places the marquee. */
    void zoomMaster()
    {
        // The rectangle is 160 x 120 world units, the master's 4:3 shape. The view's edges
        // therefore land on -40, 120, 20 and -100, which the tests' edge checks rely on.
        master.fitRectInCanvas(new TSConstRect(-40, -100, 120, 20), false);
        paint();
    }

    BufferedImage paint()
    {
        BufferedImage image = new BufferedImage(overview.getWidth(), overview.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        overview.paint(g);
        g.dispose();
        return image;
    }

    static int count(BufferedImage image, int rgb)
    {
        int count = 0;
        for (int x = 0; x < image.getWidth(); x++)
        {
            for (int y = 0; y < image.getHeight(); y++)
            {
                count += image.getRGB(x, y) == rgb ? 1 : 0;
            }
        }
        return count;
    }

    void mouse(int id, int x, int y, boolean ctrl)
    {
        // Move events carry no button and every other event carries button 1 down; ctrl adds the
        // Control mask.
        int modifiers = (id == MOUSE_MOVED ? 0 : InputEvent.BUTTON1_DOWN_MASK) | (ctrl ? InputEvent.CTRL_DOWN_MASK : 0);
        // dispatchEvent delivers the event to the overview's listeners at once, so no window or
        // real mouse is needed.
        overview.dispatchEvent(new MouseEvent(overview, id, 0, modifiers, x, y, 1, false,
            id == MOUSE_MOVED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1));
    }

    void drag(int x1, int y1, int x2, int y2, boolean ctrl)
    {
        mouse(MOUSE_PRESSED, x1, y1, ctrl);
        // One midway drag before the last one, so the tool sees motion before the final point. The
        // midpoint uses integer division.
        mouse(MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, ctrl);
        mouse(MOUSE_DRAGGED, x2, y2, ctrl);
        mouse(MOUSE_RELEASED, x2, y2, ctrl);
    }

    void key(KeyStroke stroke)
    {
        // Looks up the binding for the key stroke and fires its action through notifyAction, so no
        // focus or real key press is needed.
        Object binding = overview.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(stroke);
        SwingUtilities.notifyAction(overview.getActionMap().get(binding), stroke,
            new KeyEvent(overview, stroke.getKeyEventType(), 0, stroke.getModifiers(), stroke.getKeyCode(), KeyEvent.CHAR_UNDEFINED),
            overview, stroke.getModifiers());
    }

    TSConstRect view()
    {
        // The master's visible world rectangle, which the drags change and the assertions read.
        return master.getTransform().getWorldBounds();
    }

    TSTransform transform()
    {
        return overview.getTransform();
    }

    @Test
    void showsTheGraphScaledToFitAndTheMarqueeOfThePartialMasterView() throws Throwable
    {
        Edt.run(() ->
        {
            // The overview's fit covers the master's work bounds, that is, the whole graph.
            assertTrue(transform().getWorldBounds().contains(master.getWorkBounds()));
            BufferedImage image = paint();
            int left = transform().xToDevice(-40);
            int right = transform().xToDevice(120);
            // Top is world y 20 and bottom is -100, because world y grows upward while device y
            // grows downward.
            int top = transform().yToDevice(20);
            int bottom = transform().yToDevice(-100);
            int middle = (top + bottom) / 2;
            // Three one-pixel rectangles, growing outward from the master view.
            assertEquals(RED, image.getRGB(left, middle));
            assertEquals(RED, image.getRGB(left - 2, middle));
            // The default border therefore reaches 2 pixels outside the edge and no further.
            assertNotEquals(RED, image.getRGB(left - 3, middle));
            // A grapple beyond each corner.
            assertEquals(RED, image.getRGB(right + 4, top - 4));
            assertEquals(RED, image.getRGB(right + 4, bottom + 4));
            assertEquals(RED, image.getRGB(left - 4, top - 4));
            assertEquals(RED, image.getRGB(left - 4, bottom + 4));

            // At width 1 only the edge pixel is drawn in the new colour, while the grapples stay
            // at the same 4-pixel offset.
            component.setBorderWidth(1);
            component.setBoundsColor(new TSEColor(Color.blue));
            image = paint();
            assertEquals(Color.blue.getRGB(), image.getRGB(left, middle));
            assertNotEquals(Color.blue.getRGB(), image.getRGB(left - 1, middle));
            assertEquals(Color.blue.getRGB(), image.getRGB(right + 4, top - 4));

            // Width 0 hides the border and the grapples; a master showing the whole graph, the marquee.
            component.setBorderWidth(0);
            assertEquals(0, count(paint(), Color.blue.getRGB()));
            component.setBorderWidth(3);
            // The master now shows the whole graph, so its view is no longer partial and the
            // marquee is hidden even at width 3.
            master.fitInCanvas(false);
            assertEquals(0, count(paint(), Color.blue.getRGB()));
        });
    }

    @Test
    void marqueeShowsByTheSizesOrTheContainmentOfTheViews() throws Throwable
    {
        Edt.run(() ->
        {
            assertTrue(overview.isMasterViewPartial());
            // A master view wider than the overview's but much lower.
            master.setSize(800, 100);
            // An 800 x 100 master fits the 400 x 50 rectangle exactly. Under style 2, that view is
            // wider than the overview's, so the marquee is not shown. Style 1 shows it, because
            // the low view does not contain the overview's; the huge rectangle then does contain
            // it.
            master.fitRectInCanvas(new TSConstRect(-50, -100, 350, -50), false);
            assertFalse(overview.isMasterViewPartial());
            component.setMarqueeDisplayStyle(1);
            assertTrue(overview.isMasterViewPartial());
            master.fitRectInCanvas(new TSConstRect(-1000, -1000, 1000, 1000), false);
            assertFalse(overview.isMasterViewPartial());
        });
    }

    @Test
    void draggingInsideTheMarqueePansTheMaster() throws Throwable
    {
        Edt.run(() ->
        {
            // Restriction 0, so the pan is not stopped at any bounds.
            component.setViewBoundRestriction(0);
            // World (40, -40) is the centre of the starting view, (-40 + 120) / 2 by (-100 + 20) /
            // 2, and lies inside the marquee.
            int x = transform().xToDevice(40);
            int y = transform().yToDevice(-40);
            drag(x, y, x + 20, y + 10, false);
            double zoom = transform().getZoomLevel();
            // Pressing at the view's centre and dragging 20 pixels right and 10 down moves that
            // centre by 20 / zoom in x and -10 / zoom in y, since device y runs downward.
            assertEquals(40 + 20 / zoom, view().getLeft() + view().getWidth() / 2, 1e-9);
            assertEquals(-40 - 10 / zoom, view().getBottom() + view().getHeight() / 2, 1e-9);
            // After the release the overview is back on its default tool.
            assertSame(overview.getToolManager().getDefaultTool(), overview.getToolManager().getCurrentTool());
        });
    }

    @Test
    void draggingTheMarqueeStopsWhereTheRestrictionSays() throws Throwable
    {
        Edt.run(() ->
        {
            // Row 0 holds the expected stop for restriction 1, the master's work bounds; row 1
            // holds the stop for the other values, the overview's world bounds. Restriction - 1
            // picks the row.
            double[][] expected = {
                {master.getWorkBounds().getRight(), master.getWorkBounds().getTop()},
                {transform().getWorldBounds().getRight(), transform().getWorldBounds().getTop()}};
            for (int restriction = 0; restriction <= 2; restriction++)
            {
                component.setViewBoundRestriction(restriction);
                // Resets the view on each round, since the previous drag moved it.
                zoomMaster();
                int x = transform().xToDevice(40);
                int y = transform().yToDevice(-40);
                // 300 pixels right and 150 up (negative device y), far enough to pass both bounds.
                drag(x, y, x + 300, y - 150, false);
                if (restriction == 0)
                {
                    // Unrestricted, the view goes past even the overview's world bounds.
                    assertTrue(view().getRight() > expected[1][0] && view().getTop() > expected[1][1]);
                }
                else
                {
                    assertEquals(expected[restriction - 1][0], view().getRight(), 1e-9);
                    assertEquals(expected[restriction - 1][1], view().getTop(), 1e-9);
                }
            }
        });
    }

    @Test
    void draggingOutsideTheMarqueeZoomsTheMasterToTheRegionAndAClickCentresIt() throws Throwable
    {
        Edt.run(() ->
        {
            // World (200, -20) is right of the marquee, whose right edge is at 120.
            int x = transform().xToDevice(200);
            int y = transform().yToDevice(-20);
            drag(x, y, x + 40, y + 10, false);
            // The 40 x 10 dragged region is widened to the master's 300 / 400 shape. The press
            // point, dragged down and right from, becomes the view's top-left corner.
            assertEquals(0.75, view().getHeight() / view().getWidth(), 1e-9);
            assertEquals(transform().xToWorld(x), view().getLeft(), 1e-9);
            assertEquals(transform().yToWorld(y), view().getTop(), 1e-9);

            // The same tool, after a drag, centres the master on a plain click, and the pan cursor
            // shows where the view now is.
            x = transform().xToDevice(300);
            // A press and release at one point, with no drag between them, is a plain click.
            y = transform().yToDevice(-120);
            mouse(MOUSE_PRESSED, x, y, false);
            mouse(MOUSE_RELEASED, x, y, false);
            // The click point becomes the centre of the master's view.
            assertEquals(transform().xToWorld(x), view().getLeft() + view().getWidth() / 2, 1e-9);
            assertEquals(transform().yToWorld(y), view().getBottom() + view().getHeight() / 2, 1e-9);
            assertEquals(Cursor.MOVE_CURSOR, overview.getCursor().getType());
        });
    }

    @Test
    void ctrlDragInsideTheMarqueeZoomsAtTheAspectRatioTheOtherWayToo() throws Throwable
    {
        Edt.run(() ->
        {
            // World (0, -60) is inside the marquee, where a drag without Control would pan.
            int x = transform().xToDevice(0);
            int y = transform().yToDevice(-60);
            // Up and to the right, where the diagonal's slope is positive.
            drag(x, y, x + 40, y - 10, true);
            // Dragged up and right, the press point is the zoom region's bottom-left corner, so it
            // becomes the view's left and bottom.
            assertEquals(0.75, view().getHeight() / view().getWidth(), 1e-9);
            assertEquals(transform().xToWorld(x), view().getLeft(), 1e-9);
            assertEquals(transform().yToWorld(y), view().getBottom(), 1e-9);
        });
    }

    @Test
    void draggingACornerGrappleResizesTheMasterViewAboutTheOppositeCorner() throws Throwable
    {
        Edt.run(() ->
        {
            // Pressed just outside the north-east corner, where the cursor test finds the
            // north-east resize cursor.
            int right = transform().xToDevice(120);
            int top = transform().yToDevice(20);
            drag(right + 2, top - 2, right + 30, top - 20, false);
            assertEquals(-40, view().getLeft(), 1e-9);
            assertEquals(-100, view().getBottom(), 1e-9);
            assertEquals(0.75, view().getHeight() / view().getWidth(), 1e-9);
            // The south-west corner (-40, -100) stays fixed while the view grows past its first
            // width of 160 and keeps its 4:3 shape.
            assertTrue(view().getWidth() > 160);
        });
    }

    @Test
    void aSidewaysResizeKeepsTheViewsProportions() throws Throwable
    {
        Edt.run(() ->
        {
            int left = transform().xToDevice(-40);
            int bottom = transform().yToDevice(-100);
            // The south-west grapple, dragged only to the left.
            drag(left - 2, bottom + 2, left - 30, bottom + 2, false);
            // Though dragged only left, the view also grows in height to keep 0.75, while the
            // north-east corner (120, 20) stays fixed.
            assertEquals(120, view().getRight(), 1e-9);
            assertEquals(20, view().getTop(), 1e-9);
            assertEquals(0.75, view().getHeight() / view().getWidth(), 1e-9);
            assertTrue(view().getWidth() > 160);
        });
    }

    @Test
    void cursorsShowWhatAPressWouldDo() throws Throwable
    {
        Edt.run(() ->
        {
            int left = transform().xToDevice(-40);
            int right = transform().xToDevice(120);
            int top = transform().yToDevice(20);
            int bottom = transform().yToDevice(-100);
            // Just outside each corner is a grapple with its matching resize cursor. Twenty pixels
            // past the north-east corner is outside everything, and twenty pixels inside the
            // top-left is inside the marquee.
            int[][] hovers = {
                {right + 2, top - 2, Cursor.NE_RESIZE_CURSOR}, {right + 2, bottom + 2, Cursor.SE_RESIZE_CURSOR},
                {left - 2, top - 2, Cursor.NW_RESIZE_CURSOR}, {left - 2, bottom + 2, Cursor.SW_RESIZE_CURSOR},
                {right + 20, top - 20, Cursor.DEFAULT_CURSOR}, {left + 20, top + 20, Cursor.MOVE_CURSOR}};
            for (int[] hover : hovers)
            {
                mouse(MOUSE_MOVED, hover[0], hover[1], false);
                assertEquals(hover[2], overview.getCursor().getType());
            }
            // With the pointer left inside the marquee, holding Control swaps the move cursor for
            // the default one, matching a Control drag that zooms rather than pans; releasing
            // Control brings the move cursor back.
            key(KeyStroke.getKeyStroke(KeyEvent.VK_CONTROL, InputEvent.CTRL_MASK));
            assertEquals(Cursor.DEFAULT_CURSOR, overview.getCursor().getType());
            key(KeyStroke.getKeyStroke(KeyEvent.VK_CONTROL, 0, true));
            assertEquals(Cursor.MOVE_CURSOR, overview.getCursor().getType());
        });
    }

    @Test
    void followsTheMaster() throws Throwable
    {
        double[] zoom = new double[1];
        List<JComponent> repainted = new ArrayList<>();
        // Installs a repaint manager that only records which components ask for repainting. The
        // old one is restored in finally, since the current manager is shared.
        RepaintManager manager = RepaintManager.currentManager(overview);
        RepaintManager.setCurrentManager(new RepaintManager()
        {
            @Override
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h)
            {
                repainted.add(c);
            }
        });
        try
        {
            Edt.run(() ->
            {
                // Centring the master moves its view, so the overview must ask to be repainted.
                master.centerPointInCanvas(new TSConstPoint(0, 0), false);
                assertTrue(repainted.contains(overview));

                TSEGraph other = master.getGraphManager().addGraph();
                other.addNode().setCenter(new TSConstPoint(1000, 1000));
                // After the master switches graphs, the overview takes the new graph and refits to
                // include the node at (1000, 1000).
                master.setGraph(other, false);
                assertSame(other, overview.getGraph());
                assertTrue(transform().getWorldBounds().contains(new TSConstPoint(1000, 1000)));

                TSGraphManager graphManager = new TSGraphManager();
                // After the master gets a new graph manager, the overview takes it and its main
                // graph.
                master.setGraphManager(graphManager);
                assertSame(graphManager, overview.getGraphManager());
                assertSame(graphManager.getMainGraph(), overview.getGraph());

                // A node added through the master's command manager makes the overview refit to
                // take in (-500, 0).
                master.getCommandManager().transmit(() ->
                    graphManager.getMainGraph().addNode().setCenter(new TSConstPoint(-500, 0)));
                assertTrue(transform().getWorldBounds().contains(new TSConstPoint(-500, 0)));
                zoom[0] = transform().getZoomLevel();
                repainted.clear();
                // The resize reaches the master as a later event, so its effect is checked in the
                // next Edt.run.
                master.setSize(500, 300);
            });
            // Each resize reaches its canvas as an event after the code before it.
            Edt.run(() ->
            {
                // A master resize changes its view, so the overview asks to be repainted.
                assertTrue(repainted.contains(overview));
                overview.setSize(640, 400);
            });
            // The overview doubled from 320 x 200 to 640 x 400, so refitting the same graph
            // doubles its zoom.
            Edt.run(() -> assertEquals(2 * zoom[0], transform().getZoomLevel(), 1e-9));
        }
        finally
        {
            RepaintManager.setCurrentManager(manager);
        }
    }

    @Test
    void refitsOnlyOnTheEventTypesItListensFor() throws Throwable
    {
        Edt.run(() ->
        {
            // Events are fired by hand on the master's graph manager, which the overview listens
            // to.
            TSEEventManager events = master.getGraphManager().getEventManager();
            Object graphManager = master.getGraphManager();
            // For each of three event kinds, one event the overview ignores and one it refits on,
            // paired by index.
            Runnable[] ignored = {
                () -> events.firePropertyChangeEvent(new TSEPropertyChangeEvent(graphManager, 1L)),
                () -> events.fireModeChangeEvent(new TSEModeChangeEvent(master, 1L)),
                () -> events.fireSelectionChangeEvent(new TSESelectionChangeEvent(graphManager, 1L))};
            Runnable[] refitting = {
                () -> events.firePropertyChangeEvent(new TSEPropertyChangeEvent(graphManager, 8L)),
                () -> events.fireModeChangeEvent(new TSEModeChangeEvent(master, 2L)),
                () -> events.fireSelectionChangeEvent(new TSESelectionChangeEvent(graphManager, 2L))};
            TSENode node = master.getGraph().addNode();
            for (int i = 0; i < 3; i++)
            {
                // Each round moves the node far outside the fit. The ignored event must leave the
                // fit alone, and the refitting one must bring the node in.
                node.setCenter(new TSConstPoint(0, 1000 * (i + 1)));
                ignored[i].run();
                assertFalse(transform().getWorldBounds().contains(new TSConstPoint(0, 1000 * (i + 1))));
                refitting[i].run();
                assertTrue(transform().getWorldBounds().contains(new TSConstPoint(0, 1000 * (i + 1))));
            }
            // Selection changes refit only while the overview draws the selection state.
            new TSRenderingPreferenceTailor(overview.getPreferenceData()).setDrawSelectionState(false);
            // Moved again, with selection drawing now off, so the same selection event must not
            // refit.
            node.setCenter(new TSConstPoint(0, 9000));
            refitting[2].run();
            assertFalse(transform().getWorldBounds().contains(new TSConstPoint(0, 9000)));
        });
    }

    @Test
    void movesToAnotherMasterAndIgnoresTheMouseWithItsToolDisabled() throws Throwable
    {
        Edt.run(() ->
        {
            TSSwingCanvas second = new TSSwingCanvas(true);
            second.setSize(400, 300);
            second.getGraph().addNode().setCenter(new TSConstPoint(5000, 5000));
            // After the change of master, the overview takes the second master's graph and refits
            // to include (5000, 5000).
            component.changeMaster(second);
            assertSame(second, overview.getMasterCanvas());
            assertSame(second.getGraph(), overview.getGraph());
            assertTrue(transform().getWorldBounds().contains(new TSConstPoint(5000, 5000)));

            // Turning the tool off makes the overview take its master again, after which mouse
            // input is ignored.
            component.setToolEnabled(false);
            second.fitRectInCanvas(new TSConstRect(4990, 4990, 5010, 5005), false);
            // Zooming the second master in and painting places a marquee around (5000, 5000). The
            // first drag then starts inside it and the second outside, a pan and a zoom that would
            // each move the view if the tool were on.
            paint();
            TSConstRect before = second.getTransform().getWorldBounds();
            int x = transform().xToDevice(5000);
            int y = transform().yToDevice(5000);
            drag(x, y, x + 20, y + 20, false);
            drag(x + 50, y + 50, x + 90, y + 70, false);
            assertEquals(before.getLeft(), second.getTransform().getWorldBounds().getLeft());
            assertEquals(before.getTop(), second.getTransform().getWorldBounds().getTop());
            assertEquals(before.getWidth(), second.getTransform().getWorldBounds().getWidth());
            // With the tool off, the cursor stays the default one.
            assertEquals(Cursor.DEFAULT_CURSOR, overview.getCursor().getType());
        });
    }
}
