/*
 * Groups a TabelaRegistro product with its NovoPedidoProdutoReferencia and
 * NovoPedidoProdutoFlexivel lists so they travel together as one value. It is a plain holder with
 * no identity: with builds it, the getters read it, and nothing is checked or computed along the
 * way.
 */
package br.com.obsano.b2b.domain.portal.vitrine.produtos;

import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoFlexivel;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoReferencia;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;

import java.util.List;

public class VitrineProduto {

    private TabelaRegistro produto;
    private List<NovoPedidoProdutoReferencia> referencias;
    private List<NovoPedidoProdutoFlexivel> flexiveis;

    private VitrineProduto(TabelaRegistro produto, List<NovoPedidoProdutoReferencia> referencias, List<NovoPedidoProdutoFlexivel> flexiveis) {

        // The lists are kept as the very references the caller passed, not copies, so later
        // changes to them by the caller, or a null passed in, show through getReferencias and
        // getFlexiveis.
        this.produto = produto;
        this.referencias = referencias;
        this.flexiveis = flexiveis;
    }

    public static VitrineProduto with(TabelaRegistro produto, List<NovoPedidoProdutoReferencia> referencias, List<NovoPedidoProdutoFlexivel> flexiveis) {

        return new VitrineProduto(produto, referencias, flexiveis);
    }

    public TabelaRegistro getProduto() {
        return produto;
    }

    public List<NovoPedidoProdutoReferencia> getReferencias() {
        return referencias;
    }

    public List<NovoPedidoProdutoFlexivel> getFlexiveis() {
        return flexiveis;
    }
}
