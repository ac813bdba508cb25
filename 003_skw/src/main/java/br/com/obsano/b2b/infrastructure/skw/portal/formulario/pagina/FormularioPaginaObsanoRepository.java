/*
 * Page-entity repository with a query for all pages of one form.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class FormularioPaginaObsanoRepository extends CodeRepository<FormularioPaginaSkwEntity, FormularioPaginaSkwID> {

  public List<FormularioPaginaSkwEntity> findAllByFormularioID(final FormularioSkwID formularioSkwID) {
    // Placeholders bind in array order: portal code to CODCGP, form code to CODFRM, so portal 1,
    // form 7 matches only rows with both values.
    return this.findByCriteria(
        "CODCGP = ? AND CODFRM = ?",
        new Object[] {
            formularioSkwID.getCodPortal(),
            formularioSkwID.getCodFormulario(),
        }
    );
  }

}
