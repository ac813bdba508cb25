package br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

/** ZDNSolicitacaoAcessoSP on portal 113 (LIC113) with partner 113. */
class ZDNSolicitacaoAcessoSPBeanTest {

    @Test
    void requestForAKnownPartnerIsPendingAndTheConfirmationMailIsQueued() throws Exception {
        portal(113, "LIC113");
        sql("UPDATE ZDBCGP SET URLPORTAL = 'p113.com.br', SA_HABILITA = 'S', SA_APROVAUTOMATICA = 'N' WHERE CODCGP = 113");
        sql("INSERT INTO TGFPAR (CODPARC, NOMEPARC, RAZAOSOCIAL, ATIVO, CGC_CPF) VALUES (113, 'Joao ME', 'Joao ME', 'S', '99888777000113')");
        sql("INSERT INTO TGFCTT (CODPARC, CODCONTATO, NOMECONTATO, EMAIL, ATIVO) VALUES (113, 1, 'Joao', 'joao@p113.com', 'S')");

        JsonObject created = call("ZDNSolicitacaoAcessoSP.create", "{\"email\":\"joao@p113.com\",\"cpfCnpj\":\"99888777000113\",\"senha\":\"j1\"}", "LIC113", null);
        assertEquals("PENDENTE", created.getAsJsonObject("body").get("status").getAsString(), created::toString);
        Object codUsu = value("SELECT CODUSU FROM ZDBUSU WHERE CODCGP = 113 AND EMAIL = 'joao@p113.com' AND SA_ORIGEM = 'S'");
        assertEquals(113, ((Number) value("SELECT CODPARC FROM ZDBUPC WHERE CODCGP = 113 AND CODUSU = ?", codUsu)).intValue());
        // an access request sends no access-data mail
        assertNull(value("SELECT CODFILA FROM TMDFMG WHERE EMAIL = 'joao@p113.com'"));

        assertEquals("200", call("ZDNSolicitacaoAcessoSP.sendEmailConfirmacao", "{\"email\":\"joao@p113.com\"}", "LIC113", null).get("status").getAsString());
        String html = (String) value("SELECT MENSAGEM FROM TMDFMG WHERE EMAIL = 'joao@p113.com' AND ASSUNTO = 'Confirme seu e-mail para acessar o portal - Portal 113'");
        assertTrue(html != null && html.contains("Joao") && html.contains("#336699") && html.contains("p113.com.br"), html);
        // until approved, login answers the request's status instead of a token
        assertEquals("AGUARDANDO_CONFIRMACAO_EMAIL", call("ZDNUsuarioSP.login", "{\"usuario\":\"joao@p113.com\",\"senha\":\"j1\"}", "LIC113", null)
                .getAsJsonObject("body").get("statusSA").getAsString());
    }
}
