/*
 * Inserts three cards for portal 405 straight into ZDBCRD and registers one argument key. It then
 * asks ZDNCardSP.getAllByIds for their values as a logged-in seller. The tests cover the normal
 * path, an empty request and a query whose argument is missing.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.ejb;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

/** Cards of portal 405: a func-Query runs with the request's arguments and the logged user's context; other text is the value itself. */
class ZDNCardSPBeanTest {

    private static final String LIC = "LIC-405";
    private static String token;

    @BeforeAll
    static void rows() throws Exception {
        portal(405, LIC);
        vendedorUser(405, 1, 406, "vend@p405.com", "s3nha");
        // Each card row differs only in code, title and CONSULTA; the icon and mask are fixed.
        String card = "INSERT INTO ZDBCRD (CODCGP, CODCRD, TITULO, ICONE, CONSULTA, MASCARA) VALUES (405, ?, ?, 'LT', ?, 'C')";
        // $ARG[PORTAL] is filled from the request's argumentos entry whose chave is PORTAL.
        sql(card, 1, "Cards", "func-Query(SELECT COUNT(*) FROM ZDBCRD WHERE CODCGP = $ARG[PORTAL])");
        // $CONTEXTO[VENDEDOR] comes from the logged seller, not from the request.
        sql(card, 2, "Vendedor", "func-Query(SELECT APELIDO FROM TGFVEN WHERE CODVEND = $CONTEXTO[VENDEDOR])");
        // Plain text that is not a func-Query is returned as the card value.
        sql(card, 3, "Meta", "1500");
        // Registers PORTAL as an argument key of card 1, the card whose query uses $ARG[PORTAL].
        sql("INSERT INTO ZDBAGC (CODCGP, CODCRD, CHAVE) VALUES (405, 1, 'PORTAL')");
        token = login(LIC, "vend@p405.com", "s3nha", null, null);
    }

    @Test
    void valuesOfTheCards() throws Exception {
        JsonObject answer = call("ZDNCardSP.getAllByIds", "{\"ids\":[\"1\",\"2\",\"3\"],\"argumentos\":[{\"chave\":\"PORTAL\",\"valor\":405}]}", LIC, token);
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        Map<String, String> valores = new HashMap<>();
        answer.getAsJsonObject("body").getAsJsonArray("cards").forEach(c -> valores.put(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject().get("valor").getAsString()));
        // Worked values: card 1 counts the three ZDBCRD rows of portal 405, giving "3". Card 2
        // returns the APELIDO of seller 406, "Vendedor 406". Card 3 returns its text 1500
        // unchanged.
        assertEquals(Map.of("1", "3", "2", "Vendedor 406", "3", "1500"), valores);
    }

    @Test
    void noIdsNoCards() throws Exception {
        // An empty ids list still answers 200, with an empty cards array.
        JsonObject answer = call("ZDNCardSP.getAllByIds", "{\"ids\":[],\"argumentos\":[]}", LIC, token);
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        assertEquals(0, answer.getAsJsonObject("body").getAsJsonArray("cards").size());
    }

    @Test
    void queryArgumentMissing() throws Exception {
        // Card 1 needs PORTAL, so an empty argumentos list yields this message instead of values.
        JsonObject answer = call("ZDNCardSP.getAllByIds", "{\"ids\":[\"1\"],\"argumentos\":[]}", LIC, token);
        assertEquals("Argumento não informado na consulta do Card", answer.get("message").getAsString(), answer.toString());
    }
}
