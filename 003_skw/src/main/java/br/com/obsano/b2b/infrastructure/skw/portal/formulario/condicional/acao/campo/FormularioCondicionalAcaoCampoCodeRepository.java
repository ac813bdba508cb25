/*
 * Reads the action-field rows that belong to one conditional action of a form. It binds the four
 * parent key codes of a FormularioCondicionalAcaoSkwID to a criteria string.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class FormularioCondicionalAcaoCampoCodeRepository extends CodeRepository<FormularioCondicionalAcaoCampoSkwEntity, FormularioCondicionalAcaoCampoSkwID> {


    public List<FormularioCondicionalAcaoCampoSkwEntity> findAllByFormularioCondicionalAcaoID(FormularioCondicionalAcaoSkwID formularioCondicionalAcaoID) {
        // The values bind to the ? placeholders by position, so their order must follow CODCGP,
        // CODFRM, CODCDF, CODACF. CODCFR is left out, so every field of that action matches.
        return findByCriteria("CODCGP = ? AND CODFRM = ? AND CODCDF = ? AND CODACF = ? ",
                new Object[]{
                        formularioCondicionalAcaoID.getCodPortal(),
                        formularioCondicionalAcaoID.getCodFormulario(),
                        formularioCondicionalAcaoID.getCodCondicional(),
                        formularioCondicionalAcaoID.getCodAcao()
                });
    }
}
