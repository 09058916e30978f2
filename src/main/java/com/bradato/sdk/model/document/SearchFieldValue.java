/*
 * Wraps one plain value of a search result field and gives it as text through stringValue, which
 * toString reuses.
 */
package com.bradato.sdk.model.document;

/**
 * One value of a {@link SearchField}.
 */
public class SearchFieldValue {
    private final Object value;

    /**
     * Constructs the field value.
     * 
     * @param value The plain value.
     */
    public SearchFieldValue(Object value) {
        this.value = value;
    }

    /**
     * Gets the plain value.
     * 
     * @return The value.
     */
    public Object getValue() {
        return value;
    }

    /**
     * Gets the value as a string.
     * 
     * @return The value as a string.
     */
    public String stringValue() {
        // A null value gives the text "null", and other values give their own toString form; for
        // example, 5L gives "5".
        return String.valueOf(value);
    }

    /**
     * Shows the value.
     * 
     * @return The value as a string.
     */
    @Override
    public String toString() {
        return stringValue();
    }
}
