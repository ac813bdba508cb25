/*
 * Seeds one portal, a seller user and six campaigns that cover each case the active and finished
 * queries must tell apart. It then reads them back through ZDNCampanhaSP with the seller's token.
 * Rows are written once in @BeforeAll and shared by all tests. The listener test uses codes 10 to
 * 12: code 10 is refused, and code 12 is saved without ATIVO. So the page totals hold whichever
 * test runs first.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.campanha.ejb;

import com.google.gson.JsonObject;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Campaigns of portal 400 for a seller: written through Jape (ZdnCampanhaListener runs), read back by
 * the paged active/finished scripts and by id.
 */
class ZDNCampanhaSPBeanTest {

    private static final String LIC = "LIC-400";
    /**
     * Milliseconds in one day, used to place period dates relative to the moment the rows are
     * written.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Seller token from the single login in rows(), reused by every call.
     */
    private static String token;

    @BeforeAll
    static void rows() throws Exception {
        portal(400, LIC);
        vendedorUser(400, 1, 400, "vend@p400.com", "s3nha");
        long now = System.currentTimeMillis();
        // Arguments are code, ORDEM, title, TIPO, start, end, ATIVO and PERFIL. Campaign 2 has
        // ORDEM 1, so it comes before campaign 1 with ORDEM 2. Campaign 3 ended a day ago and
        // campaign 4 starts tomorrow. Campaign 5 has no ATIVO, and campaign 6 carries profile P
        // instead of the seller's.
        campanha(1, 2, "Sempre", "V", null, null, "S", null);
        campanha(2, 1, "Semana", "P", new Timestamp(now - 3 * DAY), new Timestamp(now + DAY), "S", "V");
        campanha(3, 3, "Encerrada", "P", new Timestamp(now - 3 * DAY), new Timestamp(now - DAY), "S", null);
        campanha(4, 4, "Futura", "P", new Timestamp(now + DAY), new Timestamp(now + 2 * DAY), "S", null);
        campanha(5, 5, "Rascunho", "V", null, null, null, null);
        campanha(6, 6, "Parceiros", "V", null, null, "S", "P");
        token = login(LIC, "vend@p400.com", "s3nha", null, null);
    }

    private static void campanha(int cod, int ordem, String titulo, String tipo, Timestamp inicio, Timestamp fim, String ativo, String perfil) throws Exception {
        create("ZdnCampanha", "CODCGP", 400, "CODCAM", cod, "ORDEM", ordem, "TITULO", titulo, "TIPO", tipo, "TIPOIMAGEM", "U",
                "URLIMAGEM", "http://img/" + cod + ".png", "DTINICIO", inicio, "DTFIM", fim, "ATIVO", ativo, "PERFIL", perfil);
    }

    /**
     * Fails unless the status is "200", then collects each item's id from body.items in the order
     * the service returned them.
     */
    private static List<String> ids(JsonObject answer) {
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        List<String> ids = new ArrayList<>();
        for (var item : answer.getAsJsonObject("body").getAsJsonArray("items")) {
            ids.add(item.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /** Active: lifelong ones and periods running now, in ORDEM; finished: periods already over. Drafts (ATIVO defaulted to N), future periods and other profiles are in neither. */
    @Test
    void activeAndFinishedPages() throws Exception {
        JsonObject ativas = call("ZDNCampanhaSP.findAllAtivasPaginado&page=0&size=10", "{}", LIC, token);
        // Only campaigns 2 and 1 qualify, and ORDEM 1 puts campaign 2 first.
        assertEquals(List.of("2", "1"), ids(ativas));
        assertEquals(2, ativas.getAsJsonObject("body").get("total").getAsInt());

        // Page 1 with size 1 skips the first active campaign and returns the second. Total still
        // counts both, so total is the full count and not the page length.
        JsonObject segunda = call("ZDNCampanhaSP.findAllAtivasPaginado&page=1&size=1", "{}", LIC, token);
        assertEquals(List.of("1"), ids(segunda));
        assertEquals(2, segunda.getAsJsonObject("body").get("total").getAsInt());

        JsonObject finalizadas = call("ZDNCampanhaSP.findAllFinalizadasPaginado&page=0&size=10", "{}", LIC, token);
        // Only campaign 3, whose end date lies a day before the rows were written, is finished.
        // Campaign 4, which has not started yet, is in neither list.
        assertEquals(List.of("3"), ids(finalizadas));
        assertEquals(1, finalizadas.getAsJsonObject("body").get("total").getAsInt());
    }

    @Test
    void findByIdOrNotFound() throws Exception {
        JsonObject answer = call("ZDNCampanhaSP.findById", "{\"CODCAM\":\"2\"}", LIC, token);
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        assertEquals("Semana", answer.getAsJsonObject("body").get("titulo").getAsString());
        // The stored code P is answered as the word PERIODO, not as the raw letter.
        assertEquals("PERIODO", answer.getAsJsonObject("body").get("tipo").getAsString());

        // An unknown code answers with a status other than 200.
        assertNotEquals("200", call("ZDNCampanhaSP.findById", "{\"CODCAM\":\"99\"}", LIC, token).get("status").getAsString());
    }

    /** ZdnCampanhaListener: a period needs both dates; related products need their rule. */
    @Test
    void listenerRefusesIncompleteCampaigns() throws Exception {
        // Campaign 10 has a start date but no end date. The listener refuses it, and only a
        // fragment of its message is checked.
        Exception semFim = assertThrows(Exception.class, () -> create("ZdnCampanha", "CODCGP", 400, "CODCAM", 10, "TITULO", "Sem fim", "TIPO", "P",
                "TIPOIMAGEM", "U", "DTINICIO", new Timestamp(System.currentTimeMillis())));
        assertTrue(semFim.getMessage().contains("data de início e fim"), semFim.toString());
        // Setting HABPRODRELACIONADO to S without REGRAPRODUTOS is refused, while code 12 below
        // gives the rule and is accepted.
        Exception semRegra = assertThrows(Exception.class, () -> create("ZdnCampanha", "CODCGP", 400, "CODCAM", 11, "TITULO", "Sem regra", "TIPO", "V",
                "TIPOIMAGEM", "U", "HABPRODRELACIONADO", "S"));
        assertTrue(semRegra.getMessage().contains("regra da listagem"), semRegra.toString());
        create("ZdnCampanha", "CODCGP", 400, "CODCAM", 12, "TITULO", "Com regra", "TIPO", "V", "TIPOIMAGEM", "U",
                "HABPRODRELACIONADO", "S", "REGRAPRODUTOS", "CODPROD = 1");
        JsonObject answer = call("ZDNCampanhaSP.findById", "{\"CODCAM\":\"12\"}", LIC, token);
        // The stored S reaches the answer as boolean true.
        assertTrue(answer.getAsJsonObject("body").get("habilitaProdRelacionado").getAsBoolean(), answer.toString());
        // Shows that the refused create of code 10 left no row that findById could find.
        assertNotEquals("200", call("ZDNCampanhaSP.findById", "{\"CODCAM\":\"10\"}", LIC, token).get("status").getAsString());
    }
}
