/*
 * Describes a field: the table it belongs to, its name, a description, an expression string,
 * whether it is calculated, and its type as text, all keyed by a CampoID. Values enter only
 * through with, which forwards them unchanged to the private constructor, and are read back
 * through getters; with no setters, a Campo does not change after creation.
 */
package br.com.obsano.b2b.domain.sankhya.campo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class Campo extends AggregateRoot<CampoID> {

    private String tabela;
    private String nome;
    private String descricao;
    private String expressao;
    private boolean calculado;
    /**
     * Stored as any string, including null; no set of allowed types is enforced here.
     */
    private String tipoCampo;

    private Campo(CampoID campoID, String tabela, String nome, String descricao, String expressao, boolean calculado, String tipoCampo) {
        super(campoID);

        this.tabela = tabela;
        this.nome = nome;
        this.descricao = descricao;
        this.expressao = expressao;
        this.calculado = calculado;
        this.tipoCampo = tipoCampo;
    }

    public static Campo with(CampoID campoID, String tabela, String nome, String descricao, String expressao, boolean calculado, String tipoCampo) {
        return new Campo(campoID, tabela, nome, descricao, expressao, calculado, tipoCampo);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getTabela() {
        return tabela;
    }

    public String getNome() {
        return nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getExpressao() {
        return expressao;
    }

    public boolean isCalculado() {
        return calculado;
    }

    public String getTipoCampo() {
        return tipoCampo;
    }
}
