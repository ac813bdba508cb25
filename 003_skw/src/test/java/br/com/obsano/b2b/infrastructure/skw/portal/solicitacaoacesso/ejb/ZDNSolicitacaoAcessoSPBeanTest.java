/*
 * Drives the access-request service end to end against the test database. Each test seeds a
 * portal, partners and contacts with raw SQL, then calls ZDNSolicitacaoAcessoSP operations through
 * ServiceTestSupport.call with the portal's licence. It checks both the JSON answer and the rows
 * left in ZDBUSU, ZDBUPC and the mail queue TMDFMG. Calls within a test depend on their order: a
 * request must exist before it is approved, denied or confirmed, and a mail is only looked for
 * after the step that queues it. The three tests use separate portal codes and e-mail addresses.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

/** ZDNSolicitacaoAcessoSP on portal 113 (LIC113) with partner 113. */
class ZDNSolicitacaoAcessoSPBeanTest {

    @Test
    void requestForAKnownPartnerIsPendingAndTheConfirmationMailIsQueued() throws Exception {
        // Registers portal 113 under the licence string that every later call in this test passes.
        portal(113, "LIC113");
        // With SA_APROVAUTOMATICA 'N' the request is not approved on creation, which is why create
        // answers PENDENTE below; URLPORTAL is the address the confirmation mail is expected to
        // contain.
        sql("UPDATE ZDBCGP SET URLPORTAL = 'p113.com.br', SA_HABILITA = 'S', SA_APROVAUTOMATICA = 'N' WHERE CODCGP = 113");
        // The partner's CGC_CPF equals the cpfCnpj sent to create, and its active contact has the
        // request's e-mail, so the request is tied to partner 113 rather than treated as a new
        // customer (compare portal 800, whose CNPJ matches no partner).
        sql("INSERT INTO TGFPAR (CODPARC, NOMEPARC, RAZAOSOCIAL, ATIVO, CGC_CPF) VALUES (113, 'Joao ME', 'Joao ME', 'S', '99888777000113')");
        sql("INSERT INTO TGFCTT (CODPARC, CODCONTATO, NOMECONTATO, EMAIL, ATIVO) VALUES (113, 1, 'Joao', 'joao@p113.com', 'S')");

        // No token is passed because the requester has no account yet.
        JsonObject created = call("ZDNSolicitacaoAcessoSP.create", "{\"email\":\"joao@p113.com\",\"cpfCnpj\":\"99888777000113\",\"senha\":\"j1\"}", "LIC113", null);
        assertEquals("PENDENTE", created.getAsJsonObject("body").get("status").getAsString(), created::toString);
        // The request is stored as a ZDBUSU user row flagged SA_ORIGEM 'S', and its generated
        // CODUSU is read back to find the partner link.
        Object codUsu = value("SELECT CODUSU FROM ZDBUSU WHERE CODCGP = 113 AND EMAIL = 'joao@p113.com' AND SA_ORIGEM = 'S'");
        // ZDBUPC links the new user to partner 113, the one whose CGC_CPF matched.
        assertEquals(113, ((Number) value("SELECT CODPARC FROM ZDBUPC WHERE CODCGP = 113 AND CODUSU = ?", codUsu)).intValue());
        // an access request sends no access-data mail
        assertNull(value("SELECT CODFILA FROM TMDFMG WHERE EMAIL = 'joao@p113.com'"));

        // sendEmailConfirmacao is a separate call after create and identifies the request by
        // e-mail alone.
        assertEquals("200", call("ZDNSolicitacaoAcessoSP.sendEmailConfirmacao", "{\"email\":\"joao@p113.com\"}", "LIC113", null).get("status").getAsString());
        // Sending stamps SA_DTENVIOCONFIRMACAO on the request row.
        assertNotNull(value("SELECT SA_DTENVIOCONFIRMACAO FROM ZDBUSU WHERE CODCGP = 113 AND EMAIL = 'joao@p113.com'"));
        // The mail is found by its exact subject, which includes the portal's name, so a change in
        // subject wording breaks this lookup.
        String html = (String) value("SELECT MENSAGEM FROM TMDFMG WHERE EMAIL = 'joao@p113.com' AND ASSUNTO = 'Confirme seu e-mail para acessar o portal - Portal 113'");
        // The HTML must greet the contact by name, carry the colour value #336699 and link to the
        // URLPORTAL set above; html is the failure message, so a mismatch prints the mail.
        assertTrue(html != null && html.contains("Joao") && html.contains("#336699") && html.contains("p113.com.br"), html);
        // until approved, login answers the request's status instead of a token
        assertEquals("AGUARDANDO_CONFIRMACAO_EMAIL", call("ZDNUsuarioSP.login", "{\"usuario\":\"joao@p113.com\",\"senha\":\"j1\"}", "LIC113", null)
                .getAsJsonObject("body").get("statusSA").getAsString());
    }

