/*
 * Domain failure exception that carries a list of Error values along with its message. The
 * single-error factory reuses that error's message, while the list factory leaves the message
 * empty.
 */
package br.com.obsano.b2b.domain.exceptions;

import br.com.obsano.b2b.domain.validation.Error;

import java.util.Arrays;
import java.util.List;

public class DomainException extends NoStackTraceException {

    private static final long serialVersionUID = 1L;

    protected final List<Error> errors;

    protected DomainException(final String aMessage, final List<Error> anErrors) {
        super(aMessage);
        this.errors = anErrors;
    }

    public static DomainException with(final Error anErrors) {
        // Arrays.asList returns a fixed-size list, so the one-element error list cannot be grown
        // or shrunk.
        return new DomainException(anErrors.message(), Arrays.asList(anErrors));
    }

    public static DomainException with(final List<Error> anErrors) {
        // The message is the empty string, so the details are available only through getErrors.
        return new DomainException("", anErrors);
    }

    public List<Error> getErrors() {
        return this.errors;
    }
}
