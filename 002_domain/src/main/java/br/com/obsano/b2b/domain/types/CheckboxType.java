/*
 * Two-valued flag, SIM or NAO, used for the active field of Usuario and Vendedor.
 */
package br.com.obsano.b2b.domain.types;

public enum CheckboxType {

    SIM,
    NAO
}
