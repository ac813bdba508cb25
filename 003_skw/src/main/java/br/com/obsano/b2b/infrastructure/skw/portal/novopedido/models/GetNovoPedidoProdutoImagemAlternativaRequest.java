package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models;

/**
 * Body of the request for a product's alternative image: the file name in the repository.
 */
public class GetNovoPedidoProdutoImagemAlternativaRequest {
    private String arquivo;

    public String getArquivo() {
        return arquivo;
    }
}
