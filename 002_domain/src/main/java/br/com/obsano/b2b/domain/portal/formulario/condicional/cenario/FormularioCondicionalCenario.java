/*
 * Represents one scenario of a conditional: a se string, an estado comparison kind from
 * FormularioCondicionalCenarioEstadoType and a valor string. All three are set once through with()
 * and are exposed only through getters.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional.cenario;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.formulario.condicional.cenario.types.FormularioCondicionalCenarioEstadoType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class FormularioCondicionalCenario extends AggregateRoot<FormularioCondicionalCenarioID> {

    private String se;
    private FormularioCondicionalCenarioEstadoType estado;
    private String valor;

    /**
     * Private, so with() is the only entry point; no argument is checked, so any of se, estado or
     * valor may be null.
     */
    private FormularioCondicionalCenario(final FormularioCondicionalCenarioID cenarioCondicionalID,
                                         final String se,
                                         final FormularioCondicionalCenarioEstadoType estado,
                                         final String valor) {
        super(cenarioCondicionalID);
        this.se = se;
        this.estado = estado;
        this.valor = valor;
    }

    /**
     * Keeps the arguments as given, without copying or trimming them; null parts are rejected only
     * inside the composite ID's own constructor.
     */
    public static FormularioCondicionalCenario with(final FormularioCondicionalCenarioID cenarioCondicionalID,
                                                    final String se,
                                                    final FormularioCondicionalCenarioEstadoType estado,
                                                    final String valor) {
        return new FormularioCondicionalCenario(cenarioCondicionalID, se, estado, valor);
    }

    @Override
    public void validate(final ValidationHandler handler) {
    }

    public String getSe() {
        return se;
    }

    public FormularioCondicionalCenarioEstadoType getEstado() {
        return estado;
    }

    public String getValor() {
        return valor;
    }
}
