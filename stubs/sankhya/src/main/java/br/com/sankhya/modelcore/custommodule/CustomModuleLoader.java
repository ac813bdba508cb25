// Stand-in for the ERP host's loader of custom Java modules (TSIMOD): the modules' classes are on
// this program's class path, so a class is loaded by name through the thread's class loader.
package br.com.sankhya.modelcore.custommodule;

import br.com.sankhya.jape.EntityFacade;

import java.math.BigDecimal;

public final class CustomModuleLoader {

    private CustomModuleLoader() {
    }

    public static Class<?> getClass(EntityFacade dwf, BigDecimal moduleId, String className) throws ClassNotFoundException {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return Class.forName(className, true, cl != null ? cl : CustomModuleLoader.class.getClassLoader());
    }

    /** Nothing is cached per module, so there is nothing to drop. */
    public static void invalidateModule(BigDecimal moduleId) {
    }
}
