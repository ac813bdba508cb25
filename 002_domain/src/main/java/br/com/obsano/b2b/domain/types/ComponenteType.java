/*
 * Component kinds, declared as three constants: TABELA, FORMULARIO and TELA.
 */
package br.com.obsano.b2b.domain.types;

public enum ComponenteType {

    TABELA,
    FORMULARIO,
    TELA
}
