/*
 * Exercises MockIngestClient as a client that records what it is sent. Feeds are kept in order and
 * by ID, clear resets both the count and any open message group, and delete throws.
 */
package com.bradato.sdk.test;

import com.bradato.model.document.BradatoDocument;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * Tests that {@link MockIngestClient} keeps what is fed and tracks message groups.
 */
public class MockIngestClientTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets a fresh client.
     */
    private final MockIngestClient client = new MockIngestClient();

    /**
     * Feeds by varargs and by Iterable skip nulls, count a re-fed ID twice and keep its last
     * document; clear empties the client.
     */
    @Test
    public void keepsFedDocuments() throws Exception {
        BradatoDocument first = new BradatoDocument("1");
        BradatoDocument other = new BradatoDocument("2");
        BradatoDocument again = new BradatoDocument("1");
        // The null between the two documents is skipped, neither kept nor counted.
        client.feed(first, null, other);
        client.feed(Arrays.asList(again));
        // The count is three, not two: the re-fed ID "1" counts again, and the null does not
        // count.
        assertEquals(3, client.getDocumentsSent());
        assertEquals(Arrays.asList(first, other, again), client.getDocumentList());
        // Lookup by ID gives the last document fed with that ID, while the list keeps both.
        assertSame(again, client.getDocumentWithId("1"));
        client.clear();
        assertEquals(0, client.getDocumentsSent());
        assertFalse(client.containsDocumentWithId("1"));
    }

    /**
     * Delete is not supported.
     */
    @Test
    public void deleteThrows() {
        // Deleting by ID is expected to throw instead of recording the deletion.
        assertThrows(UnsupportedOperationException.class, () -> client.delete("1"));
    }

    /**
     * A group runs from start to end; a second start or an unmatched end throws; clear ends a group.
     */
    @Test
    public void messageGroups() throws Exception {
        client.startMessageGroup();
        assertTrue(client.isMessageGroupInProgress());
        assertThrows(IllegalStateException.class, () -> client.startMessageGroup());
        client.endMessageGroup();
        assertFalse(client.isMessageGroupInProgress());
        assertThrows(IllegalStateException.class, () -> client.endMessageGroup());
        client.startMessageGroup();
        // Clearing while a group is open closes it, so no endMessageGroup call is needed.
        client.clear();
        assertFalse(client.isMessageGroupInProgress());
    }
}
