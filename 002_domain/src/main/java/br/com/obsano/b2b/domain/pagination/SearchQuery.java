/*
 * Groups page, page size, search terms, sort field and direction as plain private fields.
 */
package br.com.obsano.b2b.domain.pagination;

public class SearchQuery {
    private int page;
    private int perPage;
    private String terms;
    private String sort;
    private String direction;
}
