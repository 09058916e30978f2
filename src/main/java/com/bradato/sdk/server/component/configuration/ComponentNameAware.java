package com.bradato.sdk.server.component.configuration;

/**
 * A component that is told its own name.
 */
public interface ComponentNameAware {

    /**
     * Sets the name of the component.
     * 
     * @param name The component name.
     */
    void setComponentName(String name);
}
