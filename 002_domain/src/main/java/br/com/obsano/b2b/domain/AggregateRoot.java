/*
 * Base type for aggregate roots, each keyed by an Identifier subtype.
 */
package br.com.obsano.b2b.domain;

public abstract class AggregateRoot<ID extends Identifier> extends Entity<ID> {

    public AggregateRoot(final ID id) {
        super(id);
    }
}
