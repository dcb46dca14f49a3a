package com.ralrotro.application.swing.export;

import com.ralrotro.canvas.multipage.TSEExportData;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

/**
 * A preview of the pages of an export, in a grid, scaled to fill the panel.
 */
public class TSEExportPreviewPanel extends JPanel
{
    /**
     * The pixels between the pages and around them.
     */
    static final int SPACING = 10;

    PageGridPanel grid;

    /**
     * Creates the preview of the export's pages.
     */
    public TSEExportPreviewPanel(TSEExportData exportData)
    {
        super(new GridBagLayout());
        setBackground(PageGridPanel.BACKGROUND_COLOR);
        grid = new PageGridPanel(exportData.getPagesAcross(), exportData.getPagesDown(), SPACING, false);
        for (int page = 0; page < exportData.getPagesAcross() * exportData.getPagesDown(); page++)
        {
            grid.add(new PagePreviewPanel(exportData, page, exportData.getPageWidth(), exportData.getPageHeight(), 1.0));
        }
        add(grid);
        addComponentListener(new ComponentAdapter()
        {
            @Override
            public void componentResized(ComponentEvent e)
            {
                fitPages();
            }
        });
    }

    /**
     * Scales the pages so that the grid fills this panel.
     */
    void fitPages()
    {
        double scale = grid.computeFitScale(getWidth(), getHeight());
        for (Component page : grid.getComponents())
        {
            ((PagePreviewPanel) page).setScale(scale);
        }
        revalidate();
        repaint();
    }
}
