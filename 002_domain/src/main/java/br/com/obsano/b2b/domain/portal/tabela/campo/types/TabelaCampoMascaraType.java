/*
 * Lists the six display masks a table field value can be formatted with.
 */
package br.com.obsano.b2b.domain.portal.tabela.campo.types;

public enum TabelaCampoMascaraType {
    
    MOEDA,
    CPF_CNPJ,
    TELEFONE,

    DATA,
    DATA_HORA,

    LINK,
}
