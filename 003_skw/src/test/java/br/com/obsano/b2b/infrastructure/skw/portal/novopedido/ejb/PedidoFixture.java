/*
 * Seeds the shared test database with one portal's partners, products, prices, stock, lookup
 * tables and order configurations, then logs its two users in. seed() runs the inserts only on its
 * first call and caches the login tokens in a static field, so every later caller gets the same
 * array without reseeding; it is synchronized so two test classes starting together cannot both
 * seed. Configuration 2 prices and counts stock through two static methods registered as H2
 * aliases. Each of those methods reads its inputs from PROCEDURE_PARAMETRO by the session id it
 * receives and answers with a small JSON-like string.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.sql;

import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Portal 300 of the order tests: partners 300 and 301 (users 300 and 301, contact 1), products 300 and 301 priced by the
 * partner's price table 300, stock in local 300, the product/unit/negotiation/address tables and two order
 * configurations of the partner profile: 1 (partner table pricing, stock by local) and 2 (pricing and stock by
 * the customer's procedures, registered as H2 functions below), all with the (empty) checkout form 300.
 */
public final class PedidoFixture {

    /**
     * License key used both to create the portal and to log its users in.
     */
    public static final String LIC = "LIC300";
    /**
     * Request fragment with two placeholders: the portal table id, then the paginado flag as a
     * bare true or false.
     */
    public static final String TABELA = "\"contextoTabela\":{\"tabelaID\":\"%s\",\"filtros\":[],\"argumentos\":[],\"onlyCamposIDs\":[],\"paginado\":%s}";
    /**
     * Cart body whose only placeholder is the order configuration id; it asks for 3 of product 300
     * at 10.5 and 1 of product 301 at 2, so a table-priced total is 31.5 + 2 = 33.5.
     */
    public static final String CARRINHO = "{\"id\":\"%s\",\"carrinho\":{\"id\":\"c1\",\"checkout\":{\"tipoNegociacaoID\":\"300\",\"enderecoID\":\"0\",\"dados\":[]},"
            + "\"items\":[{\"id\":\"300\",\"unidade\":\"UN\",\"quantidade\":3},{\"id\":\"301\",\"unidade\":\"UN\",\"quantidade\":1}]}}";
    /**
     * Stays null until a seed has finished; once set it both marks the database as seeded and
     * holds the tokens of users 300 and 301, in that order.
     */
    private static String[] tokens;

    private PedidoFixture() {
    }

