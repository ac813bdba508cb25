package br.com.obsano.b2b.application.usuario.retrieve.password;

/**
 * The message that the service answers with.
 */
public class ResponseOutput {

    private final String message;

    public ResponseOutput(final String message) {
        this.message = message;
    }
}
