/*
 * Maps the form-automation domain gateway onto the Sankhya repositories it receives in its
 * constructor. Active automations of a form are loaded with a WHERE-style criteria string keyed by
 * portal and form codes plus a type code ('CD' or 'MJ'), and each row is converted with
 * toAggregate. The fields of one automation are assembled by joining each automation-field row
 * with its base field and its form field. A registration run resolves the instance by id, saves
 * through the automation repository, and packs the message, success flag and selected saved
 * properties into an ExecucaoAutomacao.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.ExecucaoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoGateway;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.RetornoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.automacao.campo.FormularioCampoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.sankhya.instancia.Instancia;
import br.com.obsano.b2b.domain.sankhya.instancia.InstanciaID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.personalizacao.ObsanoB2BCustomFormularioAutomacaoModuloJavaAction;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaSkwID;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormularioAutomacaoObsanoGateway implements FormularioAutomacaoGateway {

    private final FormularioAutomacaoObsanoRepository formularioAutomacaoObsanoRepository;
    private final FormularioAutomacaoCampoObsanoRepository automacaoCampoObsanoRepository;
    private final FormularioRegistroObsanoRepository registroObsanoRepository;
    private final FormularioRegistroCampoObsanoRepository registroCampoObsanoRepository;
    private final InstanciaCodeRepository instanciaRepository;
    private final CampoObsanoRepository campoObsanoRepository;
    private final FormularioCampoObsanoRepository campoFormularioRepository;

    public FormularioAutomacaoObsanoGateway(FormularioAutomacaoObsanoRepository formularioAutomacaoObsanoRepository,
                                           FormularioAutomacaoCampoObsanoRepository automacaoCampoObsanoRepository,
                                           FormularioRegistroObsanoRepository registroObsanoRepository,
                                           FormularioRegistroCampoObsanoRepository registroCampoObsanoRepository,
                                           InstanciaCodeRepository instanciaRepository,
                                           CampoObsanoRepository campoObsanoRepository,
                                           FormularioCampoObsanoRepository campoFormularioRepository) {
        this.formularioAutomacaoObsanoRepository = formularioAutomacaoObsanoRepository;
        this.automacaoCampoObsanoRepository = automacaoCampoObsanoRepository;
        this.registroObsanoRepository = registroObsanoRepository;
        this.registroCampoObsanoRepository = registroCampoObsanoRepository;
        this.instanciaRepository = instanciaRepository;
        this.campoObsanoRepository = campoObsanoRepository;
        this.campoFormularioRepository = campoFormularioRepository;
    }

    /**
     * Returns the form's active registration automations, in the order the repository yields them,
     * or an empty list when none match. For portal 1 and form 5, the criteria becomes "CODCGP = 1
     * AND CODFRM = 5 AND ATIVO = 'S' AND TIPO = 'CD'". Because only 'CD' rows are selected, every
     * row takes the CADASTRO branch of toAggregate.
     */
    @Override
    public List<FormularioAutomacao> findAutomacoesCadastroByFormulario(FormularioID formularioID) {
        List<FormularioAutomacao> automacoes = new ArrayList<>();
        final BigDecimal codPortal = BigDecimalUtil.valueOf(formularioID.getPortalID().getValue());
        final BigDecimal codForm = BigDecimalUtil.valueOf(formularioID.getId());

        // The BigDecimal codes are concatenated through their toString, so the criteria holds
        // plain numeric literals.
        String criteria = ("CODCGP = " + codPortal + " AND CODFRM = " + codForm + " AND ATIVO = 'S' AND TIPO = 'CD'");

        List<FormularioAutomacaoSkwEntity> automacoesSkw = formularioAutomacaoObsanoRepository.findByCriteria(criteria);

        for (FormularioAutomacaoSkwEntity automacaoSkw : automacoesSkw) {
            automacoes.add(automacaoSkw.toAggregate());
        }
        return automacoes;
    }

    /**
     * Same query as the registration lookup, but with TIPO = 'MJ', so each row converts through
     * the MODULO_JAVA branch of toAggregate.
     */
    @Override
    public List<FormularioAutomacao> findAutomacoesModuloJavaByFormulario(FormularioID formularioID) {
        List<FormularioAutomacao> automacoes = new ArrayList<>();
        final BigDecimal codPortal = BigDecimalUtil.valueOf(formularioID.getPortalID().getValue());
        final BigDecimal codForm = BigDecimalUtil.valueOf(formularioID.getId());

        String criteria = ("CODCGP = " + codPortal + " AND CODFRM = " + codForm + " AND ATIVO = 'S' AND TIPO = 'MJ'");

        List<FormularioAutomacaoSkwEntity> automacoesSkw = formularioAutomacaoObsanoRepository.findByCriteria(criteria);

        for (FormularioAutomacaoSkwEntity automacaoSkw : automacoesSkw) {
            automacoes.add(automacaoSkw.toAggregate());
        }
        return automacoes;
    }

    /**
     * The instance is looked up before the try block, but its name is first read inside it. A
     * missing instance therefore surfaces as a caught NullPointerException: sucesso is false and
     * mensagem is that exception's message.
     */
    @Override
    public ExecucaoAutomacao executarCadastro(List<FormularioCampoAutomacao> camposAutomacao,
                                               List<FormularioRegistroCampo> camposRegistro,
                                               BigDecimal instanciaId,
                                               List<String> camposRetorno) {
        final InstanciaSkwEntity instanciaSkw = instanciaRepository.findById(InstanciaSkwID.with(instanciaId));

        // Defaults for the success path. retornoAutomacao starts as RetornoAutomacao.with(null)
        // and keeps that value when the save throws.
        String mensagem = null;
        boolean sucesso = true;
        RetornoAutomacao retornoAutomacao = RetornoAutomacao.with(null);
        try {
            retornoAutomacao = formularioAutomacaoObsanoRepository.saveAutomacao(instanciaSkw.getNomeInstancia(), camposAutomacao, camposRegistro);
            // The success message is only assigned once saveAutomacao has returned, so the failure
            // path leaves the exception message in its place.
            mensagem = "Entidade " + instanciaSkw.getNomeInstancia() + " adicionado(a) com sucesso!";
        } catch (Exception e) {
            e.printStackTrace();
            mensagem = e.getMessage();
            sucesso = false;
        }

        // Runs whether or not the save succeeded. Properties that cannot be read are skipped
        // inside buildCamposRegistroSalvo, so a failed save still yields a map rather than an
        // exception.
        final HashMap<String, Object> camposRegistroSalvo = buildCamposRegistroSalvo(retornoAutomacao.getVo(), camposRetorno);
        return ExecucaoAutomacao.with(mensagem, sucesso, camposRegistroSalvo);
    }

    @Override
    public ExecucaoAutomacao executarModuloJava(FormularioAutomacao automacao) {
        final ObsanoB2BCustomFormularioAutomacaoModuloJavaAction cls = new ObsanoB2BCustomFormularioAutomacaoModuloJavaAction();
        return null;
    }

    /**
     * Narrows automation-field rows by the full three-part key of the automation (portal, form,
     * automation). For each row it loads two more records, so one automation with n fields costs
     * 2n extra lookups.
     */
    @Override
    public List<FormularioCampoAutomacao> findCamposAutomacao(FormularioAutomacao automacao) {

        final BigDecimal codPortal = BigDecimalUtil.valueOf(automacao.getId().getFormularioID().getPortalID().getValue());
        final BigDecimal codForm = BigDecimalUtil.valueOf(automacao.getId().getFormularioID().getId());
        final BigDecimal codAutomacao = BigDecimalUtil.valueOf(automacao.getId().getId());
        final String criteria = ("CODCGP = " + codPortal + " AND CODFRM = " + codForm + " AND CODAFR = " + codAutomacao);

        final List<FormularioAutomacaoCampoSkwEntity> camposAutomacaoSkw = automacaoCampoObsanoRepository.findByCriteria(criteria);

        final List<FormularioCampoAutomacao> camposAutomacao = new ArrayList<>();


        // A null result from the repository is treated like no rows and gives an empty list.
        if (camposAutomacaoSkw != null) {
            for (FormularioAutomacaoCampoSkwEntity campoSkw : camposAutomacaoSkw) {

                // Fetches the base field by the row's NUCAMPO, which supplies the field name and
                // field type. The result is dereferenced without a null check.
                final CampoSkwEntity campoSkwEntity = campoObsanoRepository.findById(CampoSkwID.with(campoSkw.getNuCampo()));


                // The form-field key combines the automation's own form id with the row's
                // form-field code, so the form field always comes from the same form as the
                // automation.
                final FormularioCampoSkwEntity formularioCampoSkw = campoFormularioRepository.findById(
                        FormularioCampoSkwID.from(
                                FormularioCampoID.from(
                                        campoSkw.getId().toIdentifier().getFormularioAutomacaoID().getFormularioID(),
                                        campoSkw.getId().toIdentifier().getCodCampoForm()
                                )
                        )
                );

                // Name and field type come from the base field, the type code comes from the form
                // field, and the control value comes from the automation-field row itself.
                final FormularioCampoAutomacao automacaoCampo = FormularioCampoAutomacao.with(campoSkw.getId().toIdentifier(),
                        campoSkw.toAggregate().getNuCampo(),
                        campoSkwEntity.getNome(),
                        campoSkwEntity.getTipoCampo(),
                        formularioCampoSkw.getTipo().getType(),
                        campoSkw.getControle());
                camposAutomacao.add(automacaoCampo);
            }
        }
        return camposAutomacao;
    }

    /**
     * Returns null when no instance row exists for the automation's NUINSTANCIA. Otherwise the
     * numeric id is converted to a String to build the domain InstanciaID.
     */
    @Override
    public Instancia findInstanciaAutomacao(FormularioAutomacao automacao) {
        final InstanciaSkwEntity instanciaSkw = instanciaRepository.findById(InstanciaSkwID.with(automacao.getInstanciaId()));

        if (instanciaSkw != null) {
            return Instancia.with(InstanciaID.from(String.valueOf(instanciaSkw.getId().getNuInstancia())),
                    instanciaSkw.getNomeInstancia(),
                    instanciaSkw.getNomeTabela(),
                    instanciaSkw.getExpressao());
        }
        return null;
    }

    /**
     * Copies each requested property name from the saved VO into the map. A null or empty name
     * list gives an empty map. A name whose read throws is silently left out. A repeated name
     * simply overwrites the same key.
     */
    private HashMap<String, Object> buildCamposRegistroSalvo(DynamicVO vo, List<String> camposRetorno) {
        final HashMap<String, Object> camposRegistroSalvo = new HashMap<>();
        if (CollectionUtils.isNotEmpty(camposRetorno)) {
            for (String campo : camposRetorno) {
                try {
                    camposRegistroSalvo.put(campo, vo.getProperty(campo));
                } catch (final Exception ignored) {}
            }
        }
        return camposRegistroSalvo;
    }
}
