package br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo.types;

/**
 * Constant order fixes ordinal(), so reordering changes any ordinal-based persistence.
 */
public enum NovoPedidoProjetoCampoFixoReferenciaType {

    QUANTIDADE,
    LARGURA,
    ALTURA,
    COMPRIMENTO;
}
