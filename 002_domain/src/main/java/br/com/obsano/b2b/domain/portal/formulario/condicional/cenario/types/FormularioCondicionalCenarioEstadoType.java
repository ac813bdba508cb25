/*
 * Lists the comparison kinds a FormularioCondicionalCenario can hold in its estado field.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional.cenario.types;

public enum FormularioCondicionalCenarioEstadoType {

    FOR_IGUAL_A,
    NAO_FOR_IGUAL_A,
    CONTEM,
    NAO_CONTEM,
    COMECAR_COM,
    NAO_COMECAR_COM,
    TERMINAR_COM,
    NAO_TERMINAR_COM,
    ESTIVER_VAZIO,
    ESTIVER_PREENCHIDO
}
