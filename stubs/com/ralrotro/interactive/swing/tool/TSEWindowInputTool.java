/* Stand-in for the graph framework's mouse input tool; not the real library. */
package com.ralrotro.interactive.swing.tool;

import com.ralrotro.drawing.geometry.TSConstPoint;

import java.awt.event.MouseEvent;

/**
 * A tool that takes the mouse input of its canvas, from its activation until stopMouseInput.
 */
public class TSEWindowInputTool extends TSEWindowTool
{
    private boolean mouseInput;

    @Override
    protected void activate()
    {
        mouseInput = true;
        super.activate();
    }

    /**
     * Stops taking mouse input until this tool is activated again.
     */
    public void stopMouseInput()
    {
        mouseInput = false;
    }

    /**
     * Hands a mouse event of the canvas to the matching handler, while this tool takes mouse
     * input. A press shows the action cursor first.
     */
    public void processMouseEvent(MouseEvent e)
    {
        if (!mouseInput)
        {
            return;
        }
        switch (e.getID())
        {
            case MouseEvent.MOUSE_PRESSED:
                setCursor(actionCursor);
                onMousePressed(e);
                break;
            case MouseEvent.MOUSE_RELEASED:
                onMouseReleased(e);
                break;
            case MouseEvent.MOUSE_DRAGGED:
                onMouseDragged(e);
                break;
            case MouseEvent.MOUSE_MOVED:
                onMouseMoved(e);
                break;
            default:
                break;
        }
    }

    /**
     * Called when a mouse button is pressed.
     */
    public void onMousePressed(MouseEvent e)
    {
    }

    /**
     * Called when a mouse button is released.
     */
    public void onMouseReleased(MouseEvent e)
    {
    }

    /**
     * Called when the mouse is dragged.
     */
    public void onMouseDragged(MouseEvent e)
    {
    }

    /**
     * Called when the mouse is moved with no button down.
     */
    public void onMouseMoved(MouseEvent e)
    {
    }

    /**
     * Returns the world point of the mouse event.
     */
    public TSConstPoint getWorldPoint(MouseEvent e)
    {
        return new TSConstPoint(getWorldX(e), getWorldY(e));
    }

    /**
     * Returns the world x of the mouse event.
     */
    public double getWorldX(MouseEvent e)
    {
        return getSwingCanvas().getTransform().xToWorld(e.getX());
    }

    /**
     * Returns the world y of the mouse event.
     */
    public double getWorldY(MouseEvent e)
    {
        return getSwingCanvas().getTransform().yToWorld(e.getY());
    }
}
