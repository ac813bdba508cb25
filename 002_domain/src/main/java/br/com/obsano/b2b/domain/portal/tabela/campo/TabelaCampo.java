/*
 * Models one field of a table as an aggregate keyed by TabelaCampoID. newCampo builds a field with
 * a null ID, while with builds one from a given ID; both feed the same private constructor with
 * the same nine descriptive values. Options are not constructor arguments: they stay null until
 * setOpcoes is called, and that call returns the same instance so it can be chained after either
 * factory.
 */
package br.com.obsano.b2b.domain.portal.tabela.campo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.tabela.campo.opcoes.TabelaCampoOpcao;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoApresentacaoType;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoMascaraType;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoTransformacaoTextoType;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoType;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TabelaCampo extends AggregateRoot<TabelaCampoID> {

    private String mapeamentoCampo;

    private String descricao;

    private Integer ordem;

    private TabelaCampoType tipo;

    private TabelaCampoMascaraType mascara;

    private TabelaCampoApresentacaoType apresentacao;

    /**
     * Null until setOpcoes runs; after that it is never null, since setOpcoes turns a null
     * argument into an empty set.
     */
    private Set<TabelaCampoOpcao> opcoesCampo;

    private IconeType icone;

    private String grupo;

    private TabelaCampoTransformacaoTextoType transformacaoTextoType;

    private TabelaCampo(
            final TabelaCampoID campoID,
            final String mapeamentoCampo,
            final String descricao,
            final Integer ordem,
            final TabelaCampoType tipo,
            final TabelaCampoMascaraType mascara,
            final TabelaCampoApresentacaoType apresentacao,
            final IconeType icone,
            final String grupo,
            final TabelaCampoTransformacaoTextoType transformacaoTextoType) {
        super(campoID);
        this.mapeamentoCampo = mapeamentoCampo;
        this.descricao = descricao;
        this.ordem = ordem;
        this.tipo = tipo;
        this.mascara = mascara;
        this.apresentacao = apresentacao;
        this.icone = icone;
        this.grupo = grupo;
        this.transformacaoTextoType = transformacaoTextoType;
    }

    /**
     * Passes null as the TabelaCampoID to the superclass, for a field created without an
     * identifier.
     */
    public static TabelaCampo newCampo(
            final String mapeamentoCampo,
            final String descricao,
            final Integer ordem,
            final TabelaCampoType tipo,
            final TabelaCampoMascaraType mascara,
            final TabelaCampoApresentacaoType apresentacao,
            final IconeType icone,
            final String grupo,
            final TabelaCampoTransformacaoTextoType transformacaoTextoType) {
        return new TabelaCampo(
                null,
                mapeamentoCampo,
                descricao,
                ordem,
                tipo,
                mascara,
                apresentacao,
                icone,
                grupo,
                transformacaoTextoType);
    }

    public static TabelaCampo with(
            final TabelaCampoID campoID,
            final String mapeamentoCampo,
            final String descricao,
            final Integer ordem,
            final TabelaCampoType tipo,
            final TabelaCampoMascaraType mascara,
            final TabelaCampoApresentacaoType apresentacao,
            final IconeType icone,
            final String grupo,
            final TabelaCampoTransformacaoTextoType transformacaoTextoType) {
        return new TabelaCampo(
                campoID,
                mapeamentoCampo,
                descricao,
                ordem,
                tipo,
                mascara,
                apresentacao,
                icone,
                grupo,
                transformacaoTextoType);
    }

    /**
     * No checks run, so a field with a null type, ordem or mapping is accepted.
     */
    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getDescricao() {
        return descricao;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public TabelaCampoType getTipo() {
        return tipo;
    }

    public TabelaCampoMascaraType getMascara() {
        return mascara;
    }

    public TabelaCampoApresentacaoType getApresentacao() {
        return apresentacao;
    }

    /**
     * Returns the stored set itself, not a copy, so changing it changes this field's options;
     * before any setOpcoes call it returns null.
     */
    public Set<TabelaCampoOpcao> getOpcoes() {
        return opcoesCampo;
    }

    public TabelaCampo setOpcoes(Set<TabelaCampoOpcao> opcaoCampos) {
        // Copies the given set into a new HashSet, so later changes to the caller's set do not
        // reach this field. A null argument becomes an immutable empty set, so adding to
        // getOpcoes() after setOpcoes(null) throws UnsupportedOperationException. Example:
        // setOpcoes(Set.of(a, b)) stores a mutable two-element copy.
        this.opcoesCampo = opcaoCampos != null ? new HashSet<>(opcaoCampos) : Collections.emptySet();
        return this;
    }

    /**
     * Same reference as getOpcoes, since both read opcoesCampo.
     */
    public Set<TabelaCampoOpcao> getOpcoesCampo() {
        return this.opcoesCampo;
    }

    public IconeType getIcone() {
        return icone;
    }

    public String getGrupo() {
        return grupo;
    }

    public TabelaCampoTransformacaoTextoType getTransformacaoTextoType() {
        return transformacaoTextoType;
    }

    public String getMapeamentoCampo() {
        return mapeamentoCampo;
    }

}
