/*
 * Shared glue for portal service endpoints: it reads JSON request bodies and writes every reply as
 * a PortalServiceResponse serialized with one Gson instance. It also maps exceptions to HTTP-like
 * status codes and enforces license, token and profile checks. Each reply, success or error,
 * carries BaseInformation built for the license in the zdn-license attribute. checkAuthentication
 * sets zdn-token-invalid for the refresh service, and exceptionHandler reads that flag later, so
 * the check must run first for the flag to affect the status.
 */
package br.com.obsano.b2b.infrastructure.skw.ejb;

import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.functional.Either;
import br.com.obsano.b2b.application.functional.Func;
import br.com.obsano.b2b.domain.exceptions.DomainException;
import br.com.obsano.b2b.domain.exceptions.ExpectationFailedException;
import br.com.obsano.b2b.domain.exceptions.NotificationException;
import br.com.obsano.b2b.domain.exceptions.TempoExpiradoAlterarSenhaException;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.portal.exceptions.LicencaNaoInformadaException;
import br.com.obsano.b2b.infrastructure.skw.portal.exceptions.PerfilInvalidoException;
import br.com.obsano.b2b.infrastructure.skw.portal.exceptions.SenhaIncorretaException;
import br.com.obsano.b2b.infrastructure.skw.portal.exceptions.TokenExpiradoException;

import com.google.gson.Gson;

import io.codetec.persistence.exceptions.NotFoundException;

public class ProviderHelper
{
    /**
     * Created once when the class loads, which runs the builder's database lookups at that moment.
     */
    private static final BaseInformationBuilder baseBuilder       = new BaseInformationBuilder();

    public static final Gson GSON                                 = new Gson();

    private ProviderHelper()
    {
    }

    public static <T> T getRequestBodyAs(ServiceContext ctx, Class<T> classOfT)
    {
        return GSON.fromJson(ctx.getJsonRequestBody(), classOfT);
    }

    /**
     * Folds whichever side the Either holds into one value and sends it through success, so the
     * status is "200" whichever function ran.
     */
    public static <A, B, X> void buildResponse(ServiceContext ctx, Either<A, B> either, Func<A, X> onError, Func<B, X> onSuccess)
    {
        String license = (String) ctx.getAttribute("zdn-license");
        X response = either.either(onError, onSuccess);
        PortalServiceResponse portalResponse = PortalServiceResponse.success(response, baseBuilder.build(license));

        ctx.setJsonResponse(GSON.toJsonTree(portalResponse).getAsJsonObject());
    }

    public static <T> void buildResponse(ServiceContext ctx, T t)
    {
        String license = (String) ctx.getAttribute("zdn-license");
        PortalServiceResponse<T> response = PortalServiceResponse.success(t, baseBuilder.build(license));

        ctx.setJsonResponse(GSON.toJsonTree(response).getAsJsonObject());
    }

    /**
     * Branches are tested in order and the first instanceof match wins, so a subtype must stay
     * above any supertype listed later. stackTrace stays null in every branch. The message is the
     * exception's own, except in the password and token cases, which use fixed texts.
     */
    public static void exceptionHandler(ServiceContext ctx, Exception e)
    {
        String license = (String) ctx.getAttribute("zdn-license");
        PortalServiceResponse errorResponse = null;
        String stackTrace = null;
        BaseInformation base = baseBuilder.build(license);

        if (e instanceof SenhaIncorretaException)
        {
            errorResponse = PortalServiceResponse.error(401, "Senha incorreta", stackTrace, base);
        }
                else
        if (e instanceof TokenExpiradoException)
        {
            // The answer is 401 only when the token is flagged expired and not flagged invalid.
            // For example, an expired token on ZDNUsuarioSP.refresh, flagged invalid by
            // checkAuthentication, gets 403.
            Boolean isExpired = (Boolean) ctx.getAttribute("zdn-token-expired");
            Boolean isInvalid = (Boolean) ctx.getAttribute("zdn-token-invalid");
            if (Boolean.TRUE.equals(isExpired) && !Boolean.TRUE.equals(isInvalid))
            {
                errorResponse = PortalServiceResponse.error(401, "Token expirado", stackTrace, base);
                }
                        else
                {
                errorResponse = PortalServiceResponse.error(403, "Token inválido", stackTrace, base);
            }
        }
                else
        if (e instanceof ExpectationFailedException)
        {
            errorResponse = PortalServiceResponse.error(417, e.getMessage(), stackTrace, base);
        }
                else
        if (e instanceof NotFoundException)
        {
            errorResponse = PortalServiceResponse.error(404, e.getMessage(), stackTrace, base);
        }
                else
        if (e instanceof PerfilInvalidoException)
        {
            errorResponse = PortalServiceResponse.error(503, e.getMessage(), stackTrace, base);
        }
                else
        if (e instanceof DomainException)
        {
            errorResponse = PortalServiceResponse.error(500, e.getMessage(), stackTrace, base);
        }
                else
        if (e instanceof NotificationException)
        {
            errorResponse = PortalServiceResponse.error(500, e.getMessage(), stackTrace, base);
        }
                else
        if (e instanceof TempoExpiradoAlterarSenhaException)
        {
            errorResponse = PortalServiceResponse.error(406, e.getMessage(), stackTrace, base);
        }
                else
        {
            errorResponse = PortalServiceResponse.error(500, e.getMessage(), stackTrace, base);
        }

        // Printed to standard error before the reply is written, since the response itself carries
        // no trace.
        e.printStackTrace();
        ctx.setJsonResponse(GSON.toJsonTree(errorResponse).getAsJsonObject());
    }

    /**
     * The license is checked first; only with a license present does an expired token raise
     * TokenExpiradoException, which exceptionHandler turns into 401 or 403.
     */
    public static void checkAuthentication(ServiceContext ctx)
    {
        Boolean hasLicense = (Boolean) ctx.getAttribute("zdn-has-license");
        if (!hasLicense)
        {
            throw new LicencaNaoInformadaException();
        }

        Boolean hasToken = (Boolean) ctx.getAttribute("zdn-has-token");
        Boolean isTokenExpired = (Boolean) ctx.getAttribute("zdn-token-expired");

        if (hasToken && isTokenExpired)
        {
            if ("ZDNUsuarioSP.refresh".equals(ctx.getServiceName()))
            {
                // Read by the TokenExpiradoException branch of exceptionHandler, where it turns
                // the answer into 403.
                ctx.setAttribute("zdn-token-invalid", true);
            }

            throw new TokenExpiradoException(null);
        }
    }

    /**
     * Only authenticated users are checked, so an unauthenticated session passes. A profile other
     * than the expected one raises PerfilInvalidoException, which exceptionHandler answers with
     * 503.
     */
    public static void checkPerfil(PerfilType perfilEsperado)
    {
        PortalAuthenticacao portalAuthentication = PortalAuthenticacao.getCurrent();

        if (portalAuthentication.isAuthenticated())
        {
            PerfilType perfilCurrent = portalAuthentication.getPerfil().getType();

            if (!perfilCurrent.equals(perfilEsperado))
            {
                throw new PerfilInvalidoException("Ação não autorizada para este perfil.");
            }
        }
    }
}
