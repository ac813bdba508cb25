/*
 * Context kinds a TabelaAcaoContexto can carry: a custom one, fixed ones for partner financial
 * documents, and ones for redoing or confirming an order.
 */
package br.com.obsano.b2b.domain.portal.tabela.acao.types;

public enum TabelaAcaoContextoType {

    CUSTOM,
    PARCEIRO_FINANCEIRO_BOLETO,
    PARCEIRO_FINANCEIRO_NOTA,
    PARCEIRO_FINANCEIRO_XML,
    PARCEIRO_FINANCEIRO_NFSE,
    PARCEIRO_FINANCEIRO_XML_NFSE,
    REFAZER_PEDIDO,
    CONFIRMAR_PEDIDO

}
