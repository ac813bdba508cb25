/*
 * Base for use cases that return one page of results for an input, page number and page size.
 */
package br.com.obsano.b2b.application;

public abstract class PageUseCase<IN, OUT> {

    public abstract OUT execute(IN in, int page, int pageSize);
}
