/*
 * Covers the user service beyond plain login on portal 101, with some tests on their own portals.
 * @BeforeAll sets the portal URL and SMTP account before creating the user, so the mail queued at
 * creation already carries them. The helpers assert a 200 answer and read a body member, decode a
 * JWT's claims, and read the newest queued mail. Tests on portal 101 share one user and change its
 * password, last partner and flags. The password and partner tests put those back before ending.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** ZDNUsuarioSP beyond login, on portal 101 (LIC101) with user 101 of partners 101 and 102. */
class ZDNUsuarioSPBeanTest {

    static final String LIC = "LIC101";

    @BeforeAll
    static void seed() throws Exception {
        portal(101, LIC);
        // Must precede parceiroUser, since creating the user queues the mail that must use SMTP 7
        // and this URL.
        sql("UPDATE ZDBCGP SET URLPORTAL = 'portal101.com.br', CODSMTP = 7 WHERE CODCGP = 101");
        // User 101 of partner 101 with password segredo1, which several tests log in with.
        parceiroUser(101, 101, 101, "ana@p101.com", "segredo1");
        parceiro(102);
        // Links user 101 to a second partner, 102, for the partner-change test.
        sql("INSERT INTO ZDBUPC (CODCGP, CODUSU, PERFIL, CODPARC) VALUES (101, 101, 'P', 102)");
        // Product 101 for the favourites test.
        sql("INSERT INTO TGFPRO (CODPROD, DESCRPROD, ATIVO) VALUES (101, 'Prod 101', 'S')");
    }

    static String body(JsonObject answer, String member) {
        assertEquals("200", answer.get("status").getAsString(), answer::toString);
        return answer.getAsJsonObject("body").get(member).getAsString();
    }

