/*
 * Creates one carousel with three images, one of them inactive. It checks that
 * ZDNCarrosselSP.findByCarrosselId returns only the active images. A second test checks the
 * listener's date rule for a period carousel. Calls pass a null token.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.ejb;

import com.google.gson.JsonObject;

import java.sql.Timestamp;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

/** Carousels of portal 404, read with the licence alone. */
class ZDNCarrosselSPBeanTest {

    private static final String LIC = "LIC-404";

    @BeforeAll
    static void rows() throws Exception {
        portal(404, LIC);
        // TIPODURACAO V needs no dates, so this carousel is accepted without DTINICIO or DTFIM.
        create("ZdnCarrossel", "CODCGP", 404, "CODCAR", 1, "TIPO", "BN", "TIPODURACAO", "V", "ATIVO", "S");
        // Images are inserted with plain SQL. Only code, ORDEM, URL and ATIVO vary.
        String imagem = "INSERT INTO ZDBCAI (CODCGP, CODCAR, CODCAI, ORDEM, TIPOIMAGEM, URLIMAGEM, ATIVO) VALUES (404, 1, ?, ?, 'U', ?, ?)";
        sql(imagem, 1, 1, "http://img/1.png", "S");
        // Image 2 has ATIVO set to N and must be left out.
        sql(imagem, 2, 2, "http://img/2.png", "N");
        sql(imagem, 3, 3, "http://img/3.png", "S");
    }

    /** Only the active images of the carousel. */
    @Test
    void activeImagesOfTheCarousel() throws Exception {
        JsonObject answer = call("ZDNCarrosselSP.findByCarrosselId", "{\"codCarrossel\":\"1\"}", LIC, null);
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        // Set comparison ignores the order in which the service lists the images.
        Set<String> imagens = new TreeSet<>();
        answer.getAsJsonObject("body").getAsJsonArray("imagens").forEach(i -> imagens.add(i.getAsJsonObject().get("imagem").getAsString()));
        assertEquals(Set.of("http://img/1.png", "http://img/3.png"), imagens);
    }

    /** ZdnCarrosselListener: a carousel of the period kind needs both dates. */
    @Test
    void periodWithoutDatesRefused() {
        // TIPODURACAO P with DTINICIO alone is refused. Code 2 is used so it does not clash with
        // carousel 1.
        Exception e = assertThrows(Exception.class, () -> create("ZdnCarrossel", "CODCGP", 404, "CODCAR", 2, "TIPO", "BN", "TIPODURACAO", "P",
                "DTINICIO", new Timestamp(System.currentTimeMillis())));
        assertTrue(e.getMessage().contains("data de início e fim"), e.toString());
    }
}
