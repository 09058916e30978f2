package com.bradato.sdk.test;

import com.bradato.sdk.server.component.ingest.ProcessingFeedbackHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Supports a handler for the methods defined in {@link com.bradato.sdk.server.component.ingest.ProcessingFeedbackHandler}.
 */
public class MockProcessingFeedbackHandler implements ProcessingFeedbackHandler {

    /** A type of feedback output. */
    public enum Type {
            WARN, ERROR, DEBUG, FAIL
    }

    /**
     * types and exceptions get one entry per call and stay index-aligned, with debug adding a null
     * exception.
     */
    private final List<Type> types = new ArrayList<Type>();
    private final List<Throwable> exceptions = new ArrayList<Throwable>();
    /**
     * Only calls with non-null text add a message, so index i here need not match index i in
     * types.
     */
    private final List<String> messages = new ArrayList<String>();

    /**
     * Constructs the handler.
     */
    public MockProcessingFeedbackHandler() {}

    /**
     * Gets the type of each item of feedback received, in order.
     * 
     * @return A list of feedback types.
     */
    public List<Type> getTypes() {
        return Collections.unmodifiableList(types);
    }

    /**
     * Gets the list of any exceptions that were reported as feedback.
     * 
     * @return The exception or a null for each feedback type received, in order.
     */
    public List<Throwable> getExceptions() {
        return Collections.unmodifiableList(exceptions);
    }

    /**
     * Gets the list of messages received as feedback.
     * 
     * @return The formatted message for each feedback received with a non-null message, in order.
     */
    public List<String> getMessages() {
        return Collections.unmodifiableList(messages);
    }

    @Override
    public void warn(Exception ex, String text, Object... args) {
        types.add(Type.WARN);
        exceptions.add(ex);
        if (text != null) {
            // The text is a String.format pattern, so a stray % without matching args throws here.
            messages.add(String.format(text, args));
        }
    }

    @Override
    public void error(Exception ex, String text, Object... args) {
        types.add(Type.ERROR);
        exceptions.add(ex);
        if (text != null) {
            messages.add(String.format(text, args));
        }
    }

    @Override
    public void debug(String text, Object... args) {
        types.add(Type.DEBUG);
        exceptions.add(null);
        if (text != null) {
            messages.add(String.format(text, args));
        }
    }

}
