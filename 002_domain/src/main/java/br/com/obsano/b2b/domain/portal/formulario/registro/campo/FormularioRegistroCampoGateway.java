/*
 * Port that loads, as a list, the field values stored for one form record.
 */
package br.com.obsano.b2b.domain.portal.formulario.registro.campo;

import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;

import java.util.List;

public interface FormularioRegistroCampoGateway {

    List<FormularioRegistroCampo> findCamposRegistro(FormularioRegistroID registroID);

}
