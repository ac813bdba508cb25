/*
 * Captures one class loader and uses it to reload the platform's custom Java modules through
 * CustomModuleLoader. initialize stores the calling thread's context class loader, registers it
 * with ClasspathUtils, then reloads every matching module. The static helper and both
 * ensureRegister methods install that stored loader as the current thread's context class loader.
 * Each reload method opens a JapeSession and closes it in finally. initialize must run before the
 * other methods, because b2bClassloader stays null until then and they would install a null
 * loader.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.loader;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.util.FinderWrapper;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.custommodule.CustomModuleLoader;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;

import com.sankhya.util.ClasspathUtils;

import java.math.BigDecimal;
import java.util.Collection;

public class ClassloaderMap {
    /**
     * Eager singleton: the private constructor leaves getInstance as the only way in, so every
     * caller shares the same stored loader.
     */
    private static final ClassloaderMap instance = new ClassloaderMap();

    private ClassLoader b2bClassloader;

    private ClassloaderMap() {
    }

    public void initialize() throws Exception {
        // Whatever loader is current on the thread calling initialize becomes the stored one, and
        // later calls from other threads reuse it.
        b2bClassloader = Thread.currentThread().getContextClassLoader();
        ClasspathUtils.registryLoockupClassloader(getB2bClassloader());
        ensureRegisterAllClassloader();
    }

    public static void ensureB2BToCurrentClassloader() {
        Thread.currentThread().setContextClassLoader(getInstance().getB2bClassloader());
    }

    public void ensureRegisterAllClassloader() throws Exception {
        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();
            EntityFacade dwf = EntityFacadeFactory.getDWFFacade();

            // Set before any module is loaded so class lookups made while loading resolve through
            // the stored loader.
            Thread.currentThread().setContextClassLoader(getB2bClassloader());

            // Selects modules whose CODMODULO appears in ZDBNPD or ZDBACT, or whose RESOURCEID
            // contains "b2b.custom".
            FinderWrapper finderModuloVOs = new FinderWrapper("ModuloAdicional",
                "EXISTS (\n" +
                    "\n" +
                    "        SELECT 1 FROM ZDBNPD WHERE ZDBNPD.CODMODULO = TSIMOD.CODMODULO\n" +
                    "        UNION ALL\n" +
                    "        SELECT 1 FROM ZDBACT WHERE ZDBACT.CODMODULO = TSIMOD.CODMODULO\n" +
                    "\n" +
                    ") OR " +
                    "RESOURCEID like '%b2b.custom%'"
            );
            finderModuloVOs.setMaxResults(-1);

            Collection<DynamicVO> moduloVOs = dwf.findByDynamicFinderAsVO(finderModuloVOs);

            for (DynamicVO moduloVO : moduloVOs) {
                // A missing CODMODULO reads as zero rather than null.
                BigDecimal moduleId = moduloVO.asBigDecimalOrZero("CODMODULO");
                try {
                    // Invalidating first makes the following getClass load the module again; the
                    // returned class is discarded, so the call is made only for this reload.
                    CustomModuleLoader.invalidateModule(moduleId);
                    CustomModuleLoader.getClass(
                        dwf,
                        moduleId,
                        "br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext"
                    );
                } catch (Exception e) {
                    // The first failing module ends the loop, so later modules are not reloaded;
                    // the module ID is added to the message.
                    throw new IllegalArgumentException("Erro ao tentar recarregar o m\u00f3dulo java de ID: " +
                        moduleId, e);
                }
            }
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Single-module form of the reload above; here any exception propagates unwrapped.
     */
    public void ensureRegisterClassloader(BigDecimal moduleId) throws Exception {
        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();
            EntityFacade dwf = EntityFacadeFactory.getDWFFacade();

            Thread.currentThread().setContextClassLoader(getB2bClassloader());

            System.out.println("[b2b]");
            System.out.println(Thread.currentThread().getContextClassLoader());

            CustomModuleLoader.invalidateModule(moduleId);
            CustomModuleLoader.getClass(
                    dwf,
                    moduleId,
                    "br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext"
            );
        } finally {
            JapeSession.close(hnd);
        }
    }

    public static ClassloaderMap getInstance() {
        return instance;
    }

    public ClassLoader getB2bClassloader() {
        return b2bClassloader;
    }
}
