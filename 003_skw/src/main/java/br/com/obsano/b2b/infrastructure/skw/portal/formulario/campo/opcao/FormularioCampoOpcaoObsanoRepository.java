/*
 * Loads every option row that belongs to one form field by filtering on the three key columns the
 * option key shares with its parent field.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class FormularioCampoOpcaoObsanoRepository extends CodeRepository<FormularioCampoOpcaoSkwEntity, FormularioCampoOpcaoSkwID> {

    public List<FormularioCampoOpcaoSkwEntity> findAllByFormularioCampoID(FormularioCampoSkwID id) {
        // The placeholders are bound in array order, so the values must follow the column order of
        // the criteria: portal code, form code, then field code.
        return this.findByCriteria("CODCGP = ? AND CODFRM = ? AND CODCFR = ?", new Object[]{id.getCodPortal(), id.getCodFormulario(), id.getCodCampoFormulario()});
    }
}
