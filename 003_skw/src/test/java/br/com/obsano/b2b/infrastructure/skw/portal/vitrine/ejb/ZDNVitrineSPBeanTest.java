/*
 * Seeds portal 402 once for the whole class in rows(), then checks the showcase services against
 * that shared data. The seed holds a seller user, two products, dictionary fields, a product table
 * and a unit table, an order type linking them, the showcase, one tutorial step with a generated
 * PNG image and three categories. rows() ends with one login whose token every seller call reuses.
 * The public ZDNVitrinePublicaSP calls pass a null token and rely on the licence alone. The body
 * helper fails any call whose status is not "200".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.ejb;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The showcase of portal 402 (ZDNVitrineSP for a logged seller, ZDNVitrinePublicaSP with the licence
 * alone): its order configuration, tutorial, categories and the products of its product table.
 */
class ZDNVitrineSPBeanTest {

    /**
     * Licence sent with every call made through body.
     */
    private static final String LIC = "LIC-402";
    /**
     * Deliberately left without its closing brace: callers append "}" or a categoriaID member and
     * then "}". Its novoPedidoID "1" matches CODNPD 1 seeded below.
     */
    private static final String PRODUTOS = "{\"contextoTabela\":{\"tabelaID\":\"402\",\"filtros\":[],\"argumentos\":[],\"onlyCamposIDs\":[],\"paginado\":true},\"novoPedidoID\":\"1\"";
    /**
     * Set once by rows() and shared by every test that calls as the seller.
     */
    private static String token;

