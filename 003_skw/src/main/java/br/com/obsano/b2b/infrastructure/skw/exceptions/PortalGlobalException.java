/*
 * Unchecked exception whose three constructors pass a message, a cause, or both straight to
 * RuntimeException.
 */
package br.com.obsano.b2b.infrastructure.skw.exceptions;

public class PortalGlobalException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PortalGlobalException(String message) {
		super(message);
	}

	public PortalGlobalException(Throwable throwable) {
		super(throwable);
	}

	public PortalGlobalException(String message, Throwable throwable) {
		super(message, throwable);
	}
}
