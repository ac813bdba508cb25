/*
 * Base for use cases that map one input to one output.
 */
package br.com.obsano.b2b.application;

public abstract class UseCase<IN, OUT> {

    public abstract OUT execute(IN in);
}
