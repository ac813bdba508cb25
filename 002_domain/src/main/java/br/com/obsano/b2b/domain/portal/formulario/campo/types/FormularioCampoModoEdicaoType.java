/*
 * Two editing modes a field may use, TEXTO_SIMPLES and RICHTEXT, with no behaviour attached.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo.types;

public enum FormularioCampoModoEdicaoType {
    TEXTO_SIMPLES, RICHTEXT
}
