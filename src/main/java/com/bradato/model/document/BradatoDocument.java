/*
 * Holds an ingest document as an ID plus fields kept by name, and offers them through the
 * IngestDocument view. setField builds a Field from plain values, and getField returns that same
 * Field object.
 */
package com.bradato.model.document;

import com.bradato.sdk.model.document.IngestDocument;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A document to be fed to an index: an ID and its named fields.
 */
public class BradatoDocument implements IngestDocument {
    private final String id;
    /**
     * The LinkedHashMap keeps field names in insertion order, and replacing a name keeps its first
     * position.
     */
    private final Map<String, Field> fields = new LinkedHashMap<String, Field>();

    /**
     * Constructs an empty document.
     * 
     * @param id The document ID.
     */
    public BradatoDocument(String id) {
        this.id = id;
    }

    /**
     * Gets the document ID.
     * 
     * @return The ID.
     */
    public String getId() {
        return id;
    }

    @Override
    public Field getField(String name) {
        return fields.get(name);
    }

    /**
     * Sets a field, replacing any field with the same name.
     * 
     * @param name The field name.
     * @param values The plain values, in order.
     */
    public void setField(String name, Object... values) {
        // Builds a new Field on every call, so setField("tags", "a") after setField("tags", "a",
        // "b") leaves one value.
        fields.put(name, new Field(name, values));
    }
}
