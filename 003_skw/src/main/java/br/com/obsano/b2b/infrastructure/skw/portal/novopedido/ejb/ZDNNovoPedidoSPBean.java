/*
 * Serves the portal's new-order screen over ServiceContext calls. Each public method checks
 * authentication, resolves the caller's portal and profile from PortalAuthenticacao, reads the
 * request body, converts it to domain contexts, runs one use case and writes the result with
 * ProviderHelper.buildResponse. The use cases come from NovoPedidoUseCaseConfig when the bean is
 * built and are only read afterwards. Two private converters turn table requests and order-context
 * requests (cart included) into domain objects, and most endpoints share them. Endpoints that
 * reach data open a JapeSession and close it in finally, and calculo and salvar also run their
 * work inside a transaction block.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.util.JapeSessionContext;
import br.com.sankhya.modelcore.MGEModelException;
import br.com.sankhya.modelcore.auth.AuthenticationInfo;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.imagem.retrive.get.ImagemOutput;
import br.com.obsano.b2b.application.novopedido.endereco.retrive.get.GetNovoPedidoEnderecoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.endereco.retrive.get.GetNovoPedidoEnderecoCommand;
import br.com.obsano.b2b.application.novopedido.endereco.retrive.get.TabelaDadosEnderecoOutput;
import br.com.obsano.b2b.application.novopedido.preferenciasusuario.retrive.get.GetNovoPedidoPreferenciasUsuarioCommand;
import br.com.obsano.b2b.application.novopedido.preferenciasusuario.retrive.get.GetNovoPedidoPreferenciasUsuarioUseCase;
import br.com.obsano.b2b.application.novopedido.preferenciasusuario.retrive.get.NovoPedidoPreferenciasUsuarioOutput;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.GetNovoPedidoProdutoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.GetNovoPedidoProdutoCommand;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.GetNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.GetNovoPedidoProdutoImagemAlternativaRepositorioCommand;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.GetNovoPedidoProdutoPrecoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.NovoPedidoProdutoOutput;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.TabelaDadosProdutoOutput;
import br.com.obsano.b2b.application.novopedido.retrive.config.GetNovoPedidoByIdUseCase;
import br.com.obsano.b2b.application.novopedido.retrive.config.GetNovoPedidoCommand;
import br.com.obsano.b2b.application.novopedido.retrive.config.NovoPedidoOutput;
import br.com.obsano.b2b.application.novopedido.retrive.create.CreateNovoPedidoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.retrive.create.CreateNovoPedidoCommand;
import br.com.obsano.b2b.application.novopedido.retrive.create.ListaNovoPedidoGerado;
import br.com.obsano.b2b.application.novopedido.retrive.get.GetListaNovoPedidoByIdUseCase;
import br.com.obsano.b2b.application.novopedido.retrive.get.GetListaNovoPedidoCommand;
import br.com.obsano.b2b.application.novopedido.retrive.get.ListaNovoPedidoOpcaoOutput;
import br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get.GetNovoPedidoTipoNegociacaoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get.GetNovoPedidoTipoNegociacaoCommand;
import br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get.TabelaDadosTipoNegociacaoOutput;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.GetWidgetsByNovoPedidoIdOutput;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.GetWidgetsByNovoPedidoIdUseCase;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.GetWidgetsNovoPedidoCommand;
import br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list.CondicoesPagamentoOutput;
import br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list.GetCondicoesPagamentoByContextUseCase;
import br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list.GetCondicoesPagamentoCommand;
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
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
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.NovoPedidoUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.GetNovoPedidoCondicaoPagamentoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.GetNovoPedidoEnderecoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.GetNovoPedidoProdutoImagemAlternativaRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.GetNovoPedidoProdutoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.GetNovoPedidoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.GetNovoPedidoTipoNegociacaoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.NovoPedidoCarrinhoItemRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models.NovoPedidoContextoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroFiltroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroRequest;

import java.math.BigDecimal;
import java.util.Set;

import javax.ejb.SessionBean;

/**
 * Every public method overrides NovoPedidoProvider and follows the same skeleton inside a try:
 * checkAuthentication, identity, body, use case, response. Any Exception thrown along the way is
 * caught and passed to ProviderHelper.exceptionHandler with the same ctx, so the caller sees a
 * failure only through what is written to ctx.
 */