    /** Portal 650 (partners 655, 656): a request approved by the host's user is confirmed from the mail and the user logs in; a denied one is final. */
    @Test
    void approvedRequestIsConfirmedByEmailAndTheUserLogsInWhileADeniedOneIsFinal() throws Exception {
        // Same request settings as portal 113, so both requests below start pending.
        portal(650, "LIC650");
        sql("UPDATE ZDBCGP SET URLPORTAL = 'p650.com.br', SA_HABILITA = 'S', SA_APROVAUTOMATICA = 'N' WHERE CODCGP = 650");
        for (int p = 655; p <= 656; p++) {
            sql("INSERT INTO TGFPAR (CODPARC, NOMEPARC, RAZAOSOCIAL, ATIVO, CGC_CPF) VALUES (?, 'ME', 'ME', 'S', ?)", p, "99888777000" + p);
            sql("INSERT INTO TGFCTT (CODPARC, CODCONTATO, NOMECONTATO, EMAIL, ATIVO) VALUES (?, 1, 'Ana', ?, 'S')", p, "ana@p" + p + ".com");
            call("ZDNSolicitacaoAcessoSP.create", "{\"email\":\"ana@p" + p + ".com\",\"cpfCnpj\":\"99888777000" + p + "\",\"senha\":\"a1\"}", "LIC650", null);
        }
        // ana is the request to approve and outra the one to deny.
        Object ana = value("SELECT CODUSU FROM ZDBUSU WHERE CODCGP = 650 AND EMAIL = 'ana@p655.com'");
        Object outra = value("SELECT CODUSU FROM ZDBUSU WHERE CODCGP = 650 AND EMAIL = 'ana@p656.com'");
        // Decision body with portal code, request user code and aprovar as a JSON boolean, filled
        // by String.format.
        String decisao = "{\"codCgp\":\"650\",\"codUsu\":\"%s\",\"aprovar\":%s}";

        JsonObject approved = call("ZDNSolicitacaoAcessoSP.aprovarNegar", String.format(decisao, ana, true), "LIC650", null);
        assertTrue(approved.getAsJsonObject("body").get("aprovada").getAsBoolean(), approved::toString);
        // After approval the row has SA_STATUS 'C' and a send date, so approving also sends the
        // confirmation mail checked next.
        assertEquals("C", value("SELECT SA_STATUS FROM ZDBUSU WHERE CODCGP = 650 AND CODUSU = ? AND SA_DTENVIOCONFIRMACAO IS NOT NULL", ana));
        assertNotNull(value("SELECT CODFILA FROM TMDFMG WHERE EMAIL = 'ana@p655.com' AND ASSUNTO LIKE 'Confirme%'"));

        // Confirmation identifies the request by portal code and CODUSU, not by e-mail.
        String confirmacao = "{\"portal\":\"650\",\"usuario\":\"" + ana + "\"}";
        assertEquals("Email confirmado com Sucesso!", call("ZDNSolicitacaoAcessoSP.saveConfirmacaoEmail", confirmacao, "LIC650", null)
                .getAsJsonObject("body").get("message").getAsString());
        // Confirming queues a welcome mail that includes the user's e-mail.
        String html = (String) value("SELECT MENSAGEM FROM TMDFMG WHERE EMAIL = 'ana@p655.com' AND ASSUNTO = 'Seja bem vindo ao portal - Portal 650'");
        assertTrue(html != null && html.contains("ana@p655.com"), html);
        // Confirming the same request again is answered with the already-confirmed message.
        assertEquals("O email já foi confirmado!", call("ZDNSolicitacaoAcessoSP.saveConfirmacaoEmail", confirmacao, "LIC650", null)
                .getAsJsonObject("body").get("message").getAsString());
        // Once confirmed, the password a1 sent at creation logs in and yields a token.
        assertNotNull(login("LIC650", "ana@p655.com", "a1", null, null));

        // a decided request takes no second decision; a denied one is finalized with no mail
        assertEquals("2", call("ZDNSolicitacaoAcessoSP.aprovarNegar", String.format(decisao, ana, false), "LIC650", null).get("message").getAsString());
        // outra is still undecided, so denying it takes effect.
        JsonObject denied = call("ZDNSolicitacaoAcessoSP.aprovarNegar", String.format(decisao, outra, false), "LIC650", null);
        assertFalse(denied.getAsJsonObject("body").get("aprovada").getAsBoolean(), denied::toString);
        // A denial sets SA_STATUS 'N' and a finalization date in the same step.
        assertEquals("N", value("SELECT SA_STATUS FROM ZDBUSU WHERE CODCGP = 650 AND CODUSU = ? AND SA_DTFINALIZACAO IS NOT NULL", outra));
        assertNull(value("SELECT CODFILA FROM TMDFMG WHERE EMAIL = 'ana@p656.com'"));
    }

