package com.bradato.sdk.model.document;

/**
 * A named field of an {@link IngestDocument}, iterating over its values in order.
 */
public interface IngestField extends Iterable<IngestFieldValue> {

    /**
     * Gets the number of values.
     * 
     * @return The number of values.
     */
    int size();
}
