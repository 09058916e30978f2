package com.bradato.sdk.server.component.configuration;

import com.bradato.sdk.server.util.SchemaUtil;

/**
 * A component that is given the schema utility of its index.
 */
public interface SchemaUtilAware {

    /**
     * Sets or replaces the schema utility.
     * 
     * @param schemaUtil The schema utility.
     */
    void updateSchemaUtil(SchemaUtil schemaUtil);
}
