/*
 * Tabela is an aggregate keyed by a TabelaID that holds string and flag settings plus eight sets
 * of child items. Instances come only from the private constructor, reached through newTabela (no
 * ID) or with (caller-supplied ID), and every set starts null until a setter fills it. Five sets
 * (campos, status, indices, acoes, ordenacoes) are copied when set and exposed read-only, never as
 * null. The other three (argumentos, relatorios, variaveis) are stored and returned exactly as
 * given. clone yields a shallow copy that shares the set instances held at that moment.
 */
package br.com.obsano.b2b.domain.portal.tabela;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.portal.tabela.argumento.TabelaArgumento;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampo;
import br.com.obsano.b2b.domain.portal.tabela.indice.Indice;
import br.com.obsano.b2b.domain.portal.tabela.ordenacao.TabelaOrdenacao;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatus;
import br.com.obsano.b2b.domain.portal.tabela.variavel.TabelaVariavel;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementing Cloneable is what lets the Object.clone call reached from clone() copy this object
 * instead of throwing CloneNotSupportedException.
 */
public class Tabela extends AggregateRoot<TabelaID> implements Cloneable {

    private String nome;
    private String instancia;
    private boolean permiteSelecaoMultipla;
    private boolean ativo;
    private String instanciaID;
    private String moduloJava;
    private String classe;
    private String formularioFiltroID;
    /**
     * Null right after construction; getCampos hides that by answering with an empty set instead.
     */
    private Set<TabelaCampo> campos;
    private Set<TabelaStatus> status;
    private Set<Indice> indices;
    private Set<TabelaAcao> acoes;
    private Set<TabelaOrdenacao> ordenacoes;
    /**
     * Unlike the five sets above, this one and the next two have plain accessors, so they can be
     * null and are shared by reference with whoever set them.
     */
    private Set<TabelaArgumento> argumentos;
    private Set<TabelaRelatorio> relatorios;
    private Set<TabelaVariavel> variaveis;
    private String formularioNovoRegistroID;
    private boolean salvarHistorico;

    private String codOrdenacaoPadrao;
    private String descrNovoRegistro;

    /**
     * Construtor privado
     */
    private Tabela(
            final TabelaID telaID,
            final String nome,
            final String instancia,
            final boolean permiteSelecaoMultipla,
            final boolean ativo,
            final String instanciaID,
            final String moduloJava,
            final String classe,
            final String formularioFiltroID,
            final String formularioNovoRegistroID,
            final boolean salvarHistorico,
            final String codOrdenacaoPadrao,
            final String descrNovoRegistro
    ) {
        // The ID goes to AggregateRoot; every other argument is stored unchanged and none of the
        // eight sets is touched here.
        super(telaID);

        this.nome = nome;
        this.instancia = instancia;
        this.permiteSelecaoMultipla = permiteSelecaoMultipla;
        this.ativo = ativo;
        this.instanciaID = instanciaID;
        this.moduloJava = moduloJava;
        this.classe = classe;
        this.formularioFiltroID = formularioFiltroID;

        this.formularioNovoRegistroID = formularioNovoRegistroID;
        this.salvarHistorico = salvarHistorico;
        this.codOrdenacaoPadrao = codOrdenacaoPadrao;
        this.descrNovoRegistro = descrNovoRegistro;
    }

    /**
     * Factory
     * @param nome Nome
     * @param instancia Instância
     * @param permiteSelecaoMultipla Permite seleção múltipla
     * @param ativo Ativo
     * @param instanciaID Instancia ID
     * @param moduloJava Módulo Java
     * @param classe Classe
     * @param formularioFiltroID ID do formulário de filtro
     * @return Tabela criada
     */
    public static Tabela newTabela(
            final String nome,
            final String instancia,
            final boolean permiteSelecaoMultipla,
            final boolean ativo,
            final String instanciaID,
            final String moduloJava,
            final String classe,
            final String formularioFiltroID,
            final String formularioNovoRegistroID,
            final boolean salvarHistorico,
            final String codOrdenacaoPadrao,
            final String descrNovoRegistro
    ) {
        // Passes null as the ID; the other twelve arguments map onto the constructor in the same
        // order.
        return new Tabela(
                null,
                nome,
                instancia,
                permiteSelecaoMultipla,
                ativo,
                instanciaID,
                moduloJava,
                classe,
                formularioFiltroID,
                formularioNovoRegistroID,
                salvarHistorico,
                codOrdenacaoPadrao,
                descrNovoRegistro
        );
    }

    /**
     * Builder
     * @param id Id
     * @param nome Nome
     * @param instancia Instância
     * @param permiteSelecaoMultipla Permite seleção múltipla
     * @param ativo Ativo
     * @param instanciaID Instância ID
     * @param moduloJavaID Módulo Java ID
     * @param classe Classe
     * @param formularioFiltroID ID do formulário de filtro
     * @return Tabela
     */
    public static Tabela with(
            final TabelaID id,
            final String nome,
            final String instancia,
            final boolean permiteSelecaoMultipla,
            final boolean ativo,
            final String instanciaID,
            final String moduloJavaID,
            final String classe,
            final String formularioFiltroID,
            final String formularioNovoRegistroID,
            final boolean salvarHistorico,
            final String codOrdenacaoPadrao,
            final String descrNovoRegistro
    ) {
        // Same mapping as newTabela but with the given ID; the moduloJavaID argument ends up in
        // the moduloJava field.
        return new Tabela(
                id,
                nome,
                instancia,
                permiteSelecaoMultipla,
                ativo,
                instanciaID,
                moduloJavaID,
                classe,
                formularioFiltroID,
                formularioNovoRegistroID,
                salvarHistorico,
                codOrdenacaoPadrao,
                descrNovoRegistro
        );
    }

