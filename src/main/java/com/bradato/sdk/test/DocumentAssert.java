package com.bradato.sdk.test;

import com.bradato.model.document.BradatoDocument;
import com.bradato.model.document.Field;
import com.bradato.model.document.FieldValue;
import com.bradato.sdk.model.document.IngestDocument;
import com.bradato.sdk.model.document.IngestField;
import com.bradato.sdk.model.document.IngestFieldValue;
import com.bradato.sdk.model.document.SearchDocument;
import com.bradato.sdk.model.document.SearchField;
import com.bradato.sdk.model.document.SearchFieldValue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * This class contains static utility methods to assert that {@link BradatoDocument}s and
 * {@link SearchDocument}s contain the expected values. These are meant to make unit testing
 * easier and shorter.
 */
public class DocumentAssert {
    
    /**
     * Returns the one field value, or null, for the given field in the given document.
     * 
     * @param doc The document to check.
     * @param field The field to return the value from.
     * @return Null or the single field value.
     */
    public static FieldValue assertSingleValueOrNull(BradatoDocument doc, String field) {
        // A missing field passes and yields null, but a present field with zero or several values
        // still fails.
        return assertSingleValueOrNull(doc.getField(field));
    }

    /**
     * Asserts that the given field is either null or contains a single {@link FieldValue}.
     * 
     * @param f The field to check.
     * @return Null or the one value.
     */
    public static FieldValue assertSingleValueOrNull(Field f) {
        // Only an absent field is tolerated. A present but empty field goes on to fail the size
        // check.
        if (f != null) {
            return assertSingleValue(f);
        }
        return null;
    }
    
    /** 
     * Checks the expected field exists and has exactly one value.
     * 
     * @param doc The document to test.
     * @param field The field that is expected to have one value.
     * @return The single value.
     */
    public static FieldValue assertSingleValue(BradatoDocument doc, String field) {
        Field f = doc.getField(field);
        return assertSingleValue(f);
    }
    
    /**
     * Returns the single field value, or fail if it doesn't exist.
     * 
     * @param f The field.
     * @return The single value.
     */
    public static FieldValue assertSingleValue(Field f) {
        // Checked first so a missing field fails as an assertion rather than with a
        // NullPointerException from f.size().
        assertNotNull(f);
        // The 1L literal selects the long overload, so the count is compared numerically. A field
        // with 0 or 2+ values fails and prints its contents.
        assertEquals("Expected single value field, was: " + f, 1L, f.size());
        return f.get(0);
    }
    
    /** 
     * Checks the expected field exists and has exactly one value.
     * 
     * @param doc The document to test.
     * @param field The field that is expected to have one value.
     * @return The single value.
     */
    public static SearchFieldValue assertSingleValue(SearchDocument doc, String field) {
        SearchField f = doc.getField(field);
        return assertSingleValue(f);
    }
    
    /**
     * Returns the single field value, or fail if it doesn't exist.
     * 
     * @param f The field.
     * @return The single value.
     */
    public static SearchFieldValue assertSingleValue(SearchField f) {
        // Same rule as the Field version: the field must exist and hold exactly one value before
        // its first value is returned.
        assertNotNull(f);
        assertEquals("Expected single value field, was: " + f, 1L, f.size());
        return f.getFirstValue();
    }

    /**
     * Checks that a field on the doc contains a string snippet.
     *
     * @param doc The doc.
     * @param field The one-value field.
     * @param value The expected snippet.
     */
    public static void assertFieldValueContains(SearchDocument doc, String field, String value) {
        SearchField f = doc.getField(field);
        assertNotNull(f);
        // Confirms that the lookup returned the field under the requested name.
        assertEquals(field, f.getName());
        assertEquals("Expected 1 value, was: " + f, 1L, f.size());
        // This is a plain substring match on the string value. An empty snippet always passes once
        // the single-value check holds.
        assertTrue(f.getFirstValue().stringValue().contains(value));
    }

