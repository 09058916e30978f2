package com.bradato.sdk.server.component.lifecycle;

import com.bradato.model.BradatoException;

/**
 * A component that runs code once the local node has started up.
 */
public interface AfterLocalNodeStartup {

    /**
     * Called after the local node has started up.
     * 
     * @throws BradatoException If the component cannot complete this phase.
     */
    void afterLocalNodeStartup() throws BradatoException;
}
