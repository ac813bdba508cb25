/*
 * Holds the file name used to fetch an alternative product image, and the use case passes it to
 * the gateway without trimming or checking it.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

public class GetNovoPedidoProdutoImagemAlternativaRepositorioCommand {

    private String nomeArquivo;

    private GetNovoPedidoProdutoImagemAlternativaRepositorioCommand(String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
    }

    public static GetNovoPedidoProdutoImagemAlternativaRepositorioCommand with(String nomeArquivo){
        return new GetNovoPedidoProdutoImagemAlternativaRepositorioCommand(nomeArquivo);
    }

    public String getNomeArquivo() {
        return nomeArquivo;
    }
}
