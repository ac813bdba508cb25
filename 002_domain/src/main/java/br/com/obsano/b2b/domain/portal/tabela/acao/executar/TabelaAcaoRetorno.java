/*
 * Holds the outcome of a table action: a status, a message, an optional file, an optional link, a
 * flag on whether the listing is reloaded, and a result kind from TabelaAcaoRetornoType. Two
 * static with overloads build it through one private constructor. The overload without a link
 * passes null, so getLink returns null for any result made that way. No field is validated, and
 * nothing ties tipo to which of arquivo, link or mensagem is filled.
 */
package br.com.obsano.b2b.domain.portal.tabela.acao.executar;

import br.com.obsano.b2b.domain.portal.tabela.acao.executar.types.TabelaAcaoRetornoStatus;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.types.TabelaAcaoRetornoType;

public class TabelaAcaoRetorno {

    private String id;

    private TabelaAcaoRetornoStatus status;

    private String mensagem;

    private TabelaAcaoRetornoArquivo arquivo;

    private String link;

    private boolean recarregarListagem;

    private TabelaAcaoRetornoType tipo;

    private TabelaAcaoRetorno(
            final String id,
            final TabelaAcaoRetornoStatus status,
            final String mensagem,
            final TabelaAcaoRetornoArquivo arquivo,
            final String link,
            final boolean recarregarListagem,
            final TabelaAcaoRetornoType tipo) {
        this.id = id;
        this.status = status;
        this.mensagem = mensagem;
        this.arquivo = arquivo;
        this.link = link;
        this.recarregarListagem = recarregarListagem;
        this.tipo = tipo;
    }

    /**
     * Overload for results with no link; for example with(id, SUCESSO, msg, arquivo, true,
     * ARQUIVO) yields a result whose getLink() is null.
     */
    public static TabelaAcaoRetorno with(
            final String id,
            final TabelaAcaoRetornoStatus status,
            final String mensagem,
            final TabelaAcaoRetornoArquivo arquivo,
            final boolean recarregarListagem,
            final TabelaAcaoRetornoType tipo) {
        return new TabelaAcaoRetorno(id, status, mensagem, arquivo, null, recarregarListagem, tipo);
    }

    /**
     * Full overload; the caller supplies the link, which may itself be null.
     */
    public static TabelaAcaoRetorno with(
            final String id,
            final TabelaAcaoRetornoStatus status,
            final String mensagem,
            final TabelaAcaoRetornoArquivo arquivo,
            final String link,
            final boolean recarregarListagem,
            final TabelaAcaoRetornoType tipo) {
        return new TabelaAcaoRetorno(id, status, mensagem, arquivo, link, recarregarListagem, tipo);
    }

    public String getId() {
        return id;
    }

    public TabelaAcaoRetornoStatus getStatus() {
        return status;
    }

    public String getMensagem() {
        return mensagem;
    }

    public TabelaAcaoRetornoArquivo getArquivo() {
        return arquivo;
    }

    public String getLink() {
        return link;
    }

    /**
     * Read through the is- prefix because the field is a primitive boolean, so unlike the other
     * fields it can never be null and is false only when the factory was given false.
     */
    public boolean isRecarregarListagem() {
        return recarregarListagem;
    }

    public TabelaAcaoRetornoType getTipo() {
        return tipo;
    }

}
