/*
 * Enumerates the two rule kinds, TODAS and QUAISQUER.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional.types;

public enum FormularioCondicionalRegraType {

    TODAS,
    QUAISQUER
}
