/*
 * Exercises the order services end to end as partner user 300, sending JSON bodies through
 * ServiceTestSupport.call and checking both the JSON replies and the host tables written. The
 * database seeded by PedidoFixture is shared by all tests and is never reset. Because of that,
 * tests that need their own setup copy configuration 1 under a code nobody else uses, and write
 * tests compare header counts before and after instead of absolute numbers. The payment setup is
 * shared by two tests through a lazily run, synchronized method guarded by a static flag. Some
 * tests skip the services and drive repositories, entity conversion or the sales center helper
 * directly after ServiceTestSupport.boot().
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb;

import static br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture.CARRINHO;
import static br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture.LIC;
import static br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture.TABELA;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoPrecificacaoType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.CentralVendasCabecalhoObsanoB2B;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.CentralVendasItemObsanoB2B;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.CentralVendasObsanoB2BHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;
import br.com.sankhya.jape.core.JapeSession;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A partner user of portal 300 lists products with price and stock, and saves an order (see PedidoFixture). */
class ZDNNovoPedidoSPBeanTest {

    /**
     * Access token of user 300, the only user granted configurations 1 and 2; it is set once
     * before any test runs.
     */
    private static String token;

    @BeforeAll
    static void seed() throws Exception {
        // Index 0 of the fixture's tokens belongs to user 300.
        token = PedidoFixture.seed()[0];
    }

    private static JsonObject call(String service, String body) throws Exception {
        return ServiceTestSupport.call(service, body, LIC, token);
    }

    /**
     * Builds a single-product request for the given configuration over products table 300,
     * identifying the product by its CODPROD index, as the price and stock service expects.
     */
    private static String produto(String npd, String codProd, int quantidade) {
        return "{\"contexto\":{\"id\":\"" + npd + "\"}," + String.format(TABELA, "300", "true") + ",\"produtoSelecionado\":{\"id\":\"" + codProd
                + "\",\"unidade\":\"UN\",\"quantidade\":" + quantidade + ",\"registro\":{\"indices\":[{\"ordem\":1,\"nomeCampo\":\"CODPROD\",\"valor\":" + codProd + "}]}}}";
    }

    /**
     * Counts the rows of the given table that belong to partner 300's headers, so a test can
     * compare the count before and after a call.
     */
    private static int count(String table) throws Exception {
        return ((Number) value("SELECT COUNT(*) FROM " + table + " WHERE NUNOTA IN (SELECT NUNOTA FROM TGFCAB WHERE CODPARC = 300)")).intValue();
    }

    @Test
    void listOffersOnlyTheGrantedConfigurations() throws Exception {
        // User 300 holds configurations 1 and 2 but not 3, so exactly two options come back and
        // "Pedido sem acesso" is not among them.
        JsonArray opcoes = call("ZDNNovoPedidoSP.list", "{}").getAsJsonObject("body").getAsJsonArray("opcoes");
        assertEquals(2, opcoes.size());
        assertTrue(opcoes.toString().contains("Pedido 300") && !opcoes.toString().contains("sem acesso"));

        JsonObject config = call("ZDNNovoPedidoSP.getById", "{\"id\":\"1\"}").getAsJsonObject("body");
        assertEquals("300", config.get("tabelaProdutoID").getAsString());
        assertTrue(config.get("exibeEstoque").getAsBoolean());
    }

    @Test
    void productsComeWithThePartnerTablePriceAndTheStockOfTheLocal() throws Exception {
        JsonObject body = call("ZDNNovoPedidoSP.getProdutos&page=0&size=10", "{\"contexto\":{\"id\":\"1\"}," + String.format(TABELA, "300", "true") + "}")
                .getAsJsonObject("body");
        // The products table filter keeps codes 300 to 399, so product 2500, which another test
        // inserts, never counts toward this total.
        assertEquals(2, body.get("total").getAsInt());
        JsonObject parafuso = null;
        for (int i = 0; i < body.getAsJsonArray("items").size(); i++) {
            JsonObject p = body.getAsJsonArray("items").get(i).getAsJsonObject();
            // Picks product 300 out of the page by the value of its first index.
            if (p.getAsJsonArray("indices").get(0).getAsJsonObject().get("valor").getAsInt() == 300) {
                parafuso = p;
            }
        }
        assertEquals(new BigDecimal("10.5"), parafuso.getAsJsonObject("preco").get("valor").getAsBigDecimal());
        assertEquals(new BigDecimal("45"), parafuso.get("estoque").getAsBigDecimal()); // 50 in stock, 5 reserved
        assertEquals("UN", parafuso.getAsJsonArray("unidades").get(0).getAsJsonObject().get("id").getAsString());

        JsonObject preco = call("ZDNNovoPedidoSP.getPrecoAndEstoque", produto("1", "300", 2)).getAsJsonObject("body").getAsJsonObject("preco");
        // Configuration 1 uses the partner's table: 2 units at 10.5 make 21.0.
        assertEquals(new BigDecimal("21.0"), preco.get("valorTotal").getAsBigDecimal());
    }

