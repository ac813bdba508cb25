/*
 * Serves three authenticated portal endpoints for the new-order flow: save, calculate and confirm.
 * Save and calculate share one path: they parse NovoPedidoContextoRequest from the body and map it
 * to a NovoPedidoContexto with requestToNovoPedidoContexto. They then wrap it in
 * CreateNovoPedidoCommand and pass it to one of two SavePedidoByContextoUseCase instances, which
 * return a QuebraPedidoOutput. Confirm instead builds a ConfirmPedidoCommand from ids in the body
 * plus the current user. Each endpoint checks authentication first, opens a JapeSession and runs
 * its work in a TXBlock. Any exception goes to ProviderHelper.exceptionHandler, and the session is
 * closed in finally.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.util.JapeSessionContext;
import br.com.sankhya.modelcore.auth.AuthenticationInfo;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.novopedido.retrive.create.CreateNovoPedidoCommand;
import br.com.obsano.b2b.application.pedido.retrive.save.QuebraPedidoOutput;
import br.com.obsano.b2b.application.pedido.retrive.save.SavePedidoByContextoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.ConfirmPedidoCommand;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.ConfirmPedidoOutput;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.ConfirmPedidoUseCase;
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
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.NovoPedidoUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.ConfirmPedidoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.NovoPedidoCarrinhoItemRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.NovoPedidoContextoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;

import java.util.Set;

import javax.ejb.SessionBean;

public class ZDNSalvarPedidoSPBean extends BaseSPBean implements SessionBean, SalvarPedidoProvider {
  /**
   * Each use case is fetched once per bean instance from NovoPedidoUseCaseConfig and reused for
   * every call.
   */
  private SavePedidoByContextoUseCase savePedidoByContextoUseCase = NovoPedidoUseCaseConfig.getSavePedidoByContextoUseCase();
  /**
   * This field has the same type as the save use case but comes from a different getter. calcular
   * uses this one, while salvar uses the field above.
   */
  private SavePedidoByContextoUseCase calcularPedidoByContextoUseCase = NovoPedidoUseCaseConfig.getCalcularPedidoByContextoUseCase();
  private ConfirmPedidoUseCase confirmPedidoUseCase = NovoPedidoUseCaseConfig.confirmPedidoUseCase();

  @Override
  public void salvar(ServiceContext ctx) {
    // hnd stays null if authentication fails, because the session is opened only after the check.
    JapeSession.SessionHandle hnd = null;

    try {
      ProviderHelper.checkAuthentication(ctx);

      PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
      // portalID is final because the anonymous TXBlock reads it.
      final PortalID portalID = auth.getPortalID().toIdentifier();
      hnd = JapeSession.open();
      // The current AuthenticationInfo is stored in the session context under "authInfo" after the
      // session opens and before the transaction block runs. salvar is the only method in this
      // class that does this.
      JapeSessionContext.putProperty("authInfo", AuthenticationInfo.getCurrent());

      // Parsing, mapping, the save use case and response building all run within this one
      // execWithTX block.
      hnd.execWithTX(new JapeSession.TXBlock() {
        @Override
        public void doWithTx() throws Exception {
          NovoPedidoContextoRequest request = ProviderHelper.getRequestBodyAs(ctx, NovoPedidoContextoRequest.class);

          CreateNovoPedidoCommand command = CreateNovoPedidoCommand.from(requestToNovoPedidoContexto(portalID, request, auth));
          QuebraPedidoOutput response = savePedidoByContextoUseCase.execute(command);
          ProviderHelper.buildResponse(ctx, response);
        }
      });
    } catch (Exception e) {
      ProviderHelper.exceptionHandler(ctx, e);
    } finally {
      JapeSession.close(hnd);
    }
  }

  @Override
  public void calcular(ServiceContext ctx) {
    JapeSession.SessionHandle hnd = null;
    try {
      ProviderHelper.checkAuthentication(ctx);

      PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
      final PortalID portalID = auth.getPortalID().toIdentifier();

      hnd = JapeSession.open();
      // calcular uses the same request mapping as salvar. It differs in running through
      // execWithFakeTX and passing the command to the calculate use case.
      hnd.execWithFakeTX(new JapeSession.TXBlock() {
        @Override
        public void doWithTx() throws Exception {
          NovoPedidoContextoRequest request = ProviderHelper.getRequestBodyAs(ctx, NovoPedidoContextoRequest.class);

          CreateNovoPedidoCommand command = CreateNovoPedidoCommand.from(requestToNovoPedidoContexto(portalID, request, auth));
          QuebraPedidoOutput response = calcularPedidoByContextoUseCase.execute(command);
          ProviderHelper.buildResponse(ctx, response);
        }
      });
    } catch (Exception e) {
      // Failures here are printed to standard output with their stack trace, then also answered
      // through exceptionHandler like the other endpoints.
      System.out.println("[B2B] Erro ao calcular pedido:");
      e.printStackTrace();
      ProviderHelper.exceptionHandler(ctx, e);
    } finally {
      JapeSession.close(hnd);
    }
  }

  @Override
  public void confirmar(ServiceContext ctx) {
    JapeSession.SessionHandle hnd = null;

    try {
      ProviderHelper.checkAuthentication(ctx);

      PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
      // Only the user id is taken from the session. Confirmation uses neither the portal nor the
      // profile.
      final PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

      hnd = JapeSession.open();
      // Confirmation runs in a real execWithTX block, like salvar, unlike calcular.
      hnd.execWithTX(new JapeSession.TXBlock() {
        @Override
        public void doWithTx() throws Exception {
          ConfirmPedidoRequest request = ProviderHelper.getRequestBodyAs(ctx, ConfirmPedidoRequest.class);
          // The command takes the saved order id and the new-order id from the body. For example,
          // pedidoID 10 and novoPedidoID 5 for user U give ConfirmPedidoCommand.from(10, 5, U).
          ConfirmPedidoCommand command = ConfirmPedidoCommand.from(request.getPedidoID(), request.getNovoPedidoID(), usuarioID);

          ConfirmPedidoOutput response = confirmPedidoUseCase.execute(command);
          ProviderHelper.buildResponse(ctx, response);
        }
      });
    } catch (Exception e) {
      ProviderHelper.exceptionHandler(ctx, e);
    } finally {
      JapeSession.close(hnd);
    }
  }

  /**
   * Maps the request into a domain NovoPedidoContexto. A missing cart gives a null cart, and
   * missing pre-order or checkout sections give null parts. Form ids are scoped by portalID. Table
   * arguments from the request are attached as well.
   */
  private NovoPedidoContexto requestToNovoPedidoContexto(PortalID portalID, NovoPedidoContextoRequest request, PortalAuthenticacao auth) {
    NovoPedidoCarrinho novoPedidoCarrinho = null;
    if (request.getCarrinho() != null) {
      // This id is computed first so the field mapper can capture it as a final variable. It is
      // null when the pre-order or its form id is missing. In the second case each field id is
      // built from a null form.
      final FormularioID formularioPrePedidoID = (request.getCarrinho().getPrePedido() != null && request.getCarrinho().getPrePedido().getFormularioID() != null) ? FormularioID.from(portalID, request.getCarrinho().getPrePedido().getFormularioID()) : null;

      final NovoPedidoCarrinhoPrePedido prePedido = (request.getCarrinho().getPrePedido() != null) ?
        NovoPedidoCarrinhoPrePedido.from(
          formularioPrePedidoID,
          request.getCarrinho().getPrePedido().getDados()
            .map(new CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, NovoPedidoFormularioCampoValor>() {
              @Override
              public NovoPedidoFormularioCampoValor transform(CreateFormularioRegistroRequest.FormularioCampoValorRequest campoValorRequest) {
                // Each pre-order field is keyed by FormularioCampoID, built from the pre-order
                // form and the submitted field code, and keeps its submitted value.
                return NovoPedidoFormularioCampoValor.with(FormularioCampoID.from(formularioPrePedidoID, campoValorRequest.getCampo()), campoValorRequest.getValor());
              }
            })) : null;

      final FormularioID formularioCheckoutID = (request.getCarrinho().getCheckout() != null && request.getCarrinho().getCheckout().getFormularioID() != null) ? FormularioID.from(portalID, request.getCarrinho().getCheckout().getFormularioID()) : null;

      final NovoPedidoCarrinhoCheckout checkout = (request.getCarrinho().getCheckout() != null) ?
        NovoPedidoCarrinhoCheckout.from(
          request.getCarrinho().getCheckout().getTipoNegociacaoID(),
          null,
          request.getCarrinho().getCheckout().getEnderecoID(),
          formularioCheckoutID,
          request.getCarrinho().getCheckout().getDados()
            .map(new CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, NovoPedidoFormularioCampoValor>() {
              @Override
              public NovoPedidoFormularioCampoValor transform(CreateFormularioRegistroRequest.FormularioCampoValorRequest campoValorRequest) {
                // Checkout fields are keyed against the checkout form id, not the pre-order one.
                return NovoPedidoFormularioCampoValor.with(FormularioCampoID.from(formularioCheckoutID, campoValorRequest.getCampo()), campoValorRequest.getValor());
              }
            }),
          request.getCarrinho().getCheckout().getDesconto(),
          request.getCarrinho().getCheckout().getEndereco()
        ) : null;

      novoPedidoCarrinho = NovoPedidoCarrinho.from(
        request.getCarrinho().getId(),
        prePedido,
        checkout,
        request.getCarrinho().getItems().map(new CustomSet.T<NovoPedidoCarrinhoItemRequest, NovoPedidoCarrinhoItem>() {
          @Override
          public NovoPedidoCarrinhoItem transform(NovoPedidoCarrinhoItemRequest novoPedidoCarrinhoItemRequest) {
            return NovoPedidoCarrinhoItem.from(
              novoPedidoCarrinhoItemRequest.getId(),
              novoPedidoCarrinhoItemRequest.getUnidade(),
              novoPedidoCarrinhoItemRequest.getQuantidade(),
              novoPedidoCarrinhoItemRequest.getPercentualDesconto(),
              novoPedidoCarrinhoItemRequest.getValorDesconto(),
              novoPedidoCarrinhoItemRequest.getControle(),
              (novoPedidoCarrinhoItemRequest.getValoresProjeto() != null) ?
                novoPedidoCarrinhoItemRequest.getValoresProjeto().map(new CustomSet.T<NovoPedidoProdutoProjetoValor, NovoPedidoProdutoProjetoValor>() {
                  @Override
                  public NovoPedidoProdutoProjetoValor transform(NovoPedidoProdutoProjetoValor projetoValor) {
                    return projetoValor;
                  }
                }) : null
            );
          }
        })
      );
    }

    // Each table argument becomes a TabelaArgumentoContexto from its key and value. For example,
    // two arguments in the body map to two contexts in the set. A null argument list gives null.
    Set<TabelaArgumentoContexto> argumentos = (request.getArgumentos() != null) ?
      request.getArgumentos().map(new CustomSet.T<GetTabelaRegistroArgumentoRequest, TabelaArgumentoContexto>() {
        @Override
        public TabelaArgumentoContexto transform(GetTabelaRegistroArgumentoRequest getTabelaRegistroArgumentoRequest) {
          return TabelaArgumentoContexto.from(
            getTabelaRegistroArgumentoRequest.getChave(),
            getTabelaRegistroArgumentoRequest.getValor()
          );
        }
      }) : null;

    // The order id combines the portal, the request id and the caller's profile type. The cart may
    // be null here.
    NovoPedidoContexto contexto = NovoPedidoContexto.from(
      NovoPedidoID.from(portalID, request.getId(), auth.getPerfil().getType()),
      novoPedidoCarrinho,
      auth.getUsuarioID().toIdentifier()
    );

    // Contact and seller ids are optional on the session and become null when absent.
    contexto.setCurrentContatoID((auth.getContatoID() != null) ? auth.getContatoID().toIdentifier() : null);
    contexto.setCurrentVendedorID((auth.getVendedorID() != null) ? auth.getVendedorID().toIdentifier() : null);
    // Arguments are attached after construction, so they are set, possibly to null, whether or not
    // a cart was sent.
    contexto.setArgumentos(argumentos);

    return contexto;
  }
}
