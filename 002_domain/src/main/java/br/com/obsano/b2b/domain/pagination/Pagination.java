package br.com.obsano.b2b.domain.pagination;

/**
 * One page of results of type T, the answer to a PageRequest. Its callers read none of its members
 * yet.
 */
public class Pagination<T> {
}
