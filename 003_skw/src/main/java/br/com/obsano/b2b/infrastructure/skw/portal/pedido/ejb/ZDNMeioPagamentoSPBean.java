/*
 * Answers payment-condition lookups for an order being built. getCondicoesPagamento parses the
 * request body, turns its table section into a TabelaContexto and its order section into a
 * NovoPedidoContexto, combines both into a GetCondicoesPagamentoCommand and writes the use case's
 * CondicoesPagamentoOutput to the context. The two private mappers build table, form and order
 * identifiers from the authenticated portal, and field identifiers from those form ids. The call
 * opens a JapeSession, checks authentication, routes exceptions through ProviderHelper and closes
 * the session in finally, with no transaction block around the use case.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list.CondicoesPagamentoOutput;
import br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list.GetCondicoesPagamentoByContextUseCase;
import br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list.GetCondicoesPagamentoCommand;
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoItem;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoPrePedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoFormularioCampoValor;
import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjetoValor;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaFiltroCampoValorContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaOrdenacaoContexto;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.NovoPedidoUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.GetNovoPedidoCondicaoPagamentoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.NovoPedidoCarrinhoItemRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.NovoPedidoContextoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroFiltroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroRequest;

import javax.ejb.SessionBean;

public class ZDNMeioPagamentoSPBean extends BaseSPBean implements SessionBean, MeioPagamentoProvider {

    /**
     * Resolved once in the constructor from NovoPedidoUseCaseConfig and reused by every call on
     * this instance.
     */
    private GetCondicoesPagamentoByContextUseCase getCondicoesPagamentoByContextUseCase;

    public ZDNMeioPagamentoSPBean() {
        this.getCondicoesPagamentoByContextUseCase = NovoPedidoUseCaseConfig.getNovoPedidoCondicoesPagamentoByContextUseCase();
    }

    @Override
    public void getCondicoesPagamento(ServiceContext ctx) {
        // Declared outside the try so finally can reach it; stays null if open() throws.
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            // Must run before PortalAuthenticacao.getCurrent() is read below.
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = auth.getPortalID().toIdentifier();
            GetNovoPedidoCondicaoPagamentoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoCondicaoPagamentoRequest.class);
            // Both mappers dereference their request argument directly, so the body must include
            // contextoTabela and contexto.
            TabelaContexto tabelaContexto = this.requestToTabelaContexto(portalID, request.getContextoTabela());
            // The whole authentication is passed so the mapper can read the caller's profile type
            // for the NovoPedidoID.
            NovoPedidoContexto novoPedidoContexto = this.requestToNovoPedidoProdutoContexto(portalID, request.getContexto(), auth);
            final GetCondicoesPagamentoCommand command = GetCondicoesPagamentoCommand.from(novoPedidoContexto, tabelaContexto);
            // The use case runs directly in the opened session; unlike the cart update, no
            // execWithTX block wraps it.
            final CondicoesPagamentoOutput response = this.getCondicoesPagamentoByContextUseCase.execute(command);
            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Builds the table query context: the table id and the optional form id are scoped to the
     * portal, and each filter's field id is scoped to that form. When formularioID is absent, the
     * filter fields are built with a null form id.
     */
    private TabelaContexto requestToTabelaContexto(PortalID portalID, GetTabelaRegistroRequest request) {
        TabelaID id = TabelaID.from(portalID, request.getTabelaID());
        // Assigned once, so it stays effectively final and the filter lambda below can capture it.
        FormularioID formularioID = request.getFormularioID() != null ? FormularioID.from(portalID, request.getFormularioID()) : null;
        // The casts to CustomSet.T give each lambda its target type for map. Filtros, argumentos
        // and onlyCamposIDs are mapped without null checks, onlyCamposIDs through an identity
        // mapping, while ordenacao is optional and becomes null when absent.
        final TabelaContexto tabelaContexto = TabelaContexto.from(
                id,
                request.getBusca(),
                request.getFiltros().map((CustomSet.T<GetTabelaRegistroFiltroRequest, TabelaFiltroCampoValorContexto>) filtroRequest -> TabelaFiltroCampoValorContexto.with(FormularioCampoID.from(formularioID, filtroRequest.getId()), filtroRequest.getValor())),
                request.getArgumentos().map((CustomSet.T<GetTabelaRegistroArgumentoRequest, TabelaArgumentoContexto>) getTabelaRegistroArgumentoRequest -> TabelaArgumentoContexto.from(getTabelaRegistroArgumentoRequest.getChave(), getTabelaRegistroArgumentoRequest.getValor())),
                request.getOnlyCamposIDs().map((CustomSet.T<String, String>) campoID -> campoID),
                request.getOrdenacao() != null ? TabelaOrdenacaoContexto.from(request.getOrdenacao().getId(), request.getOrdenacao().getDirection()) : null,
                request.isPaginado()
        );
        return tabelaContexto;
    }

    /**
     * Converts the order context. The carrinho section is optional, and novoPedidoCarrinho stays
     * null without it, while the NovoPedidoID is always built from the portal, the request id and
     * the caller's profile type.
     */
    private NovoPedidoContexto requestToNovoPedidoProdutoContexto(final PortalID portalID, final NovoPedidoContextoRequest request, PortalAuthenticacao auth) {
        NovoPedidoCarrinho novoPedidoCarrinho = null;
        if (request.getCarrinho() != null) {
            // A pre-order form id is made only when both the prePedido block and its formularioID
            // exist; otherwise it is null, and each field id below is built against a null form.
            final FormularioID formularioPrePedidoID = request.getCarrinho().getPrePedido() != null && request.getCarrinho().getPrePedido().getFormularioID() != null ? FormularioID.from(portalID, request.getCarrinho().getPrePedido().getFormularioID()) : null;
            // When prePedido is present, its dados are mapped into field values scoped to that
            // form id; getDados is read without a null check.
            final NovoPedidoCarrinhoPrePedido prePedido = request.getCarrinho().getPrePedido() != null
                    ? NovoPedidoCarrinhoPrePedido.from(formularioPrePedidoID, request.getCarrinho().getPrePedido().getDados().map((CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, NovoPedidoFormularioCampoValor>) campoValorRequest -> NovoPedidoFormularioCampoValor.with(FormularioCampoID.from(formularioPrePedidoID, campoValorRequest.getCampo()), campoValorRequest.getValor()))) : null;
            // Same rule as the pre-order form: the checkout form id exists only when both the
            // checkout block and its formularioID are present.
            final FormularioID formularioCheckoutID = request.getCarrinho().getCheckout() != null && request.getCarrinho().getCheckout().getFormularioID() != null ? FormularioID.from(portalID, request.getCarrinho().getCheckout().getFormularioID()) : null;
            // The checkout is built from tipoNegociacaoID, a literal null second argument,
            // enderecoID, the form id, the mapped dados, desconto and endereco, in that order;
            // dados is mapped without a null check.
            final NovoPedidoCarrinhoCheckout checkout = request.getCarrinho().getCheckout() != null
                    ? NovoPedidoCarrinhoCheckout.from(request.getCarrinho().getCheckout().getTipoNegociacaoID(), null, request.getCarrinho().getCheckout().getEnderecoID(), formularioCheckoutID, request.getCarrinho().getCheckout().getDados().map((CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, NovoPedidoFormularioCampoValor>) campoValorRequest -> NovoPedidoFormularioCampoValor.with(FormularioCampoID.from(formularioCheckoutID, campoValorRequest.getCampo()), campoValorRequest.getValor())), request.getCarrinho().getCheckout().getDesconto(), request.getCarrinho().getCheckout().getEndereco())
                    : null;
            // Each cart item is copied field by field; valoresProjeto passes through an identity
            // map when present and as null otherwise. getItems is mapped without a null check, so
            // a cart section needs an items set.
            novoPedidoCarrinho = NovoPedidoCarrinho.from(
                    request.getCarrinho().getId(),
                    prePedido,
                    checkout,
                    request.getCarrinho().getItems().map((CustomSet.T<NovoPedidoCarrinhoItemRequest, NovoPedidoCarrinhoItem>) novoPedidoCarrinhoItemRequest -> NovoPedidoCarrinhoItem.from(novoPedidoCarrinhoItemRequest.getId(), novoPedidoCarrinhoItemRequest.getUnidade(), novoPedidoCarrinhoItemRequest.getQuantidade(), novoPedidoCarrinhoItemRequest.getPercentualDesconto(), novoPedidoCarrinhoItemRequest.getValorDesconto(), novoPedidoCarrinhoItemRequest.getControle(), novoPedidoCarrinhoItemRequest.getValoresProjeto() != null ? novoPedidoCarrinhoItemRequest.getValoresProjeto().map((CustomSet.T<NovoPedidoProdutoProjetoValor, NovoPedidoProdutoProjetoValor>) valorProjeto -> valorProjeto) : null))
            );
        }
        // Built even when no carrinho was sent, in which case the context carries only the order
        // key.
        return NovoPedidoContexto.from(
                NovoPedidoID.from(
                        portalID,
                        request.getId(),
                        auth.getPerfil().getType()
                ),
                novoPedidoCarrinho
        );
    }
}
