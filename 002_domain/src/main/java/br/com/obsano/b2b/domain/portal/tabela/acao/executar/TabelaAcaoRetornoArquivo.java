/*
 * Describes a file returned by a table action as three strings (nome, extensao and arquivo), all
 * set once through the static with factory and read back through getters, with no setter to change
 * them afterwards.
 */
package br.com.obsano.b2b.domain.portal.tabela.acao.executar;

public class TabelaAcaoRetornoArquivo {

    private String nome;

    private String extensao;

    private String arquivo;

    private TabelaAcaoRetornoArquivo(
            final String nome,
            final String extensao,
            final String arquivo) {
        this.nome = nome;
        this.extensao = extensao;
        this.arquivo = arquivo;
    }

    public static TabelaAcaoRetornoArquivo with(
            final String nome,
            final String extensao,
            final String arquivo) {
        return new TabelaAcaoRetornoArquivo(nome, extensao, arquivo);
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
