/*
 * Tests that call the services as the host serves them over HTTP, through call() with a licence
 * key and an optional token. The @BeforeAll method creates portal 960 under LIC, a partner user
 * with a password and one FAQ. One test logs in and reads that FAQ with the token it got. Another
 * checks that the default-script portal exists once and stays at one after another import. Missing
 * or unknown licences and expired or foreign tokens are shown to be refused.
 */
package br.com.obsano.b2b.infrastructure.skw.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.SECRET;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.call;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.login;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.parceiroUser;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.portal;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.sql;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import br.com.obsano.b2b.infrastructure.skw.defaultscript.DefaultScriptImporter;
import com.google.gson.JsonObject;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import java.util.Date;
import org.jboss.security.Base64Utils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The start: services over HTTP as the host serves them, behind the licence and the token. */
class ServiceStartTest {

    /**
     * The licence of portal 960, the portal that every successful call here goes to.
     */
    private static final String LIC = "LIC-START-1";

    @BeforeAll
    static void rows() throws Exception {
        // Portal 960, user 1 linked to partner 1, and one active FAQ for profile 'P' that the
        // login test reads back.
        portal(960, LIC);
        parceiroUser(960, 1, 1, "ana@cliente.com", "s3nha");
        sql("INSERT INTO ZDBFAQ (CODCGP, CODFAQ, PERFIL, ORDEM, PERGUNTA, RESPOSTA, CATEGORIA, ATIVO) VALUES (960, 1, 'P', 1, 'Como compro?', 'Pelo portal.', 'Pedidos', 'S')");
    }

    /** The plain password logs in only because ZdnUsuarioListener stored its bcrypt hash. */
    @Test
    void loginThenServiceWithItsToken() throws Exception {
        // login returns the token, and the token is passed straight to the FAQ call.
        JsonObject answer = call("ZDNFaqSP.findAll", "{}", LIC, login(LIC, "ana@cliente.com", "s3nha", null, null));
        assertEquals("200", answer.get("status").getAsString());
        // The first item of body.items, the FAQ row inserted for portal 960.
        JsonObject faq = answer.getAsJsonObject("body").getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("Como compro?", faq.get("pergunta").getAsString());
        // The logged-in user's partner is 1, the partner linked by parceiroUser.
        assertEquals("1", answer.getAsJsonObject("base").getAsJsonObject("usuarioLogado").get("parceiro").getAsString());
    }

    /** The start imports the default script: its portal once, kept by its key at the next start. */
    @Test
    void defaultPortalCreatedOnce() throws Exception {
        // Counts only the default portal, matched by both its key and its name.
        String count = "SELECT COUNT(*) FROM ZDBCGP WHERE DEFAULTSCRIPTKEY = 'PADRAO' AND NOME = 'Portal B2B'";
        assertEquals(1, ((Number) value(count)).intValue());
        // Importing again finds the PADRAO key already stored, so no second portal is created.
        new DefaultScriptImporter().execute(false);
        assertEquals(1, ((Number) value(count)).intValue());
    }

    @Test
    void missingOrUnknownLicenceRefused() throws Exception {
        // A null licence and an unknown one get the same 500 status and message.
        for (String license : new String[] {null, "LIC-NONE"}) {
            JsonObject answer = call("ZDNFaqSP.findAll", "{}", license, null);
            assertEquals("500", answer.get("status").getAsString());
            assertEquals("Chave de licença não informada", answer.get("message").getAsString());
        }
    }

    @Test
    void expiredOrForeignTokenGetsNoData() throws Exception {
        // Signed with the suite's SECRET, but expired a minute ago, so the answer is 401 "Token
        // expirado" rather than some other refusal.
        String expired = Jwts.builder().setExpiration(new Date(System.currentTimeMillis() - 60_000))
                .signWith(SignatureAlgorithm.HS256, Base64Utils.fromb64(SECRET)).compact();
        JsonObject answer = call("ZDNFaqSP.findAll", "{}", LIC, expired);
        assertEquals("401", answer.get("status").getAsString());
        assertEquals("Token expirado", answer.get("message").getAsString());

        // Not expired, but signed with a key other than SECRET, so the answer has no body.
        String foreign = Jwts.builder().setExpiration(new Date(System.currentTimeMillis() + 60_000))
                .signWith(SignatureAlgorithm.HS256, Base64Utils.fromb64("ABCDEF0123456789ABCDEF0123456789")).compact();
        answer = call("ZDNFaqSP.findAll", "{}", LIC, foreign);
        assertFalse(answer.has("body"), answer.toString());
    }
}
