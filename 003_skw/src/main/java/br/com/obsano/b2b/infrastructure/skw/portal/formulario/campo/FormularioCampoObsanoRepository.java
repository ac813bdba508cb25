/*
 * Reads the active fields of one portal form and completes each loaded field entity.
 * findAllByFormularioID queries by portal code, form code and active flag, then rewrites every
 * default value through PortalParametrosContextoHelper.buildContexto. The postLoad hook sets the
 * page identifier, pulls manual options from the option repository and fills both dependency sets
 * from the dependency repository, so loading one field can run up to three more queries.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo;

import br.com.obsano.b2b.domain.portal.formulario.campo.dependencia.FormularioCampoDependencia;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoOpcaoType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia.FormularioCampoDependenciaCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia.FormularioCampoDependenciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.FormularioCampoOpcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.FormularioCampoOpcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.helper.PortalParametrosContextoHelper;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import io.codetec.persistence.CodeRepository;
import io.codetec.persistence.SkwEntitySet;

import java.math.BigDecimal;
import java.util.List;

public class FormularioCampoObsanoRepository extends CodeRepository<FormularioCampoSkwEntity, FormularioCampoSkwID> {
    private final FormularioCampoOpcaoObsanoRepository formularioCampoOpcaoRepository;
    private final FormularioCampoDependenciaCodeRepository dependenciaCampoRepository;

    public FormularioCampoObsanoRepository(FormularioCampoOpcaoObsanoRepository formularioCampoOpcaoRepository, FormularioCampoDependenciaCodeRepository dependenciaCampoRepository) {
        this.formularioCampoOpcaoRepository = formularioCampoOpcaoRepository;
        this.dependenciaCampoRepository = dependenciaCampoRepository;
    }

    public List<FormularioCampoSkwEntity> findAllByFormularioID(FormularioSkwID formularioSkwID) {
        // The bound values follow the placeholder order (portal code, form code, then the stored
        // value of CheckboxType.SIM), so fields not marked active are never returned.
        List<FormularioCampoSkwEntity> campos = this.findByCriteria("CODCGP = ? AND CODFRM = ? AND ATIVO = ?", new Object[]{formularioSkwID.getCodPortal(), formularioSkwID.getCodFormulario(), CheckboxSkwType.of(CheckboxType.SIM).getValue()});
        // A null result passes straight through unchanged; an empty list skips the loop. Each
        // default value is replaced in place on its entity.
        if (campos != null)
            for (FormularioCampoSkwEntity campo : campos)
                campo.setValorPadrao(PortalParametrosContextoHelper.buildContexto(campo.getValorPadrao()));
        return campos;

    }

    @Override
    protected void postLoad(FormularioCampoSkwEntity skwEntity) {
        FormularioCampoSkwID id = skwEntity.getId();
        BigDecimal paginaID = skwEntity.getPaginaID();
        // The page key reuses this field's own portal and form codes, so the page it names always
        // belongs to the same form.
        FormularioPaginaSkwID paginaSkwID = FormularioPaginaSkwID.with(skwEntity.getId().getCodPortal(),skwEntity.getId().getCodFormulario(), paginaID);
        skwEntity.setPagina(paginaSkwID);

        // Options are queried only for list-type fields whose option kind is set and equals
        // MANUAL. Any other field keeps its opcoes untouched, and a null tipoOpcoes is skipped
        // instead of failing.
        if (skwEntity.getTipo().getType().isListaOpcoes() && skwEntity.getTipoOpcoes() != null && FormularioCampoOpcaoType.MANUAL.equals(skwEntity.getTipoOpcoes().getType())) {
            formularioCampoOpcaoRepository.postLoad(true);
            List<FormularioCampoOpcaoSkwEntity> opcoesCampoSkw = formularioCampoOpcaoRepository.findAllByFormularioCampoID(id);
            skwEntity.setOpcoes(SkwEntitySet.from(opcoesCampoSkw));
        }

        // Both dependency lists load for every field, whatever its type: listDependeDe matches
        // this field against CODCFR, listDependenteEm against CODDCF.
        List<FormularioCampoDependenciaSkwEntity> dependeDe = dependenciaCampoRepository.listDependeDe(id);
        SkwEntitySet<FormularioCampoDependenciaSkwEntity, FormularioCampoDependencia> dependeDeEntitySet = SkwEntitySet.from(dependeDe);
        skwEntity.setDependeDe(dependeDeEntitySet);

        List<FormularioCampoDependenciaSkwEntity> dependenteEm = dependenciaCampoRepository.listDependenteEm(id);
        SkwEntitySet<FormularioCampoDependenciaSkwEntity, FormularioCampoDependencia> dependenteEmEntitySet = SkwEntitySet.from(dependenteEm);
        skwEntity.setDependenteEm(dependenteEmEntitySet);
    }
}
