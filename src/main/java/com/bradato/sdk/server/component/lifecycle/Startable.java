package com.bradato.sdk.server.component.lifecycle;

import com.bradato.model.BradatoException;

/**
 * A component that runs code when it starts.
 */
public interface Startable {

    /**
     * Starts the component, after its settings are injected.
     * 
     * @throws BradatoException If the component cannot start.
     */
    void startComponent() throws BradatoException;
}