public class ZDNNovoPedidoSPBean extends BaseSPBean implements SessionBean, NovoPedidoProvider {

    private static final long serialVersionUID = 1L;
    /**
     * Each use case field is filled once per bean instance from NovoPedidoUseCaseConfig, either by
     * an initializer here or in the constructor. No method assigns them afterwards, so swapping an
     * implementation means changing the config factory.
     */
    private GetNovoPedidoByIdUseCase getNovoPedidoByIdUseCase = NovoPedidoUseCaseConfig.getNovoPedidoByIdUseCase();
    private GetNovoPedidoProdutoByContextUseCase getNovoPedidoProdutoByContextUseCase = NovoPedidoUseCaseConfig.getNovoPedidoProdutoByContextUseCase();
    private GetNovoPedidoProdutoPrecoByContextUseCase getNovoPedidoProdutoPrecoByContextUseCase = NovoPedidoUseCaseConfig.getNovoPedidoProdutoPrecoByContextUseCase();
    private GetNovoPedidoEnderecoByContextUseCase getNovoPedidoEnderecoByContextUseCase = NovoPedidoUseCaseConfig.getNovoPedidoEnderecoByContextUseCase();
    private GetNovoPedidoTipoNegociacaoByContextUseCase getNovoPedidoTipoNegociacaoByContextUseCase = NovoPedidoUseCaseConfig.getNovoPedidoTipoNegociacaoByContextUseCase();
    /**
     * This field has no initializer and is filled in the constructor instead. Field initializers
     * run before the constructor body, so it is still null while the fields around it are being
     * set.
     */
    private GetCondicoesPagamentoByContextUseCase getNovoPedidoCondicoesPagamentoByContextUseCase;
    /**
     * It has the same type as createNovoPedidoByContextUseCase but comes from its own factory
     * method. calculo uses this instance and salvar uses the other, so the two flows differ only
     * in what the config wires into each.
     */
    private CreateNovoPedidoByContextUseCase calculoNovoPedidoByContextUseCase = NovoPedidoUseCaseConfig.calculoNovoPedidoByContextUseCase();
    private CreateNovoPedidoByContextUseCase createNovoPedidoByContextUseCase = NovoPedidoUseCaseConfig.createNovoPedidoByContextUseCase();
    private GetListaNovoPedidoByIdUseCase getListaNovoPedidoByIdUseCase = NovoPedidoUseCaseConfig.getListaNovoPedidoByIdUseCase();
    private GetNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase getNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase = NovoPedidoUseCaseConfig.getNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase();
    private GetWidgetsByNovoPedidoIdUseCase getWidgetsByNovoPedidoIdUseCase = NovoPedidoUseCaseConfig.getWidgetsByNovoPedidoIdUseCase();
    private GetNovoPedidoPreferenciasUsuarioUseCase getNovoPedidoPreferenciasUsuarioUseCase = NovoPedidoUseCaseConfig.getNovoPedidoPreferenciasUsuarioUseCase();

    /**
     * Runs after every field initializer, so by the end of construction all twelve use case fields
     * are set from the config.
     */
    public ZDNNovoPedidoSPBean() {
        this.getNovoPedidoCondicoesPagamentoByContextUseCase = NovoPedidoUseCaseConfig.getNovoPedidoCondicoesPagamentoByContextUseCase();
    }

    /**
     * Loads a new-order configuration by id. When PortalAuthenticacao reports the caller as not
     * authenticated, the portal comes from PortalLicense and the profile is fixed to PARCEIRO. An
     * authenticated caller uses its own portal and profile.
     */
    @Override
    public void getById(ServiceContext ctx) {
        try {
            // This runs before the request is read. If it throws, the catch hands the error to
            // exceptionHandler and no use case runs.
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            // Both locals start as null, and one of the two branches below always assigns both
            // before they are used.
            PortalID portalID = null;
            PerfilType perfil = null;
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
                perfil = auth.getPerfil().getType();
            }
            else {
                final PortalLicense license = PortalLicense.getCurrent();
                portalID = license.getPortalID().toIdentifier();
                perfil = PerfilType.PARCEIRO;
            }

            final GetNovoPedidoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoRequest.class);
            // The id from the body is combined with the portal and profile resolved on the server
            // into a NovoPedidoID. The use case therefore never receives the bare id alone.
            final NovoPedidoOutput response = this.getNovoPedidoByIdUseCase.execute(GetNovoPedidoCommand.from(NovoPedidoID.from(portalID, request.getId(), perfil)));

