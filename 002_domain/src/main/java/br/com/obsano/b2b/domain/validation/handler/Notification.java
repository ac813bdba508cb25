/*
 * ValidationHandler backed by a list it owns; append adds and returns this for chaining, and
 * validate turns thrown exceptions into errors rather than propagating them.
 */
package br.com.obsano.b2b.domain.validation.handler;

import br.com.obsano.b2b.domain.exceptions.DomainException;
import br.com.obsano.b2b.domain.validation.Error;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.ArrayList;
import java.util.List;

public class Notification extends ValidationHandler {

    private final List<Error> errors;

    private Notification(final List<Error> errors) {
        this.errors = errors;
    }

    public static Notification create() {
        return new Notification(new ArrayList<>());
    }

    public static Notification create(final Throwable t) {
        return create(new Error(t.getMessage()));
    }

    public static Notification create(final Error anError) {
        return new Notification(new ArrayList<>())
                .append(anError);
    }

    @Override
    public Notification append(final Error anError) {
        this.errors.add(anError);
        return this;
    }

    @Override
    public Notification append(final ValidationHandler anHandler) {
        // Copies another handler's errors; a null list from that handler throws
        // NullPointerException.
        this.errors.addAll(anHandler.getErrors());
        return this;
    }

    @Override
    public <T> T validate(final Validation<T> aValidation) {
        try {
            return aValidation.validate();
        } catch (final DomainException ex) {
            // A DomainException contributes all its errors; any other throwable becomes one Error
            // from its message.
            this.errors.addAll(ex.getErrors());
        } catch (final Throwable t) {
            this.errors.add(new Error(t.getMessage()));
        }

        // Null comes back on failure, though a validation may also return null itself.
        return null;
    }

    @Override
    public List<Error> getErrors() {
        return this.errors;
    }
}
