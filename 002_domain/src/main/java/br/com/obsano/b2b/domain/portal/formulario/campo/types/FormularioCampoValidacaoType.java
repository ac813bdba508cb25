/*
 * Validation kinds a field can declare, from NENHUM to CEP. The enum only names them and attaches
 * no logic.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo.types;

public enum FormularioCampoValidacaoType {
    NENHUM, ALFABETICA, MOEDA, EMAIL, NUMERICO, URL, SEM_VALORES_DECIMAIS, CPF_CNPJ, TELEFONE, CEP
}
