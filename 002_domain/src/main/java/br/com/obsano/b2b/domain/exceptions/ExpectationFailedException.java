/*
 * Unchecked exception for failed expectations, created without a writable stack trace so that no
 * trace is captured.
 */
package br.com.obsano.b2b.domain.exceptions;

public class ExpectationFailedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ExpectationFailedException(String message) {
        // Delegates with a null cause.
        this(message, null);
    }

    public ExpectationFailedException(String message, Throwable cause) {
        super(message, cause, /* enableSuppression= */ true, /* writableStackTrace= */ false);
    }
}
