package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models;

/**
 * Corpo da busca da imagem alternativa de um produto: o nome do arquivo no repositório.
 */
public class GetNovoPedidoProdutoImagemAlternativaRequest {
    private String arquivo;

    public String getArquivo() {
        return arquivo;
    }
}
