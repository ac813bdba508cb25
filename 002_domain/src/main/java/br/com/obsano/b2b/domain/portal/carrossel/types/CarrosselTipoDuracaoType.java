/*
 * Two duration kinds for a carousel: PERIODO or VITALICIA.
 */
package br.com.obsano.b2b.domain.portal.carrossel.types;

public enum CarrosselTipoDuracaoType {

    PERIODO,
    VITALICIA

}
