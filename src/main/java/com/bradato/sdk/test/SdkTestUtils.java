package com.bradato.sdk.test;

import com.bradato.model.BradatoException;
import com.bradato.model.schema.Schema;
import com.bradato.model.schema.SchemaField;
import com.bradato.model.token.TokenList;
import com.bradato.sdk.server.component.Stage;
import com.bradato.sdk.server.component.configuration.ComponentNameAware;
import com.bradato.sdk.server.component.configuration.QualifiedComponentNameAware;
import com.bradato.sdk.server.component.configuration.SchemaUtilAware;
import com.bradato.sdk.server.component.ingest.ProcessingFeedbackHandler;
import com.bradato.sdk.server.component.ingest.ProvidesProcessingFeedback;
import com.bradato.sdk.server.component.lifecycle.AfterAllLocalInstancesStarted;
import com.bradato.sdk.server.component.lifecycle.AfterLocalNodeStartup;
import com.bradato.sdk.server.component.lifecycle.Startable;
import com.bradato.sdk.server.tokenization.Tokenizer;
import com.bradato.sdk.server.util.SchemaUtil;

import java.util.Locale;

import org.junit.Assert;

/**
 * Provides a number of common utilities to use when unit testing various types of SDK components.
 */
public class SdkTestUtils {
    /** A constant workflow name that can be used for component tests. */
    public static final String TEST_WORKFLOW       = "test_workflow";
    
    /** A constant stage name used for instances in component tests. */
    public static final String TEST_STAGE_NAME = "mockTest";
    

    /**
     * Performs the standard sequence of starting a component. Supports
     * testing with an empty index, where the index object model is not available.
     * 
     * @param trans The component to start.
     */
    public static void startTransformer(Stage trans) {
        // The cast selects the Schema overload, since a bare null would be ambiguous between the
        // Schema, SchemaUtil and ProcessingFeedbackHandler overloads. The component ends up with
        // an empty schema named "default".
        startTransformer(trans, (Schema) null);
    }

    
    /**
     * Serves a single schema with no tokenizers. Tokenizer lookups return null, queryTokenize
     * leaves the token list unchanged, and every property check returns false.
     */
    private static class MinimalSchemaUtil implements SchemaUtil {
        private final Schema schema;
        
        public MinimalSchemaUtil(Schema schema) {
            this.schema = schema;
        }
        
        @Override
        public Schema getDefaultSchema() {
            return schema;
        }

        @Override
        public Schema getSchema(String schemaName) {
            // A null name means the default, which is the one schema, and any other name returns
            // null. The schema must be non-null, which createMockSchemaUtil ensures.
            if (schemaName != null && !schema.getName().equals(schemaName)) {
                return null;
            }
            return schema;
        }
        
        @Override
        public boolean isFacetRealTime(Schema schema, String field) {
            return false;
        }
        
        @Override
        public Tokenizer getTokenizer(String tokenizerName) throws BradatoException {
            return null;
        }

        @Override
        public Tokenizer getIndexTokenizer(SchemaField field) {
            return null;
        }

        @Override
        public String getQueryTokenizerName(SchemaField field) {
            return null;
        }

        @Override
        public Tokenizer getQueryTokenizer(SchemaField field) {
            return null;
        }

        @Override
        public Tokenizer getHighlightTokenizer(String index, SchemaField field) {
            return null;
        }

        @Override
        public void queryTokenize(String fieldValue, Locale locale, TokenList toks) throws BradatoException {
        }

        @Override
        public boolean isNaturalLanguage(SchemaField schemaField) {
            return false;
        }

        @Override
        public boolean isNaturalLanguage(SchemaField schemaField, Locale locale) {
            return false;
        }

        @Override
        public boolean isIndexedString(SchemaField schemaField) {
            return false;
        }

        @Override
        public boolean isIndexedDate(SchemaField schemaField) {
            return false;
        }

        @Override
        public boolean isFreshnessEnabled(SchemaField schemaField) {
            return false;
        }

