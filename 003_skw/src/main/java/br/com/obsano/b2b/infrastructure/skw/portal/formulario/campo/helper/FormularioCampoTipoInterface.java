/*
 * Contract that each field type implements: the column name, the stored value's class, and how to
 * write and read that value on a record field entity.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.helper;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoSkwEntity;

public interface  FormularioCampoTipoInterface {

    public String getColuna();

    public void setValor(FormularioRegistroCampoSkwEntity campoRegistro, Object valor);

    public Class getClasse();

    public Object getValor(FormularioRegistroCampoSkwEntity campoRegistro);

}