    /**
     * Checks that a field on the doc contains a string snippet.
     *
     * @param doc The doc.
     * @param field The one-value field.
     * @param value The expected snippet.
     */
    public static void assertFieldValueContains(BradatoDocument doc, String field, String value) {
        Field f = doc.getField(field);
        assertNotNull(f);
        assertEquals(field, f.getName());
        assertEquals("Expected 1 value, was: " + f, 1L, f.size());
        // Matches against the value's toString() rather than a typed string accessor.
        assertTrue(f.getFirstValue().toString().contains(value));
    }

    /**
     * Checks that a field on the doc has the expected value of the named field.
     *
     * @param doc The doc.
     * @param field The field name.
     * @param value The expected value, or null if the field is expected to be absent.
     */
    public static void assertFieldValue(SearchDocument doc, String field, Object value) {
        SearchField f = doc.getField(field);
        // A null expectation means the field must be absent, so a single null value cannot be
        // asserted this way.
        if (value == null) {
            assertNull(f);
        } else {
            assertNotNull(f);
            assertEquals(field, f.getName());
            assertEquals("Expected 1 value, was: " + f, 1L, f.size());
            // The search value is unwrapped with getValue() before the comparison.
            assertValueEquals(value, f.getFirstValue().getValue());
        }
    }

    /**
     * Checks that a field on the doc has the expected value of the named field.
     *
     * @param doc The doc.
     * @param field The field name.
     * @param value The expected value, or null if the field is expected to be absent.
     */
    public static void assertFieldValue(BradatoDocument doc, String field, Object value) {
        Field f = doc.getField(field);
        if (value == null) {
            assertNull(f);
        } else {
            assertNotNull(f);
            assertEquals(field, f.getName());
            assertEquals("Expected 1 value, was: " + f, 1L, f.size());
            assertValueEquals(value, f.getFirstValue());
        }
    }

    /**
     * Check that a FieldValue has an expected value, investigating down into the supplied FieldValue to compare the values.
     *
     * @param expected The expected value. This may be a field value wrapper or a plain value.
     * @param actual The actual value.
     */
    private static void assertValueEquals(Object expected, final Object actual) {
        // Wrapper types on the expected side are unwrapped recursively until a plain value
        // remains. The actual side is never unwrapped.
        if (expected instanceof IngestFieldValue) {
            final IngestFieldValue e=(IngestFieldValue)expected;
            assertValueEquals(e.getValue(), actual);
        } else if (expected instanceof SearchFieldValue) {
            final SearchFieldValue e=(SearchFieldValue)expected;
            assertValueEquals(e.getValue(), actual);
        } else if (expected instanceof Double) {
            double expectedValue=((Double) expected).doubleValue();
            assertTrue("expected double FieldValue", actual instanceof Double);
            Double a=(Double)actual;
            assertEquals(expectedValue, a.doubleValue(), 0.0001);
        } else if (expected instanceof Float) {
            float expectedValue=((Float) expected).floatValue();
            assertTrue("expected float FieldValue", actual instanceof Float);
            Float a=(Float)actual;
            assertEquals(expectedValue, a.floatValue(), 0.0001);
        } else {
            // Everything else uses equals(), so boxed types must agree exactly: an expected
            // Integer 5 does not equal a Long 5.
            assertEquals(expected, actual);
        }
    }

    /**
     * Checks that a field on the doc contains document values of the named field, in the exact same order.
     *
     * @param doc The doc.
     * @param field The field name.
     * @param values The expected values.
     */
    public static void assertFieldValueList(IngestDocument doc, String field, Object... values) {
        IngestField f = doc.getField(field);
        assertFieldValueList(f, values);
    }

    /**
     * Checks that a field contains values of the named field, in the exact same order.
     *
     * @param f The field.
     * @param values The expected values.
     */
    public static void assertFieldValueList(IngestField f, Object... values) {
        // A null or empty expectation list means the field must be absent, not merely empty.
        if (values == null || values.length == 0) {
            assertNull(f);
        } else {
            assertNotNull(f);
            // Checking the count before iterating keeps values[i++] inside the array. With more
            // values than expected, the size assertion fails first.
            assertEquals("Expected " + values.length + " values, was: " + f, values.length,
                    f.size());

            int i = 0;
            // The comparison is positional: expected element i is checked against the i-th value
            // in iteration order.
            for (IngestFieldValue value : f) {
                assertValueEquals(values[i++], value.getValue());
            }
        }
    }

