/*
 * Adapts the page repository to the domain's page gateway. findByID converts a domain page
 * identifier into the three-part persistence key, loads the matching entity and maps it back to a
 * domain page via the entity's toAggregate.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPagina;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaGateway;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwID;

import java.util.HashSet;
import java.util.Set;

public class FormularioPaginaCodeGateway implements FormularioPaginaGateway {

  /**
   * Supplied once by the constructor and used for every lookup.
   */
  private final FormularioPaginaObsanoRepository paginaFormularioRepository;

  public FormularioPaginaCodeGateway(final FormularioPaginaObsanoRepository paginaFormularioRepository) {
    this.paginaFormularioRepository = paginaFormularioRepository;
  }

  @Override
  public FormularioPagina findByID(final FormularioPaginaID id) {
    // A page whose portal, form and page parts are 1, 7 and 3 maps to the key CODCGP 1, CODFRM 7,
    // CODPFR 3.
    final var paginaFormularioSkwID = FormularioPaginaSkwID.from(id);
    // A null lookup result is returned as null.
    final var paginaFormularioEntity = this.paginaFormularioRepository.findById(paginaFormularioSkwID);
    if (paginaFormularioEntity == null) {
      return null;
    }
    return paginaFormularioEntity.toAggregate();
  }

  @Override
  public Set<FormularioPagina> findByFormularioID(final FormularioID formularioId) {
    final var formularioSkwID = FormularioSkwID.from(formularioId);

    final Set<FormularioPagina> paginas = new HashSet<>();
    return paginas;
  }

}
