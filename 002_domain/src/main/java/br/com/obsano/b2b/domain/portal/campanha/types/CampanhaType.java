/*
 * Campaign kinds held in Campanha.tipo; two constants are declared.
 */
package br.com.obsano.b2b.domain.portal.campanha.types;

public enum CampanhaType {
    PERIODO,
    VITALICIA
}