    /** Seeds portal 300 once and returns the access tokens of users 300 and 301. */
    public static synchronized String[] seed() throws Exception {
        // Later calls return here, so the inserts below run at most once per JVM.
        if (tokens != null) {
            return tokens;
        }
        ServiceTestSupport.portal(300, LIC);
        sql("UPDATE ZDBCGP SET P_MPD_TAB = 300 WHERE CODCGP = 300");
        // Users 300 and 301 are each their own partner under the same portal, priced by table 300
        // and granted configuration 1.
        for (int usu = 300; usu <= 301; usu++) {
            ServiceTestSupport.parceiroUser(300, usu, usu, "u" + usu + "@p300.com", "s3nha");
            sql("UPDATE TGFPAR SET CODTAB = 300 WHERE CODPARC = ?", usu);
            sql("INSERT INTO ZDBUNP (CODCGP, CODUSU, PERFIL, CODNPD) VALUES (300, ?, 'P', 1)", usu);
        }
        // Only user 300 also gets configuration 2; configuration 3 is granted to nobody, which is
        // what the listing test relies on.
        sql("INSERT INTO ZDBUNP (CODCGP, CODUSU, PERFIL, CODNPD) VALUES (300, 300, 'P', 2)");
        sql("INSERT INTO TSIEMP (CODEMP, NOMEFANTASIA) VALUES (300, 'Emp 300')");
        sql("INSERT INTO TGFEMP (CODEMP, LOCALPAD) VALUES (300, 300)");
        sql("INSERT INTO TGFTOP (CODTIPOPER, DHALTER, DESCROPER, TIPMOV) VALUES (300, TIMESTAMP '2020-01-01 00:00:00', 'Pedido B2B', 'P')");
        sql("INSERT INTO TGFTPV (CODTIPVENDA, DHALTER, DESCRTIPVENDA) VALUES (300, TIMESTAMP '2020-01-01 00:00:00', 'A vista')");
        // MERGE keyed on CODVOL, so the unit row is written even if it already exists.
        sql("MERGE INTO TGFVOL (CODVOL, DESCRVOL) KEY (CODVOL) VALUES ('UN', 'Unidade')");
        sql("INSERT INTO TGFPRO (CODPROD, DESCRPROD, CODVOL, ATIVO, CODGRUPOPROD) VALUES (300, 'Parafuso', 'UN', 'S', 300)");
        sql("INSERT INTO TGFPRO (CODPROD, DESCRPROD, CODVOL, ATIVO, CODGRUPOPROD) VALUES (301, 'Porca', 'UN', 'S', 300)");
        sql("INSERT INTO TGFTAB (NUTAB, CODTAB, DTVIGOR) VALUES (300, 300, TIMESTAMP '2020-01-01 00:00:00')");
        sql("INSERT INTO TGFEXC (NUTAB, CODPROD, VLRVENDA) VALUES (300, 300, 10.5)");
        sql("INSERT INTO TGFEXC (NUTAB, CODPROD, VLRVENDA) VALUES (300, 301, 2)");
        // Only product 300 has a stock row: 50 on hand with 5 reserved, which the tests read back
        // as 45 available.
        sql("INSERT INTO TGFEST (CODEMP, CODPROD, CODLOCAL, ESTOQUE, RESERVADO) VALUES (300, 300, 300, 50, 5)");
        // Tables of the portal: 300 products, 301 units (by product), 302 negotiation types, 303 addresses.
        String[][] campos = {{"300", "TGFPRO", "CODPROD", "I"}, {"301", "TGFPRO", "DESCRPROD", "S"}, {"305", "TGFPRO", "CODVOL", "S"},
                {"306", "TGFTPV", "CODTIPVENDA", "I"}, {"307", "TGFTPV", "DESCRTIPVENDA", "S"}, {"308", "TGFCTT", "CODCONTATO", "I"},
                {"309", "TGFCTT", "NOMECONTATO", "S"}, {"302", "TGFCAB", "CODPARC", "I"}, {"303", "TGFCAB", "CODEMP", "I"}, {"304", "TGFCAB", "CODTIPOPER", "I"}};
        for (String[] c : campos) {
            sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO) VALUES (?, ?, ?, ?, ?)", c[0], c[1], c[2], c[2], c[3]);
        }
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB) VALUES (300, 'Produto', 'TGFPRO'), (301, 'TipoNegociacao', 'TGFTPV'), (302, 'Contato', 'TGFCTT')");
        // The units table filters by $ARG[CODPROD], a placeholder to be filled with the code of
        // the product being viewed.
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA, FILTRO) VALUES (300, 300, 'Produtos', 'S', 300, 'CODPROD BETWEEN 300 AND 399'), "
                + "(300, 301, 'Unidades', 'S', 300, 'CODPROD = $ARG[CODPROD]'), (300, 302, 'Negociacoes', 'S', 301, 'CODTIPVENDA BETWEEN 300 AND 399'), (300, 303, 'Enderecos', 'S', 302, 'CODPARC = 300')");
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM) VALUES (300, 300, 1, 300, 1), (300, 300, 2, 301, 2), (300, 301, 1, 305, 1), "
                + "(300, 302, 1, 306, 1), (300, 302, 2, 307, 2), (300, 303, 1, 308, 1), (300, 303, 2, 309, 2)");
        // Shared insert with five parameters in order: CODNPD, TITULO, TIPPRECO, TIPESTOQUE and
        // ENVIAEMAILPEDIDO.
        String npd = "INSERT INTO ZDBNPD (CODCGP, CODNPD, PERFIL, TITULO, TIPOPREPED, CODCTLPROD, HABCAR, TIPPRECO, EXBESTOQUE, VLDESTOQUE, TIPESTOQUE, TIPLOCAL, CODLOCAL, "
                + "TIPO, ENVIAEMAILPEDIDO, APRESDESC, CODCTLVOL, CODCHAVEVOL, CODDESCRVOL, CODCTLNEG, CODCTLEND, ENDPARC) "
                + "VALUES (300, ?, 'P', ?, 'SF', 300, 'S', ?, 'S', 'N', ?, 'FX', 300, 'PAD', ?, 'I', 301, 1, 1, 302, 303, 'S')";
        sql(npd, 1, "Pedido 300", "PARC", "LOC", "S");
        sql(npd, 2, "Pedido por procedure", "SQL", "SQL", "N");
        sql(npd, 3, "Pedido sem acesso", "PARC", "LOC", "N");
        // Gives every configuration the same header field rules: field 302 comes from the context,
        // while fields 303 and 304 are fixed to 300.
        for (int npdId = 1; npdId <= 3; npdId++) {
            sql("INSERT INTO ZDBCNP (CODCGP, CODNPD, PERFIL, NUCAMPO, ORIGEM, CONTEXTO, VALOR) VALUES (300, ?, 'P', 302, 'CT', 'P', NULL), "
                    + "(300, ?, 'P', 303, 'VF', NULL, '300'), (300, ?, 'P', 304, 'VF', NULL, '300')", npdId, npdId, npdId);
        }
        sql("INSERT INTO ZDBFRM (CODCGP, CODFRM, NOME, ATIVO) VALUES (300, 300, 'Checkout', 'S')");
        // Runs after all three configurations exist, so each of them gets checkout form 300.
        sql("UPDATE ZDBNPD SET CODFRMCKOUT = 300 WHERE CODCGP = 300");
        // Binds the static method by its fully qualified class name, so H2 runs precoProcedure
        // when the database calls this alias.
        sql("CREATE ALIAS IF NOT EXISTS STP_OBSANO_CALCULA_PRECO_300_P_2 FOR \"" + PedidoFixture.class.getName() + ".precoProcedure\"");
        sql("CREATE ALIAS IF NOT EXISTS STP_OBSANO_EST_300_P_2 FOR \"" + PedidoFixture.class.getName() + ".estoqueProcedure\"");
        // Assigned only after every statement above has succeeded.
        tokens = new String[]{ServiceTestSupport.login(LIC, "u300@p300.com", "s3nha", null, null), ServiceTestSupport.login(LIC, "u301@p300.com", "s3nha", null, null)};
        return tokens;
    }

    /** The customer's pricing procedure: 7.25 per unit, 7 from five units on. */
    public static String precoProcedure(Connection c, String sessao) throws Exception {
        // QTD of 5 or more gives 7, below gives 7.25; for example 6 units price at 7 each (42 in
        // total) and 1 unit at 7.25.
        String preco = parametro(c, sessao, "QTD").compareTo(new BigDecimal(5)) >= 0 ? "7" : "7.25";
        return "{PRECO : \"" + preco + "\", PRECOBASE : \"7.25\"}";
    }

    /** The customer's stock procedure: ten times the product code's last digit, in the local it was asked for. */
    public static String estoqueProcedure(Connection c, String sessao) throws Exception {
        // Product 301 gives 301 mod 10 = 1, times 10 = 10; the LOCAL parameter is echoed back
        // unchanged.
        return "{ESTOQUE : \"" + parametro(c, sessao, "CODPROD").remainder(BigDecimal.TEN).multiply(BigDecimal.TEN) + "\", LOCAL : \"" + parametro(c, sessao, "LOCAL") + "\"}";
    }

    /**
     * Reads the first VALOR row stored for this session and name and parses it as a BigDecimal, so
     * a non-numeric value throws NumberFormatException.
     */
    private static BigDecimal parametro(Connection c, String sessao, String nome) throws Exception {
        try (PreparedStatement ps = c.prepareStatement("SELECT VALOR FROM PROCEDURE_PARAMETRO WHERE IDSESSAO = ? AND NOME = ?")) {
            ps.setString(1, sessao);
            ps.setString(2, nome);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return new BigDecimal(rs.getString(1));
            }
        }
    }
}
