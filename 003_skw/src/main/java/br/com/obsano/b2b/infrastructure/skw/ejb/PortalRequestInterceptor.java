package br.com.obsano.b2b.infrastructure.skw.ejb;

import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.portal.exceptions.TokenExpiradoException;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Interceptor padrão dos serviços (META-INF/ejb-jar.xml): antes de cada chamada lê a licença e o
 * token dos cabeçalhos zdn-license e zdn-token, torna PortalLicense e PortalAuthenticacao correntes
 * e grava os atributos lidos por ProviderHelper e PortalAuthenticacao; depois da chamada desfaz
 * ambos. Uma licença ausente ou sem portal fica sem PortalLicense e é recusada por
 * ProviderHelper.checkAuthentication.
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
                    // Token que não confere com o segredo do portal: a chamada segue sem autenticação.
                    e.printStackTrace();
                }
            }

            ctx.setAttribute("zdn-license", license);
            ctx.setAttribute("zdn-has-license", PortalLicense.getCurrent() != null);
            ctx.setAttribute("zdn-has-token", hasToken);
            ctx.setAttribute("zdn-token-expired", tokenExpired);

            return ic.proceed();
        } finally {
            PortalAuthenticacao.unregistry();
            PortalLicense.unregistry();
        }
    }
}
