/*
 * Holds one message string, built only through from(). It has no getter, so a reflective
 * serializer such as Gson reads the private field.
 */
package br.com.obsano.b2b.application.usuario.retrieve.update;

/**
 * The message that the service answers with.
 */
public class UpdateRecebeNotificacaoOutput {

    private final String message;

    private UpdateRecebeNotificacaoOutput(final String message) {
        this.message = message;
    }

    public static UpdateRecebeNotificacaoOutput from(final String message) {
        return new UpdateRecebeNotificacaoOutput(message);
    }
}
