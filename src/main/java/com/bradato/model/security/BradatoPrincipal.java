package com.bradato.model.security;

/**
 * A security principal (a user or a group) fed to the index.
 */
public class BradatoPrincipal {
}
