/*
 * Declares three constants; ordinal() runs from 0 for GRAU_1 to 2 for GRAU_3.
 */
package br.com.obsano.b2b.domain.portal.categoria.types;

public enum GrauType {

	GRAU_1,
	GRAU_2,
	GRAU_3,
	;

}
