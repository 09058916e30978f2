/*
 * Verifies that the mock feedback handler keeps three parallel records of the calls it gets. Each
 * call adds its type and its exception, and a call with text also adds the formatted message.
 */
package com.bradato.sdk.test;

import com.bradato.sdk.test.MockProcessingFeedbackHandler.Type;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Tests that {@link MockProcessingFeedbackHandler} records feedback.
 */
public class MockProcessingFeedbackHandlerTest {

    /**
     * Each call records its type and exception in order; only calls with text add a message.
     */
    @Test
    public void recordsFeedbackInOrder() {
        MockProcessingFeedbackHandler handler = new MockProcessingFeedbackHandler();
        Exception warning = new Exception("w");
        Exception error = new Exception("e");
        handler.warn(warning, "bad %s", "title");
        // Null text records the type and the exception but adds no message.
        handler.error(error, null);
        handler.debug("took %d ms", 5);
        assertEquals(Arrays.asList(Type.WARN, Type.ERROR, Type.DEBUG), handler.getTypes());
        assertEquals(Arrays.asList(warning, error, null), handler.getExceptions());
        // Messages are formatted with their arguments, so "bad %s" with "title" becomes "bad
        // title".
        assertEquals(Arrays.asList("bad title", "took 5 ms"), handler.getMessages());
    }
}
