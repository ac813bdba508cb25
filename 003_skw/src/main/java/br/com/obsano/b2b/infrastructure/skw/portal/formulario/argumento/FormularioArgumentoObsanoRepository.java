/*
 * Finds the argument rows of one formulario by filtering on portal code CODCGP and formulario code
 * CODFRM, both taken from a FormularioSkwID.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.argumento;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class FormularioArgumentoObsanoRepository extends CodeRepository<FormularioArgumentoSkwEntity, FormularioArgumentoSkwID> {

    public List<FormularioArgumentoSkwEntity> findAllByFormularioID(FormularioSkwID formularioSkwID) {
        // The placeholders are bound in order: codPortal to the first ?, codFormulario to the
        // second.
        return findByCriteria("CODCGP = ? AND CODFRM = ?", new Object[]{formularioSkwID.getCodPortal(), formularioSkwID.getCodFormulario()});
    }
}
