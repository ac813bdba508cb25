/*
 * Exposes the notification use cases as service operations on a session bean. Each method calls
 * ProviderHelper.checkAuthentication first, then takes the current portal user's identifier from
 * PortalAuthenticacao. It runs one use case and hands its output to ProviderHelper.buildResponse.
 * The use cases come from NotificacaoUseCaseConfig once, in the constructor, and are kept in
 * fields for every later call. Any exception, from authentication or a use case, goes to
 * ProviderHelper.exceptionHandler rather than propagating to the container. Only saveLeitura opens
 * a JapeSession and runs its work inside a transaction.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.core.JapeSession.SessionHandle;
import br.com.sankhya.jape.core.JapeSession.TXBlock;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.notificacao.retrieve.get.FindAllPaginadoUseCase;
import br.com.obsano.b2b.application.notificacao.retrieve.get.GetProximaUseCase;
import br.com.obsano.b2b.application.notificacao.retrieve.get.GetSinoUseCase;
import br.com.obsano.b2b.application.notificacao.retrieve.get.NotificacaoOutput;
import br.com.obsano.b2b.application.notificacao.retrieve.get.SaveLeituraCommand;
import br.com.obsano.b2b.application.notificacao.retrieve.get.SaveLeituraOutput;
import br.com.obsano.b2b.application.notificacao.retrieve.get.SaveLeituraUseCase;
import br.com.obsano.b2b.application.notificacao.retrieve.get.SinoOutput;
import br.com.obsano.b2b.application.notificacao.retrieve.get.TodasNotificacoesOutput;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.NotificacaoUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;

import java.math.BigDecimal;

import javax.ejb.SessionBean;

public class ZDNNotificacaoSPBean extends BaseSPBean implements SessionBean, NotificacaoProvider {

    private static final long serialVersionUID = 1L;

    private FindAllPaginadoUseCase findAllPaginadoUseCase;
    private GetSinoUseCase getSinoUseCase;
    private GetProximaUseCase getProximaUseCase;
    private SaveLeituraUseCase saveLeituraUseCase;

    /**
     * Resolves all four use cases up front, so each request reuses the instances fetched here.
     */
    public ZDNNotificacaoSPBean(){
        super();
        findAllPaginadoUseCase = NotificacaoUseCaseConfig.getFindAllPaginadoUseCase();
        getSinoUseCase = NotificacaoUseCaseConfig.getSinoUseCase();
        getProximaUseCase = NotificacaoUseCaseConfig.getProximaUseCase();
        saveLeituraUseCase = NotificacaoUseCaseConfig.getSaveLeituraUseCase();
    }

    @Override
    public void getSino(ServiceContext ctx) {
        try{
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();
            SinoOutput response = getSinoUseCase.execute(usuarioId);
            ProviderHelper.buildResponse(ctx,response);
        } catch (Exception e){
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void getProxima(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();
            NotificacaoOutput response = getProximaUseCase.execute(usuarioId);
            ProviderHelper.buildResponse(ctx, response);

        } catch(Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void findAllPaginado(ServiceContext ctx) {
        try{
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();
            // Page and size arrive as decimals and are truncated by intValue, e.g. 2.7 becomes 2.
            // If either comes back null, intValue throws and the handler below reports it.
            BigDecimal page = ctx.getParameterAsBigDecimal("page");
            BigDecimal size = ctx.getParameterAsBigDecimal("size");
            TodasNotificacoesOutput response = findAllPaginadoUseCase.execute(
                    usuarioId,
                    page.intValue(),
                    size.intValue()
                    );
            ProviderHelper.buildResponse(ctx, response);
        } catch(Exception e){
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void saveLeitura(ServiceContext ctx) {
        // Declared outside the try so the finally block can close whatever session was opened.
        SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            // The user id comes from the authenticated session, not the request, so the reading is
            // recorded for the caller only.
            PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();
            hnd = JapeSession.open();
            // The use case and the response building both run inside the transaction. A failure in
            // either escapes doWithTx and reaches the catch below.
            hnd.execWithTX(new TXBlock() {
                @Override
                public void doWithTx() throws Exception {
                    // Expects a JSON body with a CODNTF field holding the notification code; any
                    // other body shape makes this line throw inside the transaction.
                    BigDecimal codNotificacao = ctx.getJsonRequestBody().get("CODNTF").getAsBigDecimal();
                    SaveLeituraCommand command = SaveLeituraCommand.from(usuarioId, codNotificacao);
                    SaveLeituraOutput response = saveLeituraUseCase.execute(command);
                    ProviderHelper.buildResponse(ctx, response);
                }
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            // Runs on success and failure alike, so the session opened above is released.
            JapeSession.close(hnd);
        }
    }
}
