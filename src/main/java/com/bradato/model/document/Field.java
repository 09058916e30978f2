/*
 * Wraps each plain value of a field in a FieldValue, keeping the given order. The values are then
 * read by position, by count, as the first plain value, or through a read-only iterator typed as
 * IngestFieldValue for the ingest API.
 */
package com.bradato.model.document;

import com.bradato.sdk.model.document.IngestField;
import com.bradato.sdk.model.document.IngestFieldValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A named field of a {@link BradatoDocument}, holding its values in order.
 */
public class Field implements IngestField {
    private final String name;
    /**
     * Only the constructor fills this list, and no method adds or removes values afterwards.
     */
    private final List<FieldValue> values = new ArrayList<FieldValue>();

    /**
     * Constructs the field.
     * 
     * @param name The field name.
     * @param values The plain values, in order.
     */
    public Field(String name, Object... values) {
        this.name = name;
        // A call with no values leaves the list empty. A null among several values is wrapped like
        // any other value.
        for (Object value : values) {
            this.values.add(new FieldValue(value));
        }
    }

    /**
     * Gets the field name.
     * 
     * @return The name.
     */
    public String getName() {
        return name;
    }

    @Override
    public int size() {
        return values.size();
    }

    /**
     * Gets a value by its position.
     * 
     * @param index The position, from 0.
     * @return The value.
     */
    public FieldValue get(int index) {
        return values.get(index);
    }

    /**
     * Gets the plain value of the first value.
     * 
     * @return The first plain value, or null if the field has no values.
     */
    public Object getFirstValue() {
        // Unwraps the FieldValue, so for values "a", "b" this returns "a" itself, while get(0)
        // returns the wrapper.
        return values.isEmpty() ? null : values.get(0).getValue();
    }

    @Override
    public Iterator<IngestFieldValue> iterator() {
        // The explicit type argument lets the List<FieldValue> be seen as List<IngestFieldValue>.
        // The unmodifiable view makes remove on the iterator throw.
        return Collections.<IngestFieldValue>unmodifiableList(values).iterator();
    }

    /**
     * Shows the name and the values.
     * 
     * @return The field as a string.
     */
    @Override
    public String toString() {
        return name + "=" + values;
    }
}
