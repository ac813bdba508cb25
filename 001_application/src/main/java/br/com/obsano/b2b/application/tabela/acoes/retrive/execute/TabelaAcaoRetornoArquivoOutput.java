/*
 * Copies the file part of a domain action result (name, extension and content string) into an
 * output object that exposes only getters.
 */
package br.com.obsano.b2b.application.tabela.acoes.retrive.execute;

import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoRetornoArquivo;

public class TabelaAcaoRetornoArquivoOutput {
    private String nome;
    private String extensao;
    private String arquivo;

    private TabelaAcaoRetornoArquivoOutput(String nome, String extensao, String arquivo) {
        this.nome = nome;
        this.extensao = extensao;
        this.arquivo = arquivo;
    }

    public static TabelaAcaoRetornoArquivoOutput from(TabelaAcaoRetornoArquivo arquivo) {
        // A missing file yields null rather than an empty output, so results without a file keep
        // arquivo null in TabelaAcaoRetornoOutput.
        if (arquivo == null) {
            return null;
        }
        return new TabelaAcaoRetornoArquivoOutput(arquivo.getNome(), arquivo.getExtensao(), arquivo.getArquivo());
    }

    public String getNome() {
        return nome;
    }

    public String getExtensao() {
        return extensao;
    }

    public String getArquivo() {
        return arquivo;
    }
}
