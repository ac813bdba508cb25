/*
 * Maps one TGFICP row, exposed to the persistence layer as the "ItemComposicaoProduto" instance,
 * to an entity and converts it into the portal's ProdutoComponenteKit aggregate. Price, mix
 * quantity and unit code are bound to the PRECO, QTDMISTURA and CODVOL columns, while the row key
 * lives in ProdutoComponenteKitSkwID. A caller either builds an instance with the with factory or
 * gets one from the repository, then calls toAggregate to get the domain object.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.produto.componentes;

import br.com.obsano.b2b.domain.portal.produto.componentes.ProdutoComponenteKit;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeTable;

import java.math.BigDecimal;

@NativeInstance(description = "ItemComposicaoProduto", name = "ItemComposicaoProduto")
@NativeTable(name = "TGFICP")
public class ProdutoComponenteKitSkwEntity extends SkwEntity<ProdutoComponenteKitSkwID, ProdutoComponenteKit> {

    @NativeField(name = "PRECO")
    private BigDecimal preco;

    @NativeField(name = "QTDMISTURA")
    private BigDecimal quantidade;

    @NativeField(name = "CODVOL")
    private String unidadeID;

    /**
     * Carries no column annotation, so it is filled only through the with factory and not from a
     * column by name.
     */
    private String descricao;

    public ProdutoComponenteKitSkwEntity() {}

    private ProdutoComponenteKitSkwEntity(final ProdutoComponenteKitSkwID produtoComponenteKitSkwID, final BigDecimal preco, final BigDecimal quantidade, final String unidadeID, final String descricao) {
        super(produtoComponenteKitSkwID);
        this.preco = preco;
        this.quantidade = quantidade;
        this.unidadeID = unidadeID;
        this.descricao = descricao;
    }

    /**
     * Builds an entity from the full key and the four values; the constructor is private, so
     * outside code must use this factory or the no-argument constructor.
     */
    public static ProdutoComponenteKitSkwEntity with(final ProdutoComponenteKitSkwID produtoComponenteKitSkwID, final BigDecimal preco, final BigDecimal quantidade, final String unidadeID, final String descricao) {
        return new ProdutoComponenteKitSkwEntity(produtoComponenteKitSkwID, preco, quantidade, unidadeID, descricao);
    }

    @Override
    public ProdutoComponenteKit toAggregate() {
        // The key is turned into the domain identifier first, then the four values pass through
        // unchanged, in the order the aggregate's with factory takes them.
        return ProdutoComponenteKit.with(this.getId().toIdentifier(), this.preco, this.quantidade, this.unidadeID, this.descricao);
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
