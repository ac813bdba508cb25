/*
 * Person-type values with three constants: FISICA, JURIDICA and AMBOS.
 */
package br.com.obsano.b2b.domain.types;

public enum TipoPessoaType {

    FISICA,
    JURIDICA,
    AMBOS
}
