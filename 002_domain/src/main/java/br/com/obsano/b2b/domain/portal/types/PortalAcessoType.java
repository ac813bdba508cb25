/*
 * Three access constants, where AMBOS is a value of its own.
 */
package br.com.obsano.b2b.domain.portal.types;

public enum PortalAcessoType {
    PARCEIRO,
    VENDEDOR,
    AMBOS
}