            // This is reached only when the use case returned without throwing. Otherwise the
            // catch passes the exception to exceptionHandler.
            ProviderHelper.buildResponse(ctx, response);
        }
        catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Portal and profile are resolved exactly as in getById, including the PARCEIRO fallback from
     * the license for a caller that is not authenticated.
     */
    @Override
    public void getPreferenciasEnderecoAndNegociacao(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = null;
            PerfilType perfil = null;
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
                perfil = auth.getPerfil().getType();
            }
            else {
                final PortalLicense license = PortalLicense.getCurrent();
                portalID = license.getPortalID().toIdentifier();
                perfil = PerfilType.PARCEIRO;
            }

            // The body is parsed straight into the command. The chained setters then put the
            // server-side portal and profile on it and return the command, so it goes to the use
            // case directly.
            final GetNovoPedidoPreferenciasUsuarioCommand request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoPreferenciasUsuarioCommand.class).setPortalID(portalID).setPerfilType(perfil);
            final NovoPedidoPreferenciasUsuarioOutput response = this.getNovoPedidoPreferenciasUsuarioUseCase.execute(request);

            ProviderHelper.buildResponse(ctx, response);
        }
        catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Lists the products for the order screen as a page of table data. This endpoint opens a
     * JapeSession before checking authentication and closes it in finally. It reads the portal
     * straight from PortalAuthenticacao, with no license fallback.
     */
    @Override
    public void getProdutos(ServiceContext ctx) {
        // The handle is declared null outside the try so that finally can close whatever was
        // opened. If JapeSession.open itself throws, close receives null.
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();

            final GetNovoPedidoProdutoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoProdutoRequest.class);

            // page and size come from request parameters, not from the body. intValue drops any
            // fraction, so a page of 2.7 becomes 2, and a value outside the int range keeps only
            // its low-order 32 bits.
            final BigDecimal page = ctx.getParameterAsBigDecimal("page");
            final BigDecimal size = ctx.getParameterAsBigDecimal("size");

            final TabelaContexto tabelaContexto = this.requestToTabelaContexto(portalID, request.getContextoTabela());

            // The third argument is the single-product context. It is null here because this call
            // lists products, while getPrecoAndEstoque fills it in. The favorites flag comes from
            // the table context, and the category and widget ids come from the top level of the
            // body.
            final GetNovoPedidoProdutoCommand getNovoPedidoProdutoCommand = GetNovoPedidoProdutoCommand.from(
                    this.requestToNovoPedidoProdutoContexto(portalID, request.getContexto(), auth),
                    tabelaContexto,
                    null,
                    request.getContextoTabela().isFavoritos(),
                    request.getCategoriaID(),
                    request.getWidgetID()
            );

            final TabelaDadosProdutoOutput response = this.getNovoPedidoProdutoByContextUseCase.execute(getNovoPedidoProdutoCommand, page.intValue(), size.intValue());

            ProviderHelper.buildResponse(ctx, response);
        }
        catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
        finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Prices one product within the current order context. The command it builds matches the one
     * in getProdutos, except that it carries a NovoPedidoProdutoContexto for the product in
     * contextoProduto, and it runs the price use case instead of the listing one.
     */
    @Override
    public void getPrecoAndEstoque(ServiceContext ctx) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();

            final GetNovoPedidoProdutoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoProdutoRequest.class);

            final TabelaContexto tabelaContexto = this.requestToTabelaContexto(portalID, request.getContextoTabela());

            // contextoProduto is read several times here without a null check, so the body must
            // contain it. If it is missing, the call ends in the catch.
            final NovoPedidoProdutoContexto novoPedidoProdutoContexto = NovoPedidoProdutoContexto.from(
                    request.getContextoProduto().getId(),
                    request.getContextoProduto().getUnidade(),
                    request.getContextoProduto().getQuantidade(),
                    request.getContextoProduto().getValorPercentual(),
                    request.getContextoProduto().getValorDesconto(),
                    request.getContextoProduto().getRegistro()
            );
            // Project values are mapped element by element through a transform that returns each
            // value unchanged. When the request has none, null is kept instead of an empty set,
            // and setValoresProjeto receives that null.
            final Set<NovoPedidoProdutoProjetoValor> valores = request.getContextoProduto().getValoresProjeto() != null ? request.getContextoProduto().getValoresProjeto().<NovoPedidoProdutoProjetoValor>map(new CustomSet.T<NovoPedidoProdutoProjetoValor, NovoPedidoProdutoProjetoValor>() {
                @Override
                public NovoPedidoProdutoProjetoValor transform(final NovoPedidoProdutoProjetoValor projetoValor) {
                    return projetoValor;
                }
            }) : null;
            // The project values are set after construction because NovoPedidoProdutoContexto.from
            // takes no project values.
            novoPedidoProdutoContexto.setValoresProjeto(valores);
            final GetNovoPedidoProdutoCommand getNovoPedidoProdutoCommand = GetNovoPedidoProdutoCommand.from(
                    this.requestToNovoPedidoProdutoContexto(portalID, request.getContexto(), auth),
                    tabelaContexto,
                    novoPedidoProdutoContexto,
                    request.getContextoTabela().isFavoritos(),
                    request.getCategoriaID(),
                    request.getWidgetID()
            );

            final NovoPedidoProdutoOutput response = this.getNovoPedidoProdutoPrecoByContextUseCase.execute(getNovoPedidoProdutoCommand);

            ProviderHelper.buildResponse(ctx, response);
        }
        catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
        finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Lists the new-order options for the current user. This endpoint reads no request body, and
     * the command is built only from the caller's portal, profile and user id.
     */
    @Override
    public void list(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();
            final PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            final ListaNovoPedidoOpcaoOutput response = this.getListaNovoPedidoByIdUseCase.execute(GetListaNovoPedidoCommand.with(portalID, auth.getPerfil().getType(), usuarioID));

            ProviderHelper.buildResponse(ctx, response);
        }
        catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Returns addresses as table data. The table context and the order context, cart included, are
     * both converted from the body and passed together to the address use case.
     */
    @Override
    public void getEnderecos(ServiceContext ctx) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();

            final GetNovoPedidoEnderecoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoEnderecoRequest.class);

            final TabelaContexto tabelaContexto = this.requestToTabelaContexto(portalID, request.getContextoTabela());

            // The order context goes through the same converter as in calculo and salvar, so any
            // cart sent with this request must be well-formed too, even though only addresses are
            // returned.
            final TabelaDadosEnderecoOutput response = this.getNovoPedidoEnderecoByContextUseCase.execute(GetNovoPedidoEnderecoCommand.from(
                    this.requestToNovoPedidoProdutoContexto(portalID, request.getContexto(), auth),
                    tabelaContexto
            ));

            ProviderHelper.buildResponse(ctx, response);
        }
        catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
        finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Follows the same flow as getEnderecos, but for negotiation types. Only the request model,
     * the command and the use case differ.
     */
    @Override
    public void getNegociacoes(ServiceContext ctx) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();

            final GetNovoPedidoTipoNegociacaoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoTipoNegociacaoRequest.class);

            final TabelaContexto tabelaContexto = this.requestToTabelaContexto(portalID, request.getContextoTabela());

            final TabelaDadosTipoNegociacaoOutput response = this.getNovoPedidoTipoNegociacaoByContextUseCase.execute(GetNovoPedidoTipoNegociacaoCommand.from(
                    this.requestToNovoPedidoProdutoContexto(portalID, request.getContexto(), auth),
                    tabelaContexto
            ));

            ProviderHelper.buildResponse(ctx, response);
        }
        catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
        finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Follows the same flow as getEnderecos, but for payment conditions. It uses the use case that
     * the constructor assigned.
     */
    @Override
    public void getCondicoesPagamento(ServiceContext ctx) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();

            final GetNovoPedidoCondicaoPagamentoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoCondicaoPagamentoRequest.class);

            final TabelaContexto tabelaContexto = this.requestToTabelaContexto(portalID, request.getContextoTabela());

            NovoPedidoContexto novoPedidoContexto = this.requestToNovoPedidoProdutoContexto(portalID, request.getContexto(), auth);
            final GetCondicoesPagamentoCommand command = GetCondicoesPagamentoCommand.from(novoPedidoContexto, tabelaContexto);

            final CondicoesPagamentoOutput response = this.getNovoPedidoCondicoesPagamentoByContextUseCase.execute(command);

            ProviderHelper.buildResponse(ctx, response);
        }
        catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
        finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Computes the order from the cart in the body. Its steps match salvar, except that it runs
     * calculoNovoPedidoByContextUseCase inside execWithFakeTX instead of execWithTX. Errors are
     * also printed to standard output with their stack trace before they go to exceptionHandler.
     */
    @Override
    public void calculo(ServiceContext ctx) throws Exception {
        JapeSession.SessionHandle hnd = null;

        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();

            // The session is opened only after authentication and portal resolution have
            // succeeded. If either step throws, hnd is still null when finally runs.
            hnd = JapeSession.open();
            // The current AuthenticationInfo is stored under the key authInfo in the Jape session
            // context. This happens after the session opens and before the block runs, so code
            // executed inside the block can look it up there.
            JapeSessionContext.putProperty("authInfo", AuthenticationInfo.getCurrent());

            // The anonymous block reads ctx, portalID and auth from the enclosing method, and none
            // of them is reassigned. The body is parsed inside the block, so a malformed body also
            // fails within it.
            hnd.execWithFakeTX(new JapeSession.TXBlock()
            {
                @Override
                public void doWithTx() throws Exception {
                    final NovoPedidoContextoRequest request = ProviderHelper.getRequestBodyAs(ctx, NovoPedidoContextoRequest.class);
                    // ZDNNovoPedidoSPBean.this is needed to reach the bean's field and its private
                    // converter from inside the anonymous TXBlock.
                    final ListaNovoPedidoGerado response = ZDNNovoPedidoSPBean.this.calculoNovoPedidoByContextUseCase.execute(CreateNovoPedidoCommand.from(ZDNNovoPedidoSPBean.this.requestToNovoPedidoProdutoContexto(portalID, request, auth)));

                    ProviderHelper.buildResponse(ctx, response);
                }
            });
        }
        catch (final Exception e) {
            System.out.println("[B2B] Erro ao calcular pedido:");
            e.printStackTrace();
            ProviderHelper.exceptionHandler(ctx, e);
        }
        finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Saves the order built from the cart in the body by running createNovoPedidoByContextUseCase
     * inside execWithTX. Session setup, the authInfo property and response handling match calculo.
     */
    @Override
    public void salvar(ServiceContext ctx) throws MGEModelException {
        JapeSession.SessionHandle hnd = null;

        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();

            hnd = JapeSession.open();
            JapeSessionContext.putProperty("authInfo", AuthenticationInfo.getCurrent());

            // Parsing, conversion, saving and writing the response all happen inside the
            // transaction block. A failure in any of these steps leaves execWithTX and reaches the
            // catch below.
            hnd.execWithTX(new JapeSession.TXBlock()
            {
                @Override
                public void doWithTx() throws Exception {
                    final NovoPedidoContextoRequest request = ProviderHelper.getRequestBodyAs(ctx, NovoPedidoContextoRequest.class);
                    final ListaNovoPedidoGerado response = ZDNNovoPedidoSPBean.this.createNovoPedidoByContextUseCase.execute(CreateNovoPedidoCommand.from(ZDNNovoPedidoSPBean.this.requestToNovoPedidoProdutoContexto(portalID, request, auth)));

                    ProviderHelper.buildResponse(ctx, response);
                }
            });
        }
        catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
        finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Converts a table request into a TabelaContexto scoped to the given portal, so the table and
     * form ids from the body are always paired with the server-side portal. Filters, arguments and
     * the campo-id list are read without a null check, so they must be present, though they may be
     * empty. formularioID and ordenacao may be absent, in which case they become null.
     */
    private TabelaContexto requestToTabelaContexto(final PortalID portalID, final GetTabelaRegistroRequest request) {
        final TabelaID id = TabelaID.from(portalID, request.getTabelaID());
        // When the request has no form id, the filters below are still mapped. Each of them then
        // gets a FormularioCampoID built from a null FormularioID.
        final FormularioID formularioID = request.getFormularioID() != null ? FormularioID.from(portalID, request.getFormularioID()) : null;
        final TabelaContexto tabelaContexto = TabelaContexto.from(
                id,
                request.getBusca(),
                request.getFiltros().map(new CustomSet.T<GetTabelaRegistroFiltroRequest, TabelaFiltroCampoValorContexto>() {
                    @Override
                    public TabelaFiltroCampoValorContexto transform(final GetTabelaRegistroFiltroRequest filtroRequest) {
                        // Each filter's campo id is tied to the request's form, and its value is
                        // passed through unchanged.
                        return TabelaFiltroCampoValorContexto.with(
                                FormularioCampoID.from(formularioID, filtroRequest.getId()),
                                filtroRequest.getValor());
                    }
                }),
                request.getArgumentos().map(new CustomSet.T<GetTabelaRegistroArgumentoRequest, TabelaArgumentoContexto>() {
                    @Override
                    public TabelaArgumentoContexto transform(final GetTabelaRegistroArgumentoRequest getTabelaRegistroArgumentoRequest) {
                        // Arguments keep their chave and valor exactly as given.
                        return TabelaArgumentoContexto.from(getTabelaRegistroArgumentoRequest.getChave(), getTabelaRegistroArgumentoRequest.getValor());
                    }
                }),
                request.getOnlyCamposIDs().<String>map(new CustomSet.T<String, String>() {
                    @Override
                    public String transform(final String id) {
                        return id;
                    }
                }),
                request.getOrdenacao() != null ? TabelaOrdenacaoContexto.from(request.getOrdenacao().getId(), request.getOrdenacao().getDirection()) : null,
                request.isPaginado()
        );
        return tabelaContexto;
    }

    /**
     * Converts an order-context request, with its optional cart, into a NovoPedidoContexto whose
     * NovoPedidoID carries the portal and the caller's profile. getProdutos, getPrecoAndEstoque,
     * getEnderecos, getNegociacoes, getCondicoesPagamento, calculo and salvar all use it, so any
     * change here affects all seven.
     */
    private NovoPedidoContexto requestToNovoPedidoProdutoContexto(final PortalID portalID, final NovoPedidoContextoRequest request, final PortalAuthenticacao auth) {
        // This stays null when the request has no cart, and the context is then built without one.
        NovoPedidoCarrinho novoPedidoCarrinho = null;
        if (request.getCarrinho() != null) {
            // The pre-order form id is resolved only when the pre-order and its form id are both
            // present. It is held in a final local because the anonymous transform below reads it.
            final FormularioID formularioPrePedidoID = (request.getCarrinho().getPrePedido() != null && request.getCarrinho().getPrePedido().getFormularioID() != null) ? FormularioID.from(portalID, request.getCarrinho().getPrePedido().getFormularioID()) : null;
            // When a pre-order is present, its dados set is mapped without a null check, so the
            // body must include its field values. Each value's campo is tied to the pre-order
            // form, which may be null.
            final NovoPedidoCarrinhoPrePedido prePedido = request.getCarrinho().getPrePedido() != null ? NovoPedidoCarrinhoPrePedido.from(formularioPrePedidoID, request.getCarrinho().getPrePedido().getDados().<NovoPedidoFormularioCampoValor>map(new CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, NovoPedidoFormularioCampoValor>() {
                @Override
                public NovoPedidoFormularioCampoValor transform(final CreateFormularioRegistroRequest.FormularioCampoValorRequest campoValorRequest) {
                    return NovoPedidoFormularioCampoValor.with(FormularioCampoID.from(formularioPrePedidoID, campoValorRequest.getCampo()), campoValorRequest.getValor());
                }
            })) : null;
            // Checkout resolves its own form id the same way, with the same condition: the form id
            // is used only when both the checkout and its form id are present.
            final FormularioID formularioCheckoutID = (request.getCarrinho().getCheckout() != null && request.getCarrinho().getCheckout().getFormularioID() != null) ? FormularioID.from(portalID, request.getCarrinho().getCheckout().getFormularioID()) : null;
            // The checkout's dados set is also mapped without a null check. The second argument to
            // NovoPedidoCarrinhoCheckout.from is always null here. The negotiation type, address
            // id, discount and address are taken from the body unchanged.
            final NovoPedidoCarrinhoCheckout checkout = request.getCarrinho().getCheckout() != null ? NovoPedidoCarrinhoCheckout.from(request.getCarrinho().getCheckout().getTipoNegociacaoID(), null, request.getCarrinho().getCheckout().getEnderecoID(), formularioCheckoutID, request.getCarrinho().getCheckout().getDados().<NovoPedidoFormularioCampoValor>map(new CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, NovoPedidoFormularioCampoValor>() {
                @Override
                public NovoPedidoFormularioCampoValor transform(final CreateFormularioRegistroRequest.FormularioCampoValorRequest campoValorRequest) {
                    return NovoPedidoFormularioCampoValor.with(FormularioCampoID.from(formularioCheckoutID, campoValorRequest.getCampo()), campoValorRequest.getValor());
                }
            }), request.getCarrinho().getCheckout().getDesconto(), request.getCarrinho().getCheckout().getEndereco()) : null;

            // Whenever a cart is present, it must contain items, because getItems is mapped
            // without a null check. Each item keeps its id, unit, quantity, discount percentage,
            // discount value, controle and project values.
            novoPedidoCarrinho = NovoPedidoCarrinho.from(
                    request.getCarrinho().getId(), prePedido, checkout, request.getCarrinho().getItems().<NovoPedidoCarrinhoItem>map(new CustomSet.T<NovoPedidoCarrinhoItemRequest, NovoPedidoCarrinhoItem>() {
                        @Override
                        public NovoPedidoCarrinhoItem transform(final NovoPedidoCarrinhoItemRequest novoPedidoCarrinhoItemRequest) {
                            return NovoPedidoCarrinhoItem.from(
                                    novoPedidoCarrinhoItemRequest.getId(),
                                    novoPedidoCarrinhoItemRequest.getUnidade(),
                                    novoPedidoCarrinhoItemRequest.getQuantidade(),
                                    novoPedidoCarrinhoItemRequest.getPercentualDesconto(),
                                    novoPedidoCarrinhoItemRequest.getValorDesconto(),
                                    novoPedidoCarrinhoItemRequest.getControle(),
                                    novoPedidoCarrinhoItemRequest.getValoresProjeto() != null ? novoPedidoCarrinhoItemRequest.getValoresProjeto().<NovoPedidoProdutoProjetoValor>map(new CustomSet.T<NovoPedidoProdutoProjetoValor, NovoPedidoProdutoProjetoValor>() {
                                        @Override
                                        public NovoPedidoProdutoProjetoValor transform(final NovoPedidoProdutoProjetoValor projetoValor) {
                                            return projetoValor;
                                        }
                                    }) : null);
                        }
                    })
            );
        }
        // auth.getPerfil() is read here for every caller. Unlike getById, there is no license
        // fallback.
        return NovoPedidoContexto.from(NovoPedidoID.from(portalID, request.getId(), auth.getPerfil().getType()), novoPedidoCarrinho);
    }

    /**
     * Returns an alternative product image looked up only by the arquivo named in the body.
     * Neither the portal nor the profile is added to the command.
     */
    @Override
    public void getImagemAlternativa(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            PortalAuthenticacao.getCurrent();

            final GetNovoPedidoProdutoImagemAlternativaRequest request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoProdutoImagemAlternativaRequest.class);

            final ImagemOutput response = this.getNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase.execute(GetNovoPedidoProdutoImagemAlternativaRepositorioCommand.with(request.getArquivo()));

            ProviderHelper.buildResponse(ctx, response);
        }
        catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Returns the widgets of a new-order configuration for the current user. Unlike getById, it
     * adds the caller's PortalUsuarioID to the command and has no license fallback.
     */
    @Override
    public void getWidgets(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();
            final PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            final GetNovoPedidoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetNovoPedidoRequest.class);

            final GetWidgetsByNovoPedidoIdOutput response = this.getWidgetsByNovoPedidoIdUseCase.execute(GetWidgetsNovoPedidoCommand.from(NovoPedidoID.from(portalID, request.getId(), auth.getPerfil().getType()), usuarioID));

            ProviderHelper.buildResponse(ctx, response);
        }
        catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }
}
