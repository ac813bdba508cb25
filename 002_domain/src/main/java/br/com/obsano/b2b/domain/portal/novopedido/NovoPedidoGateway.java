/*
 * Declares the persistence and integration operations the new-order flow relies on, and has no
 * behaviour of its own. Most operations take a NovoPedidoContexto, sometimes paired with a
 * TabelaContexto for the table being read, so an implementation sees the cart, rules and current
 * user together. calculo and salvar return sets of NovoPedidoGerado, the same type that sendEmail
 * accepts, so saved orders can be handed straight on for notification.
 */
package br.com.obsano.b2b.domain.portal.novopedido;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.TabelaDadosEndereco;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.preferenciasusuario.NovoPedidoPreferenciasUsuario;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacao;
import br.com.obsano.b2b.domain.portal.novopedido.opcoes.NovoPedidoOpcao;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnline;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProduto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaRegistroDetalhe;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.PerfilType;

import java.util.List;
import java.util.Set;

public interface NovoPedidoGateway {
    NovoPedido findByID(NovoPedidoID id);

    NovoPedido findByIDAndTipoVitrine(NovoPedidoID id);

    NovoPedidoPreferenciasUsuario findPreferencesAddressAndNegociationType(NovoPedidoID id);

    /**
     * Takes the single product's unit, quantity and discounts, held in NovoPedidoProdutoContexto,
     * alongside the order context.
     */
    NovoPedidoProduto getPrecoAndEstoque(NovoPedidoContexto contexto, TabelaContexto tabela, NovoPedidoProdutoContexto produto);

    TabelaDados<NovoPedidoProduto> getProdutos(NovoPedidoContexto contexto, TabelaContexto tabela, int page, int howMany);

    TabelaDadosEndereco getEnderecos(NovoPedidoContexto contexto, TabelaContexto tabela);

    TabelaDados<NovoPedidoTipoNegociacao> getTiposNegociacao(NovoPedidoContexto contexto, TabelaContexto tabela);

    /**
     * Returns a set rather than a single order, so one context may yield several generated orders.
     * salvar has the same signature.
     */
    Set<NovoPedidoGerado> calculo(NovoPedidoContexto contexto);

    Set<NovoPedidoGerado> salvar(NovoPedidoContexto contexto);

    Set<NovoPedidoOpcao> findAll(PortalID portalID, PerfilType perfil, PortalUsuarioID currentUserID);

    NovoPedido findOneByPerfil(PortalID portalID, PerfilType perfil);

    byte[] getImagemAlternativa(String nomeArquivo);

    /**
     * Unlike getProdutos, the result here is a raw TabelaDados with no element type.
     */
    TabelaDados findAllPaginado(TabelaContexto context, int page, int howMany);

    TabelaRegistroDetalhe findDetalhe(TabelaContexto contextoDetalhe);

    void sendEmail(Set<NovoPedidoGerado> pedidos);

    List<NovoPedidoPagamentoOnline> getPagamentosOnline(NovoPedidoContexto contexto, TabelaContexto contextoTabela);

}
