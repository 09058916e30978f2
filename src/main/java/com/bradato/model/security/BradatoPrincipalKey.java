package com.bradato.model.security;

/**
 * The key that identifies a security principal.
 */
public class BradatoPrincipalKey {
}