    @Test
    void customerProceduresPriceAndCountTheStock() throws Exception {
        // Configuration 2 goes through the fixture's procedures: product 301 gives a stock of 10,
        // and 1 unit is priced at 7.25.
        JsonObject um = call("ZDNNovoPedidoSP.getPrecoAndEstoque", produto("2", "301", 1)).getAsJsonObject("body");
        assertEquals(new BigDecimal("7.25"), um.getAsJsonObject("preco").get("valor").getAsBigDecimal());
        assertEquals(new BigDecimal("10.00"), um.get("estoque").getAsBigDecimal());
        JsonObject seis = call("ZDNNovoPedidoSP.getPrecoAndEstoque", produto("2", "301", 6)).getAsJsonObject("body");
        // At 6 units the procedure drops the price to 7, so the total is 6 × 7 = 42.
        assertEquals(new BigDecimal("42"), seis.getAsJsonObject("preco").get("valorTotal").getAsBigDecimal());
    }

    @Test
    void theSankhyaFlowFallsBackToTheDefaultLocalParameterForAProductWithoutOne() throws Exception {
        // Company 2500 has no default local, and its only stock sits in local 2500.
        ServiceTestSupport.sql("INSERT INTO TGFEMP (CODEMP, LOCALPAD) VALUES (2500, NULL)");
        ServiceTestSupport.sql("INSERT INTO TGFPRO (CODPROD, DESCRPROD, CODVOL, ATIVO) VALUES (2500, 'Arruela', 'UN', 'S')");
        ServiceTestSupport.sql("INSERT INTO TGFEST (CODEMP, CODPROD, CODLOCAL, ESTOQUE, RESERVADO) VALUES (2500, 2500, 2500, 20, 0)");
        // Copies configuration 1 as 2501 with TIPLOCAL 'FS'; CODLOCAL is not copied, so the local
        // has to come from somewhere else.
        ServiceTestSupport.sql("INSERT INTO ZDBNPD (CODCGP, CODNPD, PERFIL, TITULO, TIPOPREPED, CODCTLPROD, HABCAR, TIPPRECO, EXBESTOQUE, VLDESTOQUE, TIPESTOQUE, TIPLOCAL, TIPO, "
                + "ENVIAEMAILPEDIDO, APRESDESC, CODCTLVOL, CODCHAVEVOL, CODDESCRVOL, CODCTLNEG, CODCTLEND, ENDPARC) SELECT CODCGP, 2501, PERFIL, 'Fluxo Sankhya', TIPOPREPED, CODCTLPROD, HABCAR, "
                + "TIPPRECO, EXBESTOQUE, VLDESTOQUE, TIPESTOQUE, 'FS', TIPO, ENVIAEMAILPEDIDO, APRESDESC, CODCTLVOL, CODCHAVEVOL, CODDESCRVOL, CODCTLNEG, CODCTLEND, ENDPARC "
                + "FROM ZDBNPD WHERE CODCGP = 300 AND CODNPD = 1");
        // Copies the field rules, but points field 303 (CODEMP) at company 2500.
        ServiceTestSupport.sql("INSERT INTO ZDBCNP (CODCGP, CODNPD, PERFIL, NUCAMPO, ORIGEM, CONTEXTO, VALOR) SELECT CODCGP, 2501, PERFIL, NUCAMPO, ORIGEM, CONTEXTO, "
                + "CASE WHEN NUCAMPO = 303 THEN '2500' ELSE VALOR END FROM ZDBCNP WHERE CODCGP = 300 AND CODNPD = 1");
        // The global parameter row (CODUSU 0) supplies local 2500, giving 20 on hand minus 0
        // reserved, which is 20.
        ServiceTestSupport.sql("INSERT INTO TSIPAR (CHAVE, CODUSU, INTEIRO) VALUES ('com.local.padrao', 0, 2500)");
        try {
            assertEquals(new BigDecimal("20"), call("ZDNNovoPedidoSP.getPrecoAndEstoque", produto("2501", "2500", 1)).getAsJsonObject("body").get("estoque").getAsBigDecimal());
        } finally {
            // Removed in finally so the parameter cannot change the local seen by other tests.
            ServiceTestSupport.sql("DELETE FROM TSIPAR WHERE CHAVE = 'com.local.padrao'");
        }
    }

