/*
 * Identifies a schema by a name fixed at construction and stores nothing else. Because equals is
 * not overridden, two schemas with the same name are still different objects.
 */
package com.bradato.model.schema;

/**
 * The definition of the fields of an index, known by its name.
 */
public class Schema {
    private final String name;

    /**
     * Constructs a schema.
     * 
     * @param name The schema name.
     */
    public Schema(String name) {
        this.name = name;
    }

    /**
     * Gets the schema name.
     * 
     * @return The name.
     */
    public String getName() {
        return name;
    }
}
