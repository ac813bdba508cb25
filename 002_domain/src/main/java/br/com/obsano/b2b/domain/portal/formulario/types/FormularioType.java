/*
 * Ten form kinds; ordinal values follow declaration order, so inserting a constant shifts every
 * later ordinal.
 */
package br.com.obsano.b2b.domain.portal.formulario.types;

public enum FormularioType {
    PADRAO,
    PUBLICO,
    PRE_PEDIDO,
    FILTRO_OBRIGATORIO,
    CHECKOUT,
    FILTRO_TABELA,
    CALCULADORA_PRODUTO,
    SOLICITACAO_ACESSO,
    PARAMETROS,
    SUB_FORMULARIO
}
