/*
 * Checks, in one JUnit test, the static strings TSVisualizationProduct reports: the version at
 * three levels of detail, each extending the one before, plus the edition, tier and track.
 */
package com.ralrotro.application.swing.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class TSVisualizationProductTest
{
    @Test
    void describesTheProductBehindTheRefusingLicenceCheck()
    {
        assertEquals("7.0", TSVisualizationProduct.getVersionString());
        assertEquals("7.0.2", TSVisualizationProduct.getMinorVersionString());
        assertEquals("7.0.2.1239", TSVisualizationProduct.getBuildString());
        // Only non-emptiness is checked here, so any product name passes.
        assertFalse(TSVisualizationProduct.getProductName().isEmpty());
        assertEquals("Java Edition", TSVisualizationProduct.getProductEdition());
        // The licence check refuses every feature, so no tier and no track apply.
        assertEquals("None", TSVisualizationProduct.getTierString());
        assertEquals("", TSVisualizationProduct.getTrackString());
    }
}
