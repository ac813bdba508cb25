/*
 * Enumerates three automation kinds: CADASTRO, EMAIL and MODULO_JAVA.
 */
package br.com.obsano.b2b.domain.portal.formulario.automacao.types;

public enum FormularioAutomacaoType {

    CADASTRO, EMAIL, MODULO_JAVA;

}
