/*
 * Loads the action rows of a form conditional through the inherited CodeRepository finders. After
 * each row is loaded, it fills in the references that are not mapped columns: the page id, the
 * destination field id for calculated-value actions, and the set of action fields fetched through
 * FormularioCondicionalAcaoCampoCodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao;

import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.types.FormularioCondicionalAcaoFazerType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.FormularioCondicionalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo.FormularioCondicionalAcaoCampoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo.FormularioCondicionalAcaoCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaSkwID;

import io.codetec.persistence.CodeRepository;
import io.codetec.persistence.SkwEntitySet;

import java.math.BigDecimal;
import java.util.List;

public class FormularioCondicionalAcaoObsanoRepository extends CodeRepository<FormularioCondicionalAcaoSkwEntity, FormularioCondicionalAcaoSkwID> {

    private final FormularioCondicionalAcaoCampoCodeRepository acaoCampoRepository;

    public FormularioCondicionalAcaoObsanoRepository(FormularioCondicionalAcaoCampoCodeRepository acaoCampoRepository) {
        this.acaoCampoRepository = acaoCampoRepository;
    }

    /**
     * Matches on the first three key columns only, so it returns every action of one conditional,
     * whatever its CODACF.
     */
    public List<FormularioCondicionalAcaoSkwEntity> findAllByFormularioCondicionalID(
            FormularioCondicionalSkwID condicionalSkwID
    ) {
        return findByCriteria(
                "CODCGP = ? AND CODFRM = ? AND CODCDF = ? ",
                new Object[] {
                        condicionalSkwID.getCodPortal(),
                        condicionalSkwID.getCodFormulario(),
                        condicionalSkwID.getCodCondicional(),
                }
        );
    }

    @Override
    protected void postLoad(FormularioCondicionalAcaoSkwEntity skwEntity) {
        BigDecimal codPortal = skwEntity.getId().getCodPortal();
        BigDecimal codFormulario = skwEntity.getId().getCodFormulario();
        BigDecimal codPagina = skwEntity.getPaginaID();
        BigDecimal codCampoDestino = skwEntity.getCampoDestinoID();
        FormularioCondicionalAcaoSkwID acaoSkwID = skwEntity.getId();
        FormularioSkwID.with(codPortal, codFormulario);
        if (codPagina != null) {
            FormularioPaginaSkwID formularioPaginaSkwID = FormularioPaginaSkwID.with(codPortal, codFormulario, codPagina);
            skwEntity.setPagina(formularioPaginaSkwID);
        }
        // A destination field is attached only for CALCULAR_VALOR. Other action types keep
        // campoDestino null even when CODCFRDEST holds a value.
        if (FormularioCondicionalAcaoFazerType.CALCULAR_VALOR.equals(skwEntity.getFazer().getType())) {
            if (codCampoDestino != null) {
                FormularioCampoSkwID formularioCampoSkwID = FormularioCampoSkwID.with(codPortal, codFormulario, codCampoDestino);
                skwEntity.setCampoDestino(formularioCampoSkwID);
            }
        }
        // Makes one extra lookup for each loaded action, keyed by its full four-part id, and
        // always sets the result as the entity's campos.
        List<FormularioCondicionalAcaoCampoSkwEntity> campos = acaoCampoRepository.findAllByFormularioCondicionalAcaoID(acaoSkwID);
        skwEntity.setCampos(SkwEntitySet.from(campos));
    }
}
