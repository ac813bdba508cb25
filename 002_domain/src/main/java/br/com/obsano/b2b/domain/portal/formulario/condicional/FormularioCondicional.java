/*
 * Aggregate for a conditional rule on a form, holding a title, a type, an ordering number, a rule
 * type and two sets: scenarios and actions. The scalar values are fixed at creation through with,
 * and the sets are attached afterwards by chained setters. Each setter copies the incoming set and
 * each getter returns a read-only view, so callers cannot alter the stored collections. validate
 * adds nothing to the handler.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcao;
import br.com.obsano.b2b.domain.portal.formulario.condicional.cenario.FormularioCondicionalCenario;
import br.com.obsano.b2b.domain.portal.formulario.condicional.types.FormularioCondicionalRegraType;
import br.com.obsano.b2b.domain.portal.formulario.condicional.types.FormularioCondicionalType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FormularioCondicional extends AggregateRoot<FormularioCondicionalID> {

    private String titulo;
    private FormularioCondicionalType tipo;
    private int ordem;
    private FormularioCondicionalRegraType regra;

    /**
     * Both sets stay null until their setter runs. The getters turn that null into an empty set,
     * so callers never receive null.
     */
    private Set<FormularioCondicionalCenario> cenarios;

    private Set<FormularioCondicionalAcao> acoes;

    private FormularioCondicional(FormularioCondicionalID condicionalID, String titulo, FormularioCondicionalType tipo, int ordem, FormularioCondicionalRegraType regra) {
        super(condicionalID);
        this.titulo = titulo;
        this.tipo = tipo;
        this.ordem = ordem;
        this.regra = regra;
    }

    public static FormularioCondicional with(final FormularioCondicionalID id, final String titulo, final FormularioCondicionalType tipo, final int ordem, final FormularioCondicionalRegraType regra) {
        return new FormularioCondicional(id, titulo, tipo, ordem, regra);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getTitulo() {
        return titulo;
    }

    public FormularioCondicionalType getTipo() {
        return tipo;
    }

    public int getOrdem() {
        return ordem;
    }

    public Set<FormularioCondicionalCenario> getCenarios() {
        // Adding or removing through the returned view throws UnsupportedOperationException. The
        // view still reflects the stored set.
        return cenarios != null ? Collections.unmodifiableSet(cenarios) : Collections.emptySet();
    }

    public FormularioCondicional setCenarios(Set<FormularioCondicionalCenario> cenarios) {
        // Copying into a new HashSet detaches the stored set from the caller's set, so later
        // changes the caller makes do not reach this aggregate. A null argument stores the
        // immutable empty set instead.
        this.cenarios = cenarios != null ? new HashSet<>(cenarios) : Collections.emptySet();
        return this;
    }

    public Set<FormularioCondicionalAcao> getAcoes() {
        return acoes != null ? Collections.unmodifiableSet(acoes) : Collections.emptySet();
    }

    public FormularioCondicional setAcoes(Set<FormularioCondicionalAcao> acoes) {
        // Same copy rule as setCenarios: a non-null argument is copied, and null becomes the
        // immutable empty set.
        this.acoes = acoes != null ? new HashSet<>(acoes) : Collections.emptySet();
        return this;
    }

    public FormularioCondicionalRegraType getRegra() {
        return regra;
    }
}
