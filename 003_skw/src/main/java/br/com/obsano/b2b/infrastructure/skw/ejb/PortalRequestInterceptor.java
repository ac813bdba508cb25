package br.com.obsano.b2b.infrastructure.skw.ejb;

import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.portal.exceptions.TokenExpiradoException;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.servlet.http.HttpServletRequest;

/**
 * The services' default interceptor (META-INF/ejb-jar.xml): before each call it reads the licence
 * and the token from the headers zdn-license and zdn-token, makes PortalLicense and
 * PortalAuthenticacao current and sets the attributes that ProviderHelper and PortalAuthenticacao
 * read; after the call it unregisters both. A missing licence, or one that matches no portal, leaves
 * no PortalLicense and is refused by ProviderHelper.checkAuthentication.
 */
public class PortalRequestInterceptor {

    @AroundInvoke
    public Object intercept(InvocationContext ic) throws Exception {
        final ServiceContext ctx = (ServiceContext) ic.getParameters()[0];
        final HttpServletRequest request = ctx.getHttpRequest();
        final String license = request.getHeader("zdn-license");
        final String token = request.getHeader("zdn-token");
        boolean tokenExpired = false;

        try {
            if (license != null && !license.trim().isEmpty()) {
                try {
                    PortalLicense.with(license);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            final boolean hasToken = token != null && !token.trim().isEmpty();
            if (hasToken && PortalLicense.getCurrent() != null) {
                try {
                    PortalAuthenticacao.makeCurrent(PortalAuthenticacao.fromToken(token));
                } catch (TokenExpiradoException e) {
                    tokenExpired = true;
                } catch (RuntimeException e) {
                    // A token that doesn't match the portal's secret: the call goes on unauthenticated.
                    e.printStackTrace();
                }
            }

            ctx.setAttribute("zdn-license", license);
            ctx.setAttribute("zdn-has-license", PortalLicense.getCurrent() != null);
            ctx.setAttribute("zdn-has-token", hasToken);
            ctx.setAttribute("zdn-token-expired", tokenExpired);
            ctx.setAttribute("zdn-token-invalid", false);

            return ic.proceed();
        } finally {
            PortalAuthenticacao.unregistry();
            PortalLicense.unregistry();
        }
    }
}
