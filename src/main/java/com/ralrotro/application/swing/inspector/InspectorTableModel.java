package com.ralrotro.application.swing.inspector;

import com.ralrotro.canvas.swing.TSEComponentLocalization;
import com.ralrotro.graphicaldrawing.property.TSEInspectorProperty;
import com.ralrotro.graphicaldrawing.property.TSEInspectorPropertyID;
import com.ralrotro.graphicaldrawing.util.TSEResourceBundleWrapper;
import com.ralrotro.util.TSRuntimeException;

import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

/**
 * A model class which manages the data for an inspector table.  You may
 * call the putProperty/getProperty/clearRows methods to add/query/remove
 * properties from the view.
 */
class InspectorTableModel extends AbstractTableModel
{
	/**
	 * Set by setColumnNames. When it is null or an index is out of range, getColumnName falls back
	 * to the AbstractTableModel default names.
	 */
	String[] columnNames;

	/**
	 * These are parallel vectors: index i of each forms row i, and getRowCount throws if their
	 * sizes ever differ.
	 */
	Vector propertyIds = new Vector();
	Vector properties = new Vector();
	TSEInspectorTableOwner owner;

	/**
	 * Always 0 and 1, swapped for right-to-left orientation. Every column check uses these values
	 * rather than fixed indices.
	 */
	int nameColumn, valueColumn;

	/**
	 * Constructs an InspectorTableModel with the given owner.
	 * @param owner the table owner of this model
	 */
	InspectorTableModel(TSEInspectorTableOwner owner)
	{
		this.owner = owner;

		// Set the name/value column orientation, depending
		// on whether the table is left-to-right or not.

		if (TSEComponentLocalization.getComponentOrientation().isLeftToRight())
		{
			nameColumn = 0;
			valueColumn = 1;
		}
		else
		{
			nameColumn = 1;
			valueColumn = 0;
		}
	}

	/**
	 * Clears all the rows in this model.
	 */
	void clearRows()
	{
		// The size is read before clearing so the deletion event covers the old rows. No event is
		// fired when the model was already empty.
		int size = properties.size();

		propertyIds.removeAllElements();
		properties.removeAllElements();

		if (size > 0)
			fireTableRowsDeleted(0, size - 1);
	}

	/**
	 * Stores a property id and property in the table.
	 * @param propertyId the property id to store
	 * @param property the property to store
	 */
	void putProperty(TSEInspectorPropertyID propertyId, TSEInspectorProperty property)
	{
		// The loop does not break, so every row with an equal id is replaced. Ids must not be
		// null, because a stored null would make a later equals call throw.
		boolean exists = false;

		// Search all rows to check if it exists already.

		for (int i = 0; i < getRowCount(); i++)
		{
			// If a row with the same property id is found,
			// replace the property at that location.

			if (getPropertyId(i).equals(propertyId))
			{
				// Only the property is replaced; the row keeps its original id object and
				// position.
				properties.setElementAt(property,i);
				fireTableRowsUpdated(i, i);
				exists = true;
			}
		}

		// If there was no pre-existing property with this
		// id, add a new row.

		if (!exists)
		{
			propertyIds.addElement(propertyId);
			properties.addElement(property);
			// New rows are always appended, so the inserted index is the last one.
			fireTableRowsInserted(properties.size()-1, properties.size()-1);
		}
	}

	/**
	 * Gets the property id stored in the table at the specified row.
	 * @param row the row from which to get the property id
	 * @return the property id stored in the row
	 */
	TSEInspectorPropertyID getPropertyId(int row)
	{
		TSEInspectorPropertyID propertyId = null;

		// An out-of-range row returns null instead of throwing.
		if (row >= 0 && row < getRowCount())
			propertyId = (TSEInspectorPropertyID)propertyIds.elementAt(row);

		return propertyId;
	}

	/**
	 * Gets the property stored in the table at the specified row.
	 * @param row the row from which to get the property
	 * @return the property stored in the row
	 */
	TSEInspectorProperty getProperty(int row)
	{
		TSEInspectorProperty property = null;

		if (row >= 0 && row < getRowCount())
			property = (TSEInspectorProperty)properties.elementAt(row);

		return property;
	}

	/**
	 * Interface implementation.
	 */
	public int getColumnCount()
	{ return 2; }

