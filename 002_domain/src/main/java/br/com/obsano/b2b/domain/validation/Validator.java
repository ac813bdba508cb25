/*
 * Base class for validators: a subclass gets a ValidationHandler at construction, reads it through
 * validationHandler() and implements validate().
 */
package br.com.obsano.b2b.domain.validation;

public abstract class Validator {
    private final ValidationHandler handler;

    protected Validator(final ValidationHandler aHandler) {
        this.handler = aHandler;
    }

    public abstract void validate();

    protected ValidationHandler validationHandler() {
        return this.handler;
    }
}