    /**
     * Checks that a field on the doc contains document values of the named field, in the exact same order.
     *
     * @param doc The doc.
     * @param field The field name.
     * @param values The expected values.
     */
    public static void assertFieldValueList(SearchDocument doc, String field, Object... values) {
        SearchField f = doc.getField(field);
        assertFieldValueList(f, values);
    }

    /**
     * Checks that a field contains values of the named field, in the exact same order.
     *
     * @param f The field.
     * @param values The expected values.
     */
    public static void assertFieldValueList(SearchField f, Object... values) {
        if (values == null || values.length == 0) {
            assertNull(f);
        } else {
            assertNotNull(f);
            assertEquals("Expected " + values.length + " values, was: " + f, values.length,
                    f.size());

            // Same positional rule as the IngestField version. The size check above guards the
            // array index.
            int i = 0;
            for (SearchFieldValue value : f) {
                assertValueEquals(values[i++], value.getValue());
            }
        }
    }

    /**
     * Checks that a field on the doc contains exactly the set of values specified.
     * 
     * @param doc The document.
     * @param field The field containing the values.
     * @param values The values that are expected.
     * @param <T> The object types.
     */
    @SafeVarargs
    public static <T> void assertFieldValueSet(IngestDocument doc, String field, T... values) {
        IngestField f = doc.getField(field);
        assertFieldValueSet(f, values);
    }

    /**
     * Checks that a field contains exactly the set of values specified.
     * 
     * @param field The field containing the values.
     * @param values The values that are expected.
     * @param <T> The object types.
     */
    @SafeVarargs
    public static <T> void assertFieldValueSet(IngestField field, T... values) {
        // Zero expected values means the field must be absent.
        if (values.length == 0) {
            assertNull(field);
        } else {
            assertNotNull(field);
            // The count check is needed because the HashSets below collapse duplicates. It still
            // only compares totals: expected a, a, b and actual a, b, b both have three values and
            // equal sets, so they pass.
            assertEquals(values.length, field.size());
            Set<Object> expected = new HashSet<Object>(Arrays.asList(values));
            Set<Object> actual = new HashSet<Object>();
            // Values are unwrapped with getValue() and order is ignored. Float and double values
            // compare by equals(), without the tolerance used in assertValueEquals.
            for (IngestFieldValue v : field) {
                actual.add(v.getValue());
            }
            assertEquals(expected, actual);
        }

    }

    /**
     * Checks that a field on the doc contains exactly the set of values specified.
     * 
     * @param doc The document.
     * @param field The field containing the values.
     * @param values The values that are expected.
     * @param <T> The object types.
     */
    @SafeVarargs
    public static <T> void assertFieldValueSet(SearchDocument doc, String field, T... values) {
        SearchField f = doc.getField(field);
        assertFieldValueSet(f, values);
    }

    /**
     * Checks that a field contains exactly the set of values specified.
     * 
     * @param field The field containing the values.
     * @param values The values that are expected.
     * @param <T> The object types.
     */
    @SafeVarargs
    public static <T> void assertFieldValueSet(SearchField field, T... values) {
        if (values.length == 0) {
            assertNull(field);
        } else {
            assertNotNull(field);
            // Same rule as the IngestField version: the size check catches extra or missing values
            // that set equality would hide, but not a shift in how often each value repeats.
            assertEquals(values.length, field.size());
            Set<Object> expected = new HashSet<Object>(Arrays.asList(values));
            Set<Object> actual = new HashSet<Object>();
            for (SearchFieldValue v : field) {
                actual.add(v.getValue());
            }
            assertEquals(expected, actual);
        }

    }
}
