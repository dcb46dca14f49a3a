package com.ralrotro.application.swing.inspector;

import java.awt.Component;

import javax.swing.JTable;

/**
 * The owner of an inspector table.
 */
public interface TSEInspectorTableOwner
{
    /**
     * Returns the table.
     */
    JTable getTable();

    /**
     * Returns the component that dialogs about the table are shown over.
     */
    Component getParentComponent();
}
