/*
 * Eight origin constants; CONTEXTO and VALOR_FIXO share one line.
 */
package br.com.obsano.b2b.domain.portal.types;

public enum OrigemType {
    FORMULARIO_PRE_PEDIDO,
    FORMULARIO_CHECKOUT,
    CONTEXTO, VALOR_FIXO,
    FORMULARIO_PARAMETRO,
    TABELA_ID,
    FORMULA,
    FORMA_PAGAMENTO
}
