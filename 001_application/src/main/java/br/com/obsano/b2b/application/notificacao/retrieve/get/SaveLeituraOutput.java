/*
 * Wraps one message string behind a private constructor and from(). It has no getter, so Gson
 * reads the private field and writes {"message": ...}.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

/**
 * The message that the service answers with.
 */
public class SaveLeituraOutput {

    private final String message;

    private SaveLeituraOutput(final String message) {
        this.message = message;
    }

    public static SaveLeituraOutput from(final String message) {
        return new SaveLeituraOutput(message);
    }
}
