/*
 * Names individual actions a menu launcher can permit, grouped by area. The financial, my-orders,
 * service-order and access constants are the ones ItemMenuLancadorType attaches to its partner
 * launchers.
 */
package br.com.obsano.b2b.domain.portal.itemmenu.types;

public enum ItemMenuPermissaoType {
    /* Financeiro */
    PARCEIRO_FIN_IMPRIMIRBOLETO,
    PARCEIRO_FIN_COPIARCODIGOBARRAS,
    PARCEIRO_FIN_DOWNLOADNFEPDF,
    PARCEIRO_FIN_DOWNLOADNFEXML,
    PARCEIRO_FIN_ANEXARCOMPROVANTE,
    PARCEIRO_FIN_RELATORIOS,

    /* Meus Pedidos */
    PARCEIRO_MPED_REFAZER,
    PARCEIRO_MPED_EDITAR,
    PARCEIRO_MPED_ANEXARDOC,
    PARCEIRO_MPED_RELATORIOS,

    // Novo Pedido
    PARCEIRO_NOVOPED_INCLUIR,

    PARCEIRO_OS_LANCAR,
    PARCEIRO_ACS_INCLUSAO,
    PARCEIRO_ACS_EDICAO,

    TLA_INCLUIR,
    TLA_EDITAR

}
