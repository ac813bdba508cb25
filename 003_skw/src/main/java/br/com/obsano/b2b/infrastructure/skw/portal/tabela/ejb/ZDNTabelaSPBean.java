/*
 * Serves portal table requests: each call checks authentication, works out the portal, parses the
 * request body into a request model, turns it into a domain id or command, runs one use case and
 * writes its output through ProviderHelper.buildResponse. The use cases are fetched once per bean
 * instance and reused by every call on it. All methods but getHistoricoBuscas take the portal from
 * the logged-in session, or from the current license when no user is authenticated. Every method
 * catches any exception and passes it to ProviderHelper.exceptionHandler, so errors are written
 * into the response instead of propagating.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.tabela.acoes.retrive.execute.ExecuteTabelaAcaoByIdUseCase;
import br.com.obsano.b2b.application.tabela.acoes.retrive.execute.TabelaAcaoCommand;
import br.com.obsano.b2b.application.tabela.acoes.retrive.execute.TabelaAcaoRetornoOutput;
import br.com.obsano.b2b.application.tabela.campo.retrieve.config.GetCampoTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.campo.retrieve.config.ListaCampoTabelaOutput;
import br.com.obsano.b2b.application.tabela.commons.FormularioParametroCommand;
import br.com.obsano.b2b.application.tabela.historico.GetTabelaHistoricoBuscaUseCase;
import br.com.obsano.b2b.application.tabela.historico.TabelaHistoricoBuscaOutput;
import br.com.obsano.b2b.application.tabela.historico.TabelaHistoricoCommand;
import br.com.obsano.b2b.application.tabela.registro.detalhe.retrive.get.GetDadosDetalheTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.registro.detalhe.retrive.get.TabelaDetalheDadoOutput;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.GetDadosTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.GetDadosTabelaPaginadoByIdUseCase;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.GetRegistroTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.GetTabelaRegistroCommand;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.TabelaDadosListOutput;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.TabelaDadosPageOutput;
import br.com.obsano.b2b.application.tabela.relatorio.retrive.print.ImpressaoRelatorioByContextoUseCase;
import br.com.obsano.b2b.application.tabela.relatorio.retrive.print.TabelaRelatorioCommand;
import br.com.obsano.b2b.application.tabela.relatorio.retrive.print.TabelaRelatorioRetornoOutput;
import br.com.obsano.b2b.application.tabela.retrieve.config.GetTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.retrieve.config.TabelaOutput;
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.parametro.FormularioParametro;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoID;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaFiltroCampoValorContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaOrdenacaoContexto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.TabelaUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroFiltroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.acao.ExecuteTabelaAcaoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.relatorio.ImprimirTabelaRelatorioRequest;

import java.math.BigDecimal;

import javax.ejb.SessionBean;

public class ZDNTabelaSPBean extends BaseSPBean implements SessionBean, TabelaProvider
{
    private static final long serialVersionUID = 1l;

    /**
     * Each use case is taken from TabelaUseCaseConfig when the bean is constructed, so all calls
     * on this instance share the same objects; the paginated and non-paginated record queries are
     * separate use cases chosen per request in getRegistros.
     */
    private GetTabelaByIdUseCase getTabelaByIdUseCase = TabelaUseCaseConfig.getTabelaByIdUseCase();
    private GetCampoTabelaByIdUseCase getCampoTabelaByIdUseCase = TabelaUseCaseConfig.getCampoTabelaByIdUseCase();
    private GetRegistroTabelaByIdUseCase getRegistroByIdUseCase = TabelaUseCaseConfig.getGetRegistroByIdUseCase();
    private GetDadosTabelaByIdUseCase getDadosTabelaByIdUseCase = TabelaUseCaseConfig.getDadosTabelaByIdUseCase();
    private GetDadosTabelaPaginadoByIdUseCase getDadosTabelaPaginadoByIdUseCase = TabelaUseCaseConfig.getDadosTabelaPaginaoByIdUseCase();
    private ExecuteTabelaAcaoByIdUseCase executeTabelaAcaoByIdUseCase = TabelaUseCaseConfig.getExecuteTabelaAcaoByIdUseCase();
    private GetDadosDetalheTabelaByIdUseCase getDadosDetalheTabelaByIdUseCase = TabelaUseCaseConfig.getDadosDetalheTabelaByIdUseCase();
    private ImpressaoRelatorioByContextoUseCase impressaoRelatorioByContextoUseCase = TabelaUseCaseConfig.getImpressaoRelatorioByContextoUseCase();
    private GetTabelaHistoricoBuscaUseCase tabelaHistoricoBuscaUseCase = TabelaUseCaseConfig.getTabelaHistoricoBuscaUseCase();

    /**
     * Returns a table's configuration; the id from the body is scoped to the resolved portal
     * through TabelaID.from before the use case runs.
     */
    @Override
    public void getById(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            // A logged-in session supplies its own portal; otherwise the current license's portal
            // is used, so a call without a logged-in user still resolves to a portal. This block
            // is repeated in every method except getHistoricoBuscas.
            PortalID portalID = null;
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
            } else {
                PortalLicense license = PortalLicense.getCurrent();
                portalID = license.getPortalID().toIdentifier();
            }

            GetTabelaRequest getTabelaRequest = ProviderHelper.getRequestBodyAs(ctx, GetTabelaRequest.class);
            TabelaOutput response = getTabelaByIdUseCase.execute(TabelaID.from(portalID, getTabelaRequest.getId()));
            // The output is handed to ProviderHelper, which writes it into ctx; the method itself
            // returns nothing.
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Same flow and request model as getById, but the use case returns the table's field list
     * instead of its configuration.
     */
    @Override
    public void getCampos(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = null;
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
            } else {
                PortalLicense license = PortalLicense.getCurrent();
                portalID = license.getPortalID().toIdentifier();
            }

            GetTabelaRequest getTabelaRequest = ProviderHelper.getRequestBodyAs(ctx, GetTabelaRequest.class);
            ListaCampoTabelaOutput response = getCampoTabelaByIdUseCase.execute(TabelaID.from(portalID, getTabelaRequest.getId()));
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Returns table records as one list or as a page, depending on the paginado flag in the body;
     * search, filters, arguments, ordering and field selection all travel in the command built by
     * requestToTabelaContexto.
     */
    @Override
    public void getRegistros(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = null;
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
            } else {
                PortalLicense license = PortalLicense.getCurrent();
                portalID = license.getPortalID().toIdentifier();
            }

            GetTabelaRegistroRequest request = ProviderHelper.getRequestBodyAs(ctx, GetTabelaRegistroRequest.class);
            // The command also carries the paginado flag, but the choice of use case is made here
            // from the request itself.
            GetTabelaRegistroCommand getTabelaRegistroCommand = requestToTabelaContexto(portalID, request);

            if (request.isPaginado()) {
                // Page and size come from ctx parameters rather than the body, and are read only
                // when paginado is true.
                BigDecimal page = ctx.getParameterAsBigDecimal("page");
                BigDecimal size = ctx.getParameterAsBigDecimal("size");
                // intValue drops any fraction, so page 2.7 and size 20.9 reach the use case as 2
                // and 20; values beyond int range keep only their low-order 32 bits.
                TabelaDadosPageOutput response = getDadosTabelaPaginadoByIdUseCase.execute(getTabelaRegistroCommand, page.intValue(), size.intValue());
                ProviderHelper.buildResponse(ctx, response);
            } else {
                TabelaDadosListOutput response = getDadosTabelaByIdUseCase.execute(getTabelaRegistroCommand);
                ProviderHelper.buildResponse(ctx, response);
            }
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Runs a table action on the records sent in the body, with optional form parameters, inside a
     * JapeSession opened for this call.
     */
    @Override
    public void executarAcao(ServiceContext ctx) {
        // Declared outside the try so the finally block can close the handle; it is still null if
        // checkAuthentication throws before the session opens.
        JapeSession.SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);
            hnd = JapeSession.open();
            // Stores the context field inherited from BaseSPBean as a session property for the
            // duration of the action; the finally block resets it to null.
            JapeSession.putProperty("obsano.b2b.acao.session", context);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = null;
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
            } else {
                PortalLicense license = PortalLicense.getCurrent();
                portalID = license.getPortalID().toIdentifier();
            }
            // Copied into a final local because the anonymous parameter mapper below captures it,
            // and anonymous classes can only capture effectively final variables, while portalID
            // is assigned twice.
            final PortalID portalIDfinal = portalID;

            ExecuteTabelaAcaoRequest request = ProviderHelper.getRequestBodyAs(ctx, ExecuteTabelaAcaoRequest.class);
            // The action id is nested under the table id, which is nested under the portal; the
            // records and parameters from the body are converted element by element.
            TabelaAcaoCommand tabelaAcaoCommand = TabelaAcaoCommand.with(
                    TabelaAcaoContexto.with(
                            TabelaAcaoID.from(TabelaID.from(portalID, request.getId()), request.getAcaoID()),
                            request.getContexto(),
                            request.getRegistros().map(new CustomSet.T<TabelaRegistro, TabelaRegistro>() {
                                // Rebuilds each record from its indices, status and values through
                                // TabelaRegistro.from instead of passing the request's objects on
                                // directly.
                                @Override
                                public TabelaRegistro transform(TabelaRegistro tabelaRegistro) {
                                    return TabelaRegistro.from(tabelaRegistro.getIndices(), tabelaRegistro.getStatus(), tabelaRegistro.getValores());
                                }
                            }),
                            request.getParametros().map(new CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, FormularioParametro>() {
                                // Each parameter's field id is scoped to the form named in the
                                // request and to the resolved portal, so every parameter shares
                                // that one form id.
                                @Override
                                public FormularioParametro transform(CreateFormularioRegistroRequest.FormularioCampoValorRequest formularioCampoValorRequest) {
                                    return FormularioParametro.with(FormularioCampoID.from(FormularioID.from(portalIDfinal, request.getFormularioID()), formularioCampoValorRequest.getCampo()), formularioCampoValorRequest.getValor());
                                }
                            })
                    )
            );
            TabelaAcaoRetornoOutput response = executeTabelaAcaoByIdUseCase.execute(tabelaAcaoCommand);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            // Clears the property before closing so no value from this call is left behind; runs
            // on success and failure alike, after exceptionHandler has written any error response.
            JapeSession.putProperty("obsano.b2b.acao.session", null);
            JapeSession.close(hnd);
        }
    }

    /**
     * Returns detail data for a table record; the body uses the same model and command conversion
     * as getRegistros, but there is no paginated branch.
     */
    @Override
    public void getDetalhe(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = null;
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
            } else {
                PortalLicense license = PortalLicense.getCurrent();
                portalID = license.getPortalID().toIdentifier();
            }
            GetTabelaRegistroRequest request = ProviderHelper.getRequestBodyAs(ctx, GetTabelaRegistroRequest.class);
            GetTabelaRegistroCommand getTabelaRegistroCommand = requestToTabelaContexto(portalID, request);
            TabelaDetalheDadoOutput response = getDadosDetalheTabelaByIdUseCase.execute(getTabelaRegistroCommand);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Prints a table report for the record indices given in the body, optionally with form
     * parameters.
     */
    @Override
    public void imprimirRelatorio(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = null;
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
            } else {
                PortalLicense license = PortalLicense.getCurrent();
                portalID = license.getPortalID().toIdentifier();
            }

            ImprimirTabelaRelatorioRequest request = ProviderHelper.getRequestBodyAs(ctx, ImprimirTabelaRelatorioRequest.class);
            // Unlike executarAcao, the portal and the raw table and report ids go into the command
            // separately, and each parameter keeps only its field and value with no form id; a
            // null parameter list stays null instead of being mapped.
            TabelaRelatorioCommand command = TabelaRelatorioCommand.with(
                    portalID,
                    request.getId(),
                    request.getRelatorioID(),
                    request.getIndices(),
                    request.getParametros() == null ? null : request.getParametros().map(new CustomSet.T<CreateFormularioRegistroRequest.FormularioCampoValorRequest, FormularioParametroCommand>() {
                        @Override
                        public FormularioParametroCommand transform(CreateFormularioRegistroRequest.FormularioCampoValorRequest formularioCampoValorRequest) {
                            return FormularioParametroCommand.with(formularioCampoValorRequest.getCampo(), formularioCampoValorRequest.getValor());
                        }
                    })
            );

            TabelaRelatorioRetornoOutput response = impressaoRelatorioByContextoUseCase.execute(command);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Returns the current user's search history for one table. There is no license fallback here:
     * both the user id and the portal come from the authenticated session.
     */
    @Override
    public void getHistoricoBuscas(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();
            GetTabelaRequest tabelaRequest = ProviderHelper.getRequestBodyAs(ctx, GetTabelaRequest.class);
            // The table id is scoped to the session's portal, and the command pairs it with the
            // user id, so history is looked up per user and per table.
            TabelaID tabelaID = TabelaID.from(auth.getPortalID().toIdentifier(), tabelaRequest.getId());
            TabelaHistoricoCommand command = TabelaHistoricoCommand.from(usuarioId, tabelaID);
            TabelaHistoricoBuscaOutput response = tabelaHistoricoBuscaUseCase.execute(command);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }

    }

    /**
     * Converts a record request into the command shared by getRegistros and getDetalhe; every
     * table and form id is scoped to the given portal.
     */
    private GetTabelaRegistroCommand requestToTabelaContexto(PortalID portalID, GetTabelaRegistroRequest request) {
        TabelaID id = TabelaID.from(portalID, request.getTabelaID());
        // Stays null when the request names no form, and is then passed as is into each filter's
        // FormularioCampoID below.
        final FormularioID formularioID = request.getFormularioID() != null ? FormularioID.from(
                portalID,
                request.getFormularioID()
        ) : null;

        // Argument order is table id, search, filters, arguments, requested fields, ordering,
        // paging flag. Arguments and ordering become null when absent, while filtros and
        // onlyCamposIDs must be non-null since map is called on them directly.
        GetTabelaRegistroCommand tabelaContexto = GetTabelaRegistroCommand.from(
                id,
                request.getBusca(),
                request.getFiltros().map(new CustomSet.T<GetTabelaRegistroFiltroRequest, TabelaFiltroCampoValorContexto>() {
                    // Each filter pairs a field id under the request's form with the filter value.
                    @Override
                    public TabelaFiltroCampoValorContexto transform(GetTabelaRegistroFiltroRequest filtroRequest) {
                        return TabelaFiltroCampoValorContexto.with(
                                FormularioCampoID.from(formularioID, filtroRequest.getId()),
                                filtroRequest.getValor()
                        );
                    }
                }),
                request.getArgumentos() != null ? request.getArgumentos().map(new CustomSet.T<GetTabelaRegistroArgumentoRequest, TabelaArgumentoContexto>() {
                    // Arguments are plain key and value pairs with no portal or form scoping.
                    @Override
                    public TabelaArgumentoContexto transform(GetTabelaRegistroArgumentoRequest getTabelaRegistroArgumentoRequest) {
                        return TabelaArgumentoContexto.from(getTabelaRegistroArgumentoRequest.getChave(), getTabelaRegistroArgumentoRequest.getValor());
                    }
                }) : null,
                request.getOnlyCamposIDs().map(new CustomSet.T<String, String>() {
                    // Identity transform: each requested field id passes through unchanged into
                    // the mapped set.
                    @Override
                    public String transform(String id) {
                        return id;
                    }
                }),
                request.getOrdenacao() != null ? TabelaOrdenacaoContexto.from(request.getOrdenacao().getId(), request.getOrdenacao().getDirection()) : null,
                request.isPaginado()
        );
        return tabelaContexto;
    }
}
