/*
 * Keeps a search result field as an ordered list of SearchFieldValue wrappers that the constructor
 * fills once. Callers read the list through its size, its first wrapper or a read-only iterator.
 */
package com.bradato.sdk.model.document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A named field of a {@link SearchDocument}, holding its values in order.
 */
public class SearchField implements Iterable<SearchFieldValue> {
    private final String name;
    private final List<SearchFieldValue> values = new ArrayList<SearchFieldValue>();

    /**
     * Constructs the field.
     * 
     * @param name The field name.
     * @param values The plain values, in order.
     */
    public SearchField(String name, Object... values) {
        this.name = name;
        // Wraps each value in the given order. With no values the field is empty, and
        // getFirstValue returns null.
        for (Object value : values) {
            this.values.add(new SearchFieldValue(value));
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

    /**
     * Gets the number of values.
     * 
     * @return The number of values.
     */
    public int size() {
        return values.size();
    }

    /**
     * Gets the first value.
     * 
     * @return The first value, or null if the field has no values.
     */
    public SearchFieldValue getFirstValue() {
        // Unlike the ingest Field, this returns the wrapper and not the plain value, so callers
        // use getValue() or stringValue() on it.
        return values.isEmpty() ? null : values.get(0);
    }

    /**
     * Iterates over the values in order.
     * 
     * @return An iterator that cannot remove.
     */
    @Override
    public Iterator<SearchFieldValue> iterator() {
        // The unmodifiable view makes remove on the iterator throw, so callers cannot change the
        // field's values.
        return Collections.unmodifiableList(values).iterator();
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
