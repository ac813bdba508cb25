/*
 * Maps a domain FormularioCondicionalCenario to output holding its id, se, the name of its estado
 * enum and valor. fromList and fromSet apply from() to every element of a collection, and
 * FormularioCondicionalOutput fills its cenarios through fromSet.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.condicional.cenario.FormularioCondicionalCenario;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FormularioCondicionalCenarioOutput {

    private String id;
    private String se;
    private String estado;
    private String valor;

    private FormularioCondicionalCenarioOutput(String id, String se, String estado, String valor) {
        this.id = id;
        this.se = se;
        this.estado = estado;
        this.valor = valor;
    }

    public static FormularioCondicionalCenarioOutput from(FormularioCondicionalCenario cenario) {
        // se and valor are copied unchanged and may be null. estado is turned into its name() with
        // no null check, so a scenario without an estado throws NullPointerException, as does one
        // without an id.
        return new FormularioCondicionalCenarioOutput(cenario.getId().getId(), cenario.getSe(), cenario.getEstado().name(), cenario.getValor());
    }

    /**
     * Builds a new HashSet. With no equals or hashCode here, every converted scenario stays a
     * separate entry and the input order is not preserved.
     */
    public static Set<FormularioCondicionalCenarioOutput> fromList(List<FormularioCondicionalCenario> cenarios) {
        final Set<FormularioCondicionalCenarioOutput> cenariosOutput = new HashSet<FormularioCondicionalCenarioOutput>();
        for (final FormularioCondicionalCenario cenario : cenarios) {
            cenariosOutput.add(FormularioCondicionalCenarioOutput.from(cenario));
        }
        return cenariosOutput;
    }

    /**
     * Same loop as fromList, for a Set input.
     */
    public static Set<FormularioCondicionalCenarioOutput> fromSet(Set<FormularioCondicionalCenario> cenarios) {
        final Set<FormularioCondicionalCenarioOutput> cenariosOutput = new HashSet<FormularioCondicionalCenarioOutput>();
        for (final FormularioCondicionalCenario cenario : cenarios) {
            cenariosOutput.add(FormularioCondicionalCenarioOutput.from(cenario));
        }
        return cenariosOutput;
    }

    public String getId() {
        return id;
    }

    public String getSe() {
        return se;
    }

    public String getEstado() {
        return estado;
    }

    public String getValor() {
        return valor;
    }
}
