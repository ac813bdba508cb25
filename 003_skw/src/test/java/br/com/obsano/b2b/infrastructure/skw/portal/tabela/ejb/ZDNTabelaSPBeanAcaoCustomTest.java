/*
 * Runs ZDNTabelaSP.executarAcao for CUSTOM table actions, whose code is a class named in the
 * ZDBACT row and tied to a TSIMOD module. AcaoParceiro is that class: it answers a message built
 * from its context. The message shows that the service found, loaded and ran the class, and passed
 * it the logged partner and the action's configuration. The first test names a class already on
 * the test class path. The second compiles a class at run time and stores it only as the module's
 * jar, so the call fails until that jar is saved.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.call;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.create;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.login;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.parceiroUser;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.portal;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoRetorno;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.types.TabelaAcaoRetornoStatus;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.types.TabelaAcaoRetornoType;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.personalizacao.ObsanoB2BCustomTabelaAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.personalizacao.model.ObsanoB2BTabelaAcaoRequest;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;

/** ZDNTabelaSP.executarAcao of a CUSTOM action whose class comes from the Java module (TSIMOD) of the action (portal 600). */
public class ZDNTabelaSPBeanAcaoCustomTest {

    /** The customer's class in module 600: answers with the partner and action of its context. */
    public static class AcaoParceiro extends ObsanoB2BCustomTabelaAcao {
        /**
         * The context holds the logged partner and the request, whose configuration is the ZDBACT
         * row; for partner 600 and title Aprovar the message is "parceiro 600, Aprovar".
         */
        @Override
        protected TabelaAcaoRetorno executarAcao(ObsanoB2BCustomContext<ObsanoB2BTabelaAcaoRequest> ctx) {
            String msg = "parceiro " + ctx.getParceiroID() + ", " + ctx.getRequest().getConfiguracao().getTitulo();
            // The third argument is the message the tests read back as body.mensagem.
            return TabelaAcaoRetorno.with("1", TabelaAcaoRetornoStatus.SUCESSO, msg, null, true, TabelaAcaoRetornoType.MENSAGEM);
        }
    }

    @Test
    void acaoPersonalizadaDoModuloJava() throws Exception {
        portal(600, "LIC-600");
        // The logged user is created with codes 600, so the context's partner is 600.
        parceiroUser(600, 600, 600, "acao600@cliente.com", "s3nha");
        String token = login("LIC-600", "acao600@cliente.com", "s3nha", null, null);
        // Module 600 has no jar, so the action's class must come from the test class path.
        sql("INSERT INTO TSIMOD (CODMODULO, DESCRMODULO, RESOURCEID) VALUES (600, 'Acoes 600', 'br.com.obsano.b2b.custom.600')");
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO) VALUES (600, 1, 'Pedidos', 'S')");
        String acao = "INSERT INTO ZDBACT (CODCGP, CODCTL, CODACT, NOME, TITULO, TIPO, ORDEM, SELECAO, CODMODULO, CLASSE) VALUES (600, 1, ?, 'a', 'Aprovar', 'R', 1, 'N', ?, ?)";
        // Action 1 names module 600 and the binary class name, which for a nested class contains
        // '$', the form a class loader expects.
        sql(acao, 1, 600, AcaoParceiro.class.getName());
        // Action 2 has neither module nor class and must be refused.
        sql(acao, 2, null, null);
        // Request template: table 1, action code by %d, context CUSTOM, and no records or
        // parameters.
        String body = "{\"id\":\"1\",\"acaoID\":\"%d\",\"contexto\":\"CUSTOM\",\"registros\":[],\"parametros\":[]}";

        // Sent with the user's token, since the partner in the answer is the logged one.
        JsonObject ok = call("ZDNTabelaSP.executarAcao", String.format(body, 1), "LIC-600", token);
        assertEquals("200", ok.get("status").getAsString(), ok::toString);
        assertEquals("parceiro 600, Aprovar", ok.getAsJsonObject("body").get("mensagem").getAsString());
        // An action without module and class is refused.
        assertEquals("500", call("ZDNTabelaSP.executarAcao", String.format(body, 2), "LIC-600", token).get("status").getAsString());
    }

    /** The action's class only in the jar stored for module 9300 (portal 930): through the data layer, so ArquivoModuloListener loads it. */
    @Test
    void acaoPersonalizadaDoJarDoModulo() throws Exception {
        portal(930, "LIC-930");
        parceiroUser(930, 930, 930, "acao930@cliente.com", "s3nha");
        String token = login("LIC-930", "acao930@cliente.com", "s3nha", null, null);
        sql("INSERT INTO TSIMOD (CODMODULO, DESCRMODULO, RESOURCEID) VALUES (9300, 'Acoes B2B', 'acoes.9300')");
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO) VALUES (930, 1, 'Pedidos', 'S')");
        // The action names m9300.Acao, a class not on the class path.
        sql("INSERT INTO ZDBACT (CODCGP, CODCTL, CODACT, NOME, TITULO, TIPO, ORDEM, SELECAO, CODMODULO, CLASSE) VALUES (930, 1, 1, 'a', 'Aprovar', 'R', 1, 'N', 9300, 'm9300.Acao')");
        String body = "{\"id\":\"1\",\"acaoID\":\"1\",\"contexto\":\"CUSTOM\",\"registros\":[],\"parametros\":[]}";
        // Not on the class path, and the module has no jar yet.
        assertEquals("500", call("ZDNTabelaSP.executarAcao", body, "LIC-930", token).get("status").getAsString());

        // Compiles m9300.Acao into a temporary folder; it extends AcaoParceiro and so inherits the
        // message.
        Path dir = Files.createTempDirectory("m9300");
        Files.createDirectories(dir.resolve("m9300"));
        // The source uses the canonical name with '.', since Java source cannot refer to a nested
        // class by its '$' binary name.
        Files.writeString(dir.resolve("m9300/Acao.java"), "package m9300; public class Acao extends " + AcaoParceiro.class.getCanonicalName() + " {}");
        // run returns 0 on success; getSystemJavaCompiler needs a JDK and returns null on a bare
        // runtime.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), dir.resolve("m9300/Acao.java").toString()));
        ByteArrayOutputStream jar = new ByteArrayOutputStream();
        try (JarOutputStream out = new JarOutputStream(jar)) {
            // The entry path mirrors the package, so a loader reading the jar finds m9300.Acao.
            out.putNextEntry(new JarEntry("m9300/Acao.class"));
            out.write(Files.readAllBytes(dir.resolve("m9300/Acao.class")));
        }
        // The jar bytes are stored in the ARQUIVO column of the module's ArquivoModulo record; the
        // same request that failed above then succeeds.
        create("ArquivoModulo", "CODMODULO", 9300, "ARQUIVO", jar.toByteArray());

        JsonObject ok = call("ZDNTabelaSP.executarAcao", body, "LIC-930", token);
        assertEquals("200", ok.get("status").getAsString(), ok::toString);
        // Partner 930 comes from this portal's logged user, and the title Aprovar comes from the
        // action row.
        assertEquals("parceiro 930, Aprovar", ok.getAsJsonObject("body").get("mensagem").getAsString());
    }
}
