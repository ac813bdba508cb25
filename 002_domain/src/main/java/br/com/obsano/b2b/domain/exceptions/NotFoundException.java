/*
 * Not-found variant of the domain exception, obtained through a factory that takes an aggregate
 * class and an identifier.
 */
package br.com.obsano.b2b.domain.exceptions;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.validation.Error;

import java.util.Collections;
import java.util.List;

public class NotFoundException extends DomainException {

    private static final long serialVersionUID = 1L;

    protected NotFoundException(final String aMessage, final List<Error> anErrors) {
        super(aMessage, anErrors);
    }

    public static NotFoundException with(final Class<? extends AggregateRoot<?>> anAggregate, final Identifier id) {
        // Builds the exception with a null message and an immutable empty error list, so getErrors
        // returns no entries.
        return new NotFoundException(null, Collections.emptyList());
    }

}
