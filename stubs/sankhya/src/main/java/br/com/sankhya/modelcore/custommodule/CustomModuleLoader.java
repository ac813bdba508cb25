// Stand-in for the ERP host's loader of custom Java modules (TSIMOD): a module's classes come from
// the jar stored for it (ArquivoModulo, TSIAMO.ARQUIVO), else from the thread's class loader, as
// the module's class loader, which is kept until invalidateModule.
package br.com.sankhya.modelcore.custommodule;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.standin.Jape;
import br.com.sankhya.standin.Row;

import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CustomModuleLoader {

    private static final Map<BigDecimal, ClassLoader> LOADERS = Collections.synchronizedMap(new HashMap<>());

    private CustomModuleLoader() {
    }

    public static Class<?> getClass(EntityFacade dwf, BigDecimal moduleId, String className) throws Exception {
        ClassLoader loader = LOADERS.get(moduleId);
        if (loader == null) {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            loader = cl != null ? cl : CustomModuleLoader.class.getClassLoader();
            Row file = Jape.findByPK("ArquivoModulo", moduleId);
            if (file != null && file.asBlob("ARQUIVO") != null) {
                Path jar = Files.createTempFile("modulo" + moduleId + "-", ".jar");
                jar.toFile().deleteOnExit();
                Files.write(jar, file.asBlob("ARQUIVO"));
                loader = new URLClassLoader(new URL[]{jar.toUri().toURL()}, loader);
            }
            LOADERS.put(moduleId, loader);
        }
        return Class.forName(className, true, loader);
    }

    public static void invalidateModule(BigDecimal moduleId) {
        LOADERS.remove(moduleId);
    }
}
