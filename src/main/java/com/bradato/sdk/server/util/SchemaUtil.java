package com.bradato.sdk.server.util;

import com.bradato.model.BradatoException;
import com.bradato.model.schema.Schema;
import com.bradato.model.schema.SchemaField;
import com.bradato.model.token.TokenList;
import com.bradato.sdk.server.tokenization.Tokenizer;

import java.util.Locale;

/**
 * Gives components access to the schemas of an index and the tokenizers of their fields.
 */
public interface SchemaUtil {

    /**
     * Gets the default schema.
     * 
     * @return The default schema.
     */
    Schema getDefaultSchema();

    /**
     * Gets a schema by name.
     * 
     * @param schemaName The schema name, or null for the default schema.
     * @return The schema, or null if there is none with that name.
     */
    Schema getSchema(String schemaName);

    /**
     * Tells whether a field's facet is updated in real time.
     * 
     * @param schema The schema holding the field.
     * @param field The field name.
     * @return True if the facet is real time.
     */
    boolean isFacetRealTime(Schema schema, String field);

    /**
     * Gets a tokenizer by name.
     * 
     * @param tokenizerName The tokenizer name.
     * @return The tokenizer, or null.
     * @throws BradatoException If the tokenizer cannot be created.
     */
    Tokenizer getTokenizer(String tokenizerName) throws BradatoException;

    /**
     * Gets the tokenizer that indexes a field.
     * 
     * @param field The field.
     * @return The tokenizer, or null.
     */
    Tokenizer getIndexTokenizer(SchemaField field);

    /**
     * Gets the name of the tokenizer that tokenizes queries on a field.
     * 
     * @param field The field.
     * @return The tokenizer name, or null.
     */
    String getQueryTokenizerName(SchemaField field);

    /**
     * Gets the tokenizer that tokenizes queries on a field.
     * 
     * @param field The field.
     * @return The tokenizer, or null.
     */
    Tokenizer getQueryTokenizer(SchemaField field);

    /**
     * Gets the tokenizer that highlights a field.
     * 
     * @param index The index name.
     * @param field The field.
     * @return The tokenizer, or null.
     */
    Tokenizer getHighlightTokenizer(String index, SchemaField field);

    /**
     * Tokenizes a value as a query would.
     * 
     * @param fieldValue The value to tokenize.
     * @param locale The locale of the value.
     * @param toks The list that receives the tokens.
     * @throws BradatoException If the value cannot be tokenized.
     */
    void queryTokenize(String fieldValue, Locale locale, TokenList toks) throws BradatoException;

    /**
     * Tells whether a field holds natural language.
     * 
     * @param schemaField The field.
     * @return True if it does.
     */
    boolean isNaturalLanguage(SchemaField schemaField);

    /**
     * Tells whether a field holds natural language in a locale.
     * 
     * @param schemaField The field.
     * @param locale The locale.
     * @return True if it does.
     */
    boolean isNaturalLanguage(SchemaField schemaField, Locale locale);

    /**
     * Tells whether a field is indexed as a string.
     * 
     * @param schemaField The field.
     * @return True if it is.
     */
    boolean isIndexedString(SchemaField schemaField);

    /**
     * Tells whether a field is indexed as a date.
     * 
     * @param schemaField The field.
     * @return True if it is.
     */
    boolean isIndexedDate(SchemaField schemaField);

    /**
     * Tells whether freshness boosting is enabled on a field.
     * 
     * @param schemaField The field.
     * @return True if it is.
     */
    boolean isFreshnessEnabled(SchemaField schemaField);

    /**
     * Finds a field that has a property with the given value.
     * 
     * @param schema The schema to search.
     * @param propName The property name.
     * @param propValue The property value.
     * @return The field, or null.
     */
    SchemaField getFieldWithProperty(Schema schema, String propName, String propValue);
}
