/*
 * Aggregate for one filled-in record of a form, identified by a FormularioRegistroID that embeds
 * the form's ID. It holds the record's field values as a set of FormularioRegistroCampo. Through
 * the nested Valor type it also holds subform entries, each with its own field values and a
 * reference to the record it came from. newFormularioRegistro gives a new record a random ID,
 * while with rebuilds a record from a known ID. In both cases the collections stay unset until the
 * setters are called.
 */
package br.com.obsano.b2b.domain.portal.formulario.registro;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FormularioRegistro extends AggregateRoot<FormularioRegistroID> {

    private Set<FormularioRegistroCampo> dados;
    private Set<Valor> subformulario;

    private FormularioRegistro(final FormularioRegistroID formularioRegistroID) {
        super(formularioRegistroID);
    }

    public static FormularioRegistro with(final FormularioRegistroID id) {
        return new FormularioRegistro(id);
    }

    public static FormularioRegistro newFormularioRegistro(final FormularioID formularioID) {
        final FormularioRegistroID formularioRegistroID = FormularioRegistroID.unique(formularioID);
        return new FormularioRegistro(formularioRegistroID);
    }

    @Override
    public void validate(ValidationHandler handler) {
    }

    /**
     * Never returns null: an unset collection reads as an empty set. Otherwise callers get a
     * read-only view of the stored set.
     */
    public Set<FormularioRegistroCampo> getDados() {
        return dados != null ? Collections.unmodifiableSet(dados) : Collections.emptySet();
    }

    /**
     * Copies the input into a new HashSet, so later changes to the caller's set do not reach this
     * record; null becomes an empty set. Returns this so calls can be chained.
     */
    public FormularioRegistro setDados(final Set<FormularioRegistroCampo> dados) {
        this.dados = dados != null ? new HashSet<>(dados) : Collections.emptySet();
        return this;
    }

    public Set<Valor> getSubformulario() {
        return subformulario;
    }

    public void setSubformulario(final Set<Valor> subformulario) {
        this.subformulario = subformulario;
    }

    /* SUBFORMULÁRIO */
    public static class Valor extends AggregateRoot<FormularioRegistroID> {

        private Set<FormularioRegistroCampo> dados;
        private FormularioRegistroID formularioOrigem;

        private Valor(FormularioRegistroID formularioRegistroID) {
            super(formularioRegistroID);
        }

        public static Valor with(final FormularioRegistroID id) {
            return new Valor(id);
        }

        public static Valor newFormularioRegistro(final FormularioID formularioID) {
            final FormularioRegistroID formularioRegistroID = FormularioRegistroID.unique(formularioID);
            return new Valor(formularioRegistroID);
        }

        @Override
        public void validate(ValidationHandler handler) {
        }

        public Set<FormularioRegistroCampo> getDados() {
            return dados;
        }

        public void setDados(Set<FormularioRegistroCampo> dados) {
            this.dados = dados;
        }

        public FormularioRegistroID getFormularioOrigem() {
            return formularioOrigem;
        }

        public void setFormularioOrigem(FormularioRegistroID formularioOrigem) {
            this.formularioOrigem = formularioOrigem;
        }
    }
}
