package com.bradato.sdk.server.component.lifecycle;

import com.bradato.model.BradatoException;

/**
 * A component that runs code once every local instance of it has started.
 */
public interface AfterAllLocalInstancesStarted {

    /**
     * Called after all local instances have started.
     * 
     * @throws BradatoException If the component cannot complete this phase.
     */
    void afterAllLocalInstancesStarted() throws BradatoException;
}
