package com.bradato.sdk.server.component;

/**
 * A component of a workflow. The platform injects its settings and starts it through the aware and lifecycle interfaces that it implements.
 */
public interface Stage {
}
