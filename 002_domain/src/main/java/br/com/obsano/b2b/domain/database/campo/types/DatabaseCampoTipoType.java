/*
 * Closed set of eight value kinds a database field may have.
 */
package br.com.obsano.b2b.domain.database.campo.types;

public enum DatabaseCampoTipoType {
    TEXTO_LONGO,
    DATA,
    NUMERO_DECIMAL,
    DATA_HORA,
    NUMERO_INTEIRO,
    TEXTO_CURTO,
    HORA,
    BINARIO
}
