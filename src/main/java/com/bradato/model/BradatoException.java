/*
 * Defines the one checked exception that SDK operations, client calls and component lifecycle
 * phases declare when they fail.
 */
package com.bradato.model;

/**
 * A checked exception thrown by SDK operations that fail.
 */
public class BradatoException extends Exception {

    /**
     * Constructs the exception.
     * 
     * @param message The reason for the failure.
     */
    public BradatoException(String message) {
        super(message);
    }
}