    @BeforeAll
    static void rows() throws Exception {
        portal(402, LIC);
        vendedorUser(402, 1, 404, "vend@p402.com", "s3nha");
        // Inserts or updates keyed on CODVOL, so the seed does not fail when unit 'UN' already
        // exists.
        sql("MERGE INTO TGFVOL (CODVOL, DESCRVOL) KEY (CODVOL) VALUES ('UN', 'Unidade')");
        sql("INSERT INTO TGFPRO (CODPROD, DESCRPROD, CODVOL, ATIVO) VALUES (402, 'Suco', 'UN', 'S')");
        sql("INSERT INTO TGFPRO (CODPROD, DESCRPROD, CODVOL, ATIVO) VALUES (403, 'Pão', 'UN', 'S')");
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB, DESCRINSTANCIA) VALUES (402, 'Produto', 'TGFPRO', 'Produto')");
        // Dictionary fields 402 to 404 are what the ZDBCTB columns below refer to through NUCAMPO.
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, ORDEM) VALUES (402, 'TGFPRO', 'CODPROD', 'Código', 'I', 1)");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, ORDEM) VALUES (403, 'TGFPRO', 'DESCRPROD', 'Descrição', 'S', 2)");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, ORDEM) VALUES (404, 'TGFPRO', 'CODVOL', 'Unidade', 'S', 3)");
        // The FILTRO limits the product table to products 402 and 403, so the exact product lists
        // asserted later do not depend on other TGFPRO rows.
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA, FILTRO) VALUES (402, 402, 'Produtos', 'S', 402, 'CODPROD IN (402, 403)')");
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO) VALUES (402, 402, 1, 402, 1, 'Código')");
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO) VALUES (402, 402, 2, 403, 2, 'Descrição')");
        // The unit table is filtered per product through the $ARG[CODPROD] argument.
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA, FILTRO) VALUES (402, 403, 'Unidades', 'S', 402, 'CODPROD = $ARG[CODPROD]')");
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO) VALUES (402, 403, 1, 404, 1, 'Unidade')");
        // Order type 1 uses table 402 for products (CODCTLPROD) and table 403 for units
        // (CODCTLVOL); the seller's products are expected to carry units from the latter.
        sql("INSERT INTO ZDBNPD (CODCGP, CODNPD, PERFIL, TITULO, TIPO, CODCTLPROD, TIPOPREPED, TIPPRECO, TIPESTOQUE, CODCTLVOL, CODCHAVEVOL, CODDESCRVOL)"
                + " VALUES (402, 1, 'P', 'Vitrine', 'VIT', 402, 'SF', 'UNC', 'NV', 403, 1, 1)");
        create("ZdnVitrine", "CODCGP", 402, "CODVIT", 1, "CODNPD", 1, "ATIVO", "S", "HABILITACOMOUSARPORTAL", "S", "HABILITARODAPE", "S", "COL_1_TITULO", "Atendimento");
        // The image is bound from png(), and the tutorial test compares it byte for byte with a
        // fresh png() call.
        sql("INSERT INTO ZDBCUP (CODCGP, CODVIT, CODCUP, ORDEM, TITULO, DESCRICAO, IMAGEM) VALUES (402, 1, 1, 1, 'Escolha', 'Escolha os produtos', ?)", png());
        // Root category 1 is the only one with a product filter, CODPROD = 402.
        sql("INSERT INTO ZDBCAT (CODCGP, CODCAT, GRAU, ATIVO, NOME, FILTRO) VALUES (402, 1, 1, 'S', 'Bebidas', 'CODPROD = 402')");
        // Category 2 hangs under category 1 through CODCATORIGEM and has no filter of its own.
        sql("INSERT INTO ZDBCAT (CODCGP, CODCAT, GRAU, ATIVO, NOME, CODCATORIGEM) VALUES (402, 2, 2, 'S', 'Sucos', 1)");
        // Inactive root, expected to be missing from both category trees.
        sql("INSERT INTO ZDBCAT (CODCGP, CODCAT, GRAU, ATIVO, NOME) VALUES (402, 3, 1, 'N', 'Oculta')");
        token = login(LIC, "vend@p402.com", "s3nha", null, null);
    }

    /**
     * Encodes a blank 64x64 RGB image as PNG; every call encodes the same pixels, which the byte
     * comparison in tutorial() relies on.
     */
    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Puts the whole answer into the failure message, so a refused call shows its error text.
     */
    private static JsonObject body(String service, String json, String token) throws Exception {
        JsonObject answer = call(service, json, LIC, token);
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        return answer.getAsJsonObject("body");
    }

    /**
     * Collects the first index value of each item and sorts it in natural order, so the assertions
     * do not depend on the order the service returns items in.
     */
    private static List<String> produtos(JsonObject body) {
        List<String> ids = new ArrayList<>();
        body.getAsJsonArray("items").forEach(i -> ids.add(i.getAsJsonObject().getAsJsonArray("indices").get(0).getAsJsonObject().get("valor").getAsString()));
        ids.sort(null);
        return ids;
    }

    @Test
    void configurationOfTheShowcase() throws Exception {
        JsonObject vitrine = body("ZDNVitrineSP.getVitrine", "{}", token);
        assertEquals("1", vitrine.get("novoPedidoId").getAsString());
        assertEquals("Atendimento", vitrine.getAsJsonObject("coluna1").get("titulo").getAsString());

        JsonObject publica = body("ZDNVitrinePublicaSP.getConfiguracao", "{}", null);
        assertEquals("402", publica.get("tabelaProodutoID").getAsString());
        assertTrue(publica.get("enableTutorialUso").getAsBoolean());
        // No widgets are seeded for showcase 1, so the list must be empty.
        assertEquals(0, body("ZDNVitrineSP.getWidgets", "{\"id\":\"1\"}", token).getAsJsonArray("widgets").size());
    }

    /** The step images come as one line of base64 with their extension. */
    @Test
    void tutorial() throws Exception {
        // The same assertions run on the seller's service and on the public one.
        for (JsonObject body : new JsonObject[] {body("ZDNVitrineSP.getComoUtilizarPortal", "{}", token), body("ZDNVitrinePublicaSP.getTutorialUso", "{}", null)}) {
            JsonObject passo = body.getAsJsonArray("items").get(0).getAsJsonObject();
            assertEquals("Escolha", passo.get("titulo").getAsString());
            assertEquals("png", passo.get("extensao").getAsString());
            assertArrayEquals(png(), java.util.Base64.getDecoder().decode(passo.get("imagem").getAsString()));
        }
    }

    /** Active categories as a tree; the inactive root is left out. */
    @Test
    void categories() throws Exception {
        for (JsonObject body : new JsonObject[] {body("ZDNVitrineSP.getCategorias", "{}", token), body("ZDNVitrinePublicaSP.getCategorias", "{}", null)}) {
            // Only one root is expected, because category 3 is inactive and category 2 is nested
            // under category 1.
            assertEquals(1, body.getAsJsonArray("categorias").size());
            JsonObject bebidas = body.getAsJsonArray("categorias").get(0).getAsJsonObject();
            assertEquals("Bebidas", bebidas.get("nome").getAsString());
            assertEquals("Sucos", bebidas.getAsJsonArray("categorias").get(0).getAsJsonObject().get("nome").getAsString());
        }
    }

    /** Products of the order's product table; a category narrows them by its filter. The seller's page also carries units. */
    @Test
    void productsAndTheCategoryFilter() throws Exception {
        // Without a category, both products pass the table's own filter; page 0 with size 10 holds
        // them all.
        assertEquals(List.of("402", "403"), produtos(body("ZDNVitrinePublicaSP.getProdutos&page=0&size=10", PRODUTOS + "}", null)));
        // Category 1 adds its CODPROD = 402 filter to the table filter, leaving only product 402.
        assertEquals(List.of("402"), produtos(body("ZDNVitrinePublicaSP.getProdutos&page=0&size=10", PRODUTOS + ",\"categoriaID\":\"1\"}", null)));

        JsonObject vendedor = body("ZDNVitrineSP.getProdutos&page=0&size=10", PRODUTOS + ",\"categoriaID\":\"1\"}", token);
        assertEquals(List.of("402"), produtos(vendedor));
        // The total counts the rows left after the category filter, so it is 1 here.
        assertEquals(1, vendedor.get("total").getAsInt());
        // The unit id comes from the product's CODVOL through unit table 403.
        assertEquals("UN", vendedor.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("unidades").get(0).getAsJsonObject().get("id").getAsString());
    }

    /** ZdnVitrineListener: one showcase a portal. */
    @Test
    void secondShowcaseRefused() {
        // rows() already created showcase 1 for portal 402, so any second showcase for the same
        // portal must fail, whatever order the tests run in.
        Exception e = assertThrows(Exception.class, () -> create("ZdnVitrine", "CODCGP", 402, "CODVIT", 2, "ATIVO", "S"));
        assertTrue(e.getMessage().contains("Já existe uma vitrine"), e.toString());
    }
}