    @Test
    void calculoTotalsWithoutKeepingTheOrderAndSalvarWritesItToTheHost() throws Exception {
        int before = count("TGFCAB");
        // calculo only computes the total: 3 × 10.5 + 1 × 2 = 33.5, and no header row is added.
        JsonObject calculado = call("ZDNNovoPedidoSP.calculo", String.format(CARRINHO, "1")).getAsJsonObject("body").getAsJsonArray("pedidos").get(0).getAsJsonObject();
        assertEquals(new BigDecimal("33.5"), calculado.get("total").getAsBigDecimal());
        assertEquals(before, count("TGFCAB"));

        // The same cart sent to salvar writes the order, and the header id in the reply is NUNOTA.
        JsonObject pedido = call("ZDNNovoPedidoSP.salvar", String.format(CARRINHO, "1")).getAsJsonObject("body").getAsJsonArray("pedidos").get(0).getAsJsonObject();
        BigDecimal nuNota = pedido.get("id").getAsBigDecimal();
        assertEquals(0, new BigDecimal("33.5").compareTo((BigDecimal) value("SELECT VLRNOTA FROM TGFCAB WHERE NUNOTA = ? AND CODPARC = 300 AND CODTIPOPER = 300", nuNota)));
        // The item line for product 300 is 3 × 10.5 = 31.5.
        assertEquals(0, new BigDecimal("31.5").compareTo((BigDecimal) value("SELECT VLRTOT FROM TGFITE WHERE NUNOTA = ? AND CODPROD = 300 AND QTDNEG = 3", nuNota)));
        assertEquals("A vista", value("SELECT TIPOPAGAMENTO FROM ZDBPED WHERE NUNOTA = ? AND CODUSU = 300", nuNota));
        assertEquals("Parafuso", value("SELECT DESCRICAOPROD FROM ZDBITE WHERE NUNOTA = ? AND CODPROD = 300", nuNota));
        // Configuration 1 has ENVIAEMAILPEDIDO 'S', so a message containing the new NUNOTA in its
        // subject is queued for user 300.
        String mail = (String) value("SELECT MENSAGEM FROM TMDFMG WHERE EMAIL = 'u300@p300.com' AND ASSUNTO = ?", "Novo pedido (Nº " + nuNota + ") realizado com sucesso!");
        assertTrue(mail.contains("Parafuso"), mail);
    }

    @Test
    void anOrderWithoutCheckoutIsRefusedAndNothingIsWritten() throws Exception {
        int before = count("TGFCAB");
        // The cart has no checkout object, so the call must fail without writing a header.
        JsonObject r = call("ZDNNovoPedidoSP.salvar", "{\"id\":\"1\",\"carrinho\":{\"items\":[{\"id\":\"300\",\"unidade\":\"UN\",\"quantidade\":1}]}}");
        assertNotEquals("200", r.get("status").getAsString());
        assertEquals(before, count("TGFCAB"));
    }

    @Test
    void checkoutListsNegotiationTypesAndAddressesWithThePartnersOwnLast() throws Exception {
        JsonObject neg = call("ZDNNovoPedidoSP.getNegociacoes", "{\"contexto\":{\"id\":\"1\"}," + String.format(TABELA, "302", "false") + "}").getAsJsonObject("body");
        assertTrue(neg.getAsJsonArray("items").toString().contains("A vista"));
        // Table 303 lists partner 300's contacts, and the test expects two entries, the second of
        // them containing "-2".
        JsonArray enderecos = call("ZDNNovoPedidoSP.getEnderecos", "{\"contexto\":{\"id\":\"1\"}," + String.format(TABELA, "303", "false") + "}")
                .getAsJsonObject("body").getAsJsonArray("items");
        assertEquals(2, enderecos.size());
        assertTrue(enderecos.get(1).toString().contains("-2"));
    }

