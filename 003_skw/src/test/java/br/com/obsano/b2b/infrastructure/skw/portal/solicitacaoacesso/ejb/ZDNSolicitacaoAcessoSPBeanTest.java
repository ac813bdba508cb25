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
        assertNotNull(value("SELECT SA_DTENVIOCONFIRMACAO FROM ZDBUSU WHERE CODCGP = 113 AND EMAIL = 'joao@p113.com'"));
        String html = (String) value("SELECT MENSAGEM FROM TMDFMG WHERE EMAIL = 'joao@p113.com' AND ASSUNTO = 'Confirme seu e-mail para acessar o portal - Portal 113'");
        assertTrue(html != null && html.contains("Joao") && html.contains("#336699") && html.contains("p113.com.br"), html);
        // until approved, login answers the request's status instead of a token
        assertEquals("AGUARDANDO_CONFIRMACAO_EMAIL", call("ZDNUsuarioSP.login", "{\"usuario\":\"joao@p113.com\",\"senha\":\"j1\"}", "LIC113", null)
                .getAsJsonObject("body").get("statusSA").getAsString());
    }

    /** Portal 650 (partners 655, 656): a request approved by the host's user is confirmed from the mail and the user logs in; a denied one is final. */
    @Test
    void approvedRequestIsConfirmedByEmailAndTheUserLogsInWhileADeniedOneIsFinal() throws Exception {
        portal(650, "LIC650");
        sql("UPDATE ZDBCGP SET URLPORTAL = 'p650.com.br', SA_HABILITA = 'S', SA_APROVAUTOMATICA = 'N' WHERE CODCGP = 650");
        for (int p = 655; p <= 656; p++) {
            sql("INSERT INTO TGFPAR (CODPARC, NOMEPARC, RAZAOSOCIAL, ATIVO, CGC_CPF) VALUES (?, 'ME', 'ME', 'S', ?)", p, "99888777000" + p);
            sql("INSERT INTO TGFCTT (CODPARC, CODCONTATO, NOMECONTATO, EMAIL, ATIVO) VALUES (?, 1, 'Ana', ?, 'S')", p, "ana@p" + p + ".com");
            call("ZDNSolicitacaoAcessoSP.create", "{\"email\":\"ana@p" + p + ".com\",\"cpfCnpj\":\"99888777000" + p + "\",\"senha\":\"a1\"}", "LIC650", null);
        }
        Object ana = value("SELECT CODUSU FROM ZDBUSU WHERE CODCGP = 650 AND EMAIL = 'ana@p655.com'");
        Object outra = value("SELECT CODUSU FROM ZDBUSU WHERE CODCGP = 650 AND EMAIL = 'ana@p656.com'");
        String decisao = "{\"codCgp\":\"650\",\"codUsu\":\"%s\",\"aprovar\":%s}";

        JsonObject approved = call("ZDNSolicitacaoAcessoSP.aprovarNegar", String.format(decisao, ana, true), "LIC650", null);
        assertTrue(approved.getAsJsonObject("body").get("aprovada").getAsBoolean(), approved::toString);
        assertEquals("C", value("SELECT SA_STATUS FROM ZDBUSU WHERE CODCGP = 650 AND CODUSU = ? AND SA_DTENVIOCONFIRMACAO IS NOT NULL", ana));
        assertNotNull(value("SELECT CODFILA FROM TMDFMG WHERE EMAIL = 'ana@p655.com' AND ASSUNTO LIKE 'Confirme%'"));

        String confirmacao = "{\"portal\":\"650\",\"usuario\":\"" + ana + "\"}";
        assertEquals("Email confirmado com Sucesso!", call("ZDNSolicitacaoAcessoSP.saveConfirmacaoEmail", confirmacao, "LIC650", null)
                .getAsJsonObject("body").get("message").getAsString());
        String html = (String) value("SELECT MENSAGEM FROM TMDFMG WHERE EMAIL = 'ana@p655.com' AND ASSUNTO = 'Seja bem vindo ao portal - Portal 650'");
        assertTrue(html != null && html.contains("ana@p655.com"), html);
        assertEquals("O email já foi confirmado!", call("ZDNSolicitacaoAcessoSP.saveConfirmacaoEmail", confirmacao, "LIC650", null)
                .getAsJsonObject("body").get("message").getAsString());
        assertNotNull(login("LIC650", "ana@p655.com", "a1", null, null));

        // a decided request takes no second decision; a denied one is finalized with no mail
        assertEquals("2", call("ZDNSolicitacaoAcessoSP.aprovarNegar", String.format(decisao, ana, false), "LIC650", null).get("message").getAsString());
        JsonObject denied = call("ZDNSolicitacaoAcessoSP.aprovarNegar", String.format(decisao, outra, false), "LIC650", null);
        assertFalse(denied.getAsJsonObject("body").get("aprovada").getAsBoolean(), denied::toString);
        assertEquals("N", value("SELECT SA_STATUS FROM ZDBUSU WHERE CODCGP = 650 AND CODUSU = ? AND SA_DTFINALIZACAO IS NOT NULL", outra));
        assertNull(value("SELECT CODFILA FROM TMDFMG WHERE EMAIL = 'ana@p656.com'"));
    }
}
