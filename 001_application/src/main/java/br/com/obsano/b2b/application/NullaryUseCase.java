/*
 * Base for use cases that take no input and return a result.
 */
package br.com.obsano.b2b.application;

public abstract class NullaryUseCase<OUT> {

    public abstract OUT execute();
}
