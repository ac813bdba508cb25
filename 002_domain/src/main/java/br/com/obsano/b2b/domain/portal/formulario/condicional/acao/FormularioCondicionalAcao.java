/*
 * Holds one conditional action, keyed by a composite FormularioCondicionalAcaoID. The action kind
 * (fazer) is fixed at creation through with(). The field set, page, formula, destination field,
 * module code and class are optional and are attached afterwards through setters that return this,
 * so calls can be chained, e.g. with(id, CALCULAR_VALOR).setFormula(f).setCampoDestino(c). Each
 * optional field stays null until it is set, except campos, which reads back as an empty set.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional.acao;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.campo.FormularioCondicionalAcaoCampo;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.types.FormularioCondicionalAcaoFazerType;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaID;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FormularioCondicionalAcao extends AggregateRoot<FormularioCondicionalAcaoID> {

    private FormularioCondicionalAcaoFazerType fazer;
    /**
     * Owned copy of the caller's set; it is null until setCampos runs, which is why getCampos
     * guards against null.
     */
    private Set<FormularioCondicionalAcaoCampo> campos;
    private FormularioPaginaID pagina;
    private String formula;
    private FormularioCampoID campoDestino;
    private String codModulo;
    private String classe;

    /**
     * Private so that instances come only from with(); the optional fields start as null.
     */
    private FormularioCondicionalAcao(final FormularioCondicionalAcaoID formularioCondicionalAcaoID,
                                      final FormularioCondicionalAcaoFazerType fazer) {
        super(formularioCondicionalAcaoID);
        this.fazer = fazer;
    }

    public static FormularioCondicionalAcao with(final FormularioCondicionalAcaoID id,
                                                 final FormularioCondicionalAcaoFazerType fazer) {
        return new FormularioCondicionalAcao(id, fazer);
    }

    @Override
    public void validate(final ValidationHandler handler) {
    }

    public FormularioCondicionalAcaoFazerType getFazer() {
        return fazer;
    }

    /**
     * Returns a read-only view, so callers cannot add or remove entries; changes must go through
     * setCampos.
     */
    public Set<FormularioCondicionalAcaoCampo> getCampos() {
        return this.campos != null ? Collections.unmodifiableSet(this.campos) : Collections.emptySet();
    }

    /**
     * Copies the given set into a new HashSet, so later changes to the caller's set do not reach
     * this action; null stores an empty set instead.
     */
    public FormularioCondicionalAcao setCampos(final Set<FormularioCondicionalAcaoCampo> campos) {
        this.campos = campos != null ? new HashSet<>(campos) : Collections.emptySet();
        return this;
    }

    public FormularioPaginaID getPagina() {
        return pagina;
    }

    public FormularioCondicionalAcao setPagina(FormularioPaginaID pagina) {
        this.pagina = pagina;
        return this;
    }

    public String getFormula() {
        return formula;
    }

    public FormularioCondicionalAcao setFormula(String formula) {
        this.formula = formula;
        return this;
    }

    public FormularioCampoID getCampoDestino() {
        return campoDestino;
    }

    public FormularioCondicionalAcao setCampoDestino(FormularioCampoID campoDestino) {
        this.campoDestino = campoDestino;
        return this;
    }

    public String getCodModulo() {
        return codModulo;
    }

    public FormularioCondicionalAcao setCodModulo(String codModulo) {
        this.codModulo = codModulo;
        return this;
    }

    public String getClasse() {
        return classe;
    }

    public FormularioCondicionalAcao setClasse(String classe) {
        this.classe = classe;
        return this;
    }
}
