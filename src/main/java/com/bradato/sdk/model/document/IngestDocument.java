package com.bradato.sdk.model.document;

/**
 * A document on its way into an index.
 */
public interface IngestDocument {

    /**
     * Gets a field by name.
     * 
     * @param name The field name.
     * @return The field, or null if the document has none with that name.
     */
    IngestField getField(String name);
}
