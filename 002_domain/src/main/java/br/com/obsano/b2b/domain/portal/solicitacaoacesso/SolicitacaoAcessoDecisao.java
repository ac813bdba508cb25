/*
 * Immutable result of an approve-or-deny call on an access request, holding an approval flag, a
 * success flag and a message.
 */
package br.com.obsano.b2b.domain.portal.solicitacaoacesso;

public class SolicitacaoAcessoDecisao {
    private String mensagem;
    private boolean aprovada;
    private boolean sucesso;

    private SolicitacaoAcessoDecisao(String mensagem, boolean aprovada, boolean sucesso) {
        this.mensagem = mensagem;
        this.aprovada = aprovada;
        this.sucesso = sucesso;
    }

    /**
     * The observacao argument is stored in the mensagem field and read back through getObservacao.
     */
    public static SolicitacaoAcessoDecisao with(String observacao, boolean aprovada, boolean sucesso ) {
        return new SolicitacaoAcessoDecisao(observacao, aprovada, sucesso);
    }

    public String getObservacao() {
        return mensagem;
    }

    public boolean isAprovada() {
        return aprovada;
    }

    public boolean isSucesso() {
        return sucesso;
    }
}