    static JsonObject claims(String jwt) {
        // A JWT is header.payload.signature; the payload is base64url JSON and is read here
        // without checking the signature.
        return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String mail(String email, String assunto) throws Exception {
        // Newest first by CODFILA, so after repeated requests the latest mail is returned.
        return (String) value("SELECT MENSAGEM FROM TMDFMG WHERE EMAIL = ? AND ASSUNTO = ? ORDER BY CODFILA DESC", email, assunto);
    }

    @Test
    void creatingAUserQueuesTheAccessDataMail() throws Exception {
        // The mail queued when @BeforeAll created the user carries SMTP account 7.
        assertEquals(7, ((Number) value("SELECT CODSMTP FROM TMDFMG WHERE EMAIL = 'ana@p101.com'")).intValue());
        String html = mail("ana@p101.com", "Seu acesso ao portal - Portal 101");
        // Holds the user's name, login e-mail and plain password, plus the https portal link and
        // colour value.
        assertTrue(html.contains("Usuario 101") && html.contains("ana@p101.com") && html.contains("segredo1"), html);
        assertTrue(html.contains("https://portal101.com.br") && html.contains("#336699"), html);
    }

    @Test
    void refreshTokenGivesANewAccessTokenForTheSameUser() throws Exception {
        JsonObject login = call("ZDNUsuarioSP.login", "{\"usuario\":\"ana@p101.com\",\"senha\":\"segredo1\"}", LIC, null);
        String refresh = body(login, "refreshToken");
        // The access token goes in as the token and the refresh token in the zdn-refresh-token
        // header; the new access token's usuario claim is 101.
        String access = body(call("ZDNUsuarioSP.refresh", "{}", LIC, body(login, "accessToken"), "zdn-refresh-token", refresh), "accessToken");
        assertEquals(101, claims(access).getAsJsonObject("usuario").get("id").getAsInt());
        // A malformed refresh token "x.y.z" is answered 500.
        assertEquals("500", call("ZDNUsuarioSP.refresh", "{}", LIC, body(login, "accessToken"), "zdn-refresh-token", "x.y.z").get("status").getAsString());
    }

    @Test
    void changePartnerOnlyToOneOfTheUsersOwnPartners() throws Exception {
        String token = login(LIC, "ana@p101.com", "segredo1", null, null);
        String listed = call("ZDNUsuarioSP.listParceiros", "{}", LIC, token).getAsJsonObject("body").toString();
        // Both the user's own partner 101 and the linked 102 are listed.
        assertTrue(listed.contains("\"id\":\"101\"") && listed.contains("\"id\":\"102\""), listed);

        // The new token's parceiro claim is 102, and ULTIMOCODPARC stores it.
        String other = body(call("ZDNUsuarioSP.changePartner", "{\"parceiro\":\"102\"}", LIC, token), "accessToken");
        assertEquals(102, claims(other).getAsJsonObject("parceiro").get("id").getAsInt());
        assertEquals(102, ((Number) value("SELECT ULTIMOCODPARC FROM ZDBUSU WHERE CODCGP = 101 AND CODUSU = 101")).intValue());
        // the next login starts on the partner used last
        assertEquals(102, claims(login(LIC, "ana@p101.com", "segredo1", null, null)).getAsJsonObject("parceiro").get("id").getAsInt());

        // Partner 999 is not linked to the user, so the change is refused.
        JsonObject refused = call("ZDNUsuarioSP.changePartner", "{\"parceiro\":\"999\"}", LIC, token);
        assertEquals("Não foi possível identificar o parceiro no cadastro do usuário.", refused.get("message").getAsString());
        // Puts the user back on partner 101, since other tests' logins would otherwise start on
        // 102.
        call("ZDNUsuarioSP.changePartner", "{\"parceiro\":\"101\"}", LIC, token);
    }

    @Test
    void passwordRecoveryMailsAKeyThatSetsTheNewPasswordOnce() throws Exception {
        assertEquals("Solicitação de senha requerida com sucesso!",
                body(call("ZDNUsuarioSP.passwordChangeRequest", "{\"email\":\"ana@p101.com\"}", LIC, null), "message"));
        // The key stored on the user row is the one embedded in the mail's /nova-senha/ link.
        String key = (String) value("SELECT CODSOLALTSENHA FROM ZDBUSU WHERE CODCGP = 101 AND CODUSU = 101");
        String html = mail("ana@p101.com", "Esqueci minha senha");
        assertTrue(html.contains("https://portal101.com.br/nova-senha/" + key) && html.contains("Usuario 101") && html.contains("#336699"), html);

        String perform = "{\"keyAccess\":\"" + key + "\"}";
        // perform validates a key: the real one gives 200, an unknown one 406.
        assertEquals("200", call("ZDNUsuarioSP.passwordChangePerform", perform, LIC, null).get("status").getAsString());
        assertEquals("406", call("ZDNUsuarioSP.passwordChangePerform", "{\"keyAccess\":\"outra\"}", LIC, null).get("status").getAsString());
        assertEquals("Senha alterada com sucesso!",
                body(call("ZDNUsuarioSP.passwordChangeSave", "{\"keyAccess\":\"" + key + "\",\"password\":\"nova1\"}", LIC, null), "message"));
        // The new password now logs in.
        login(LIC, "ana@p101.com", "nova1", null, null);
        // the key is spent
        assertEquals("406", call("ZDNUsuarioSP.passwordChangePerform", perform, LIC, null).get("status").getAsString());

        // A fresh request writes a new key; moving DTEXPALTSENHA a minute into the past expires
        // it, so save answers the timeout message.
        call("ZDNUsuarioSP.passwordChangeRequest", "{\"email\":\"ana@p101.com\"}", LIC, null);
        sql("UPDATE ZDBUSU SET DTEXPALTSENHA = DATEADD('MINUTE', -1, CURRENT_TIMESTAMP) WHERE CODCGP = 101 AND CODUSU = 101");
        String expired = "{\"keyAccess\":\"" + value("SELECT CODSOLALTSENHA FROM ZDBUSU WHERE CODCGP = 101 AND CODUSU = 101") + "\",\"password\":\"x\"}";
        assertEquals("Tempo para recuperação de senha expirou!", call("ZDNUsuarioSP.passwordChangeSave", expired, LIC, null).get("message").getAsString());
        // Restores segredo1 in its stored form through CryptUtils.crypt, so other tests can still
        // log in after this one set nova1.
        sql("UPDATE ZDBUSU SET SENHA = ? WHERE CODCGP = 101 AND CODUSU = 101", CryptUtils.crypt("segredo1"));
    }

    @Test
    void favouriteIsAddedOnlyForSAndRemovedOtherwise() throws Exception {
        String token = login(LIC, "ana@p101.com", "segredo1", null, null);
        String count = "SELECT COUNT(*) FROM ZDBUPF WHERE CODCGP = 101 AND CODUSU = 101 AND CODPROD = 101";
        // A lowercase "s" adds the favourite; the next call omits adicionar and removes it,
        // bringing the count back to 0.
        call("ZDNUsuarioSP.updateProdutoFavorito", "{\"codProd\":\"101\",\"adicionar\":\"s\"}", LIC, token);
        assertEquals(1, ((Number) value(count)).intValue());
        call("ZDNUsuarioSP.updateProdutoFavorito", "{\"codProd\":\"101\"}", LIC, token);
        assertEquals(0, ((Number) value(count)).intValue());
    }

    @Test
    void notificationFlagIsWrittenOnlyWhenItChanges() throws Exception {
        String token = login(LIC, "ana@p101.com", "segredo1", null, null);
        // "S" is written; sending "s" next is taken as the same value and answered as unchanged.
        assertEquals("Opção de receber notificações atualizada!",
                body(call("ZDNUsuarioSP.updateRecebeNotificacao", "{\"recebeNotificacao\":\"S\"}", LIC, token), "message"));
        assertEquals("S", value("SELECT RECEBENOTIFICACAO FROM ZDBUSU WHERE CODCGP = 101 AND CODUSU = 101"));
        assertEquals("A Opção de receber notificações é igual a que já está definida!",
                body(call("ZDNUsuarioSP.updateRecebeNotificacao", "{\"recebeNotificacao\":\"s\"}", LIC, token), "message"));
    }

    /** A wrong password answers 401; so does a token of portal 950, whose tokens expire when made, but 403 on the refresh service. */
    @Test
    void aWrongPasswordOrAnExpiredTokenAnswers401() throws Exception {
        JsonObject wrong = call("ZDNUsuarioSP.login", "{\"usuario\":\"ana@p101.com\",\"senha\":\"errada\"}", LIC, null);
        // Status and message are joined for a single check.
        assertEquals("401 Senha incorreta", wrong.get("status").getAsString() + " " + wrong.get("message").getAsString());

        portal(950, "LIC950");
        // With TEMPOEXPIRACAO -1, every token of portal 950 is already expired when issued.
        sql("UPDATE ZDBCGP SET TEMPOEXPIRACAO = -1 WHERE CODCGP = 950");
        parceiroUser(950, 9501, 9501, "u@p950.com", "s1");
        String expired = login("LIC950", "u@p950.com", "s1", null, null);
        // An expired token is 401 on an ordinary service, but 403 on refresh, which is called here
        // without the refresh-token header.
        assertEquals("401", call("ZDNUsuarioSP.getById", "{}", "LIC950", expired).get("status").getAsString());
        assertEquals("403", call("ZDNUsuarioSP.refresh", "{}", "LIC950", expired).get("status").getAsString());
    }

    /** Portal 801: the logged user's own data, and the menu items granted to the user or to the user's group that are active for the profile. */
    @Test
    void currentUserAndTheMenuItemsGrantedToTheUserOrTheGroup() throws Exception {
        portal(801, "LIC801");
        parceiroUser(801, 801, 801, "u@p801.com", "s1");
        // Group 801 is active, and user 801 is put in it.
        sql("INSERT INTO ZDBGUS (CODCGP, CODGUS, PERFIL, NOME, ATIVO) VALUES (801, 801, 'P', 'Grupo', 'S')");
        sql("UPDATE ZDBUSU SET CODGUS = 801 WHERE CODCGP = 801 AND CODUSU = 801");
        // Menu item template for profile 'P', filled with code, title, ATIVO and order.
        String item = "INSERT INTO ZDBITM (CODCGP, CODITM, PERFIL, TITULO, ATIVO, TIPO, TIPOLANC, ICONE, ORDEM) VALUES (801, ?, 'P', ?, ?, 'L', 'P_FIN', 'FN', ?)";
        sql(item, 1, "Proprio", "S", 1);
        sql(item, 2, "DoGrupo", "S", 2);
        sql(item, 3, "Inativo", "N", 3);
        sql(item, 4, "SemAcesso", "S", 4);
        // The user is granted item 1 and inactive item 3, the group is granted item 2, and item 4
        // is granted to no one.
        sql("INSERT INTO ZDBUAP (CODCGP, CODUSU, PERFIL, CODUAP, CODITM) VALUES (801, 801, 'P', 1, 1), (801, 801, 'P', 2, 3)");
        sql("INSERT INTO ZDBGUP (CODCGP, CODGUS, PERFIL, CODGUP, CODITM) VALUES (801, 801, 'P', 1, 2)");
        String token = login("LIC801", "u@p801.com", "s1", null, null);

        assertEquals("Usuario 801", body(call("ZDNUsuarioSP.getById", "{}", "LIC801", token), "nome"));
        JsonObject menu = call("ZDNUsuarioSP.getItensMenu", "{}", "LIC801", token);
        // A TreeSet drops the answer's order so only the titles are compared: Proprio and DoGrupo
        // remain, while Inativo and SemAcesso are left out.
        java.util.Set<String> titulos = new java.util.TreeSet<>();
        menu.getAsJsonObject("body").getAsJsonArray("itensMenu").forEach(i -> titulos.add(i.getAsJsonObject().get("titulo").getAsString()));
        assertEquals(java.util.Set.of("DoGrupo", "Proprio"), titulos, menu::toString);
    }

    /** Portal 2101: a user of a deactivated group keeps the own grants but gets none of the group's. */
    @Test
    void aDeactivatedGroupGrantsNoMenuItems() throws Exception {
        portal(2101, "LIC2101");
        parceiroUser(2101, 2101, 2101, "u@p2101.com", "s1");
        // The group has ATIVO 'N', while both items are active.
        sql("INSERT INTO ZDBGUS (CODCGP, CODGUS, PERFIL, NOME, ATIVO) VALUES (2101, 2101, 'P', 'Grupo', 'N')");
        sql("UPDATE ZDBUSU SET CODGUS = 2101 WHERE CODCGP = 2101 AND CODUSU = 2101");
        String item = "INSERT INTO ZDBITM (CODCGP, CODITM, PERFIL, TITULO, ATIVO, TIPO, TIPOLANC, ICONE, ORDEM) VALUES (2101, ?, 'P', ?, 'S', 'L', 'P_FIN', 'FN', ?)";
        sql(item, 2101, "Proprio", 1);
        sql(item, 2102, "DoGrupo", 2);
        sql("INSERT INTO ZDBUAP (CODCGP, CODUSU, PERFIL, CODUAP, CODITM) VALUES (2101, 2101, 'P', 2101, 2101)");
        sql("INSERT INTO ZDBGUP (CODCGP, CODGUS, PERFIL, CODGUP, CODITM) VALUES (2101, 2101, 'P', 2101, 2102)");
        String token = login("LIC2101", "u@p2101.com", "s1", null, null);

        JsonObject menu = call("ZDNUsuarioSP.getItensMenu", "{}", "LIC2101", token);
        // Only the own grant Proprio remains.
        assertEquals(1, menu.getAsJsonObject("body").getAsJsonArray("itensMenu").size(), menu::toString);
        assertEquals("Proprio", menu.getAsJsonObject("body").getAsJsonArray("itensMenu").get(0).getAsJsonObject().get("titulo").getAsString());
    }
}
