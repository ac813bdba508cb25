/*
 * Inserts five FAQs for portal 406 and calls ZDNFaqSP.findAllCategorias with a freshly logged-in
 * seller. Only the categories of that seller's active FAQs are expected, each listed once.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.faq.ejb;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

/** FAQ categories of portal 406 for a seller: each category once, from the active FAQs of the seller profile. */
class ZDNFaqSPBeanCategoriasTest {

    private static final String LIC = "LIC-406";

    @BeforeAll
    static void rows() throws Exception {
        portal(406, LIC);
        vendedorUser(406, 1, 407, "vend@p406.com", "s3nha");
        // Each FAQ varies only in code, profile, ORDEM, category and ATIVO.
        String faq = "INSERT INTO ZDBFAQ (CODCGP, CODFAQ, PERFIL, ORDEM, PERGUNTA, RESPOSTA, CATEGORIA, ATIVO) VALUES (406, ?, ?, ?, 'P?', 'R.', ?, ?)";
        sql(faq, 1, "V", 1, "Pedidos", "S");
        // A second Pedidos FAQ shows that duplicates collapse to one entry.
        sql(faq, 2, "V", 2, "Pedidos", "S");
        sql(faq, 3, "V", 3, "Entrega", "S");
        // Arquivo appears only on an inactive FAQ and Boletos only on a profile P FAQ, so neither
        // may be returned.
        sql(faq, 4, "V", 4, "Arquivo", "N");
        sql(faq, 5, "P", 5, "Boletos", "S");
    }

    @Test
    void distinctCategoriesOfTheProfile() throws Exception {
        JsonObject answer = call("ZDNFaqSP.findAllCategorias", "{}", LIC, login(LIC, "vend@p406.com", "s3nha", null, null));
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        List<String> categorias = new ArrayList<>();
        answer.getAsJsonObject("body").getAsJsonArray("items").forEach(c -> categorias.add(c.getAsString()));
        // Sorting removes any dependence on the order in which the service lists categories.
        categorias.sort(null);
        assertEquals(List.of("Entrega", "Pedidos"), categorias);
    }
}
