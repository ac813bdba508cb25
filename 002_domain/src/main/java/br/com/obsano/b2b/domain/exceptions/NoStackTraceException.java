package br.com.obsano.b2b.domain.exceptions;

/**
 * Unchecked, and built without a stack trace, so throwing it is cheap and logs show only the
 * message.
 */
public class NoStackTraceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public NoStackTraceException(final String message) {
        super(message, null, true, false);
    }
}
