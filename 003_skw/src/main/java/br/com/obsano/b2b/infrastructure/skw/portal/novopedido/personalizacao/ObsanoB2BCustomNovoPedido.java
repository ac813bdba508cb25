package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoEstoque;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoPreco;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.exceptions.ObsanoB2BDefaultResponseException;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model.ObsanoB2BNovoPedidoProdutoCalculoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model.ObsanoB2BNovoPedidoProdutoEstoqueRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model.ObsanoB2BNovoPedidoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.NovoPedidoProdutoCalculo;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.personalizacao.ObsanoB2BProdutoRequest;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/**
 * Base class for hooks loaded from a custom module. Every hook throws
 * ObsanoB2BDefaultResponseException unless it is overridden. A subclass therefore overrides only
 * the hooks it customizes, and callers must handle that exception for all the others.
 */
public abstract class ObsanoB2BCustomNovoPedido {
    protected NovoPedidoProdutoCalculo calculaPreco(ObsanoB2BCustomContext<ObsanoB2BNovoPedidoProdutoCalculoRequest> obsanoContext) throws Exception {
        throw new ObsanoB2BDefaultResponseException();
    }
    protected BigDecimal buscaEstoque(ObsanoB2BCustomContext<ObsanoB2BNovoPedidoProdutoEstoqueRequest> obsanoContext) throws Exception {
        throw new ObsanoB2BDefaultResponseException();
    }
    protected Set<NovoPedidoGerado> calcular(ObsanoB2BCustomContext<ObsanoB2BNovoPedidoRequest> obsanoContext) throws Exception {
        throw new ObsanoB2BDefaultResponseException();
    }
    protected Set<NovoPedidoGerado> salvar(ObsanoB2BCustomContext<ObsanoB2BNovoPedidoRequest> obsanoContext) throws Exception {
        throw new ObsanoB2BDefaultResponseException();
    }
    protected ProdutoPreco calcularPreco(ObsanoB2BCustomContext<ObsanoB2BProdutoRequest> obsanoContext) throws Exception {
        throw new ObsanoB2BDefaultResponseException();
    }
    /**
     * The name is spelled caculaEstoque. ObsanoB2BCustomNovoPedidoAction.calcularEstoque calls it
     * under exactly this name, so an override must keep the same spelling to take effect.
     */
    protected ProdutoEstoque caculaEstoque(ObsanoB2BCustomContext<ObsanoB2BProdutoRequest> obsanoContext) throws Exception {
        throw new ObsanoB2BDefaultResponseException();
    }
    protected List<String> calcularPedido(ObsanoB2BCustomContext<ObsanoB2BNovoPedidoRequest> obsanoContext) throws Exception {
        throw new ObsanoB2BDefaultResponseException();
    }
    protected List<String> salvarPedido(ObsanoB2BCustomContext<ObsanoB2BNovoPedidoRequest> obsanoContext) throws Exception {
        throw new ObsanoB2BDefaultResponseException();
    }
}
