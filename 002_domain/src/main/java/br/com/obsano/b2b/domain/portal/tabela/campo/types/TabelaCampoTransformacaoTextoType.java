/*
 * Lists the three text case transformations a table field can apply.
 */
package br.com.obsano.b2b.domain.portal.tabela.campo.types;

public enum TabelaCampoTransformacaoTextoType {
    CAIXA_ALTA,
    CAIXA_BAIXA,

    ALTERNADO
}
