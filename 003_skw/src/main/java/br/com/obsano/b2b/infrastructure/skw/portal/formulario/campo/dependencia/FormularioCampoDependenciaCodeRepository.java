/*
 * Lists dependency rows for one field, always scoped by its portal and form codes; the two queries
 * differ only in which column is matched against the field code.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class FormularioCampoDependenciaCodeRepository extends CodeRepository<FormularioCampoDependenciaSkwEntity, FormularioCampoDependenciaSkwID> {

    /**
     * Matches the field code against CODDCF, the fourth key column.
     */
    public List<FormularioCampoDependenciaSkwEntity> listDependenteEm(FormularioCampoSkwID campoFormularioID) {
        return this.findByCriteria("CODCGP = ? AND CODFRM = ? AND CODDCF = ?", new Object[]{campoFormularioID.getCodPortal(), campoFormularioID.getCodFormulario(), campoFormularioID.getCodCampoFormulario()});
    }

    /**
     * Matches the field code against CODCFR, the third key column.
     */
    public List<FormularioCampoDependenciaSkwEntity> listDependeDe(FormularioCampoSkwID campoFormularioID) {
        return this.findByCriteria("CODCGP = ? AND CODFRM = ? AND CODCFR = ?", new Object[]{campoFormularioID.getCodPortal(), campoFormularioID.getCodFormulario(), campoFormularioID.getCodCampoFormulario()});
    }
}