    /** Portal 800: an unknown CNPJ is a new customer, who fills the portal's sign-up form; its Parceiro automation creates the partner linked to the request. */
    @Test
    void newCustomerFillsTheSignUpFormWhoseAutomationCreatesThePartner() throws Exception {
        portal(800, "LIC800");
        // Form 1 has TIPO 'SA', the kind the new-customer services accept; form 2 has TIPO 'FR'
        // and is used to check the refusal.
        sql("INSERT INTO ZDBFRM (CODCGP, CODFRM, NOME, ATIVO, TIPO) VALUES (800, 1, 'Novo cliente', 'S', 'SA'), (800, 2, 'Outro', 'S', 'FR')");
        // The new-customer group 801 differs from SA_CODGUS 800, so the CODGUS check below can
        // tell which one the request received.
        sql("UPDATE ZDBCGP SET URLPORTAL = 'p800.com.br', SA_HABILITA = 'S', SA_CODGUS = 800, SA_NC_HABILITA = 'S', SA_NC_CODGUS = 801,"
                + " SA_NC_CODFNC = 1, SA_NC_APROVAUTOMATICA = 'S' WHERE CODCGP = 800");
        // Template for the three active, required fields of form 1, filled with code, TIPO, title
        // and order.
        String campo = "INSERT INTO ZDBCFR (CODCGP, CODFRM, CODCFR, TIPO, TITULO, ATIVO, ORDEM, REQUERIDO) VALUES (800, 1, ?, ?, ?, 'S', ?, 'S')";
        sql(campo, 1, "TC", "Razao", 1);
        sql(campo, 2, "NI", "Codigo", 2);
        sql(campo, 3, "TC", "Email", 3);
        // Dictionary instance 800 named Parceiro over TGFPAR, with fields 800 CODPARC, 801
        // NOMEPARC and 802 EMAIL on the next line.
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB) VALUES (800, 'Parceiro', 'TGFPAR')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, TIPCAMPO) VALUES (800, 'TGFPAR', 'CODPARC', 'I'), (801, 'TGFPAR', 'NOMEPARC', 'S'), (802, 'TGFPAR', 'EMAIL', 'S')");
        // Form 1 gets one active automation of TIPO 'CD' on instance 800.
        sql("INSERT INTO ZDBAFR (CODCGP, CODFRM, CODAFR, TITULO, TIPO, NUINSTANCIA, ATIVO) VALUES (800, 1, 1, 'Parceiro', 'CD', 800, 'S')");
        // Traced mapping: form field 1 (Razao) goes to NOMEPARC, field 2 (Codigo) to CODPARC and
        // field 3 (Email) to EMAIL, so the data below creates partner 800 named 'Cliente Novo ME'.
        sql("INSERT INTO ZDBCAF (CODCGP, CODFRM, CODAFR, CODCFR, CODCAF, NUCAMPO) VALUES (800, 1, 1, 1, 1, 801), (800, 1, 1, 2, 2, 800), (800, 1, 1, 3, 3, 802)");

        // CNPJ 80080080000180 matches no TGFPAR row, so create answers NOVO_CLIENTE instead of
        // PENDENTE.
        JsonObject created = call("ZDNSolicitacaoAcessoSP.create", "{\"email\":\"novo@c800.com\",\"cpfCnpj\":\"80080080000180\",\"senha\":\"n1\"}", "LIC800", null);
        assertEquals("NOVO_CLIENTE", created.getAsJsonObject("body").get("status").getAsString(), created::toString);
        // The new row is marked SA_STATUS 'NC' and SA_NOVOCLIENTE 'S' and takes group 801 from
        // SA_NC_CODGUS, not 800.
        assertEquals(801, ((Number) value("SELECT CODGUS FROM ZDBUSU WHERE CODCGP = 800 AND SA_STATUS = 'NC' AND SA_NOVOCLIENTE = 'S'")).intValue());

        // tipo comes back as SOLICITACAO_ACESSO for form TIPO 'SA', with its three fields.
        JsonObject form = call("ZDNSolicitacaoAcessoSP.getFormularioNovoCliente", "{\"id\":\"1\"}", "LIC800", null).getAsJsonObject("body");
        assertEquals("SOLICITACAO_ACESSO", form.get("tipo").getAsString(), form::toString);
        assertEquals(3, form.getAsJsonArray("campos").size());
        String outro = "O formulário não é do tipo 'Solicitação de Acesso'";
        assertEquals(outro, call("ZDNSolicitacaoAcessoSP.getFormularioNovoCliente", "{\"id\":\"2\"}", "LIC800", null).get("message").getAsString());

        // formulario is filled by String.format, and dados pairs each form field code with its
        // value.
        String dados = "{\"formulario\":\"%s\",\"dados\":[{\"campo\":\"1\",\"valor\":\"Cliente Novo ME\"},{\"campo\":\"2\",\"valor\":\"800\"},{\"campo\":\"3\",\"valor\":\"novo@c800.com\"}]}";
        // Saving runs the Parceiro automation, links the request to the created partner, moves it
        // to e-mail confirmation and queues the confirmation mail, as the next asserts check.
        JsonObject saved = call("ZDNSolicitacaoAcessoSP.saveNovoCliente", String.format(dados, 1), "LIC800", null);
        assertEquals("AGUARDANDO_CONFIRMACAO_EMAIL", saved.getAsJsonObject("body").get("status").getAsString(), saved::toString);
        assertEquals("novo@c800.com", value("SELECT EMAIL FROM TGFPAR WHERE CODPARC = 800 AND NOMEPARC = 'Cliente Novo ME'"));
        assertEquals(800, ((Number) value("SELECT CODPARC FROM ZDBUPC WHERE CODCGP = 800")).intValue());
        // The request row now carries the partner's name, form code 1 and a non-null SA_CODRFR.
        assertEquals("C", value("SELECT SA_STATUS FROM ZDBUSU WHERE CODCGP = 800 AND NOME = 'Cliente Novo ME' AND SA_CODFRM = 1 AND SA_CODRFR IS NOT NULL"));
        assertNotNull(value("SELECT CODFILA FROM TMDFMG WHERE EMAIL = 'novo@c800.com' AND ASSUNTO LIKE 'Confirme%'"));

        // when the automation can't create the partner the request is denied; another kind of form is refused
        assertEquals("NEGADO", call("ZDNSolicitacaoAcessoSP.saveNovoCliente", String.format(dados, 1), "LIC800", null).getAsJsonObject("body").get("status").getAsString());
        // Form 2's TIPO 'FR' is refused on save with the same message as on fetch.
        assertEquals(outro, call("ZDNSolicitacaoAcessoSP.saveNovoCliente", String.format(dados, 2), "LIC800", null).get("message").getAsString());
    }
}
