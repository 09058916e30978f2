/*
 * Records fed documents in memory so a test can inspect what a component sent. Both feed overloads
 * pass each document through addDocumentInternal, which appends it to an ordered list and indexes
 * it by ID in a map. The lookup methods read the map, while getDocumentList and getDocumentsSent
 * read the list. A message group is tracked only as a generated ID that startMessageGroup and
 * endMessageGroup must alternate; it does not affect stored documents. Deletes, ACL and principal
 * feeds, static fields and setSendSynchronously throw UnsupportedOperationException, while commit,
 * refresh and optimize do nothing.
 */
package com.bradato.sdk.test;

import com.bradato.model.BradatoException;
import com.bradato.model.document.BradatoDocument;
import com.bradato.model.query.Query;
import com.bradato.model.security.BradatoAcl;
import com.bradato.model.security.BradatoPrincipal;
import com.bradato.model.security.BradatoPrincipalKey;
import com.bradato.sdk.client.DocumentOutputClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A mock implementation of a {@link DocumentOutputClient} for use in component tests. Does not support
 * many of the methods in the interface.
 */
public class MockIngestClient implements DocumentOutputClient {
    /**
     * Keeps every fed document in arrival order, duplicates included, and its size is what
     * getDocumentsSent reports.
     */
    private final List<BradatoDocument> docList = Collections.synchronizedList(new ArrayList<BradatoDocument>());
    /**
     * Holds only the last document fed for each ID, so a later document with the same ID replaces
     * the earlier one here while both stay in docList.
     */
    private final Map<String, BradatoDocument> idToDocMap = Collections.synchronizedMap(new HashMap<String, BradatoDocument>());
    /**
     * Non-null exactly while a message group is open; clear also resets it to null.
     */
    private String currentGroupId = null;
    

    @Override
    public void delete(String... ids) throws BradatoException {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void delete(Collection<String> ids) throws BradatoException {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void deleteByQuery(String queryWorkflows, Query query) throws BradatoException {
        throw new UnsupportedOperationException("not implemented");

    }

    @Override
    public void feed(BradatoDocument... docs) throws BradatoException {
        for (BradatoDocument doc : docs) {
            addDocumentInternal(doc);
        }
    }

    @Override
    public void feed(Iterable<BradatoDocument> documents) throws BradatoException {
        for (BradatoDocument doc : documents) {
            addDocumentInternal(doc);
        }
    }

    @Override
    public long getDocumentsSent() {
        return docList.size();
    }

    @Override
    public boolean isMessageGroupInProgress() {
        return currentGroupId != null;
    }

    @Override
    public void startMessageGroup() throws BradatoException {
        if (isMessageGroupInProgress()) {
            // Starting a group while one is open throws, so calls must alternate start, end,
            // start.
            throw new IllegalStateException("Message group " + currentGroupId + " is already in process");
        } else {
            currentGroupId = UUID.randomUUID().toString();
        }

    }

    @Override
    public void endMessageGroup() throws BradatoException {
        if (!isMessageGroupInProgress()) {
            throw new IllegalStateException("No message group is in progress");
        } else {
            currentGroupId = null;
        }
    }

    @Override
    public void feed(BradatoDocument document, BradatoAcl acl) throws BradatoException {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void feed(BradatoPrincipal principal) throws BradatoException {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void deletePrincipal(BradatoPrincipalKey key) throws BradatoException {
        throw new UnsupportedOperationException("not implemented");
    }

    private void addDocumentInternal(BradatoDocument doc) {
        // Null documents in the varargs or iterable are dropped without error and are not counted
        // as sent.
        if (doc == null) {
            return;
        }

        docList.add(doc);
        // Example: feeding A and then B, both with ID "7", makes getDocumentsSent return 2 and
        // getDocumentWithId("7") return B.
        idToDocMap.put(doc.getId(), doc);
    }

    /**
     * Returns true if the mock client contains a document with the given ID.
     * 
     * @param docId The ID to search for.
     * @return True if it exists.
     */
    public boolean containsDocumentWithId(String docId) {
        return idToDocMap.containsKey(docId);
    }

    /**
     * Returns the document stored in the client with the given ID, or null.
     * 
     * @param docId The ID to search for.
     * @return The doc or null.
     */
    public BradatoDocument getDocumentWithId(String docId) {
        return idToDocMap.get(docId);
    }

    /**
     * Gets the list of documents sent to the client.
     * 
     * @return The list of docs sent.
     */
    public List<BradatoDocument> getDocumentList() {
        // The wrapper is a read-only view of the live list, so documents fed later still appear in
        // it, but callers cannot add or remove through it.
        return Collections.unmodifiableList(docList);
    }

    /**
     * Clears the internal state of the client, resetting it to a clean state.
     */
    public void clear() {
        this.currentGroupId = null;
        this.docList.clear();
        this.idToDocMap.clear();
    }

    /**
     * These three calls do nothing, so a component that commits, refreshes or optimizes during a
     * test can run without failing.
     */
    @Override
    public void commit() throws BradatoException {}

    @Override
    public void refresh() throws BradatoException {}

    @Override
    public void optimize() throws BradatoException {}

    @Override
    public Map<String, Object> getStaticFields() {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void setStaticFields(Map<String, Object> staticFields) {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void addStaticField(String name, Object value) {
        throw new UnsupportedOperationException("not implemented");

    }

    @Override
    public void deleteByQuery(String queryWorkflows, Query query, boolean fastDeleteNotSupported) throws BradatoException {
        throw new UnsupportedOperationException("not implemented");
    }

    /** Always returns 0. */
    @Override
    public long getDeleteByQuerySent() {
        return 0;
    }

    @Override
    public boolean isSendSynchronously() {
        return false;
    }

    @Override
    public void setSendSynchronously(boolean sendSynchronously) {
        throw new UnsupportedOperationException("not implemented");
    }

}
