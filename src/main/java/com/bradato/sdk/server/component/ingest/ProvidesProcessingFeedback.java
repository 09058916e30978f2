package com.bradato.sdk.server.component.ingest;

/**
 * A component that reports feedback on the documents it processes.
 */
public interface ProvidesProcessingFeedback {

    /**
     * Sets the handler that receives the feedback.
     * 
     * @param handler The processing feedback handler.
     */
    void setProcessingFeedbackHandler(ProcessingFeedbackHandler handler);
}
