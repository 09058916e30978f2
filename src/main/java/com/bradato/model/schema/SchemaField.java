package com.bradato.model.schema;

/**
 * A field definition within a {@link Schema}.
 */
public class SchemaField {
}
