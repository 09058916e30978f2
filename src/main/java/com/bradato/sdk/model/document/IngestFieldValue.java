package com.bradato.sdk.model.document;

/**
 * One value of an {@link IngestField}.
 */
public interface IngestFieldValue {

    /**
     * Gets the plain value.
     * 
     * @return The value.
     */
    Object getValue();
}
