/*
 * Builds the output for one form condition. from() copies the id, title and order and turns the
 * tipo and regra enums into their names. It then converts the nested scenarios and actions through
 * FormularioCondicionalCenarioOutput.fromSet and FormularioCondicionalAcaoOutput.fromSet, so one
 * call converts the whole tree down to each action's fields. fromList and fromSet do the same for
 * a collection of conditions.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicional;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FormularioCondicionalOutput {

    private String id;
    private String titulo;
    private String tipo;
    private int ordem;
    private String regra;
    private Set<FormularioCondicionalCenarioOutput> cenarios;
    private Set<FormularioCondicionalAcaoOutput> acoes;

    /**
     * ordem arrives as an Integer and is unboxed into the int field, so passing null throws
     * NullPointerException here rather than storing null.
     */
    private FormularioCondicionalOutput(String id, String titulo, String tipo, Integer ordem, String regra,
            Set<FormularioCondicionalCenarioOutput> cenarios, Set<FormularioCondicionalAcaoOutput> acoes) {
        this.id = id;
        this.titulo = titulo;
        this.tipo = tipo;
        this.ordem = ordem;
        this.regra = regra;
        this.cenarios = cenarios;
        this.acoes = acoes;
    }

    public static FormularioCondicionalOutput from(FormularioCondicional condicional) {
        // The id, tipo, regra and both collections are used without null checks, so each must be
        // present; an empty set of scenarios or actions gives an empty output set.
        return new FormularioCondicionalOutput(condicional.getId().getId(), condicional.getTitulo(),
                condicional.getTipo().name(), condicional.getOrdem(), condicional.getRegra().name(),
                FormularioCondicionalCenarioOutput.fromSet(condicional.getCenarios()),
                FormularioCondicionalAcaoOutput.fromSet(condicional.getAcoes()));
    }

    /**
     * The returned HashSet compares by identity, because equals and hashCode are not overridden,
     * and it does not keep input order, so callers that need ordering must sort by getOrdem().
     */
    public static Set<FormularioCondicionalOutput> fromList(List<FormularioCondicional> condicionais) {
        final Set<FormularioCondicionalOutput> condicionaisOutput = new HashSet<FormularioCondicionalOutput>();
        for (final FormularioCondicional condicional : condicionais) {
            condicionaisOutput.add(FormularioCondicionalOutput.from(condicional));
        }
        return condicionaisOutput;
    }

    /**
     * Same as fromList, for a Set input.
     */
    public static Set<FormularioCondicionalOutput> fromSet(Set<FormularioCondicional> condicionais) {
        final Set<FormularioCondicionalOutput> condicionaisOutput = new HashSet<FormularioCondicionalOutput>();
        for (final FormularioCondicional condicional : condicionais) {
            condicionaisOutput.add(FormularioCondicionalOutput.from(condicional));
        }
        return condicionaisOutput;
    }

    public String getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getTipo() {
        return tipo;
    }

    public int getOrdem() {
        return ordem;
    }

    public String getRegra() {
        return regra;
    }

    public Set<FormularioCondicionalCenarioOutput> getCenarios() {
        return cenarios;
    }

    public Set<FormularioCondicionalAcaoOutput> getAcoes() {
        return acoes;
    }
}
