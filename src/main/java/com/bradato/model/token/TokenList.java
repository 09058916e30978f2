package com.bradato.model.token;

/**
 * A list of tokens produced by tokenizing a field value.
 */
public class TokenList {
}