	/**
	 * Interface implementation.
	 */
	public int getRowCount()
	{
		// Guards the parallel-vector invariant. Every other method that reads rows depends on this
		// check.
		if (properties.size() != propertyIds.size())
		{
			throw new TSRuntimeException("InspectorTableModel.getRowCount():" +
				" property vectors out-of-step! I don't know what the row count is!");
		}
		return properties.size();
	}

	/**
	 * Interface implementation.
	 */
	public String getColumnName(int col)
	{
		String colName = null;

		if ( (columnNames != null) && (col >= 0) && (col < columnNames.length) )
			colName = columnNames[col];
		else
			colName = super.getColumnName(col);

		return colName;
	}

	/**
	 * Determines the default cell class of the specified cell.
	 * The JTable will use the renderer or editor associated with
	 * this class by default, unless there is a specific renderer
	 * or editor specified for that cell or column.
	 *
	 * @param row the row of the cell to query
	 * @param column the column of the cell to query
	 */
	public Class getCellClass(int row, int column)
	{
		Class cellClass = Object.class;

		// The name column returns String cells.

		if (column == getNameColumn())
			cellClass = String.class;

		// The value column returns cells whose class corresponds
		// to that column's property's value class.

		else if (column == getValueColumn())
		{
			// A row out of range leaves the class as Object.
			TSEInspectorPropertyID propertyId = getPropertyId(row);

			if (propertyId != null)
				cellClass = propertyId.getValueClass();
		}

		return cellClass;
	}

	/**
	 * Interface implementation.
	 * Assume the column is either the name column or the value column.
	 */
	public Object getValueAt(int row, int column)
	{
		Object value = null;

		if (column == getNameColumn())
		{
			if (row >= 0 && row < getRowCount())
			{
				// The name column shows the id's name, not the property.
				value = ((TSEInspectorPropertyID)propertyIds.elementAt(row)).getName();
			}
		}
		else if (column == getValueColumn())
		{
			// Retrieve the value object in the property.

			TSEInspectorProperty property = getProperty(row);

			if (property != null)
			{
				value = property.getValue();

				// Format double objects correctly.

				if (value != null)
				{
					// Find the default cell editor. If it is a TSEDoubleEditor,
					// format the number in the cell correctly.

					TableCellEditor cellEditor =
						owner.getTable().getDefaultEditor(value.getClass());

					// Rounding only happens when the table's default editor for this value's class
					// is a TSEDoubleEditor.
					if (cellEditor instanceof TSEDoubleEditor)
					{
						DecimalFormat format = ((TSEDoubleEditor)cellEditor).getFormat();

						if (format != null)
						{
							// The returned value is a new Double parsed from
							// the formatted text; formatting failures are ignored.

							try {
								// The value goes through the format's text and back. For example,
								// with a two-decimal pattern, 3.14159 becomes 3.14. A non-Double
								// value, or formatted text that Double cannot parse, keeps the
								// unrounded value.
								value = new Double( format.format(
										((Double)value).doubleValue() ) ); }
							catch (Exception e) {}
						}
					}
				}
			}
		}

		return value;
	}

	/**
	 * Interface implementation.  Forwards request to property
	 * to check if it the cell is editable.
	 */
	public boolean isCellEditable(int row, int col)
	{
		// The name column is never editable, and a row out of range is not editable either.
		boolean isCellEditable = false;

		// The value is editable if the property is editable.

		if (col == getValueColumn())
		{
			// Check with property to see if it is editable.

			TSEInspectorProperty property = getProperty(row);

			if (property != null)
				isCellEditable = property.isEditable();
		}

		return isCellEditable;
	}

	/**
	 * Overrides AbstractTableModel.getColumnClass().
	 * Determines the class of the column.  If no renderer or editor
	 * is specified for this column, the JTable of this model will use
	 * the renderer and editor associated with this class by default.
	 * The name column is String, all other columns are Object.
	 */
	public Class getColumnClass(int col)
	{
		Class columnClass = Object.class;

		// The name column returns String cells.

		if (col == getNameColumn())
			columnClass = String.class;

		return columnClass;
	}

