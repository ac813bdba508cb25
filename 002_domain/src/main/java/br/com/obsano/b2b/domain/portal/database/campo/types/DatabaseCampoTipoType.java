/*
 * Lists the eight kinds that a DatabaseCampo's tipoCampo can take.
 */
package br.com.obsano.b2b.domain.portal.database.campo.types;

public enum DatabaseCampoTipoType {
	TEXTO_LONGO,
	DATA,
	NUMERO_DECIMAL,
	DATA_HORA,
	NUMERO_INTEIRO,
	TEXTO_CURTO,
	HORA,
	BINARIO
	;
}
