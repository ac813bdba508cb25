/*
 * Contract for collecting validation errors; subclasses supply append, validate and getErrors, and
 * hasError and firstError read that list.
 */
package br.com.obsano.b2b.domain.validation;

import java.util.List;

public abstract class ValidationHandler {

    public abstract ValidationHandler append(final Error anError);

    public abstract ValidationHandler append(final ValidationHandler aHandler);

    public abstract <T> T validate(final Validation<T> aValidation);

    public abstract List<Error> getErrors();

    public boolean hasError() {
        return getErrors() != null && !getErrors().isEmpty();
    }

    /**
     * Returns null when the list is null or empty, so callers should check hasError first.
     */
    public Error firstError() {
        if (getErrors() != null && !getErrors().isEmpty()) {
            return getErrors().get(0);
        }

        return null;
    }

    public interface Validation<T> {

        T validate();
    }
}
