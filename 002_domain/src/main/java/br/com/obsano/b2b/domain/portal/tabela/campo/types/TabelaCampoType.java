/*
 * Lists the seven data types a table field's values can have.
 */
package br.com.obsano.b2b.domain.portal.tabela.campo.types;

public enum TabelaCampoType {
    BLOB,
    CLOB,

    INTEGER,
    FLOAT,

    STRING,
    TIMESTAMP,

    NUMBER,
}
