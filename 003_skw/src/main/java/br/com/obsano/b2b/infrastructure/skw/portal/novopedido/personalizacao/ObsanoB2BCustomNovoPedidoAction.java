/*
 * Wraps a subclass of ObsanoB2BCustomNovoPedido that is loaded by class name from a custom module
 * and instantiated once in the constructor. Each public method passes its context straight to the
 * matching protected hook of that instance and returns the result. A hook the subclass does not
 * override therefore surfaces its default exception to the caller. The wrapper can reach those
 * protected hooks only because both classes sit in the same package.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.modelcore.custommodule.CustomModuleLoader;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoEstoque;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoPreco;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomAction;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model.ObsanoB2BNovoPedidoProdutoCalculoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model.ObsanoB2BNovoPedidoProdutoEstoqueRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao.model.ObsanoB2BNovoPedidoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.NovoPedidoProdutoCalculo;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.personalizacao.ObsanoB2BProdutoRequest;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/**
 * Holds one ObsanoB2BCustomNovoPedido instance loaded from a custom module. Each call is forwarded
 * to it unchanged, and any ObsanoB2BDefaultResponseException propagates as thrown.
 */
public class ObsanoB2BCustomNovoPedidoAction extends ObsanoB2BCustomAction {
    /**
     * Only the three-argument constructor sets this field. After the no-arg constructor it stays
     * null, and every forwarding method dereferences it.
     */
    private ObsanoB2BCustomNovoPedido action;

    /**
     * Leaves action unset, so the forwarding methods cannot be used on an instance built this way.
     */
    public ObsanoB2BCustomNovoPedidoAction() {
    }

    /**
     * Resolves className inside the module identified by moduloID, through the given EntityFacade.
     * Each wrapper built this way gets its own new instance.
     */
    public ObsanoB2BCustomNovoPedidoAction(String className, BigDecimal moduloID, EntityFacade entityFacade) {
        try {
            // Class.newInstance needs an accessible no-arg constructor. The cast throws if the
            // loaded class does not extend ObsanoB2BCustomNovoPedido.
            action = (ObsanoB2BCustomNovoPedido) CustomModuleLoader.getClass(entityFacade, moduloID, className).newInstance();
        } catch (Exception e) {
            // Prints the trace to standard error before wrapping the exception, so the failure is
            // logged even if a caller swallows the RuntimeException.
            e.printStackTrace();
            // Any loading, instantiation or cast failure is rethrown unchecked, wrapping the caught
            // exception.
            throw new RuntimeException(e);
        }
    }

    public NovoPedidoProdutoCalculo calculaPreco(ObsanoB2BCustomContext<ObsanoB2BNovoPedidoProdutoCalculoRequest> obsanoContext) throws Exception {
        return this.action.calculaPreco(obsanoContext);
    }
    public BigDecimal buscaEstoque(ObsanoB2BCustomContext<ObsanoB2BNovoPedidoProdutoEstoqueRequest> obsanoContext) throws Exception {
        return this.action.buscaEstoque(obsanoContext);
    }
    public Set<NovoPedidoGerado> calcular(ObsanoB2BCustomContext<ObsanoB2BNovoPedidoRequest> obsanoContext) throws Exception {
        return this.action.calcular(obsanoContext);
    }
    public Set<NovoPedidoGerado> salvar(ObsanoB2BCustomContext<ObsanoB2BNovoPedidoRequest> obsanoContext) throws Exception {
        return  this.action.salvar(obsanoContext);
    }
    public ProdutoPreco calcularPreco(ObsanoB2BCustomContext<ObsanoB2BProdutoRequest> obsanoContext) throws Exception {
        return this.action.calcularPreco(obsanoContext);
    }
    public ProdutoEstoque calcularEstoque(ObsanoB2BCustomContext<ObsanoB2BProdutoRequest> obsanoContext) throws Exception {
        // The public name differs from the hook it calls. Renaming either side breaks this link.
        return  this.action.caculaEstoque(obsanoContext);
    }
    public List<String> calcularPedido(ObsanoB2BCustomContext<ObsanoB2BNovoPedidoRequest> obsanoContext) throws Exception {
        return this.action.calcularPedido(obsanoContext);
    }
    public List<String> salvarPedido(ObsanoB2BCustomContext<ObsanoB2BNovoPedidoRequest> obsanoContext) throws Exception {
        return this.action.salvarPedido(obsanoContext);
    }
    /**
     * Returns the empty marker interface from this package for the superclass to use.
     */
    @Override
    public Class<?> getInterfaceToSearch() throws Exception {
        return ObsanoB2BCustomNovoPedidoInterface.class;
    }
}
