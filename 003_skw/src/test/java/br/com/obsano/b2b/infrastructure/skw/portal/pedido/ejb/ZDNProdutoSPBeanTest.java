/*
 * Tests product listing, price and stock calculation, and payment conditions for user 301 under
 * order configurations of portal 300. Three tests clone configuration 1 under a new code with
 * copiaConfiguracao, then add one ZDBCNP header-field rule or a promotion, and check that listing
 * or pricing still works. TABELA from PedidoFixture is formatted with a code and a flag and
 * spliced into each request after the contexto member.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import static br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture.TABELA;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** The product and payment services of the order screens, for user 301 of portal 300 (PedidoFixture). */
class ZDNProdutoSPBeanTest {

    /**
     * Every call goes out as token 1 of PedidoFixture.seed, user 301, and returns only the body.
     */
    private static JsonObject call(String service, String body) throws Exception {
        return ServiceTestSupport.call(service, body, PedidoFixture.LIC, PedidoFixture.seed()[1]).getAsJsonObject("body");
    }

    @Test
    void productsAndTheChosenQuantityArePricedWithStock() throws Exception {
        // contexto is left without its closing brace so each request can append more members, such
        // as produtoSelecionado, before closing it.
        String contexto = "{\"contexto\":{\"id\":\"1\"}," + String.format(TABELA, "300", "true");
        JsonObject lista = call("ZDNProdutoSP.getProdutos&page=0&size=10", contexto + "}");
        assertEquals(2, lista.getAsJsonArray("items").size());

        JsonObject item = call("ZDNProdutoSP.calculaPrecoEstoque", contexto + ",\"produtoSelecionado\":{\"id\":\"300\",\"unidade\":\"UN\",\"quantidade\":4,"
                + "\"registro\":{\"indices\":[{\"ordem\":1,\"nomeCampo\":\"CODPROD\",\"valor\":300}]}}}").getAsJsonObject("item");
        // Four units of product 300 at 10.5 make 42. compareTo ignores the scale the service
        // returns.
        assertEquals(0, new BigDecimal("42").compareTo(item.getAsJsonObject("preco").get("precoTotal").getAsBigDecimal()));
        assertEquals(45, item.getAsJsonObject("estoque").get("estoque").getAsInt());
    }

