/* Stand-in for the graph framework's inspector property; not the real library. */
package com.ralrotro.graphicaldrawing.property;

import com.ralrotro.graphicaldrawing.util.TSEResourceBundleWrapper;

import java.awt.Component;

/**
 * A value shown in an inspector, editable or not. Subclasses may reject values in validateValue.
 */
public class TSEInspectorProperty
{
    private Object value;
    private final boolean editable;

    /**
     * Creates a property with the given value.
     */
    public TSEInspectorProperty(Object value, boolean editable)
    {
        this.value = value;
        this.editable = editable;
    }

    /**
     * Returns the value.
     */
    public Object getValue()
    {
        return value;
    }

    /**
     * Sets the value.
     */
    public void setValue(Object value)
    {
        this.value = value;
    }

    /**
     * Returns whether the value may be edited.
     */
    public boolean isEditable()
    {
        return editable;
    }

    /**
     * Returns whether the value may be set; every value may be.
     */
    public boolean validateValue(Object value)
    {
        return true;
    }

    /**
     * Called when a value was refused; returns the message that tells so.
     */
    public String onInvalidValue(Component parent)
    {
        return TSEResourceBundleWrapper.getSystemLabelBundle().getStringSafely("Invalid_Value");
    }
}
