package com.bradato.sdk.server.component.configuration;

/**
 * A component that is told its name qualified by the workflow or stage that holds it.
 */
public interface QualifiedComponentNameAware {

    /**
     * Sets the qualified name of the component.
     * 
     * @param name The qualified component name.
     */
    void setQualifiedComponentName(String name);
}
