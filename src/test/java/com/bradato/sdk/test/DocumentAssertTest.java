/*
 * Checks the static DocumentAssert helpers against a BradatoDocument and a SearchDocument built
 * with the same fields, to show that each assertion behaves alike on ingest and search documents.
 * setUp runs before every test, so each test starts from fresh documents. The "d" and "n" fields
 * exist only on the ingest side, for the numeric checks.
 */
package com.bradato.sdk.test;

import com.bradato.model.document.BradatoDocument;
import com.bradato.sdk.model.document.SearchDocument;

import org.junit.Before;
import org.junit.Test;

import static com.bradato.sdk.test.DocumentAssert.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/**
 * Tests {@link DocumentAssert} on ingest and search documents.
 */
public class DocumentAssertTest {
    private BradatoDocument doc;
    private SearchDocument search;

    /**
     * Builds an ingest and a search document with the same fields.
     */
    @Before
    public void setUp() {
        doc = new BradatoDocument("1");
        search = new SearchDocument();
        doc.setField("one", "x");
        search.setField("one", "x");
        doc.setField("tags", "a", "b");
        search.setField("tags", "a", "b");
        doc.setField("title", "hello world");
        search.setField("title", "hello world");
        // 1.00001 differs from the 1.0 expected in fieldValue by 0.00001, which the double
        // tolerance has to absorb.
        doc.setField("d", 1.00001);
        // Stored as a Long, so an expected Integer 5 is a different boxed type.
        doc.setField("n", 5L);
    }

    /**
     * A single value is returned; two values or a missing field fail, except for OrNull on a
     * missing field.
     */
    @Test
    public void singleValue() {
        assertEquals("x", assertSingleValue(doc, "one").getValue());
        assertEquals("x", assertSingleValueOrNull(doc, "one").getValue());
        // A missing field gives null here instead of failing, unlike assertSingleValue.
        assertNull(assertSingleValueOrNull(doc, "missing"));
        // "tags" holds two values, so it is not a single value and the assertion fails.
        assertThrows(AssertionError.class, () -> assertSingleValue(doc, "tags"));
        assertThrows(AssertionError.class, () -> assertSingleValue(doc, "missing"));
        assertEquals("x", assertSingleValue(search, "one").getValue());
    }

    /**
     * Equal values pass, null expects absence, doubles compare within a tolerance and boxed types
     * must match.
     */
    @Test
    public void fieldValue() {
        assertFieldValue(doc, "one", "x");
        assertFieldValue(doc, "missing", null);
        // Passes even though the stored value is 1.00001, so doubles are not compared with exact
        // equals.
        assertFieldValue(doc, "d", 1.0);
        // Fails because Integer 5 does not match the stored Long 5, even though the numbers are
        // equal.
        assertThrows(AssertionError.class, () -> assertFieldValue(doc, "n", 5));
        // An expected null means the field must be absent, so a field that is present fails.
        assertThrows(AssertionError.class, () -> assertFieldValue(doc, "one", null));
        assertFieldValue(search, "one", "x");
    }

    /**
     * A snippet of the value passes and a missing one fails.
     */
    @Test
    public void fieldValueContains() {
        assertFieldValueContains(doc, "title", "world");
        assertFieldValueContains(search, "title", "world");
        // "moon" appears nowhere in "hello world", so the contains check fails.
        assertThrows(AssertionError.class, () -> assertFieldValueContains(doc, "title", "moon"));
        assertThrows(AssertionError.class, () -> assertFieldValueContains(search, "title", "moon"));
    }

    /**
     * The values in their order pass and in another order fail.
     */
    @Test
    public void fieldValueList() {
        assertFieldValueList(doc, "tags", "a", "b");
        assertFieldValueList(search, "tags", "a", "b");
        assertThrows(AssertionError.class, () -> assertFieldValueList(doc, "tags", "b", "a"));
        assertThrows(AssertionError.class, () -> assertFieldValueList(search, "tags", "b", "a"));
    }

    /**
     * Any order passes; a missing or an extra value fails.
     */
    @Test
    public void fieldValueSet() {
        assertFieldValueSet(doc, "tags", "b", "a");
        assertFieldValueSet(search, "tags", "b", "a");
        // A subset of the stored values fails, so the sets must match exactly and containment is
        // not enough.
        assertThrows(AssertionError.class, () -> assertFieldValueSet(doc, "tags", "a"));
        assertThrows(AssertionError.class, () -> assertFieldValueSet(doc, "tags", "a", "b", "c"));
        assertThrows(AssertionError.class, () -> assertFieldValueSet(search, "tags", "a"));
        assertThrows(AssertionError.class, () -> assertFieldValueSet(search, "tags", "a", "b", "c"));
    }
}
