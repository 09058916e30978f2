/*
 * Holds the fields of a search result by name in insertion order, each built from plain values
 * into a SearchField. Unlike the ingest document, it has no ID.
 */
package com.bradato.sdk.model.document;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A document returned by a search: its named fields.
 */
public class SearchDocument {
    private final Map<String, SearchField> fields = new LinkedHashMap<String, SearchField>();

    /**
     * Gets a field by name.
     * 
     * @param name The field name.
     * @return The field, or null if the document has none with that name.
     */
    public SearchField getField(String name) {
        return fields.get(name);
    }

    /**
     * Sets a field, replacing any field with the same name.
     * 
     * @param name The field name.
     * @param values The plain values, in order.
     */
    public void setField(String name, Object... values) {
        // Replaces the whole field, so earlier values under this name are dropped.
        fields.put(name, new SearchField(name, values));
    }
}
