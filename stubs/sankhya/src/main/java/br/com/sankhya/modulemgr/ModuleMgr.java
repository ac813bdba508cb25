// Stand-in for the ERP host's module manager: one host session per HTTP session id, whose user is
// the thread's current user, else the system user (SUP, code 0).
package br.com.sankhya.modulemgr;

import br.com.sankhya.modelcore.auth.AuthenticationInfo;
import br.com.sankhya.modelcore.facades.MGEFrontFacade;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ModuleMgr {

    private static final ModuleMgr SINGLETON = new ModuleMgr();

    private final Map<String, MgeSession> sessions = new ConcurrentHashMap<>();

    private ModuleMgr() {
    }

    public static ModuleMgr getSingleton() {
        return SINGLETON;
    }

    public MgeSession getMgeSession(String sessionId) {
        return sessions.computeIfAbsent(sessionId, id -> {
            AuthenticationInfo auth = AuthenticationInfo.getCurrent();
            return new MgeSession(new MGEFrontFacade(auth != null ? auth
                    : new AuthenticationInfo("SUP", BigDecimal.ZERO, BigDecimal.ZERO, Integer.MAX_VALUE)));
        });
    }

    public static final class MgeSession {
        private final MGEFrontFacade mgeFrontFacade;

        MgeSession(MGEFrontFacade mgeFrontFacade) {
            this.mgeFrontFacade = mgeFrontFacade;
        }

        public MGEFrontFacade getMgeFrontFacade() {
            return mgeFrontFacade;
        }
    }
}
