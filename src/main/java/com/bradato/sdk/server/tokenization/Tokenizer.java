package com.bradato.sdk.server.tokenization;

/**
 * Splits field values into tokens for indexing, querying or highlighting.
 */
public interface Tokenizer {
}