        @Override
        public SchemaField getFieldWithProperty(Schema schema, String propName, String propValue) {
            return null;
        }
    }
    
    
    /**
     * Allow an BradatoStage to be started using a schema definition without having
     * to create a full Index.
     * @param schema A Schema to use for the SchemaUtil, or null for an empty default schema.
     * @return The SchemaUtil.
     */
    public static SchemaUtil createMockSchemaUtil(Schema schema) {
        
        // Substitutes an empty schema so MinimalSchemaUtil never holds null. getSchema then
        // answers only for "default" or null.
        if(schema==null) {
            //Provide a default "empty" schema.
            Schema s = new Schema("default");
            return new MinimalSchemaUtil(s);
        }
        
        return new MinimalSchemaUtil(schema);
    }
    
    
    /**
     * Performs the standard sequence of starting a component. Supports
     * testing with an empty index, where the index object model is not available.
     * 
     * @param trans The component to start.
     * @param schemaUtil The index object model.
     */
    public static void startTransformer(Stage trans, SchemaUtil schemaUtil) {
        // The handler is a fresh mock the caller cannot reach. Use the overload that takes a
        // handler to inspect feedback.
        startTransformer(trans, schemaUtil, new MockProcessingFeedbackHandler());
    }
    
    /**
     * Performs the standard sequence of starting a component. Supports
     * testing with an empty index, where the index object model is not available.
     * 
     * @param trans The component to start.
     * @param schemaUtil The index object model.
     * @param handler The processing feedback handler.
     */
    public static void startTransformer(Stage trans, SchemaUtil schemaUtil, ProcessingFeedbackHandler handler) {
        // The schema utility, names and feedback handler are injected before any startup call so
        // the component's start code can use them.
        if (trans instanceof SchemaUtilAware) {
            ((SchemaUtilAware) trans).updateSchemaUtil(schemaUtil);
        }

        // Produces the qualified name "mockTest.mockTest".
        if (trans instanceof QualifiedComponentNameAware) {
            ((QualifiedComponentNameAware) trans).setQualifiedComponentName(TEST_STAGE_NAME + "."
                    + TEST_STAGE_NAME);
        }
        
        if(trans instanceof ComponentNameAware) {
            ((ComponentNameAware) trans).setComponentName(TEST_STAGE_NAME);
        }

        
        if (trans instanceof ProvidesProcessingFeedback) {
            ((ProvidesProcessingFeedback) trans).setProcessingFeedbackHandler(handler);
        }

        // Startup phases run in a fixed order: startComponent, then afterAllLocalInstancesStarted,
        // then afterLocalNodeStartup.
        try {
            if (trans instanceof Startable) {
                ((Startable) trans).startComponent();
            }

            if (trans instanceof AfterAllLocalInstancesStarted) {
                ((AfterAllLocalInstancesStarted) trans).afterAllLocalInstancesStarted();
            }

            if (trans instanceof AfterLocalNodeStartup) {
                ((AfterLocalNodeStartup) trans).afterLocalNodeStartup();
            }
        } catch (BradatoException e) {
            // An BradatoException from any phase fails the test with its message, and later phases
            // do not run. Other exceptions propagate unchanged.
            e.printStackTrace();
            Assert.fail("Failed to start component: " + e.getMessage());
        }
    }
    
    

    /**
     * Performs the standard sequence of starting a component. Supports
     * testing with an empty index, where the index object model is not available.
     * 
     * @param trans The component to start.
     * @param schema The schema.
     */
    public static void startTransformer(Stage trans, Schema schema) {
        startTransformer(trans, createMockSchemaUtil(schema));
    }
    
    
    /**
     * Start the transformer against a default schemaUtil and use the provided handler to collect any expressed ProcessingFeedback.
     * 
     * @param trans The component to start.
     * @param handler The processing feedback handler.
     */
    public static void startTransformer(Stage trans, ProcessingFeedbackHandler handler) {
        startTransformer(trans, createMockSchemaUtil(null), handler);
    }

}
