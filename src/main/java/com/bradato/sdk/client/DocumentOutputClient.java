package com.bradato.sdk.client;

import com.bradato.model.BradatoException;
import com.bradato.model.document.BradatoDocument;
import com.bradato.model.query.Query;
import com.bradato.model.security.BradatoAcl;
import com.bradato.model.security.BradatoPrincipal;
import com.bradato.model.security.BradatoPrincipalKey;

import java.util.Collection;
import java.util.Map;

/**
 * A client that sends documents, deletions and security principals to an index.
 */
public interface DocumentOutputClient {

    /**
     * Deletes documents by ID.
     * 
     * @param ids The document IDs.
     * @throws BradatoException If the deletion fails.
     */
    void delete(String... ids) throws BradatoException;

    /**
     * Deletes documents by ID.
     * 
     * @param ids The document IDs.
     * @throws BradatoException If the deletion fails.
     */
    void delete(Collection<String> ids) throws BradatoException;

    /**
     * Deletes the documents that a query matches.
     * 
     * @param queryWorkflows The query workflows that run the query.
     * @param query The query.
     * @throws BradatoException If the deletion fails.
     */
    void deleteByQuery(String queryWorkflows, Query query) throws BradatoException;

    /**
     * Deletes the documents that a query matches.
     * 
     * @param queryWorkflows The query workflows that run the query.
     * @param query The query.
     * @param fastDeleteNotSupported True if the index does not support a fast delete.
     * @throws BradatoException If the deletion fails.
     */
    void deleteByQuery(String queryWorkflows, Query query, boolean fastDeleteNotSupported) throws BradatoException;

    /**
     * Feeds documents.
     * 
     * @param docs The documents.
     * @throws BradatoException If the feed fails.
     */
    void feed(BradatoDocument... docs) throws BradatoException;

    /**
     * Feeds documents.
     * 
     * @param documents The documents.
     * @throws BradatoException If the feed fails.
     */
    void feed(Iterable<BradatoDocument> documents) throws BradatoException;

    /**
     * Feeds a document with its access control list.
     * 
     * @param document The document.
     * @param acl The access control list.
     * @throws BradatoException If the feed fails.
     */
    void feed(BradatoDocument document, BradatoAcl acl) throws BradatoException;

    /**
     * Feeds a security principal.
     * 
     * @param principal The principal.
     * @throws BradatoException If the feed fails.
     */
    void feed(BradatoPrincipal principal) throws BradatoException;

    /**
     * Deletes a security principal.
     * 
     * @param key The key of the principal.
     * @throws BradatoException If the deletion fails.
     */
    void deletePrincipal(BradatoPrincipalKey key) throws BradatoException;

    /**
     * Gets the number of documents sent.
     * 
     * @return The count.
     */
    long getDocumentsSent();

    /**
     * Gets the number of delete-by-query requests sent.
     * 
     * @return The count.
     */
    long getDeleteByQuerySent();

    /**
     * Tells whether a message group is open.
     * 
     * @return True between {@link #startMessageGroup()} and {@link #endMessageGroup()}.
     */
    boolean isMessageGroupInProgress();

    /**
     * Opens a message group.
     * 
     * @throws BradatoException If the group cannot be opened.
     */
    void startMessageGroup() throws BradatoException;

    /**
     * Closes the open message group.
     * 
     * @throws BradatoException If the group cannot be closed.
     */
    void endMessageGroup() throws BradatoException;

    /**
     * Commits what was sent.
     * 
     * @throws BradatoException If the commit fails.
     */
    void commit() throws BradatoException;

    /**
     * Makes what was committed visible to searches.
     * 
     * @throws BradatoException If the refresh fails.
     */
    void refresh() throws BradatoException;

    /**
     * Optimizes the index.
     * 
     * @throws BradatoException If the optimization fails.
     */
    void optimize() throws BradatoException;

    /**
     * Gets the fields added to every document fed.
     * 
     * @return The static fields by name.
     */
    Map<String, Object> getStaticFields();

    /**
     * Sets the fields added to every document fed.
     * 
     * @param staticFields The static fields by name.
     */
    void setStaticFields(Map<String, Object> staticFields);

    /**
     * Adds a field to every document fed.
     * 
     * @param name The field name.
     * @param value The field value.
     */
    void addStaticField(String name, Object value);

    /**
     * Tells whether documents are sent synchronously.
     * 
     * @return True if they are.
     */
    boolean isSendSynchronously();

    /**
     * Sets whether documents are sent synchronously.
     * 
     * @param sendSynchronously True to send synchronously.
     */
    void setSendSynchronously(boolean sendSynchronously);
}
