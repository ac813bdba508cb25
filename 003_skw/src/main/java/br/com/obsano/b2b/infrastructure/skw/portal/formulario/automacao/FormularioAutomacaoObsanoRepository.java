/*
 * Builds and persists one record of the instance named by nomeInstancia from submitted form
 * values. saveAutomacao opens a Jape session and takes a default value object. It sets a property
 * for each form-record field that matches an automation field, creates the entity, and returns its
 * value object in a RetornoAutomacao. Two helpers decide how option values are typed before they
 * are set.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.bmp.PersistentLocalEntity;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.vo.EntityVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.formulario.automacao.RetornoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.automacao.campo.FormularioCampoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoType;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoID;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.CollectionUtils;
import com.sankhya.util.StringUtils;

import io.codetec.persistence.CodeRepository;

import java.math.BigDecimal;
import java.util.List;

public class FormularioAutomacaoObsanoRepository extends CodeRepository<FormularioAutomacaoSkwEntity, FormularioAutomacaoSkwID> {

    public RetornoAutomacao saveAutomacao(final String nomeInstancia,
                                final List<FormularioCampoAutomacao> camposAutomacao,
                                final List<FormularioRegistroCampo> camposRegistro) throws Exception {
        JapeSession.SessionHandle hnd = null;
        // This starts with no value object and is filled only after the entity is created. Any
        // exception propagates instead of returning it.
        RetornoAutomacao retornoAutomacao = RetornoAutomacao.with(null);
        try {

            hnd = JapeSession.open();
            final EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            final EntityVO entityVO = dwfFacade.getDefaultValueObjectInstance(nomeInstancia);
            // vo and entityVO are the same object, so every property set through vo is what
            // createEntity later persists.
            DynamicVO vo = (DynamicVO) entityVO;
            for (FormularioRegistroCampo campoRegistro : camposRegistro) {
                // Once every automation field has been consumed, the remaining record fields are
                // not scanned.
                if (CollectionUtils.isEmpty(camposAutomacao)) {
                    break;
                }
                for (FormularioCampoAutomacao campoAutomacao: camposAutomacao) {

                    if (campoRegistro.getId().getCampoFormularioID().getId().compareTo(campoAutomacao.getAutomacaoCampoID().getCodCampoForm()) == 0
                        && campoAutomacao.getControle().equals(campoRegistro.getId().getControle().trim())) {

                        if (StringUtils.isNotEmpty(campoRegistro.getId().getControle().trim())) {

                            Object valor = null;

                            // These controls stay text so that, for example, a CEP "01310100" is
                            // not turned into the number 1310100.
                            if ("CEP".equals(campoRegistro.getId().getControle().trim()) || "COMPLEMENTO".equals(campoRegistro.getId().getControle().trim())
                            || "REFERENCIA".equals(campoRegistro.getId().getControle().trim()) || "NUMERO".equals(campoRegistro.getId().getControle().trim())) {
                                valor = (String) campoRegistro.getValor();
                            } else {
                                try {
                                    // Any other control is tried as a number: "12" becomes
                                    // BigDecimal 12, while "abc" makes the constructor throw and
                                    // the raw string is kept.
                                    valor = new BigDecimal((String) campoRegistro.getValor());
                                } catch (Exception e) {
                                    valor = (String) campoRegistro.getValor();
                                }
                            }

                            vo.setProperty(campoAutomacao.getNomeCampo(), valor);
                        } else {
                            if (campoFormularioIsListaOpcao(campoAutomacao)) {
                                vo.setProperty(campoAutomacao.getNomeCampo(), buildTipoCampoTabela(campoAutomacao.getTipoCampoTab(), campoRegistro.getValor()));
                            } else {
                                vo.setProperty(campoAutomacao.getNomeCampo(), campoRegistro.getValor());
                            }
                        }

                        // Removing the matched automation field also shrinks the caller's list, so
                        // each automation field is applied at most once, by the first matching
                        // record field. The immediate break keeps the foreach from reading the
                        // list after the change.
                        camposAutomacao.remove(campoAutomacao);
                        break;
                    }

                }
            }

            PersistentLocalEntity createEntity = dwfFacade.createEntity(nomeInstancia, entityVO);

            retornoAutomacao.setVo((DynamicVO) createEntity.getValueObject());

        }  finally {
            JapeSession.close(hnd);
        }

        return retornoAutomacao;
    }

    private boolean campoFormularioIsListaOpcao(FormularioCampoAutomacao campoAutomacao) {
        return campoAutomacao.getTipoCampoForm().equals(FormularioCampoType.MENU_SUSPENSO) || campoAutomacao.getTipoCampoForm().equals(FormularioCampoType.SELECAO_MULTIPLA)
                || campoAutomacao.getTipoCampoForm().equals(FormularioCampoType.SELECAO_UNICA);
    }

    /**
     * Only types "I" and "F" are converted to a number through the string form of the value; any
     * other type passes the value through. tipo must not be null, since switching on a null String
     * throws NullPointerException.
     */
    private Object buildTipoCampoTabela(String tipo, Object valor) {

        switch (tipo) {
            case "I":
            case "F":
                return BigDecimalUtil.valueOf(String.valueOf(valor));
            default:
                return valor;
        }
    }
}
