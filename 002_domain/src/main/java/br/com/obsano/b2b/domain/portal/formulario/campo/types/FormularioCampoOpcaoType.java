/*
 * Two option sources, MANUAL and TABELA, with no logic attached to either.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo.types;

public enum FormularioCampoOpcaoType {
    MANUAL, TABELA
}
