/*
 * Lists the three presentation modes a table field can take.
 */
package br.com.obsano.b2b.domain.portal.tabela.campo.types;

public enum TabelaCampoApresentacaoType {
    PADRAO,
    DESCRICAO,

    AMBOS,
}
