package com.bradato.model.query;

/**
 * A search query. Only named here as the parameter type of a delete-by-query.
 */
public class Query {
}
