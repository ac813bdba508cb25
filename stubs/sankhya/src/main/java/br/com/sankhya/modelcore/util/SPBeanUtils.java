// Stand-in for the ERP host's service bean helpers: makes a service context current for the thread.
package br.com.sankhya.modelcore.util;

import br.com.sankhya.ws.ServiceContext;

public final class SPBeanUtils {

    private SPBeanUtils() {
    }

    public static void setupContext(ServiceContext ctx) {
        ctx.makeCurrent();
        if (ctx.getAutentication() != null) {
            ctx.getAutentication().makeCurrent();
        }
    }
}
