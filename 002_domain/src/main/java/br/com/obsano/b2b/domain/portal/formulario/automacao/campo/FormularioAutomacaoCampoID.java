/*
 * Composite identifier that joins an automation identifier with two string codes. Each of the
 * three parts must be non-null when the object is built, and the two static from factories are the
 * only way to create one.
 */
package br.com.obsano.b2b.domain.portal.formulario.automacao.campo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoID;

import java.util.Objects;
import java.util.UUID;

public class FormularioAutomacaoCampoID extends Identifier {

    private final FormularioAutomacaoID formularioAutomacaoID;
    private final String codCampoForm;
    private final String codCampoAutomacao;

    private FormularioAutomacaoCampoID(FormularioAutomacaoID formularioAutomacaoID,
                                       String codCampoForm, String codCampoAutomacao) {
        // These checks run before any field is assigned, so a null part throws
        // NullPointerException and no partly filled identifier can exist.
        Objects.requireNonNull(formularioAutomacaoID);
        Objects.requireNonNull(codCampoForm);
        Objects.requireNonNull(codCampoAutomacao);
        this.formularioAutomacaoID = formularioAutomacaoID;
        this.codCampoForm = codCampoForm;
        this.codCampoAutomacao = codCampoAutomacao;
    }

    public static FormularioAutomacaoCampoID from(
            final FormularioAutomacaoID formularioAutomacaoID,
            final String codCampoForm, final String codCampoAutomacao
    ) {
        return new FormularioAutomacaoCampoID(formularioAutomacaoID, codCampoForm, codCampoAutomacao);
    }

    /**
     * Stores the UUID's text in lower case as the second code. A null UUID throws
     * NullPointerException at id.toString(), before the constructor's own checks run.
     */
    public static FormularioAutomacaoCampoID from(
            final FormularioAutomacaoID formularioAutomacaoID,
            final String codCampoForm, final UUID id
    ) {
        return new FormularioAutomacaoCampoID(formularioAutomacaoID, codCampoForm, id.toString().toLowerCase());
    }

    public FormularioAutomacaoID getFormularioAutomacaoID() {
        return formularioAutomacaoID;
    }

    public String getCodCampoForm() {
        return this.codCampoForm;
    }

    public String getCodCampoAutomacao() {
        return this.codCampoAutomacao;
    }

}
