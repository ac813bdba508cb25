/*
 * Stores a domain FormularioRegistro as persistence entities, and maps create requests into
 * command sets. salvar(registroID) first copies the parent form's field values into
 * dadosFormularioPai. It then builds one child registro entity per subform value into
 * dadosSubFormulario. Finally it creates one parent entity through the registro repository,
 * attaching the children only when any were built. Each value is paired with the persistence type
 * of its field definition, looked up by portal, form and field id. The two sets belong to the
 * instance and nothing here clears them, so a second salvar on the same helper adds to what the
 * first left.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.helper;

import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroCommand.FormularioCampoValorCommand;
import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroCommand.SubFormularioCommand;
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistro;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistro.Valor;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.helper.FormularioCampoTipoEnum;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest.FormularioCampoValorRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest.SubFormularioVinculado;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class FormularioRegistroHelper {
    private final FormularioCampoObsanoRepository formularioCampoRepository;
    private final FormularioRegistroObsanoRepository registroFormularioRepository;
    private PortalID portalID;
    private FormularioID formularioID;
    private FormularioRegistro formularioRegistro;
    /**
     * Parent field entities, filled by addDadosFormurioPai and read by the private salvar; as a
     * HashSet it keeps only one of any entities that are equal.
     */
    private Set<FormularioRegistroCampoSkwEntity> dadosFormularioPai;
    /**
     * One child registro entity per subform value, filled by buildDadosSubFormulario; whether it
     * is empty decides which entity shape salvar persists.
     */
    private Set<FormularioRegistroSkwEntity> dadosSubFormulario;

    public FormularioRegistroHelper(FormularioCampoObsanoRepository formularioCampoRepository,
                                    FormularioRegistroObsanoRepository registroFormularioRepository,
                                    PortalID portalID,
                                    FormularioID formularioID,
                                    FormularioRegistro formularioRegistro) {
        this.formularioCampoRepository = formularioCampoRepository;
        this.registroFormularioRepository = registroFormularioRepository;
        this.portalID = portalID;
        this.formularioID = formularioID;
        this.formularioRegistro = formularioRegistro;
        this.dadosFormularioPai = new HashSet<>();
        this.dadosSubFormulario = new HashSet<>();
    }

    /**
     * The order matters: both build steps must fill the sets before the private salvar reads them.
     * The given registroID becomes the new registro's id and the parent id of every field and
     * child. The id returned by the repository is converted back to a domain id.
     */
    public FormularioRegistroID salvar(FormularioRegistroID registroID) {
        final var formularioRegistroNovo = FormularioRegistro.with(registroID);
        addDadosFormurioPai(registroID);
        buildDadosSubFormulario(registroID);
        final var id = salvar(formularioRegistroNovo);
        return id.toIdentifier();
    }

    /**
     * Builds one entity per field of formularioRegistro, doing one field-definition lookup per
     * field.
     */
    private void addDadosFormurioPai(FormularioRegistroID registroID) {
        for(FormularioRegistroCampo registroCampo : formularioRegistro.getDados()) {
            // Looks up the field definition by portal, form and field id to get its persistence
            // type. The ids pass through new BigDecimal, so they must be numeric.
            final var campoEntity = formularioCampoRepository.findById(
                    FormularioCampoSkwID.with(
                            new BigDecimal(portalID.getValue()),
                            new BigDecimal(formularioID.getId()),
                            new BigDecimal(registroCampo.getId().getCampoFormularioID().getId())
                    )
            );

            FormularioCampoTipoEnum tipoPersistencia = campoEntity.getTipo().getTipoPersistencia();

            // A new domain field is built instead of reusing registroCampo, so its id points at
            // registroID while keeping the incoming form field id, controle and value.
            FormularioRegistroCampo campoRegistro = FormularioRegistroCampo.with(
                    FormularioRegistroCampoID.from(
                            registroID,
                            registroCampo.getId().getCampoFormularioID(),
                            registroCampo.getId().getControle()
                    ),
                    registroCampo.getValor()
            );

            dadosFormularioPai.add(
                    FormularioRegistroCampoSkwEntity.from(
                            campoRegistro,
                            tipoPersistencia
                    )
            );
        }
    }

    /**
     * For each subform value, builds a child registro under that subform's form id. Its fields are
     * converted the same way as the parent fields, and the child is linked to the parent through
     * the numeric registroID.
     */
    private void buildDadosSubFormulario(final FormularioRegistroID registroID) {
        // A null subform collection leaves dadosSubFormulario empty, which sends salvar down its
        // parent-only branch.
        if(formularioRegistro.getSubformulario() != null) {
            for (Valor valor: formularioRegistro.getSubformulario()) {

                final FormularioID subFormularioID = valor.getId().getFormularioID();

                // Every child gets the registro code "0" (BigDecimal.ZERO as a string), so two
                // values of the same subform build the same id here.
                final var subRegistroID = FormularioRegistroID.from(valor.getId().getFormularioID(), BigDecimal.ZERO.toString());
                final var subFormularioRegistroNovo = FormularioRegistro.with(subRegistroID);

                final Set<FormularioRegistroCampoSkwEntity> subDados = new HashSet<>();

                for (FormularioRegistroCampo subRegistroCampo: valor.getDados()) {
                    // Same lookup as the parent loop, but keyed by subFormularioID instead of
                    // formularioID, so the fields are resolved against the subform's definition.
                    final var subCampoEntity = formularioCampoRepository.findById(
                            FormularioCampoSkwID.with(
                                    new BigDecimal(portalID.getValue()),
                                    new BigDecimal(subFormularioID.getId()),
                                    new BigDecimal(subRegistroCampo.getId().getCampoFormularioID().getId())
                            )
                    );

                    final FormularioCampoTipoEnum subTipoPersistencia = subCampoEntity.getTipo().getTipoPersistencia();

                    FormularioRegistroCampo subCampoRegistro = FormularioRegistroCampo.with(
                            FormularioRegistroCampoID.from(
                                    subRegistroID,
                                    subRegistroCampo.getId().getCampoFormularioID(),
                                    subRegistroCampo.getId().getControle()
                            ),
                            subRegistroCampo.getValor()
                    );

                    subDados.add(
                            FormularioRegistroCampoSkwEntity.from(
                                    subCampoRegistro,
                                    subTipoPersistencia
                            )
                    );
                }

                // The last argument links the child to its parent: registro id "15" becomes
                // BigDecimal 15, and a non-numeric id makes new BigDecimal throw
                // NumberFormatException.
                final FormularioRegistroSkwEntity subRegistroEntity = FormularioRegistroSkwEntity.with(
                        FormularioRegistroSkwID.from(subFormularioRegistroNovo.getId()),
                        subDados,
                        new BigDecimal(registroID.getId())
                );

                dadosSubFormulario.add(subRegistroEntity);
            }
        }
    }

    /**
     * With children, passes both sets and the built id's own codRegistro as the fourth argument;
     * without them, only the parent fields. Either way it returns the id that create returns, not
     * the one built here.
     */
    private FormularioRegistroSkwID salvar(FormularioRegistro formularioRegistroNovo) {
        FormularioRegistroSkwID id = null;

        // Non-empty only when buildDadosSubFormulario found at least one subform value.
        if(dadosSubFormulario != null && dadosSubFormulario.size() > 0) {
            id = FormularioRegistroSkwID.from(formularioRegistroNovo.getId());
            final var registroEntity = FormularioRegistroSkwEntity.with(id, dadosFormularioPai, dadosSubFormulario, id.getCodRegistro());
            id = registroFormularioRepository.create(registroEntity);
        } else {
            final var registroEntity = FormularioRegistroSkwEntity.with(FormularioRegistroSkwID.from(formularioRegistroNovo.getId()), dadosFormularioPai);
            id = registroFormularioRepository.create(registroEntity);
        }

        return id;
    }

    /**
     * Static, so it does not touch any instance state. Each top-level request field becomes a
     * command holding its field id under formularioID, its value, its linked subform entries and
     * its controle. Each subform entry keeps its indice and maps its own fields into commands as
     * well.
     */
    public static Set<FormularioCampoValorCommand> requestToFormularioValor(FormularioID formularioID,
                                                                            CreateFormularioRegistroRequest request) {

        final Set<FormularioCampoValorCommand> requestCommand  = request.getDados().map(
                new CustomSet.T<FormularioCampoValorRequest, FormularioCampoValorCommand>() {
                    @Override public FormularioCampoValorCommand transform(FormularioCampoValorRequest campoValorRequest) {
                        return FormularioCampoValorCommand.with(
                                FormularioCampoID.from(formularioID, campoValorRequest.getCampo()),
                                campoValorRequest.getValor() == null ? new Object() : campoValorRequest.getValor(),
                                campoValorRequest.getValores() == null ?
                                        new HashSet<SubFormularioCommand>() :
                                        campoValorRequest.getValores().map(new CustomSet.T<SubFormularioVinculado, SubFormularioCommand>() {
                                            @Override
                                            public SubFormularioCommand transform(SubFormularioVinculado subFormularioVinculado) {
                                                return SubFormularioCommand.with(
                                                        subFormularioVinculado.getIndice(),
                                                        subFormularioVinculado.getDados().map(new CustomSet.T<FormularioCampoValorRequest, FormularioCampoValorCommand>() {
                                                            // Nested fields are also keyed by the outer
                                                            // formularioID, not by a subform form id. Each gets
                                                            // an empty set of its own, so nesting ends at one
                                                            // level.
                                                            @Override public FormularioCampoValorCommand transform(FormularioCampoValorRequest campoValorRequest) {
                                                                return FormularioCampoValorCommand.with(
                                                                        FormularioCampoID.from(
                                                                                formularioID,
                                                                                campoValorRequest.getCampo()
                                                                        ),
                                                                        campoValorRequest.getValor(),
                                                                        new HashSet<SubFormularioCommand>(),
                                                                        campoValorRequest.getControle()
                                                                );
                                                            }
                                                        })
                                                );
                                            }
                                        }),
                                campoValorRequest.getControle());
                    }
                }
        );

        return requestCommand;
    }
}
