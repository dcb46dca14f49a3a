package com.ralrotro.application.swing.inspector;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * A table cell editor for Double values, with the format that the values are shown rounded by.
 * The format writes a point as decimal separator, whatever the locale, so that its text reads
 * back as a Double.
 */
public class TSEDoubleEditor extends DefaultCellEditor
{
    private final DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    /**
     * Creates the editor, a text field.
     */
    public TSEDoubleEditor()
    {
        super(new JTextField());
        ((JTextField) getComponent()).setHorizontalAlignment(JTextField.RIGHT);
    }

    /**
     * Returns the format that the values are shown rounded by; its pattern may be changed.
     */
    public DecimalFormat getFormat()
    {
        return format;
    }
}
