/* Stand-in for the graph framework's inspector property id; not the real library. */
package com.ralrotro.graphicaldrawing.property;

import java.util.Objects;

/**
 * Names a property shown in an inspector, with the class of its values. Ids with the same name
 * and value class are equal.
 */
public class TSEInspectorPropertyID
{
    private final String name;
    private final Class valueClass;

    /**
     * Creates the id of a property with the given name and value class.
     */
    public TSEInspectorPropertyID(String name, Class valueClass)
    {
        this.name = name;
        this.valueClass = valueClass;
    }

    /**
     * Returns the name of the property.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Returns the class of the property's values.
     */
    public Class getValueClass()
    {
        return valueClass;
    }

    /**
     * Returns whether the object is an id with the same name and value class.
     */
    @Override
    public boolean equals(Object object)
    {
        return object instanceof TSEInspectorPropertyID && name.equals(((TSEInspectorPropertyID) object).name) &&
            valueClass == ((TSEInspectorPropertyID) object).valueClass;
    }

    /**
     * Returns a hash code that agrees with equals.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(name, valueClass);
    }
}
