/*
 * Port for record persistence: look up a record by ID, list all records of a form, add a record
 * for a form, and store a built record, which returns its identifier.
 */
package br.com.obsano.b2b.domain.portal.formulario.registro;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.util.Set;

public interface FormularioRegistroGateway {

    FormularioRegistro findByID(final FormularioRegistroID id);

    // Find registros do formulário
    Set<FormularioRegistro> listRegistroFormularioByFormularioID(final FormularioID formularioID);

    FormularioRegistro addRegistroFormulario(final FormularioID formularioID);

    FormularioRegistroID create(final FormularioRegistro registro);

}
