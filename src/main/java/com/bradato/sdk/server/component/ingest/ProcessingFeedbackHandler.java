package com.bradato.sdk.server.component.ingest;

/**
 * Receives the warnings, errors and debug messages that a component reports while it processes
 * documents. Each text is a {@link String#format(String, Object...)} pattern for its arguments.
 */
public interface ProcessingFeedbackHandler {

    /**
     * Reports a warning.
     * 
     * @param ex The exception behind the warning, or null.
     * @param text The message pattern, or null.
     * @param args The arguments of the pattern.
     */
    void warn(Exception ex, String text, Object... args);

    /**
     * Reports an error.
     * 
     * @param ex The exception behind the error, or null.
     * @param text The message pattern, or null.
     * @param args The arguments of the pattern.
     */
    void error(Exception ex, String text, Object... args);

    /**
     * Reports a debug message.
     * 
     * @param text The message pattern, or null.
     * @param args The arguments of the pattern.
     */
    void debug(String text, Object... args);
}
