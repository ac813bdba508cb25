/*
 * Flattens a domain action result into an output holding id, status, message, link, an optional
 * file and whether the listing should be reloaded. The only way to build one is from, which reads
 * each field once and converts the nested file. No method changes the fields afterward.
 */
package br.com.obsano.b2b.application.tabela.acoes.retrive.execute;

import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoRetorno;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.types.TabelaAcaoRetornoStatus;

public class TabelaAcaoRetornoOutput {
    private String id;
    private TabelaAcaoRetornoStatus status;
    private String mensagem;
    private String link;
    private TabelaAcaoRetornoArquivoOutput arquivo;
    private boolean recarregarListagem;

    /**
     * The constructor takes the file before the link, unlike the field order, and from passes its
     * arguments in this order.
     */
    private TabelaAcaoRetornoOutput(String id, TabelaAcaoRetornoStatus status, String mensagem, TabelaAcaoRetornoArquivoOutput arquivo, String link, boolean recarregarListagem) {
        this.id = id;
        this.status = status;
        this.mensagem = mensagem;
        this.arquivo = arquivo;
        this.link = link;
        this.recarregarListagem = recarregarListagem;
    }

    public static TabelaAcaoRetornoOutput from(TabelaAcaoRetorno tabelaAcaoRetorno) {
        // The file goes through TabelaAcaoRetornoArquivoOutput.from, so a missing file stays null,
        // while tabelaAcaoRetorno itself is dereferenced unchecked.
        return new TabelaAcaoRetornoOutput(tabelaAcaoRetorno.getId(), tabelaAcaoRetorno.getStatus(), tabelaAcaoRetorno.getMensagem(), TabelaAcaoRetornoArquivoOutput.from(tabelaAcaoRetorno.getArquivo()), tabelaAcaoRetorno.getLink(), tabelaAcaoRetorno.isRecarregarListagem());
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

    public TabelaAcaoRetornoArquivoOutput getArquivo() {
        return arquivo;
    }

    public String getLink() {
        return link;
    }

    public boolean isRecarregarListagem() {
        return recarregarListagem;
    }
}
