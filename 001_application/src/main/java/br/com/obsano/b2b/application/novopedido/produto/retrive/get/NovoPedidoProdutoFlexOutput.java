/*
 * Turns a product's flexible fields into output objects, where each field has a mapped field name,
 * a label, a value of any type and an ordering number. fromList copies every domain entry into a
 * new list in the same order and does not sort by ordem.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoFlex;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NovoPedidoProdutoFlexOutput {

    private String mapeamentoCampo;
    private String descricao;
    /**
     * Typed as Object because the value is copied from the domain unchanged, so callers must check
     * its runtime type.
     */
    private Object valor;
    private BigDecimal ordem;

    private NovoPedidoProdutoFlexOutput(String mapeamentoCampo, String descricao, Object valor, BigDecimal ordem) {
        this.mapeamentoCampo = mapeamentoCampo;
        this.descricao = descricao;
        this.valor = valor;
        this.ordem = ordem;
    }

    public static NovoPedidoProdutoFlexOutput from(String mapeamentoCampo, String descricao, Object valor, BigDecimal ordem){
        return new NovoPedidoProdutoFlexOutput(mapeamentoCampo, descricao, valor, ordem);
    }

    public static List<NovoPedidoProdutoFlexOutput> fromList(List<NovoPedidoProdutoFlex> flexiveis){
        List<NovoPedidoProdutoFlexOutput> novoPedidoProdutoFlexOutput = new ArrayList<>();
        // A null input list yields an empty list, so this method never returns null.
        if (flexiveis == null){
            return novoPedidoProdutoFlexOutput;
        }
        for (NovoPedidoProdutoFlex novoPedidoProdutoFlex : flexiveis){
            novoPedidoProdutoFlexOutput.add(NovoPedidoProdutoFlexOutput.from(
                    novoPedidoProdutoFlex.getMapeamentoCampo(),
                    novoPedidoProdutoFlex.getDescricao(),
                    novoPedidoProdutoFlex.getValor(),
                    novoPedidoProdutoFlex.getOrdem()));
        }
        return novoPedidoProdutoFlexOutput;
    }

    public String getMapeamentoCampo() {
        return mapeamentoCampo;
    }

    public String getDescricao() {
        return descricao;
    }

    public Object getValor() {
        return valor;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }
}
