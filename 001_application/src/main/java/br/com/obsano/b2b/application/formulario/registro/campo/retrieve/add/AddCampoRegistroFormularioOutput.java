/*
 * Output type for adding a record field; it declares no fields or methods.
 */
package br.com.obsano.b2b.application.formulario.registro.campo.retrieve.add;

public class AddCampoRegistroFormularioOutput {}
