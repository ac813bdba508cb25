/*
 * Holds one message string, built only through from(). With no getter, its Gson JSON form
 * {"message": ...} is what the tests compare.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

/**
 * The message that the service answers with.
 */
public class SaveConfirmacaoEmailOutput {

    private final String message;

    private SaveConfirmacaoEmailOutput(final String message) {
        this.message = message;
    }

    public static SaveConfirmacaoEmailOutput from(final String message) {
        return new SaveConfirmacaoEmailOutput(message);
    }
}