    @Test
    void productsAreListedWithoutACartWhenTheHeaderHasAFixedPaymentType() throws Exception {
        // Seeding first guarantees that ZDBNPD configuration 1 exists before copiaConfiguracao
        // copies it.
        PedidoFixture.seed();
        ServiceTestSupport.sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO) VALUES (2500, 'TGFCAB', 'CODTIPVENDA', 'CODTIPVENDA', 'I')");
        copiaConfiguracao(2500, "Pagamento fixo");
        // Field 2500 maps TGFCAB.CODTIPVENDA. This rule fixes it at 300 on configuration 2500, and
        // the listing must still return both products without any cart.
        ServiceTestSupport.sql("INSERT INTO ZDBCNP (CODCGP, CODNPD, PERFIL, NUCAMPO, ORIGEM, VALOR) VALUES (300, 2500, 'P', 2500, 'VF', '300')");
        JsonObject lista = call("ZDNProdutoSP.getProdutos&page=0&size=10", "{\"contexto\":{\"id\":\"2500\"}," + String.format(TABELA, "300", "true") + "}");
        assertEquals(2, lista.getAsJsonArray("items").size(), lista::toString);
    }

    @Test
    void aNumericFormulaFieldWhoseQueryFindsNoRowIsLeftEmpty() throws Exception {
        PedidoFixture.seed();
        ServiceTestSupport.sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO) VALUES (2510, 'TGFCAB', 'NUMNOTA', 'NUMNOTA', 'I')");
        copiaConfiguracao(2510, "Formula");
        // The formula's query matches no row. The numeric NUMNOTA field must then stay empty
        // instead of breaking the listing of both products.
        ServiceTestSupport.sql("INSERT INTO ZDBCNP (CODCGP, CODNPD, PERFIL, NUCAMPO, ORIGEM, FORMULA) VALUES (300, 2510, 'P', 2510, 'FR', 'func-Query(SELECT 1 FROM DUAL WHERE 1 = 0)')");
        JsonObject lista = call("ZDNProdutoSP.getProdutos&page=0&size=10", "{\"contexto\":{\"id\":\"2510\"}," + String.format(TABELA, "300", "true") + "}");
        assertEquals(2, lista.getAsJsonArray("items").size(), lista::toString);
    }

    @Test
    void aPromotionIsPricedWhenTheFormHasNoPaymentType() throws Exception {
        PedidoFixture.seed();
        copiaConfiguracao(2520, "Promocao");
        // Promotional discount is switched on only on the clone. The TGFDES row gives product 300
        // 10% off, so 10.5 × 0.9 = 9.45 per unit, and no quantity tiers are expected.
        ServiceTestSupport.sql("UPDATE ZDBNPD SET HABDESCPROM = 'S' WHERE CODCGP = 300 AND CODNPD = 2520");
        ServiceTestSupport.sql("INSERT INTO TGFDES (NUPROMOCAO, CODPROD, PERCDESC) VALUES (2520, 300, 10)");
        JsonObject preco = call("ZDNProdutoSP.calculaPrecoEstoque", "{\"contexto\":{\"id\":\"2520\"}," + String.format(TABELA, "300", "true") + ",\"produtoSelecionado\":{\"id\":\"300\",\"unidade\":\"UN\",\"quantidade\":4,"
                + "\"registro\":{\"indices\":[{\"ordem\":1,\"nomeCampo\":\"CODPROD\",\"valor\":300}]}}}").getAsJsonObject("item").getAsJsonObject("preco");
        assertEquals(0, new BigDecimal("9.45").compareTo(preco.get("precoUnitarioDesconto").getAsBigDecimal()));
        assertEquals(0, preco.getAsJsonObject("promocao").getAsJsonArray("descontoQuantidade").size(), preco::toString);
    }

    @Test
    void paymentConditionsComeFromTheNegotiationTable() throws Exception {
        // With code 302 and false in TABELA, the negotiation must yield exactly one default
        // condition whose text contains "A vista".
        JsonObject condicoes = call("ZDNMeioPagamentoSP.getCondicoesPagamento", "{\"contexto\":{\"id\":\"1\"}," + String.format(TABELA, "302", "false") + "}");
        assertEquals(1, condicoes.getAsJsonArray("padrao").size());
        assertTrue(condicoes.getAsJsonArray("padrao").get(0).toString().contains("A vista"), condicoes.toString());
    }

    // Copies new order 1 of portal 300 under another code and title.
    private static void copiaConfiguracao(int codNovoPedido, String titulo) throws Exception {
        // INSERT … SELECT carries every other listed column of configuration 1, PERFIL included,
        // so the clone serves the same profiles. The ZDBCNP field rules are copied after the
        // header so the clone fills header fields the same way.
        ServiceTestSupport.sql("INSERT INTO ZDBNPD (CODCGP, CODNPD, PERFIL, TITULO, TIPOPREPED, CODCTLPROD, HABCAR, TIPPRECO, EXBESTOQUE, VLDESTOQUE, TIPESTOQUE, TIPLOCAL, CODLOCAL, TIPO, "
                + "ENVIAEMAILPEDIDO, APRESDESC, CODCTLVOL, CODCHAVEVOL, CODDESCRVOL, CODCTLNEG, CODCTLEND, ENDPARC) SELECT CODCGP, ?, PERFIL, ?, TIPOPREPED, CODCTLPROD, HABCAR, "
                + "TIPPRECO, EXBESTOQUE, VLDESTOQUE, TIPESTOQUE, TIPLOCAL, CODLOCAL, TIPO, ENVIAEMAILPEDIDO, APRESDESC, CODCTLVOL, CODCHAVEVOL, CODDESCRVOL, CODCTLNEG, CODCTLEND, ENDPARC "
                + "FROM ZDBNPD WHERE CODCGP = 300 AND CODNPD = 1", codNovoPedido, titulo);
        ServiceTestSupport.sql("INSERT INTO ZDBCNP (CODCGP, CODNPD, PERFIL, NUCAMPO, ORIGEM, CONTEXTO, VALOR) SELECT CODCGP, ?, PERFIL, NUCAMPO, ORIGEM, CONTEXTO, VALOR "
                + "FROM ZDBCNP WHERE CODCGP = 300 AND CODNPD = 1", codNovoPedido);
    }
}
