/*
 * Lists the nine fixed product fields, TITULO through TAG, that a fixed-field key can refer to.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo;

public enum NovoPedidoProdutoCampoFixoReferenciaType
{
    TITULO,
    DESCRICAO,
    UNIDADE_PADRAO,
    IMAGEM_ARQUIVO,
    IMAGEM_URL,
    FICHA_TECNICA_ARQUIVO,
    FICHA_TECNICA_URL,
    VIDEO_URL,
    TAG,
}
