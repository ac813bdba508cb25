/*
 * Unchecked exception that carries only a message and keeps RuntimeException's default stack trace
 * behaviour.
 */
package br.com.obsano.b2b.domain.exceptions;

public class TempoExpiradoAlterarSenhaException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TempoExpiradoAlterarSenhaException(String aMessage) {
        super(aMessage);
    }
}
