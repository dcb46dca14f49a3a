/* Stand-in for the graph framework's label bundle; not the real library. */
package com.ralrotro.graphicaldrawing.util;

import java.util.Map;

/**
 * Labels for keys.
 */
public class TSEResourceBundleWrapper
{
    private static final TSEResourceBundleWrapper SYSTEM_LABELS =
        new TSEResourceBundleWrapper(Map.of("Invalid_Value", "Invalid Value"));

    private final Map<String, String> labels;

    /**
     * Creates the bundle of the given labels.
     */
    TSEResourceBundleWrapper(Map<String, String> labels)
    {
        this.labels = labels;
    }

    /**
     * Returns the bundle of the system labels.
     */
    public static TSEResourceBundleWrapper getSystemLabelBundle()
    {
        return SYSTEM_LABELS;
    }

    /**
     * Returns the label for the key, or the key itself when there is none.
     */
    public String getStringSafely(String key)
    {
        return labels.getOrDefault(key, key);
    }
}
