/*
 * Holds one message string, built only through from(). With no getter, Gson serializes the private
 * field as {"message": ...}, which the tests compare.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

/**
 * The message that the service answers with.
 */
public class SendConfirmacaoEmailOutput {

    private final String message;

    private SendConfirmacaoEmailOutput(final String message) {
        this.message = message;
    }

    public static SendConfirmacaoEmailOutput from(final String message) {
        return new SendConfirmacaoEmailOutput(message);
    }
}
