/*
 * Runs a stage component end to end inside a plain main method, the way a JUnit test would.
 * StampingStage gets its name and feedback handler from setter callbacks, reports through that
 * handler on start, and then stamps, checks and forwards each document. main starts the stage with
 * a mock feedback handler and feeds one titled and one untitled document into a mock client. It
 * then asserts on what the client captured and prints the documents and the recorded feedback.
 */
package com.bradato.sdk.test.example;

import com.bradato.model.BradatoException;
import com.bradato.model.document.BradatoDocument;
import com.bradato.sdk.client.DocumentOutputClient;
import com.bradato.sdk.server.component.Stage;
import com.bradato.sdk.server.component.configuration.ComponentNameAware;
import com.bradato.sdk.server.component.ingest.ProcessingFeedbackHandler;
import com.bradato.sdk.server.component.ingest.ProvidesProcessingFeedback;
import com.bradato.sdk.server.component.lifecycle.Startable;
import com.bradato.sdk.test.DocumentAssert;
import com.bradato.sdk.test.MockIngestClient;
import com.bradato.sdk.test.MockProcessingFeedbackHandler;
import com.bradato.sdk.test.SdkTestUtils;

/**
 * A short example: starts a component, passes two documents through it into a mock client and
 * checks the result, as a user's JUnit test would.
 */
public class Example {

    /** An example component that stamps each document with its name and feeds it on. */
    public static class StampingStage implements Stage, Startable, ComponentNameAware, ProvidesProcessingFeedback {
        /**
         * Both fields stay null until the setters run, and startComponent and process use them
         * without null checks.
         */
        private String name;
        private ProcessingFeedbackHandler handler;

        @Override
        public void setComponentName(String name) {
            this.name = name;
        }

        @Override
        public void setProcessingFeedbackHandler(ProcessingFeedbackHandler handler) {
            this.handler = handler;
        }

        @Override
        public void startComponent() throws BradatoException {
            // The handler must be set before this call, or this line throws a
            // NullPointerException.
            handler.debug("Started %s", name);
        }

        /**
         * Stamps the document, warns when it has no title, and feeds it.
         *
         * @param doc The document.
         * @param client The client that receives it.
         * @throws BradatoException If the feed fails.
         */
        public void process(BradatoDocument doc, DocumentOutputClient client) throws BradatoException {
            doc.setField("stampedBy", name);
            if (doc.getField("title") == null) {
                // In main only doc2 has no title, so exactly one warning is recorded.
                handler.warn(null, "Document %s has no title", doc.getId());
            }
            client.feed(doc);
        }
    }

    /**
     * Runs the example.
     *
     * @param args Not used.
     * @throws BradatoException If a feed fails.
     */
    public static void main(String[] args) throws BradatoException {
        StampingStage stage = new StampingStage();
        MockProcessingFeedbackHandler handler = new MockProcessingFeedbackHandler();
        // Must run before any process call so that name and handler are populated.
        SdkTestUtils.startTransformer(stage, handler);

        MockIngestClient client = new MockIngestClient();
        BradatoDocument titled = new BradatoDocument("doc1");
        titled.setField("title", "Hello");
        stage.process(titled, client);
        stage.process(new BradatoDocument("doc2"), client);

        DocumentAssert.assertFieldValue(client.getDocumentWithId("doc1"), "title", "Hello");
        // doc2 was fed without a title, yet it still receives the stampedBy field on the next
        // line.
        DocumentAssert.assertFieldValue(client.getDocumentWithId("doc2"), "title", null);
        // The expected value assumes startTransformer named the component "mockTest".
        DocumentAssert.assertFieldValue(client.getDocumentWithId("doc2"), "stampedBy", "mockTest");

        for (BradatoDocument doc : client.getDocumentList()) {
            System.out.println(doc.getId() + ": " + doc.getField("title") + ", " + doc.getField("stampedBy"));
        }
        System.out.println("Documents sent: " + client.getDocumentsSent());
        // Types and messages are read with the same index, so the two lists are treated as
        // parallel and of equal length.
        for (int i = 0; i < handler.getTypes().size(); i++) {
            System.out.println(handler.getTypes().get(i) + ": " + handler.getMessages().get(i));
        }
    }
}
