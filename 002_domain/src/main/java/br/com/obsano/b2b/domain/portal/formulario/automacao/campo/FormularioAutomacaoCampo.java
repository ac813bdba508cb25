/*
 * Holds one entry of an automation's fields, keyed by a composite identifier and carrying a number
 * and a control string. The static with factory is the only way to build one, and it stores the
 * three values as given, with no checks.
 */
package br.com.obsano.b2b.domain.portal.formulario.automacao.campo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class FormularioAutomacaoCampo extends AggregateRoot<FormularioAutomacaoCampoID> {

    private BigDecimal nuCampo;
    private String controle;

    /**
     * Private, so with is the single entry point; the identifier goes to the AggregateRoot base,
     * which keeps it.
     */
    private FormularioAutomacaoCampo(FormularioAutomacaoCampoID formularioAutomacaoCampoID,
                                     BigDecimal nuCampo, String controle) {
        super(formularioAutomacaoCampoID);
        this.nuCampo = nuCampo;
        this.controle = controle;
    }

    public static FormularioAutomacaoCampo with(
            final FormularioAutomacaoCampoID formularioAutomacaoCampoID,
            final BigDecimal nuCampo, final String controle
    ) {
        return new FormularioAutomacaoCampo(formularioAutomacaoCampoID,
                nuCampo, controle);
    }

    @Override
    public void validate(ValidationHandler handler) {
    }

    public BigDecimal getNuCampo() {
        return nuCampo;
    }

    public String getControle() {
        return controle;
    }

}
