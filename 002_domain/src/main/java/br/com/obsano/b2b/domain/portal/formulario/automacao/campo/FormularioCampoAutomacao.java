/*
 * Read model that pairs an automation-field identifier with a field number, a name, a table type
 * string, a form field type and a control string. The static with factory builds it. Afterwards
 * only the name and the two types can change, through setters, while the identifier, number and
 * control stay as created.
 */
package br.com.obsano.b2b.domain.portal.formulario.automacao.campo;

import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoType;

import java.math.BigDecimal;

/**
 * A plain class with no base type or validation hook, unlike FormularioAutomacaoCampo, which uses
 * the same identifier type.
 */
public class FormularioCampoAutomacao {

    private FormularioAutomacaoCampoID automacaoCampoID;
    private BigDecimal nuCampo;
    private String nomeCampo;
    private String tipoCampoTab;
    private FormularioCampoType tipoCampoForm;
    private String controle;

    /**
     * Stores every argument exactly as passed, nulls included; nothing is checked or defaulted.
     */
    private FormularioCampoAutomacao(FormularioAutomacaoCampoID automacaoCampoID, BigDecimal nuCampo, String nomeCampo,
                                     String tipoCampoTab, FormularioCampoType tipoCampoForm, String controle) {
        this.automacaoCampoID = automacaoCampoID;
        this.nuCampo = nuCampo;
        this.nomeCampo = nomeCampo;
        this.tipoCampoTab = tipoCampoTab;
        this.tipoCampoForm = tipoCampoForm;
        this.controle = controle;
    }

    public static FormularioCampoAutomacao with(FormularioAutomacaoCampoID automacaoCampoID,
                                                BigDecimal nuCampo, String nomeCampo, String tipoCampoTab,
                                                FormularioCampoType tipoCampoForm, String controle) {
        return new FormularioCampoAutomacao(automacaoCampoID, nuCampo, nomeCampo, tipoCampoTab, tipoCampoForm, controle);
    }

    public FormularioAutomacaoCampoID getAutomacaoCampoID() {
        return automacaoCampoID;
    }

    public BigDecimal getNuCampo() {
        return nuCampo;
    }

    public String getNomeCampo() {
        return nomeCampo;
    }

    public void setNomeCampo(String nomeCampo) {
        this.nomeCampo = nomeCampo;
    }

    public String getTipoCampoTab() {
        return tipoCampoTab;
    }

    public void setTipoCampoTab(String tipoCampoTab) {
        this.tipoCampoTab = tipoCampoTab;
    }

    public FormularioCampoType getTipoCampoForm() {
        return tipoCampoForm;
    }

    public void setTipoCampoForm(FormularioCampoType tipoCampoForm) {
        this.tipoCampoForm = tipoCampoForm;
    }

    /**
     * Turns a null control into the empty string, so callers can compare or join it without a null
     * test. Every other getter returns the stored value, null or not.
     */
    public String getControle() {
        return (controle == null ? "" : controle);
    }

}
