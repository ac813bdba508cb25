/*
 * Port for loading form pages, either one page by its composite ID or all pages that belong to one
 * form as a set.
 */
package br.com.obsano.b2b.domain.portal.formulario.pagina;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.util.Set;

public interface FormularioPaginaGateway {

    FormularioPagina findByID(final FormularioPaginaID id);

    Set<FormularioPagina> findByFormularioID(final FormularioID anId);

}
