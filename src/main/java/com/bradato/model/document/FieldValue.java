/*
 * Wraps one plain value of an ingest field and returns it unchanged through the IngestFieldValue
 * interface.
 */
package com.bradato.model.document;

import com.bradato.sdk.model.document.IngestFieldValue;

/**
 * One value of a {@link Field}.
 */
public class FieldValue implements IngestFieldValue {
    private final Object value;

    /**
     * Constructs the field value.
     * 
     * @param value The plain value.
     */
    public FieldValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Shows the value.
     * 
     * @return The value as a string.
     */
    @Override
    public String toString() {
        // String.valueOf gives "null" for a null value instead of throwing.
        return String.valueOf(value);
    }
}