	/**
	 * This method converts an object to be a specific class.
	 * @param value the value object to convert to the new class
	 * @param cellClass the class of the new value desired
	 * @return a value object of the input value, converted to the new class,
	 * or the input value if it already is of the correct class, or null if
	 * the conversion to the new class is not possible
	 */
	Object coerceValue(Object value, Class cellClass)
	{
		Object retVal = null;

		if (cellClass != null)
		{
			// If it is already the input class, just return it (not a copy).

			if (cellClass.isInstance(value))
			{
				// The same object is returned, not a copy.
				retVal = value;
			}

			// If it is a string, attempt to convert it to the correct class.

			else if (value instanceof String)
			{
				String svalue = (String)value;

				// Boolean.valueOf never throws: any text other than "true", in any case, gives
				// false. A target class outside these five returns null.
				try
				{
					// Integer
					if (cellClass == Integer.class)
						retVal = Integer.valueOf(svalue);

					// Long
					else if (cellClass == Long.class)
						retVal = Long.valueOf(svalue);

					// Float
					else if (cellClass == Float.class)
						retVal = Float.valueOf(svalue);

					// Double
					else if (cellClass == Double.class)
						retVal = Double.valueOf(svalue);

					// Boolean
					else if (cellClass == Boolean.class)
						retVal = Boolean.valueOf(svalue);

				} catch (Exception e)
				{
					// Any exception indicates that the string is an incorrect
					// format for the specified target class; null is returned.
				}
			}

		}
		return retVal;
	}

	/**
	 * Interface implementation. Assume the column is the value column.
	 */
	public void setValueAt(Object origvalue, int row, int col)
	{
		// Edits to the name column, out-of-range rows and null values are ignored without any
		// message.
		if (col != getValueColumn())
			return;

		if (row < 0 || row >= getRowCount())
			return;

		if (origvalue == null)
			return;

		// Get the property at that row.

		TSEInspectorProperty property =
			(TSEInspectorProperty)properties.elementAt(row);

		// Attempt to coerce the value passed to the correct class for this cell.

		Object value = coerceValue(origvalue, getCellClass(row, col));

		// Null here means coercion failed. This branch alone shows a dialog, using the message
		// from onInvalidValue.
		if (value == null)
		{
			// The coerced value is null, indicating that the attempted coercion
			// was unsuccessful. Issue an invalid value warning message.

			// Ask the property for the invalid-value error message.

			String errorMessage = property.onInvalidValue(owner.getParentComponent());

			// Show the error message.

			JOptionPane.showMessageDialog(
				owner.getParentComponent(),
				errorMessage, // the message/reason
				TSEResourceBundleWrapper.getSystemLabelBundle().
					getStringSafely("Invalid_Value"), // the title of the dialog
				JOptionPane.ERROR_MESSAGE);
		}
		else if (value.equals(property.getValue()))
		{
			// Don't do anything: the new value is the same as the
			// old one.
		}
		else if (property.validateValue(origvalue) == false)
		{
			// The value returned false on validation. Alert the property.

			property.onInvalidValue(owner.getParentComponent());
		}

		// Otherwise update the property, and fire a table cell update.

		else
		{
			// This is reached only after coercion succeeded, the value differs from the current
			// one, and validateValue accepted the original uncoerced input.
			property.setValue(value);
			fireTableCellUpdated(row, col);
		}
	}

	/**
	 * Sets the names of the columns provided.
	 * @param names the names of the columns
	 */
	public void setColumnNames(String[] names)
	{
		// If it is a right-to-left table, swap the column order.
		// Since most of this class is orientation-neutral, we just
		// need to make sure that the data is at the correct column
		// and rendered, and the column order doesn't even matter
		// for the actual model.

		if (!TSEComponentLocalization.getComponentOrientation().isLeftToRight())
		{
			// On right-to-left, the caller's array is swapped in place and needs at least two
			// entries.
			String temp = names[0];
			names[0] = names[1];
			names[1] = temp;
		}
		// The array is stored by reference, so getColumnNames returns this same array.
		this.columnNames = names;
	}

	/**
	 * Gets the names of the columns.
	 * @return the names of the columns
	 */
	public String[] getColumnNames()
	{ return this.columnNames; }

	/**
	 * Gets the column index (0 or 1) of the name column.
	 * @return the column index of the name column
	 */
	protected int getNameColumn()
	{ return nameColumn; }

	/**
	 * Gets the column index (0 or 1) of the value column.
	 * @return the column index of the value column
	 */
	protected int getValueColumn()
	{ return valueColumn; }
}
