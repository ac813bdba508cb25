/*
 * Turns a create command into a FormularioRegistro and persists it through the registro gateway. A
 * command entry with no nested values is a field of the main form; an entry with nested values is
 * a subform field, and each nested row becomes a separate FormularioRegistro.Valor linked back to
 * the main record. Values pile up in two instance sets that salvar then hands to the record, so
 * one instance serves one salvar call. checkPublico is a separate static guard on a form's type.
 */
package br.com.obsano.b2b.application.formulario.registro.helper;

import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroCommand;
import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistro;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoID;
import br.com.obsano.b2b.domain.portal.formulario.types.FormularioType;

import com.sankhya.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

public class CreateFormularioRegistroUseCaseHelper {

    /**
     * Main-form field values and subform rows gathered during salvar; both start empty and are
     * only ever added to.
     */
    private Set<FormularioRegistroCampo>       dadosFormularioPai;
    private Set<FormularioRegistro.Valor> dadosSubFormulario;
    private final FormularioCampoGateway      campoGateway;
    private final FormularioRegistroGateway   registroGateway;

    public CreateFormularioRegistroUseCaseHelper(FormularioCampoGateway campoGateway,
                                                 FormularioRegistroGateway registroGateway) {
        this.campoGateway = campoGateway;
        this.registroGateway = registroGateway;
        this.dadosFormularioPai = new HashSet<>();
        this.dadosSubFormulario = new HashSet<>();
    }

    /**
     * Example: entries {campo 1, valor "x", no valores} and {campo 2, valores [r1, r2]} give one
     * main value and two subform rows; gateway.create then returns the new record's ID.
     */
    public FormularioRegistroID salvar(FormularioID formularioID, CreateFormularioRegistroCommand command) {
        FormularioRegistro registro = FormularioRegistro.newFormularioRegistro(formularioID);
        for (CreateFormularioRegistroCommand.FormularioCampoValorCommand dado : command.getDados()) {
            if (isPai(dado)) {
                this.addFormularioPrincipal(registro, dado);
            } else {
                // The parent field is looked up once per entry and reused for all of its rows; it
                // supplies the portal and subform IDs.
                FormularioCampo campoPai = this.campoGateway.findByID(dado.getCampoID());
                for (CreateFormularioRegistroCommand.SubFormularioCommand sub : dado.getValores()) {
                    this.addSubFormulario(registro, sub, campoPai);
                }
            }
        }
        // The main values are always set, even when empty, while the subform set is only passed
        // when at least one row exists.
        registro.setDados(this.dadosFormularioPai);
        if (this.dadosSubFormulario != null && this.dadosSubFormulario.size() > 0) {
            registro.setSubformulario(this.dadosSubFormulario);
        }
        FormularioRegistroID formularioRegistroID = this.registroGateway.create(registro);
        return formularioRegistroID;
    }

    /**
     * An entry counts as a main-form field exactly when its nested value list is empty, so that
     * list must not be null.
     */
    private boolean isPai(CreateFormularioRegistroCommand.FormularioCampoValorCommand dado) {
        return dado.getValores().isEmpty();
    }

    /**
     * With a non-empty controle map, each key becomes its own value under (record, field, key),
     * and the plain valor is added under (record, field) only if non-null; e.g. controle {a:1,
     * b:2} plus valor "v" gives three values. Without controle, valor is stored even when null.
     */
    private void addFormularioPrincipal(FormularioRegistro registro, CreateFormularioRegistroCommand.FormularioCampoValorCommand dado) {
        if (dado.getControle() != null && !dado.getControle().isEmpty()) {
            if(dado.getValor()!=null){
                FormularioRegistroCampoID registroCampoID = FormularioRegistroCampoID.from(registro.getId(), dado.getCampoID());
                this.dadosFormularioPai.add(FormularioRegistroCampo.newFormularioRegistroCampo(registroCampoID, dado.getValor()));
            }
            dado.getControle().entrySet().stream().forEach(controle -> {
                FormularioRegistroCampoID registroCampoID = FormularioRegistroCampoID.from(registro.getId(), dado.getCampoID(), controle.getKey());
                this.dadosFormularioPai.add(FormularioRegistroCampo.newFormularioRegistroCampo(registroCampoID, controle.getValue()));
            });
        } else {
            FormularioRegistroCampoID registroCampoID = FormularioRegistroCampoID.from(registro.getId(), dado.getCampoID());
            this.dadosFormularioPai.add(FormularioRegistroCampo.newFormularioRegistroCampo(registroCampoID, dado.getValor()));
        }
    }

    private void addSubFormulario(FormularioRegistro registro, CreateFormularioRegistroCommand.SubFormularioCommand dado, FormularioCampo campoPai) {
        // The subform's form ID pairs the parent field's portal with that field's subform ID.
        FormularioID idSub = FormularioID.from(campoPai.getId().getFormularioID().getPortalID(), campoPai.getSubFormularioID());
        FormularioRegistro.Valor registroSubFormulario = FormularioRegistro.Valor.newFormularioRegistro(idSub);
        registroSubFormulario.setFormularioOrigem(registro.getId());
        Set<FormularioRegistroCampo> camposSubFormulario = new HashSet<>();
        FormularioRegistroCampoID subRegistorCampoID;
        for(CreateFormularioRegistroCommand.FormularioCampoValorCommand subDado : dado.getDados()) {
            // Unlike main-form fields, a subform field with controle entries drops its plain valor
            // entirely.
            if (subDado.getControle() != null && !subDado.getControle().isEmpty()) {
                subDado.getControle().entrySet().stream().forEach(controle -> {
                    FormularioRegistroCampoID subRegistorCampoID1 = FormularioRegistroCampoID.from(registroSubFormulario.getId(), subDado.getCampoID(), controle.getKey());
                    camposSubFormulario.add(FormularioRegistroCampo.newFormularioRegistroCampo(subRegistorCampoID1, controle.getValue()));
                });
            } else {
                subRegistorCampoID = FormularioRegistroCampoID.from(registroSubFormulario.getId(), subDado.getCampoID());
                camposSubFormulario.add(FormularioRegistroCampo.newFormularioRegistroCampo(subRegistorCampoID, subDado.getValor()));
            }
        }
        registroSubFormulario.setDados(camposSubFormulario);
        this.dadosSubFormulario.add(registroSubFormulario);
    }
    /**
     * Passes for a PUBLICO form with a non-empty public key, or for any SOLICITACAO_ACESSO form,
     * since && binds tighter than ||; every other case throws a RuntimeException.
     */
    public static void checkPublico(Formulario configuracao) {
        if (FormularioType.PUBLICO.equals(configuracao.getTipo())
                && !StringUtils.isEmpty(configuracao.getChaveFormularioPublico())
                || FormularioType.SOLICITACAO_ACESSO.equals(configuracao.getTipo())) {
            return;
        }
        throw new RuntimeException("Voc\ufffd n\ufffdo possui permiss\ufffdo para acessar este formul\ufffdrio.");
    }
}