    /**
     * Set once the payment setup below has run, so the shared inserts are not repeated.
     */
    private static boolean pagamento;

    /** Configuration 750: a copy of 1 with negotiation table 750, whose default is the first of CODTIPVENDA = 751, and whose online card pays in 3 by 750. */
    private static synchronized void pagamento() throws Exception {
        if (!pagamento) {
            ServiceTestSupport.sql("INSERT INTO TGFTPV (CODTIPVENDA, DHALTER, DESCRTIPVENDA) VALUES (750, TIMESTAMP '2020-01-01 00:00:00', 'Cartao 3x'), (751, TIMESTAMP '2020-01-01 00:00:00', 'Pix')");
            String colunas = "PERFIL, TIPOPREPED, CODCTLPROD, HABCAR, TIPPRECO, EXBESTOQUE, VLDESTOQUE, TIPESTOQUE, TIPLOCAL, CODLOCAL, TIPO, APRESDESC, CODCTLVOL, CODCHAVEVOL, CODDESCRVOL, CODCTLNEG, CODCTLEND, ENDPARC, CODFRMCKOUT";
            // Copies configuration 1 as 750 with e-mail off and a negotiation filter of
            // CODTIPVENDA = 751, which serves as the default when no earlier order exists.
            ServiceTestSupport.sql("INSERT INTO ZDBNPD (CODCGP, CODNPD, TITULO, ENVIAEMAILPEDIDO, FILTROCTLNEG, " + colunas + ") SELECT 300, 750, 'Pagamento', 'N', 'CODTIPVENDA = 751', "
                    + colunas + " FROM ZDBNPD WHERE CODCGP = 300 AND CODNPD = 1");
            ServiceTestSupport.sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA, FILTRO) VALUES (300, 750, 'Negociacoes 750', 'S', 301, 'CODTIPVENDA IN (300, 750, 751)')");
            ServiceTestSupport.sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM) VALUES (300, 750, 1, 306, 1), (300, 750, 2, 307, 2)");
            // Only after the copy is the configuration pointed at its own negotiation table 750.
            ServiceTestSupport.sql("UPDATE ZDBNPD SET CODCTLNEG = 750 WHERE CODCGP = 300 AND CODNPD = 750");
            ServiceTestSupport.sql("INSERT INTO ZDBCNP (CODCGP, CODNPD, PERFIL, NUCAMPO, ORIGEM, CONTEXTO, VALOR) SELECT CODCGP, 750, PERFIL, NUCAMPO, ORIGEM, CONTEXTO, VALOR FROM ZDBCNP WHERE CODCGP = 300 AND CODNPD = 1");
            ServiceTestSupport.sql("INSERT INTO ZDBMPG (CODCGP, CODMPG, NOME, TIPO, CIELO_TIPO) VALUES (300, 750, 'Cielo', 'CIELO', 'CC')");
            ServiceTestSupport.sql("INSERT INTO ZDBPGO (CODCGP, CODNPD, PERFIL, CODPGO, NOME, TIPO, CODMPG, PERMITEPARCELA) VALUES (300, 750, 'P', 1, 'Cartao', 'CC', 750, 'S')");
            // The online card allows 3 installments, matched to negotiation type 750 by this rule.
            ServiceTestSupport.sql("INSERT INTO ZDBPGP (CODCGP, CODNPD, PERFIL, CODPGO, PARCELA, REGRA) VALUES (300, 750, 'P', 1, '3', 'CODTIPVENDA = 750')");
            pagamento = true;
        }
    }

    @Test
    void preferencesComeFromTheLastOrderElseFromTheDefaultNegotiationFilter() throws Exception {
        pagamento();
        String preferencias = "ZDNNovoPedidoSP.getPreferenciasEnderecoAndNegociacao";
        // No order exists yet for configuration 750, so the preference comes from the filter (751)
        // and no delivery address is given.
        JsonObject padrao = call(preferencias, "{\"novoPedidoID\":\"750\"}").getAsJsonObject("body");
        assertEquals("751", padrao.get("tipoPagamentoID").getAsString(), padrao::toString);
        assertTrue(!padrao.has("enderecoEntregaID"), padrao::toString);
        // Configuration 2 has no earlier order and no negotiation filter, so the reply has no
        // body.
        assertTrue(!call(preferencias, "{\"novoPedidoID\":\"2\"}").has("body")); // no order, no filter

        // Once an order with negotiation 300 and address 0 is saved, the preferences are read from
        // that order.
        call("ZDNNovoPedidoSP.salvar", String.format(CARRINHO, "750"));
        JsonObject ultimo = call(preferencias, "{\"novoPedidoID\":\"750\"}").getAsJsonObject("body");
        assertEquals("300", ultimo.get("tipoPagamentoID").getAsString(), ultimo::toString);
        assertEquals("0", ultimo.get("enderecoEntregaID").getAsString(), ultimo::toString);
    }

    @Test
    void paymentConditionsLeaveOutOfTheDefaultsWhatAnOnlineInstallmentOffers() throws Exception {
        pagamento();
        // Table 750 offers types 300, 750 and 751; type 750 is taken by the card installment, so
        // it must not appear among the defaults.
        JsonObject condicoes = call("ZDNNovoPedidoSP.getCondicoesPagamento", "{\"contexto\":{\"id\":\"750\"}," + String.format(TABELA, "750", "false") + "}")
                .getAsJsonObject("body");
        String padrao = condicoes.getAsJsonArray("padrao").toString();
        assertTrue(padrao.contains("A vista") && padrao.contains("Pix") && !padrao.contains("Cartao 3x"), padrao);
        JsonObject cartao = condicoes.getAsJsonArray("pagamentoOnline").get(0).getAsJsonObject();
        assertTrue(cartao.get("permiteParcelamento").getAsBoolean(), cartao::toString);
        assertEquals(1, cartao.getAsJsonArray("parcelas").size(), cartao::toString);
        assertTrue(cartao.getAsJsonArray("parcelas").get(0).toString().contains("Cartao 3x"), cartao::toString);
    }

    @Test
    void aFavoriteIsAddedOnceAndFlaggedInTheList() throws Exception {
        String favorito = "{\"codProd\":\"301\",\"adicionar\":\"S\"}";
        // The second identical call must not add a second row.
        call("ZDNUsuarioSP.updateProdutoFavorito", favorito);
        call("ZDNUsuarioSP.updateProdutoFavorito", favorito);
        assertEquals(1, ((Number) value("SELECT COUNT(*) FROM ZDBUPF WHERE CODCGP = 300 AND CODUSU = 300 AND CODPROD = 301")).intValue());
        JsonArray items = call("ZDNNovoPedidoSP.getProdutos&page=0&size=10", "{\"contexto\":{\"id\":\"1\"}," + String.format(TABELA, "300", "true") + "}")
                .getAsJsonObject("body").getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) {
            JsonObject p = items.get(i).getAsJsonObject();
            // The favorite flag is true for product 301 and false for every other product on the
            // page.
            assertEquals(p.getAsJsonArray("indices").get(0).getAsJsonObject().get("valor").getAsInt() == 301, p.get("favorito").getAsBoolean());
        }
    }

    @Test
    void aPartnerConfigurationCannotOfferDiscounts() throws Exception {
        // A partner-profile configuration with DESCPERC 'S' is refused with a message about
        // discounts, and no row is written.
        Exception refused = assertThrows(Exception.class, () -> ServiceTestSupport.create("ZdnNovoPedido",
                "CODCGP", 300, "CODNPD", 9, "PERFIL", "P", "TITULO", "Com desconto", "DESCPERC", "S"));
        assertTrue(String.valueOf(refused.getMessage()).contains("desconto"), refused.getMessage());
        assertEquals(null, value("SELECT TITULO FROM ZDBNPD WHERE CODCGP = 300 AND CODNPD = 9"));
    }

    @Test
    void widgetsNeedTheFieldsOfTheirTypeAndOnlyActiveOnesAreShown() throws Exception {
        // A product widget (TIPO PR) without a table (CODCTL) is refused.
        Exception refused = assertThrows(Exception.class, () -> ServiceTestSupport.create("ZdnNovoPedidoWidget",
                "CODCGP", 300, "CODNPD", 1, "PERFIL", "P", "CODWDG", 1, "NOME", "Sem tabela", "TIPO", "PR", "ATIVO", "S", "REGRA", "1 = 1"));
        assertTrue(String.valueOf(refused.getMessage()).contains("tabela"), refused.getMessage());
        ServiceTestSupport.create("ZdnNovoPedidoWidget", "CODCGP", 300, "CODNPD", 1, "PERFIL", "P", "CODWDG", 2, "NOME", "Destaques", "ORDEM", 1,
                "TIPO", "PR", "ATIVO", "S", "CODCTL", 300, "REGRA", "CODPROD = 300");
        ServiceTestSupport.create("ZdnNovoPedidoWidget", "CODCGP", 300, "CODNPD", 1, "PERFIL", "P", "CODWDG", 3, "NOME", "Inativo", "ORDEM", 2,
                "TIPO", "PR", "ATIVO", "N", "CODCTL", 300, "REGRA", "CODPROD = 301");
        // Widget 2 is active and widget 3 inactive, so only "Destaques" is listed.
        JsonArray widgets = call("ZDNNovoPedidoSP.getWidgets", "{\"id\":\"1\"}").getAsJsonObject("body").getAsJsonArray("widgets");
        assertEquals(1, widgets.size(), widgets.toString());
        assertTrue(widgets.get(0).toString().contains("Destaques"), widgets.toString());
    }

    @Test
    void alternativeImagesAreReadOnlyFromTheProductImagesFolder(@TempDir Path repositorio) throws Exception {
        // Builds a temporary repository holding one image inside imagem/imagensprodutos and one
        // outside it.
        File pasta = new File(repositorio.toFile(), "imagem/imagensprodutos");
        pasta.mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(pasta, "p300.png"));
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(repositorio.toFile(), "imagem/fora.png"));
        String before = System.getProperty("b2b.repository.dir");
        // The service reads its folder from this property; the previous value is put back in
        // finally so other tests keep their setting.
        System.setProperty("b2b.repository.dir", repositorio.toString());
        try {
            JsonObject imagem = call("ZDNNovoPedidoSP.getImagemAlternativa", "{\"arquivo\":\"p300.png\"}").getAsJsonObject("body");
            assertTrue(imagem.has("imagem"), imagem.toString());
            // Asking for "../fora.png" leaves the product images folder, so no image may be
            // returned.
            JsonObject fora = call("ZDNNovoPedidoSP.getImagemAlternativa", "{\"arquivo\":\"../fora.png\"}").getAsJsonObject("body");
            assertTrue(!fora.has("imagem"), fora.toString());
        } finally {
            if (before == null) {
                System.clearProperty("b2b.repository.dir");
            } else {
                System.setProperty("b2b.repository.dir", before);
            }
        }
    }

    @Test
    void aLoadedConfigurationConvertsBackWithItsTypeAndPricingCodes() throws Exception {
        // TIPPRECO 'EPARC' has to load as TABELA_PARCEIRO_EMPRESA and convert back to the same
        // code, with TIPO 'PAD' kept as well.
        ServiceTestSupport.sql("INSERT INTO ZDBNPD (CODCGP, CODNPD, PERFIL, TITULO, TIPOPREPED, CODCTLPROD, TIPPRECO, TIPESTOQUE, TIPLOCAL, TIPO, APRESDESC, "
                + "CODCTLVOL, CODCHAVEVOL, CODDESCRVOL, CODCTLNEG, CODCTLEND) VALUES (300, 2601, 'P', 'Parceiro/empresa', 'SF', 300, 'EPARC', 'LOC', 'FX', 'PAD', 'I', 301, 1, 1, 302, 303)");
        NovoPedido configuracao = ObsanoRepositoryConfig.getNovoPedidoRepository()
                .findById(NovoPedidoSkwID.with(new BigDecimal(300), new BigDecimal(2601), PerfilSkwType.of(PerfilType.PARCEIRO))).toAggregate();
        assertEquals(NovoPedidoProdutoPrecificacaoType.TABELA_PARCEIRO_EMPRESA, configuracao.getPrecificacaoType());
        NovoPedidoSkwEntity entidade = NovoPedidoSkwEntity.from(configuracao);
        assertEquals("PAD", entidade.getTipo().getValue());
        assertEquals("EPARC", entidade.getPrecificacaoSkwType().getValue());
    }

    @Test
    void aSavedOrderItemComesBackWithTheItemCodeTheTableGaveIt() throws Exception {
        ServiceTestSupport.boot();
        // The item is saved with NUNOTA 2602 and no item code, so the returned id must carry the
        // CODITE the table assigned.
        PedidoItemSkwID id = ObsanoRepositoryConfig.getPedidoItemObsanoRepository().save(PedidoItemSkwEntity.with(
                PedidoItemSkwID.with(new BigDecimal(300), BigDecimal.ONE, PerfilSkwType.of(PerfilType.PARCEIRO), new BigDecimal(2602), null),
                new BigDecimal(300), "Parafuso", new BigDecimal("10.5"), "Unidade", BigDecimal.ONE, new BigDecimal("10.5")));
        assertEquals(value("SELECT CODITE FROM ZDBITE WHERE NUNOTA = 2602"), id.getCodItem());
    }

    @Test
    void anOrderItemThatCannotBeInsertedFailsTheSave() throws Exception {
        ServiceTestSupport.boot();
        // Without a NUNOTA the insert cannot succeed, and save must throw rather than return.
        assertThrows(RuntimeException.class, () -> ObsanoRepositoryConfig.getPedidoItemObsanoRepository().save(PedidoItemSkwEntity.with(
                PedidoItemSkwID.with(new BigDecimal(300), BigDecimal.ONE, PerfilSkwType.of(PerfilType.PARCEIRO), null, null),
                new BigDecimal(300), "Parafuso", new BigDecimal("10.5"), "Unidade", BigDecimal.ONE, new BigDecimal("10.5"))));
    }

    @Test
    void theOrderSummaryKeepsItsTitleAndGroupApart() throws Exception {
        String colunas = "PERFIL, TITULO, TIPOPREPED, CODCTLPROD, HABCAR, TIPPRECO, EXBESTOQUE, VLDESTOQUE, TIPESTOQUE, TIPLOCAL, CODLOCAL, TIPO, APRESDESC, CODCTLVOL, CODCHAVEVOL, CODDESCRVOL, CODCTLNEG, CODCTLEND, ENDPARC, CODFRMCKOUT";
        // Copies configuration 1 as 2603 together with its field rules, then adds a summary entry
        // for field 302 with its own description and group.
        ServiceTestSupport.sql("INSERT INTO ZDBNPD (CODCGP, CODNPD, " + colunas + ") SELECT CODCGP, 2603, " + colunas + " FROM ZDBNPD WHERE CODCGP = 300 AND CODNPD = 1");
        ServiceTestSupport.sql("INSERT INTO ZDBCNP (CODCGP, CODNPD, PERFIL, NUCAMPO, ORIGEM, CONTEXTO, VALOR) SELECT CODCGP, 2603, PERFIL, NUCAMPO, ORIGEM, CONTEXTO, VALOR FROM ZDBCNP WHERE CODCGP = 300 AND CODNPD = 1");
        ServiceTestSupport.sql("INSERT INTO ZDBNPR (CODCGP, CODNPD, PERFIL, NUCAMPO, DESCRICAO, GRUPO, ORDEM) VALUES (300, 2603, 'P', 302, 'Parceiro', 'Dados', 1)");
        // The first summary row of the calculated order must carry that description and group.
        JsonObject resumo = call("ZDNNovoPedidoSP.calculo", String.format(CARRINHO, "2603")).getAsJsonObject("body").getAsJsonArray("pedidos").get(0).getAsJsonObject()
                .getAsJsonArray("resumo").get(0).getAsJsonObject();
        assertEquals("Parceiro", resumo.get("descricao").getAsString(), resumo::toString);
        assertEquals("Dados", resumo.get("grupo").getAsString(), resumo::toString);
    }

    @Test
    void aConfiguredNegotiationTypeIsUsedWhenTheCheckoutOrTheCartHasNone() throws Exception {
        // Registers TGFCAB.CODTIPVENDA as field 1400, so a configuration can fix it like any other
        // header field.
        ServiceTestSupport.sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO) VALUES (1400, 'TGFCAB', 'CODTIPVENDA', 'CODTIPVENDA', 'I')");
        String colunas = "PERFIL, TITULO, TIPOPREPED, CODCTLPROD, HABCAR, TIPPRECO, EXBESTOQUE, VLDESTOQUE, TIPESTOQUE, TIPLOCAL, CODLOCAL, TIPO, ENVIAEMAILPEDIDO, APRESDESC, "
                + "CODCTLVOL, CODCHAVEVOL, CODDESCRVOL, CODCTLNEG, CODCTLEND, ENDPARC, CODFRMCKOUT";
        ServiceTestSupport.sql("INSERT INTO ZDBNPD (CODCGP, CODNPD, " + colunas + ") SELECT 300, 1400, " + colunas + " FROM ZDBNPD WHERE CODCGP = 300 AND CODNPD = 1");
        // Copies configuration 1's field rules to 1400 and adds one more rule fixing field 1400 to
        // 300.
        ServiceTestSupport.sql("INSERT INTO ZDBCNP (CODCGP, CODNPD, PERFIL, NUCAMPO, ORIGEM, CONTEXTO, VALOR) SELECT CODCGP, 1400, PERFIL, NUCAMPO, ORIGEM, CONTEXTO, VALOR "
                + "FROM ZDBCNP WHERE CODCGP = 300 AND CODNPD = 1 UNION ALL SELECT 300, 1400, 'P', 1400, 'VF', NULL, '300' FROM DUAL");
        // The checkout's negotiation type is blanked, so the header gets 300 from the configured
        // field rule.
        JsonObject r = call("ZDNNovoPedidoSP.salvar", String.format(CARRINHO, "1400").replace("\"tipoNegociacaoID\":\"300\"", "\"tipoNegociacaoID\":\"\""));
        BigDecimal nuNota = r.getAsJsonObject("body").getAsJsonArray("pedidos").get(0).getAsJsonObject().get("id").getAsBigDecimal();
        assertEquals(0, new BigDecimal(300).compareTo((BigDecimal) value("SELECT CODTIPVENDA FROM TGFCAB WHERE NUNOTA = ?", nuNota)));
        // The extra field rule must not hide products: both products are still listed.
        JsonObject produtos = call("ZDNNovoPedidoSP.getProdutos&page=0&size=10", "{\"contexto\":{\"id\":\"1400\"}," + String.format(TABELA, "300", "true") + "}").getAsJsonObject("body");
        assertEquals(2, produtos.get("total").getAsInt(), produtos::toString);
    }

    @Test
    void theSalesCenterTakesAHeaderAndAnItemBuiltWithoutExtraColumns() throws Exception {
        ServiceTestSupport.boot();
        // The helper runs inside a Jape session, which is closed in finally.
        JapeSession.SessionHandle hnd = JapeSession.open();
        try {
            CentralVendasObsanoB2BHelper helper = new CentralVendasObsanoB2BHelper();
            helper.inicializarCabecalho(CentralVendasCabecalhoObsanoB2B.builder(new BigDecimal(300)).setCodEmp(new BigDecimal(300))
                    .setCodTipOper(new BigDecimal(300)).setCodTipNeg(new BigDecimal(300)).build());
            // The item builder takes product, unit, a single-space argument and price; quantity 1
            // at 10 gives a total of 10.
            helper.inicializarItems(List.of(CentralVendasItemObsanoB2B.builder(new BigDecimal(300), "UN", " ", BigDecimal.TEN)
                    .setQuantidade(BigDecimal.ONE).setPrecoTotal(BigDecimal.TEN).build()));
            // criar returns the NUNOTA of the created note, and exactly one item row for product
            // 300 is expected under it.
            BigDecimal nuNota = helper.criar();
            assertEquals(1, ((Number) value("SELECT COUNT(*) FROM TGFITE WHERE NUNOTA = ? AND CODPROD = 300", nuNota)).intValue());
        } finally {
            JapeSession.close(hnd);
        }
    }

    @Test
    void aCheckoutWithoutAnAddressIsSaved() throws Exception {
        // With enderecoID removed from the checkout, the order is still saved at 33.5 and with no
        // contact on the header.
        JsonObject r = call("ZDNNovoPedidoSP.salvar", String.format(CARRINHO, "1").replace("\"enderecoID\":\"0\",", ""));
        BigDecimal nuNota = r.getAsJsonObject("body").getAsJsonArray("pedidos").get(0).getAsJsonObject().get("id").getAsBigDecimal();
        assertEquals(0, new BigDecimal("33.5").compareTo((BigDecimal) value("SELECT VLRNOTA FROM TGFCAB WHERE NUNOTA = ? AND CODCONTATO IS NULL", nuNota)));
    }
}
