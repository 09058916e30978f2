package com.bradato.model.security;

/**
 * An access control list fed with a document.
 */
public class BradatoAcl {
}
