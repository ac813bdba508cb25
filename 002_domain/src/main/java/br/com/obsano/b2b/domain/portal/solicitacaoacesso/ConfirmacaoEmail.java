/*
 * Immutable outcome returned by the gateway's saveConfirmacaoEmail, pairing a success flag with a
 * free-text remark about the confirmation.
 */
package br.com.obsano.b2b.domain.portal.solicitacaoacesso;

public class ConfirmacaoEmail {
    private String observacao;
    private boolean sucesso;

    private ConfirmacaoEmail(String observacao, boolean sucesso) {
        this.observacao = observacao;
        this.sucesso = sucesso;
    }

    public static ConfirmacaoEmail with(String observacao, boolean sucesso) {
        return new ConfirmacaoEmail(observacao, sucesso);
    }

    public String getObservacao() {
        return observacao;
    }

    public boolean isSucesso() {
        return sucesso;
    }
}
