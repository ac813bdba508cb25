/*
 * Profile kinds, with two constants declared in order: PARCEIRO and VENDEDOR.
 */
package br.com.obsano.b2b.domain.types;

public enum PerfilType {

    PARCEIRO,
    VENDEDOR
}
