/*
 * Builds a small category hierarchy for portal 403. Mercearia holds Bebidas, which holds Sucos;
 * Limpeza has an inactive child. The tree is read back through ZDNCategoriaSP.findAll as a seller.
 * Two helpers fetch the tree and pick a node by name from one level's list. The second test moves
 * category 6 under Limpeza, but the first test never looks for it, so both hold in either order.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.categoria.ejb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Categories of portal 403, written through Jape without GRAU: ZdnCategoriaListener sets the level
 * from the origin, and findAll builds the three-level tree from those levels.
 */
class ZDNCategoriaSPBeanTest {

    private static final String LIC = "LIC-403";
    /**
     * Seller token from rows(), shared by both tests.
     */
    private static String token;

    @BeforeAll
    static void rows() throws Exception {
        portal(403, LIC);
        vendedorUser(403, 1, 405, "vend@p403.com", "s3nha");
        // Each parent is written before its children, and GRAU is never passed.
        categoria(1, "Mercearia", null, "S");
        categoria(2, "Bebidas", 1, "S");
        categoria(3, "Sucos", 2, "S");
        categoria(4, "Limpeza", null, "S");
        categoria(5, "Antigos", 4, "N");
        token = login(LIC, "vend@p403.com", "s3nha", null, null);
    }

    /**
     * Arguments are code, name, CODCATORIGEM (null for a root) and ATIVO.
     */
    private static void categoria(int cod, String nome, Integer origem, String ativo) throws Exception {
        create("ZdnCategoria", "CODCGP", 403, "CODCAT", cod, "NOME", nome, "CODCATORIGEM", origem, "ATIVO", ativo);
    }

    /**
     * Fails unless the status is 200, then returns the top-level categorias array; each node nests
     * its children under the same key.
     */
    private static JsonArray arvore() throws Exception {
        JsonObject answer = call("ZDNCategoriaSP.findAll", "{}", LIC, token);
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        return answer.getAsJsonObject("body").getAsJsonArray("categorias");
    }

    /**
     * Searches one level only and returns the first node whose nome matches.
     */
    private static JsonObject named(JsonArray categorias, String nome) {
        for (var c : categorias) {
            if (nome.equals(c.getAsJsonObject().get("nome").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        // fail throws, so this return only satisfies the compiler's need for a JsonObject.
        return fail(nome + " not in " + categorias);
    }

    @Test
    void treeOfActiveCategories() throws Exception {
        JsonArray raizes = arvore();
        // The only roots are Mercearia and Limpeza; Bebidas, Sucos and Antigos sit below them.
        assertEquals(2, raizes.size());
        JsonObject bebidas = named(named(raizes, "Mercearia").getAsJsonArray("categorias"), "Bebidas");
        named(bebidas.getAsJsonArray("categorias"), "Sucos");
        // Antigos is ATIVO N, so Limpeza's children must not contain it.
        assertFalse(named(raizes, "Limpeza").getAsJsonArray("categorias").toString().contains("Antigos"));
    }

    /** A category with sub-categories may not change level; a leaf may move and takes its new level. */
    @Test
    void listenerKeepsTheHierarchy() throws Exception {
        // The key array is CODCGP then CODCAT. Clearing Bebidas' origin would move it to the root
        // while Sucos still hangs below it, so the listener refuses.
        Exception e = assertThrows(Exception.class, () -> update("ZdnCategoria", new Object[] {403, 2}, "CODCATORIGEM", null));
        assertTrue(e.getMessage().contains("sub-categorias"), e.toString());

        categoria(6, "Águas", 2, "S");
        // Águas has no children, so moving it from Bebidas to Limpeza is allowed and the tree
        // shows it under its new parent.
        update("ZdnCategoria", new Object[] {403, 6}, "CODCATORIGEM", 4);
        named(named(arvore(), "Limpeza").getAsJsonArray("categorias"), "Águas");
    }
}
