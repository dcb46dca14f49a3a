package com.ralrotro.application.swing.inspector;

import com.ralrotro.graphicaldrawing.property.TSEInspectorProperty;
import com.ralrotro.graphicaldrawing.property.TSEInspectorPropertyID;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A table of properties: their names and values, the values edited in place.
 */
public class TSEInspector extends JPanel implements TSEInspectorTableOwner
{
    InspectorTableModel model;
    JTable table;

    /**
     * Creates an empty inspector.
     */
    public TSEInspector()
    {
        super(new BorderLayout());
        model = new InspectorTableModel(this);
        // Each cell is edited and rendered as its property's value class asks.
        table = new JTable(model)
        {
            @Override
            public TableCellEditor getCellEditor(int row, int column)
            {
                return getDefaultEditor(model.getCellClass(row, convertColumnIndexToModel(column)));
            }

            @Override
            public TableCellRenderer getCellRenderer(int row, int column)
            {
                return getDefaultRenderer(model.getCellClass(row, convertColumnIndexToModel(column)));
            }
        };
        table.setDefaultEditor(Double.class, new TSEDoubleEditor());
        add(new JScrollPane(table));
    }

    /**
     * Returns the table.
     */
    public JTable getTable()
    {
        return table;
    }

    /**
     * Returns this inspector, which dialogs are shown over.
     */
    public Component getParentComponent()
    {
        return this;
    }

    /**
     * Shows the property, in place of the one with the same id.
     */
    public void putProperty(TSEInspectorPropertyID propertyId, TSEInspectorProperty property)
    {
        model.putProperty(propertyId, property);
    }

    /**
     * Returns the property of the row, or null.
     */
    public TSEInspectorProperty getProperty(int row)
    {
        return model.getProperty(row);
    }

    /**
     * Removes every property.
     */
    public void clearRows()
    {
        model.clearRows();
    }

    /**
     * Sets the names of the name and value columns.
     */
    public void setColumnNames(String[] names)
    {
        model.setColumnNames(names);
        model.fireTableStructureChanged();
    }

    /**
     * Returns the names of the columns.
     */
    public String[] getColumnNames()
    {
        return model.getColumnNames();
    }
}
