/*
 * Holds the mutable state of one order being built. Its identity and cart are fixed at creation.
 * Form data, pricing, location and stock rules, procedure parameters, table arguments and the
 * current contact and seller are attached afterwards. The constructor is private, so creation goes
 * only through the two from factories. Most setters return the same instance, so a caller can fill
 * the context in one chained expression before passing it to the gateway's listing, calculation
 * and saving methods.
 */
package br.com.obsano.b2b.domain.portal.novopedido;

import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.estoque.RegraEstoque;
import br.com.obsano.b2b.domain.portal.pedido.produtos.local.RegraLocal;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.RegraCalculoPreco;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.dinamico.ParametroProcedure;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.sankhya.parceiro.contato.ContatoID;
import br.com.obsano.b2b.domain.sankhya.vendedor.VendedorID;
import lombok.Getter;
import lombok.Setter;

import java.util.Set;

@Getter
public class NovoPedidoContexto {

    private NovoPedidoID id;
    private NovoPedidoCarrinho carrinho;

    @Setter private FormularioDadosCarrinho dadosFormulario;
    @Setter private Set<ParametroProcedure> parametrosProcedure;
    @Setter private RegraCalculoPreco regraCalculoPreco;
    @Setter private RegraLocal regraLocal;
    @Setter private RegraEstoque regraEstoque;

    /**
     * Null when the two-argument factory is used, and no setter exists for it, so it stays null
     * for the life of that object.
     */
    private PortalUsuarioID currentUserID;
    @Setter private ContatoID currentContatoID;
    @Setter private VendedorID currentVendedorID;

    @Setter private Set<TabelaArgumentoContexto> argumentos;


    private NovoPedidoContexto(NovoPedidoID id, NovoPedidoCarrinho carrinho, PortalUsuarioID currentUserID) {
        this.id = id;
        this.carrinho = carrinho;
        this.currentUserID = currentUserID;
    }

    /**
     * Use this factory when the current portal user is known.
     */
    public static NovoPedidoContexto from(NovoPedidoID id, NovoPedidoCarrinho carrinho, PortalUsuarioID currentUserID) {
        return new NovoPedidoContexto(id, carrinho, currentUserID);
    }

    public static NovoPedidoContexto from(NovoPedidoID id, NovoPedidoCarrinho carrinho) {
        return new NovoPedidoContexto(id, carrinho, null);
    }

    /**
     * Unlike the setters below, this one returns nothing, so it cannot be part of a chain.
     */
    public void setId(NovoPedidoID id) {
        this.id = id;
    }

    public NovoPedidoContexto setDadosFormulario(FormularioDadosCarrinho dadosFormulario) {
        this.dadosFormulario = dadosFormulario;
        return this;
    }

    public NovoPedidoContexto setRegraCalculoPreco(RegraCalculoPreco regraCalculoPreco) {
        this.regraCalculoPreco = regraCalculoPreco;
        return this;
    }

    public NovoPedidoContexto setRegraLocal(RegraLocal regraCalculoLocal) {
        this.regraLocal = regraCalculoLocal;
        return this;
    }

    public NovoPedidoContexto setRegraEstoque(RegraEstoque regraEstoque) {
        this.regraEstoque = regraEstoque;
        return this;
    }

    public NovoPedidoContexto setParametrosProcedure(Set<ParametroProcedure> parametrosProcedure) {
        this.parametrosProcedure = parametrosProcedure;
        return this;
    }

    public NovoPedidoContexto setArgumentos(Set<TabelaArgumentoContexto> argumentos) {
        this.argumentos = argumentos;
        return this;
    }
}
