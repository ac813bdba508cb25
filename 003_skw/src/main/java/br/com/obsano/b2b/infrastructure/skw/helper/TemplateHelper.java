/*
 * Renders a named HTML template with the values of a Thymeleaf Context, through one engine shared
 * by every call.
 */
package br.com.obsano.b2b.infrastructure.skw.helper;

import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;
import org.thymeleaf.templatemode.TemplateMode;
import org.thymeleaf.templateresolver.ClassLoaderTemplateResolver;

import java.nio.charset.StandardCharsets;

/**
 * Builds the portal's e-mails from the HTML templates at templates/&lt;name&gt;.html on the class path.
 */
public class TemplateHelper {

    /**
     * Built once when the class is initialized; every buildTemplate call goes through it.
     */
    private static final TemplateEngine TEMPLATE_ENGINE = buildEngine();

    private static TemplateEngine buildEngine() {
        // Templates are looked up with this class's loader, so they must be on its class path.
        final ClassLoaderTemplateResolver resolver = new ClassLoaderTemplateResolver(TemplateHelper.class.getClassLoader());
        resolver.setPrefix("templates/");
        resolver.setSuffix(".html");
        resolver.setTemplateMode(TemplateMode.HTML);
        resolver.setCharacterEncoding(StandardCharsets.UTF_8.name());

        final TemplateEngine engine = new TemplateEngine();
        engine.setTemplateResolver(resolver);
        return engine;
    }

    /**
     * For nomeTemplate "x", the engine reads templates/x.html as UTF-8 and returns the filled HTML
     * as one string.
     */
    public static String buildTemplate(String nomeTemplate, Context context) {
        return TEMPLATE_ENGINE.process(nomeTemplate, context);
    }
}
