/*
 * Builds portal 408 with one seller user, logged in once, and four menu items. Three items have
 * profile V, one of them inactive, and one has profile P. listByPerfil returns the two active V
 * items for this caller. getById, getConfiguracaoTabela and getConfiguracaoFormulario read single
 * items by id. Every call goes through body with the shared token.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ejb;

import com.google.gson.JsonObject;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

/** Menu items of portal 408 for a logged seller. */
class ZDNItemMenuSPBeanTest {

    private static final String LIC = "LIC-408";
    /**
     * Set once in rows after the items exist; every test reuses it.
     */
    private static String token;

    @BeforeAll
    static void rows() throws Exception {
        portal(408, LIC);
        vendedorUser(408, 1, 408, "vend@p408.com", "s3nha");
        // The parameters fill CODITM, PERFIL, TITULO, ATIVO, TIPOLANC, ORDEM, CODCTL, CODFRM and
        // CODITMPAI in that order; TIPO is always 'L'.
        String item = "INSERT INTO ZDBITM (CODCGP, CODITM, PERFIL, TITULO, ATIVO, TIPO, TIPOLANC, ORDEM, CODCTL, CODFRM, CODITMPAI) VALUES (408, ?, ?, ?, ?, 'L', ?, ?, ?, ?, ?)";
        // Item 1 points at table 408 through CODCTL, which getConfiguracaoTabela reports as
        // tabelaID.
        sql(item, 1, "V", "Clientes", "S", "V_TAB", 1, 408, null, null);
        // Item 2 points at form 409 and has item 1 as its parent.
        sql(item, 2, "V", "Cadastro", "S", "V_FORM", 2, null, 409, 1);
        // ATIVO 'N' keeps item 3 out of the menu.
        sql(item, 3, "V", "Antigo", "N", "V_TAB", 3, null, null, null);
        // Profile P, so the seller's list leaves it out.
        sql(item, 4, "P", "Financeiro", "S", "P_FIN", 1, null, null, null);
        token = login(LIC, "vend@p408.com", "s3nha", null, null);
    }

    /**
     * Calls with the seller's token, requires status "200" (the failure message shows the answer)
     * and returns the body.
     */
    private static JsonObject body(String service, String json) throws Exception {
        JsonObject answer = call(service, json, LIC, token);
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        return answer.getAsJsonObject("body");
    }

    /** The active items of the caller's profile. */
    @Test
    void menuOfTheProfile() throws Exception {
        // Collected in a set so the order of itensMenu doesn't matter; a TreeSet equals Set.of
        // with the same titles.
        Set<String> titulos = new TreeSet<>();
        body("ZDNItemMenuSP.listByPerfil", "{}").getAsJsonArray("itensMenu").forEach(i -> titulos.add(i.getAsJsonObject().get("titulo").getAsString()));
        assertEquals(Set.of("Cadastro", "Clientes"), titulos);
        assertEquals("Clientes", body("ZDNItemMenuSP.getById", "{\"id\":\"1\"}").get("titulo").getAsString());
    }

    /** An item under another one names it as its parent. */
    @Test
    void parentOfAnItem() throws Exception {
        // Stays null if no 'Cadastro' item comes back, and the test then fails when it reads
        // menuPaiID.
        JsonObject cadastro = null;
        for (var i : body("ZDNItemMenuSP.listByPerfil", "{}").getAsJsonArray("itensMenu")) {
            if ("Cadastro".equals(i.getAsJsonObject().get("titulo").getAsString())) {
                cadastro = i.getAsJsonObject();
            }
        }
        // menuPaiID carries the parent's id, "1", taken from CODITMPAI.
        assertEquals("1", cadastro.getAsJsonObject("menuPaiID").get("id").getAsString());
    }

    /** A launcher opens its table or its form. */
    @Test
    void configurationOfTheLaunchers() throws Exception {
        // tabelaID "408" comes from item 1's CODCTL.
        assertEquals("408", body("ZDNItemMenuSP.getConfiguracaoTabela", "{\"id\":\"1\"}").get("tabelaID").getAsString());
        // formularioID "409" comes from item 2's CODFRM.
        assertEquals("409", body("ZDNItemMenuSP.getConfiguracaoFormulario", "{\"id\":\"2\"}").get("formularioID").getAsString());
    }
}
