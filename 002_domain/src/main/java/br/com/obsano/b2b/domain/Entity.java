package br.com.obsano.b2b.domain;

import br.com.obsano.b2b.domain.validation.ValidationHandler;

/**
 * Base of the aggregates: holds the id as given (null is allowed) and asks each one to validate
 * itself into a handler.
 */
public abstract class Entity<ID extends Identifier> {

    protected final ID id;

    protected Entity(final ID id) {
        this.id = id;
    }

    public abstract void validate(ValidationHandler handler);

    public ID getId() {
        return this.id;
    }
}
