/*
 * Checks the inspector's table against four properties put in a fixed order, so that rows 0 to 3
 * are Name, Ratio, Visible and Count. It covers showing and replacing properties by id, the column
 * order under a right-to-left locale, editing through the cell editors, the model's checks before
 * a value is set, the dialog for text that cannot be coerced, and the coercion of text to each
 * value class. Most tests run on the event thread through Edt.run; the coercion test calls the
 * model directly.
 */
package com.ralrotro.application.swing.inspector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrotro.application.swing.Edt;
import com.ralrotro.graphicaldrawing.property.TSEInspectorProperty;
import com.ralrotro.graphicaldrawing.property.TSEInspectorPropertyID;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TSEInspectorTest
{
    /**
     * A property that counts the values set on it and the refusals, and accepts values while
     * accepting is true.
     */
    static class CountingProperty extends TSEInspectorProperty
    {
        /**
         * sets counts calls to setValue, refusals counts calls to onInvalidValue, and accepting is
         * what validateValue answers.
         */
        int sets;
        int refusals;
        boolean accepting = true;

        CountingProperty(Object value)
        {
            // Created with true as the second argument, like the other properties whose value
            // cells the tests edit.
            super(value, true);
        }

        @Override
        public void setValue(Object value)
        {
            sets++;
            // Still stores the value, so getValue shows whether an edit went through.
            super.setValue(value);
        }

        @Override
        public boolean validateValue(Object value)
        {
            return accepting;
        }

        @Override
        public String onInvalidValue(Component parent)
        {
            refusals++;
            // The test expects this text to appear as the message of the dialog titled "Invalid
            // Value".
            return "Not a count";
        }
    }

    TSEInspector inspector;
    JTable table;
    CountingProperty count;

    @BeforeEach
    void setUp() throws Throwable
    {
        Edt.run(() ->
        {
            inspector = new TSEInspector();
            table = inspector.getTable();
            // Count starts at 2; the tests below compare edits against that value.
            count = new CountingProperty(2);
            inspector.putProperty(new TSEInspectorPropertyID("Name", String.class), new TSEInspectorProperty("a", true));
            // Given more decimals than the pattern "0.00" keeps, so the rounding to 3.14 shows.
            inspector.putProperty(new TSEInspectorPropertyID("Ratio", Double.class), new TSEInspectorProperty(3.14159, true));
            // Visible is the only property created with false, and the editing test expects its
            // value cell to refuse editing.
            inspector.putProperty(new TSEInspectorPropertyID("Visible", Boolean.class), new TSEInspectorProperty(true, false));
            inspector.putProperty(new TSEInspectorPropertyID("Count", Integer.class), count);
        });
    }

    @Test
    void showsPropertiesByNameAndValueAndReplacesThemById() throws Throwable
    {
        Edt.run(() ->
        {
            // Once the Double editor's pattern is "0.00", the table is expected to report 3.14159
            // as 3.14. The value read from the table therefore passes through that editor's
            // format.
            inspector.setColumnNames(new String[] {"Property", "Value"});
            ((TSEDoubleEditor) table.getDefaultEditor(Double.class)).getFormat().applyPattern("0.00");
            assertEquals("Property", table.getColumnModel().getColumn(0).getHeaderValue());
            assertEquals("Value", table.getColumnModel().getColumn(1).getHeaderValue());
            assertEquals(4, table.getRowCount());
            assertEquals("Ratio", table.getValueAt(1, 0));
            assertEquals(3.14, table.getValueAt(1, 1));
            assertEquals(true, table.getValueAt(2, 1));

            // A new property under an existing id replaces row 3 in place, so the row count stays
            // at 4.
            inspector.putProperty(new TSEInspectorPropertyID("Count", Integer.class), new TSEInspectorProperty(7, true));
            assertEquals(4, table.getRowCount());
            assertEquals(7, table.getValueAt(3, 1));

            inspector.clearRows();
            assertEquals(0, table.getRowCount());
        });
    }

    @Test
    void rightToLeftLocalesSwapTheColumns() throws Throwable
    {
        // Locale.setDefault changes the default for the whole JVM, so the old locale is restored
        // in finally to keep it from leaking into other tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("ar"));
        try
        {
            // setUp runs again so that the inspector is built under the Arabic locale; the one
            // from @BeforeEach was built before the switch.
            setUp();
            Edt.run(() ->
            {
                inspector.setColumnNames(new String[] {"Property", "Value"});
                // In a right-to-left locale the value column comes first. Because getValueAt takes
                // view columns, the name "Ratio" is read at column 1 and Count's value at column
                // 0.
                assertEquals("Value", table.getColumnModel().getColumn(0).getHeaderValue());
                assertEquals("Ratio", table.getValueAt(1, 1));
                assertEquals(2, table.getValueAt(3, 0));
            });
        }
        finally
        {
            Locale.setDefault(locale);
        }
    }

    @Test
    void typedTextIsCoercedToTheCellsClassAndSet() throws Throwable
    {
        Edt.run(() ->
        {
            // The typed text "42" is coerced to the row's Integer class before it is set, so
            // getValue gives 42 and not the text.
            assertTrue(table.editCellAt(3, 1));
            ((JTextField) table.getEditorComponent()).setText("42");
            assertTrue(table.getCellEditor().stopCellEditing());
            assertEquals(42, count.getValue());

            assertTrue(table.editCellAt(1, 1));
            // The inspector's getCellEditor override chooses the editor by the cell's class, so
            // the Double row gets TSEDoubleEditor.
            assertTrue(table.getCellEditor() instanceof TSEDoubleEditor);
            ((JTextField) table.getEditorComponent()).setText("2.5");
            table.getCellEditor().stopCellEditing();
            assertEquals(2.5, inspector.getProperty(1).getValue());

            // Neither the non-editable Visible row nor the name column can be edited.
            assertFalse(table.editCellAt(2, 1));
            assertFalse(table.editCellAt(0, 0));
        });
    }

    @Test
    void setsOnlyNewValuesThatThePropertyAccepts() throws Throwable
    {
        Edt.run(() ->
        {
            List<Integer> updatedRows = new ArrayList<>();
            // Records the first row of each table change event, to show which edits reach
            // listeners.
            inspector.model.addTableModelListener(e -> updatedRows.add(e.getFirstRow()));
            // The name column, rows out of range and null values are ignored.
            inspector.model.setValueAt("5", 3, 0);
            inspector.model.setValueAt("5", 4, 1);
            inspector.model.setValueAt(null, 3, 1);
            // The same value changes nothing.
            inspector.model.setValueAt("2", 3, 1);
            // None of the four calls reaches setValue. "2" coerces to 2, equal to the current
            // value, so it changes nothing.
            assertEquals(0, count.sets);

            count.accepting = false;
            // With validateValue false, the property's onInvalidValue runs once, the value stays 2
            // and no change event is fired.
            inspector.model.setValueAt("5", 3, 1);
            assertEquals(1, count.refusals);
            assertEquals(2, count.getValue());
            assertTrue(updatedRows.isEmpty());

            count.accepting = true;
            // Accepted this time: the value becomes 5 and exactly one change event names row 3.
            inspector.model.setValueAt("5", 3, 1);
            assertEquals(5, count.getValue());
            assertEquals(List.of(3), updatedRows);
        });
    }

    @Test
    void textThatCannotBeCoercedShowsTheInvalidValueDialog() throws Throwable
    {
        Edt.run(() ->
        {
            List<String> shown = new ArrayList<>();
            // The dialog is modal: this timer fires while it shows, reads it and closes it.
            Timer closer = new Timer(100, e ->
            {
                // Looks for a showing JDialog among all windows and takes the first component of
                // its content pane as the option pane, to read its title and message.
                for (Window window : Window.getWindows())
                {
                    if (window instanceof JDialog && window.isShowing())
                    {
                        JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                        shown.add(((JDialog) window).getTitle() + ": " + pane.getMessage());
                        window.dispose();
                    }
                }
            });
            closer.start();
            inspector.model.setValueAt("abc", 3, 1);
            // Stopped right after the call returns, so the timer cannot fire into later tests.
            closer.stop();
            assertEquals(List.of("Invalid Value: Not a count"), shown);
            // The refused text leaves the value at 2.
            assertEquals(2, count.getValue());
        });
    }

    @Test
    void coercesTextToTheFiveValueClassesOnly() throws Throwable
    {
        InspectorTableModel model = inspector.model;
        assertEquals(7, model.coerceValue("7", Integer.class));
        assertEquals(7L, model.coerceValue("7", Long.class));
        assertEquals(0.5f, model.coerceValue("0.5", Float.class));
        assertEquals(0.5, model.coerceValue("0.5", Double.class));
        // Text other than true gives false rather than null, as the test expects for "yes".
        assertEquals(false, model.coerceValue("yes", Boolean.class));
        Object value = 3;
        // A value already of the asked class comes back as the same object, with no conversion.
        assertSame(value, model.coerceValue(value, Integer.class));
        // Null is expected for four inputs: decimal text for Integer, a class outside the five, a
        // non-text value of another class, and a null class.
        assertNull(model.coerceValue("7.5", Integer.class));
        assertNull(model.coerceValue("7", Date.class));
        assertNull(model.coerceValue(7, Long.class));
        assertNull(model.coerceValue("7", null));
    }
}
