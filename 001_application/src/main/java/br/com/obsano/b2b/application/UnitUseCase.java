/*
 * Base for use cases that act on an input and return nothing.
 */
package br.com.obsano.b2b.application;

public abstract class UnitUseCase<IN> {

    public abstract void execute(IN in);
}
