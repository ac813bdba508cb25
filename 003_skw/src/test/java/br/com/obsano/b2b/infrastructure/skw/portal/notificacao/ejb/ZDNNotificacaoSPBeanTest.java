/*
 * Builds portal 401 with two V groups and three sellers: ana and bia in group 1, caio in group 2.
 * It writes two notifications for group 1 through create, so the listener adds their recipient
 * rows. Tokens for the three sellers are taken once in rows. The tests share this state:
 * nextReadAndPages dispatches and reads ana's notices, while the bell test checks only bia and
 * caio. groupIsFixedOnceRecipientsExist relies on the recipient rows made at setup.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.ejb;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Notifications of portal 401: written through Jape to a user group, so ZdnNotificacaoListener makes
 * one recipient row per seller of the group; then the bell, the next one, reading and the pages.
 */
class ZDNNotificacaoSPBeanTest {

    private static final String LIC = "LIC-401";
    /**
     * Tokens from the logins at the end of rows, after the notifications exist.
     */
    private static String ana;
    private static String bia;
    private static String caio;

    @BeforeAll
    static void rows() throws Exception {
        portal(401, LIC);
        sql("INSERT INTO ZDBGUS (CODCGP, CODGUS, PERFIL, NOME, ATIVO) VALUES (401, 1, 'V', 'Vendas', 'S')");
        sql("INSERT INTO ZDBGUS (CODCGP, CODGUS, PERFIL, NOME, ATIVO) VALUES (401, 2, 'V', 'Outros', 'S')");
        vendedorUser(401, 1, 401, "ana@p401.com", "s3nha");
        vendedorUser(401, 2, 402, "bia@p401.com", "s3nha");
        vendedorUser(401, 3, 403, "caio@p401.com", "s3nha");
        // CODUSU 3, the user logged in as caio, goes to group 2; every other user of the portal
        // goes to group 1.
        sql("UPDATE ZDBUSU SET CODGUS = CASE CODUSU WHEN 3 THEN 2 ELSE 1 END WHERE CODCGP = 401");
        for (int cod = 1; cod <= 2; cod++) {
            // Written through the entity with create, not through SQL, so the listener runs; both
            // notices target group 1 and get CODNTF 1 and 2.
            create("ZdnNotificacao", "CODCGP", 401, "CODNTF", cod, "PERFIL", "V", "CODGUS", 1, "TITULO", "Aviso " + cod, "DESCRICAO", "Texto " + cod, "ICONE", "LT");
        }
        ana = login(LIC, "ana@p401.com", "s3nha", null, null);
        bia = login(LIC, "bia@p401.com", "s3nha", null, null);
        caio = login(LIC, "caio@p401.com", "s3nha", null, null);
    }

    /**
     * Calls as the given user, requires status "200" and returns the body.
     */
    private static JsonObject body(String service, String json, String token) throws Exception {
        JsonObject answer = call(service, json, LIC, token);
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        return answer.getAsJsonObject("body");
    }

    /**
     * The id of each entry of items, in the order the service returns them.
     */
    private static List<Integer> ids(JsonObject body) {
        List<Integer> ids = new ArrayList<>();
        body.getAsJsonArray("items").forEach(item -> ids.add(item.getAsJsonObject().get("id").getAsInt()));
        return ids;
    }

    /** The group's sellers get both notices, the seller of another group none; a recipient row written without flags counts as unread. */
    @Test
    void bellShowsTheGroupsNoticesAndTheUnreadCount() throws Exception {
        // bia is in group 1, so she has both notices unread: total 2 and two items.
        JsonObject sino = body("ZDNNotificacaoSP.getSino", "{}", bia);
        assertEquals(2, sino.get("total").getAsInt());
        assertEquals(2, ids(sino).size());
        // caio's group has no notices, so his total is 0.
        assertEquals(0, body("ZDNNotificacaoSP.getSino", "{}", caio).get("total").getAsInt());

        // A recipient row for caio on notice 2, written with only its keys, so neither read nor
        // dispatched is set.
        create("ZdnNotificacaoDestinatario", "CODCGP", 401, "CODNTF", 2, "PERFIL", "V", "CODUSU", 3);
        JsonObject caioSino = body("ZDNNotificacaoSP.getSino", "{}", caio);
        assertEquals(List.of(2), ids(caioSino));
        assertEquals(1, caioSino.get("total").getAsInt());
        // That keyless row comes back with disparada false.
        assertFalse(caioSino.getAsJsonArray("items").get(0).getAsJsonObject().get("disparada").getAsBoolean());
    }

    /** Next: the lowest not yet dispatched, marked dispatched as it is handed out; reading once counts, twice only tells so. */
    @Test
    void nextReadAndPages() throws Exception {
        // The first two calls hand out notice 1, then 2.
        assertEquals(1, body("ZDNNotificacaoSP.getProxima", "{}", ana).get("id").getAsInt());
        assertEquals(2, body("ZDNNotificacaoSP.getProxima", "{}", ana).get("id").getAsInt());
        // Called through call, so the status isn't asserted; with both notices dispatched, the
        // answer has no body.
        assertFalse(call("ZDNNotificacaoSP.getProxima", "{}", LIC, ana).has("body"));

        // The first reading of notice 1 gives the success message.
        assertEquals("Notificação lida com Sucesso!", body("ZDNNotificacaoSP.saveLeitura", "{\"CODNTF\":1}", ana).get("message").getAsString());
        assertEquals("A Notificação Já foi lida!", body("ZDNNotificacaoSP.saveLeitura", "{\"CODNTF\":1}", ana).get("message").getAsString());
        // After notice 1 is read, only notice 2 is unread, so the bell's total drops from 2 to 1.
        assertEquals(1, body("ZDNNotificacaoSP.getSino", "{}", ana).get("total").getAsInt());

        // page and size travel after & in the service name; page 1 of size 1 holds one of ana's
        // two notices.
        JsonObject page = body("ZDNNotificacaoSP.findAllPaginado&page=1&size=1", "{}", ana);
        assertEquals(2, page.get("total").getAsInt());
        // That page holds notice 1, while total still counts both.
        assertEquals(List.of(1), ids(page));
        JsonObject lida = page.getAsJsonArray("items").get(0).getAsJsonObject();
        assertTrue(lida.get("visualizada").getAsBoolean() && lida.get("disparada").getAsBoolean(), lida.toString());
    }

    /** ZdnNotificacaoListener: once recipients exist the group is fixed. */
    @Test
    void groupIsFixedOnceRecipientsExist() {
        // The keys are passed as 401, 1, 'V'; changing CODGUS to 2 throws because notice 1 already
        // has recipients from setup.
        Exception e = assertThrows(Exception.class, () -> update("ZdnNotificacao", new Object[] {401, 1, "V"}, "CODGUS", 2));
        assertTrue(e.getMessage().contains("grupo de usuários"), e.toString());
    }
}
