/*
 * Seller roles, one constant per kind of seller that Vendedor can hold.
 */
package br.com.obsano.b2b.domain.sankhya.vendedor.types;

public enum VendedorType {

    COMPRADOR,
    EXECUTANTE,
    GERENTE,
    REPRESENTANTE,
    SUPERVISOR,
    TECNICO,
    VENDEDOR
}
