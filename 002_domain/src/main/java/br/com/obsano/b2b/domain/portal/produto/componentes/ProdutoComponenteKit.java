/*
 * Holds one component of a product kit as an aggregate whose identity is a ProdutoComponenteKitID,
 * carrying price, quantity, unit id and description. Instances come only from the static with
 * factory, because the constructor is private, and no field can be changed after creation since
 * only getters are exposed.
 */
package br.com.obsano.b2b.domain.portal.produto.componentes;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class ProdutoComponenteKit extends AggregateRoot<ProdutoComponenteKitID> {
    private BigDecimal preco;
    private BigDecimal quantidade;
    private String unidadeID;
    private String descricao;

    private ProdutoComponenteKit(ProdutoComponenteKitID produtoComponenteKitID, BigDecimal preco, BigDecimal quantidade, String unidadeID, String descricao) {
        super(produtoComponenteKitID);
        this.preco = preco;
        this.quantidade = quantidade;
        this.unidadeID = unidadeID;
        this.descricao = descricao;
    }

    /**
     * Stores each argument as given, with no null or range checks, so a null preco or quantidade
     * only shows up when a caller later reads and uses it.
     */
    public static ProdutoComponenteKit with(ProdutoComponenteKitID produtoComponenteKitID, BigDecimal preco, BigDecimal quantidade, String unidadeID, String descricao) {
        return new ProdutoComponenteKit(produtoComponenteKitID, preco, quantidade, unidadeID, descricao);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public BigDecimal getPreco() {
        return preco;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public String getUnidadeID() {
        return unidadeID;
    }

    public String getDescricao() {
        return descricao;
    }
}
