/*
 * Checks SdkTestUtils.startTransformer and createMockSchemaUtil. startTransformer injects settings
 * into a component through its aware interfaces and then runs its lifecycle phases.
 * createMockSchemaUtil serves a single schema. RecordingStage implements every such interface and
 * appends what each call receives to one list, so a test can check both what was injected and the
 * exact order of the calls.
 */
package com.bradato.sdk.test;

import com.bradato.model.BradatoException;
import com.bradato.model.schema.Schema;
import com.bradato.sdk.server.component.Stage;
import com.bradato.sdk.server.component.configuration.ComponentNameAware;
import com.bradato.sdk.server.component.configuration.QualifiedComponentNameAware;
import com.bradato.sdk.server.component.configuration.SchemaUtilAware;
import com.bradato.sdk.server.component.ingest.ProcessingFeedbackHandler;
import com.bradato.sdk.server.component.ingest.ProvidesProcessingFeedback;
import com.bradato.sdk.server.component.lifecycle.AfterAllLocalInstancesStarted;
import com.bradato.sdk.server.component.lifecycle.AfterLocalNodeStartup;
import com.bradato.sdk.server.component.lifecycle.Startable;
import com.bradato.sdk.server.util.SchemaUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

/**
 * Tests how {@link SdkTestUtils} starts a component and its minimal schema utility.
 */
public class SdkTestUtilsTest {

    /** A component that records what it is given and which phases run. */
    private static class RecordingStage implements Stage, SchemaUtilAware, QualifiedComponentNameAware,
            ComponentNameAware, ProvidesProcessingFeedback, Startable, AfterAllLocalInstancesStarted,
            AfterLocalNodeStartup {
        /**
         * Holds, in call order, the names, the default schema name, the handler and the phase
         * markers, mixed together as Objects.
         */
        final List<Object> events = new ArrayList<Object>();
        /**
         * A test sets this before starting, so that startComponent throws after recording "start".
         */
        boolean failOnStart;

        @Override
        public void updateSchemaUtil(SchemaUtil schemaUtil) {
            // Records only the default schema's name, so the mock utility must supply a default
            // schema.
            events.add(schemaUtil.getDefaultSchema().getName());
        }

        @Override
        public void setQualifiedComponentName(String name) {
            events.add(name);
        }

        @Override
        public void setComponentName(String name) {
            events.add(name);
        }

        @Override
        public void setProcessingFeedbackHandler(ProcessingFeedbackHandler handler) {
            events.add(handler);
        }

        @Override
        public void startComponent() throws BradatoException {
            events.add("start");
            if (failOnStart) {
                throw new BradatoException("boom");
            }
        }

        @Override
        public void afterAllLocalInstancesStarted() {
            events.add("afterAll");
        }

        @Override
        public void afterLocalNodeStartup() {
            events.add("afterNode");
        }
    }

    /**
     * Injects the schema util, names and handler before the three phases run in order.
     */
    @Test
    public void startTransformerInjectsThenStarts() {
        RecordingStage stage = new RecordingStage();
        MockProcessingFeedbackHandler handler = new MockProcessingFeedbackHandler();
        SdkTestUtils.startTransformer(stage, handler);
        // The expected order is: the schema util, the qualified name "mockTest.mockTest", the
        // plain name "mockTest", the handler, then startComponent, afterAllLocalInstancesStarted
        // and afterLocalNodeStartup.
        assertEquals(Arrays.<Object>asList("default", "mockTest.mockTest", "mockTest", handler, "start",
                "afterAll", "afterNode"), stage.events);
    }

    /**
     * A failing start fails the test with its message, and the later phases do not run.
     */
    @Test
    public void startFailureStopsThePhases() {
        RecordingStage stage = new RecordingStage();
        stage.failOnStart = true;
        // Uses the overload without a handler. The BradatoException from startComponent comes out
        // as an AssertionError.
        AssertionError e = assertThrows(AssertionError.class, () -> SdkTestUtils.startTransformer(stage));
        assertEquals("Failed to start component: boom", e.getMessage());
        // "start" is the last event, so neither afterAll nor afterNode ran after the failure.
        assertEquals("start", stage.events.get(stage.events.size() - 1));
    }

    /**
     * Null gives an empty schema named "default"; a given schema answers for null and its name.
     */
    @Test
    public void mockSchemaUtilServesOneSchema() {
        // With null, the served schema is named "default", and getSchema(null) returns it.
        assertEquals("default", SdkTestUtils.createMockSchemaUtil(null).getSchema(null).getName());
        Schema schema = new Schema("products");
        SchemaUtil util = SdkTestUtils.createMockSchemaUtil(schema);
        assertSame(schema, util.getSchema(null));
        assertSame(schema, util.getSchema("products"));
        // Any other name gives null and not the single schema.
        assertNull(util.getSchema("other"));
    }
}