    @Override
    public void validate(final ValidationHandler handler) {
    }

    public String getNome() {
        return this.nome;
    }

    public boolean isAtivo() {
        return this.ativo;
    }

    public String getInstanciaID() {
        return instanciaID;
    }

    public String getModuloJava() {
        return moduloJava;
    }

    public String getClasse() {
        return classe;
    }

    public String getFormularioFiltroID() {
        return formularioFiltroID;
    }

    public Set<TabelaCampo> getCampos() {
        // Callers get an unmodifiable view, so adding through it throws
        // UnsupportedOperationException. A view taken before a later setCampos keeps showing the
        // old set, because the setter replaces the field rather than refilling it.
        return this.campos != null ? Collections.unmodifiableSet(this.campos) : Collections.emptySet();
    }

    /**
     * Setter para campos
     * @param campos Campos
     * @return Tabela modificada
     */
    public Tabela setCampos(final Set<TabelaCampo> campos) {
        // Copies into a new HashSet so later edits to the caller's set do not reach this object;
        // null becomes an immutable empty set. Returning this allows chaining, e.g.
        // setCampos(c).setStatus(s).setIndices(i).
        this.campos = campos != null ? new HashSet<>(campos) : Collections.emptySet();
        return this;
    }

    public Set<TabelaStatus> getStatus() {
        // Same read-only view scheme as getCampos, with an empty set while status is null.
        return status != null ? Collections.unmodifiableSet(this.status) : Collections.emptySet();
    }

    /**
     * Setter para status
     * @param status Status
     * @return Tabela modificada
     */
    public Tabela setStatus(final Set<TabelaStatus> status) {
        // Copy-on-set like setCampos, so the caller keeps ownership of the set it passed in.
        this.status = status != null ? new HashSet<>(status) : Collections.emptySet();
        return this;
    }

    public Set<Indice> getIndices() {
        return indices != null ? Collections.unmodifiableSet(this.indices) : Collections.emptySet();
    }

    /**
     * Setter para indices
     * @param indices Índices
     * @return Tabela modificada
     */
    public Tabela setIndices(final Set<Indice> indices) {
        // Copy-on-set like setCampos; passing null clears the indices to an empty set.
        this.indices = indices != null ? new HashSet<>(indices) : Collections.emptySet();
        return this;
    }

    public Set<TabelaAcao> getAcoes() {
        return acoes != null ? Collections.unmodifiableSet(this.acoes) : Collections.emptySet();
    }

    /**
     * Setter para ações
     * @param acoes Ações
     * @return Tabela modificada
     */
    public Tabela setAcoes(final Set<TabelaAcao> acoes) {
        // Copy-on-set like setCampos; the returned this lets acoes be set in the same chain as the
        // other sets.
        this.acoes = acoes != null ? new HashSet<>(acoes) : Collections.emptySet();
        return this;
    }

    public Set<TabelaOrdenacao> getOrdenacoes() {
        return ordenacoes != null ? Collections.unmodifiableSet(this.ordenacoes) : Collections.emptySet();
    }

    /**
     * Setter para ordenacoes
     * @param ordenacoes Ordenações
     * @return Tabela modificada
     */
    public Tabela setOrdenacoes(final Set<TabelaOrdenacao> ordenacoes) {
        // Last of the five copy-on-set setters; ordenacoes then reads back only through the view
        // in getOrdenacoes.
        this.ordenacoes = ordenacoes != null ? new HashSet<>(ordenacoes) : Collections.emptySet();
        return this;
    }

    public Set<TabelaArgumento> getArgumentos() {
        // Returns the stored reference itself, which is null until setArgumentos runs and is not
        // wrapped, so callers can modify it directly.
        return argumentos;
    }

    public void setArgumentos(final Set<TabelaArgumento> argumentos) {
        // Stores the caller's set without copying, so later changes the caller makes to it are
        // visible here; unlike the copying setters this returns void and cannot be chained.
        this.argumentos = argumentos;
    }

    public Set<TabelaVariavel> getVariaveis() {
        // Same plain-reference behaviour as getArgumentos, including null before setVariaveis.
        return variaveis;
    }

    public void setVariaveis(final Set<TabelaVariavel> variaveis) {
        this.variaveis = variaveis;
    }

    public boolean isPermiteSelecaoMultipla() {
        return permiteSelecaoMultipla;
    }

    public String getInstancia() {
        return instancia;
    }

    public Set<TabelaRelatorio> getRelatorios() {
        // Same plain-reference behaviour as getArgumentos, including null before setRelatorios.
        return relatorios;
    }

    public void setRelatorios(final Set<TabelaRelatorio> relatorios) {
        this.relatorios = relatorios;
    }

    public String getFormularioNovoRegistroID() {
        return formularioNovoRegistroID;
    }

    public boolean isSalvarHistorico() {
        return salvarHistorico;
    }

    public String getCodOrdenacaoPadrao() {
        return codOrdenacaoPadrao;
    }

    public String getDescrNovoRegistro() {
        return descrNovoRegistro;
    }

    @Override
    public Tabela clone() {
        try {
            // Object.clone copies each field value, so the clone shares the same set instances as
            // this object at that moment. Calling a setter on either object afterwards replaces
            // only that object's own field.
            return (Tabela) super.clone();
        } catch (CloneNotSupportedException e) {
            // Rewraps the checked exception in a RuntimeException so callers of clone need no
            // try/catch.
            throw new RuntimeException("Erro ao clonar o objeto Tabela", e);
        }
    }
}
