/*
 * Checks the generic table service over a table configured on the dictionary instance Parceiro.
 * One @BeforeAll seeds portal 200 with its user, two partners, dictionary fields, two tables,
 * their columns and a report. It logs in once to keep a token. The tests call the service with the
 * licence, and with that token where the answer depends on the user. All tests share the seeded
 * rows and the static token, and some add rows of their own, so none may rely on a fixed run
 * order.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.call;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.login;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.parceiro;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.parceiroUser;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.portal;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico.TabelaHistoricoObsanoRepositoy;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico.TabelaHistoricoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico.TabelaHistoricoSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.standin.Database;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.sql.ResultSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** ZDNTabelaSP: a table configured over the host's Parceiro instance (TDDINS/TDDCAM), read as the portal does. */
class ZDNTabelaSPBeanTest {

    private static final String LIC = "LIC-TAB-200";
    /**
     * Set once in rows(); calls that record or read search history pass it, others pass null.
     */
    private static String token;

    @BeforeAll
    static void rows() throws Exception {
        portal(200, LIC);
        parceiroUser(200, 200, 200, "tab200@cliente.com", "s3nha");
        parceiro(201);
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB) VALUES (200, 'Parceiro', 'TGFPAR')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (200, 'TGFPAR', 'CODPARC', 'Código', 'I', 'N')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (201, 'TGFPAR', 'NOMEPARC', 'Nome', 'S', 'N')");
        // Limits the table to partner codes 200 to 209 and applies the search text through the
        // $BUSCA placeholders; the 'NULL' comparison lets every row through when no search is
        // sent, which is why the unsearched listing counts 2.
        String filtro = "this.CODPARC BETWEEN 200 AND 209 AND ('$BUSCA' = 'NULL' OR UPPER(this.NOMEPARC) LIKE '%$BUSCA_LIKE%')";
        // Table 1 is active, keeps search history and uses that filter; table 2 is inactive and is
        // used to check the refusal.
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA, HISTPESQ, FILTRO) VALUES (200, 1, 'Parceiros', 'S', 200, 'S', ?)", filtro);
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA, HISTPESQ) VALUES (200, 2, 'Inativa', 'N', 200, 'N')");
        // Both columns are shown with APRESENTACAO 'V' over dictionary fields 200 and 201.
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO, TIPO, APRESENTACAO) VALUES (200, 1, 1, 200, 1, 'Código', 'I', 'V')");
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO, TIPO, APRESENTACAO) VALUES (200, 1, 2, 201, 2, 'Nome', 'S', 'V')");
        sql("INSERT INTO TSIRFE (NURFE, DESCRICAO) VALUES (200, 'Parceiros')");
        // Report 1 of table 1 points at TSIRFE report 200.
        sql("INSERT INTO ZDBRTB (CODCGP, CODCTL, CODRTB, NOME, TITULO, NURFE, ORDEM) VALUES (200, 1, 1, 'Lista', 'Lista', 200, 1)");
        token = login(LIC, "tab200@cliente.com", "s3nha", null, null);
    }

    @Test
    void configuracaoDaTabelaComInstanciaDoDicionario() throws Exception {
        // titulo is the table's NOME and instancia the dictionary instance name.
        JsonObject tabela = body(call("ZDNTabelaSP.getById", "{\"id\":\"1\"}", LIC, null));
        assertEquals("Parceiros", tabela.get("titulo").getAsString());
        assertEquals("Parceiro", tabela.get("instancia").getAsString());
        JsonArray campos = body(call("ZDNTabelaSP.getCampos", "{\"id\":\"1\"}", LIC, null)).getAsJsonArray("campos");
        // Only the two ZDBCTB columns count, not every TGFPAR field.
        assertEquals(2, campos.size());
    }

    @Test
    void registrosComBuscaPaginacaoEHistorico() throws Exception {
        String semBusca = "{\"tabelaID\":\"1\",\"filtros\":[],\"onlyCamposIDs\":[]}";
        JsonObject todos = body(call("ZDNTabelaSP.getRegistros", semBusca, LIC, null));
        assertEquals(2, todos.get("total").getAsInt());
        // Pins the first row's first index value at 201.
        assertEquals(201, todos.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("indices").get(0).getAsJsonObject().get("valor").getAsInt());

        // The search narrows the filter to one partner; paginado, with page and size appended to
        // the service name, asks for one page.
        String busca = "{\"tabelaID\":\"1\",\"busca\":\"parceiro 201\",\"paginado\":true,\"filtros\":[],\"onlyCamposIDs\":[]}";
        JsonObject pagina = body(call("ZDNTabelaSP.getRegistros&page=0&size=10", busca, LIC, token));
        assertEquals(1, pagina.get("total").getAsInt());
        assertEquals(10, pagina.get("perPage").getAsInt());
        assertEquals(201, pagina.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("indices").get(0).getAsJsonObject().get("valor").getAsInt());
        // Because the token is sent, the search is stored in ZDBHTB for user 200 and table 1.
        assertEquals("parceiro 201", value("SELECT BUSCA FROM ZDBHTB WHERE CODCGP = 200 AND CODCTL = 1 AND CODUSU = 200"));

        JsonObject historico = body(call("ZDNTabelaSP.getHistoricoBuscas", "{\"id\":\"1\"}", LIC, token));
        assertEquals("parceiro 201", historico.getAsJsonArray("buscasRecentes").get(0).getAsJsonObject().get("termo").getAsString());
        // A count of 1 assumes no other test searched table 1 as this user.
        assertEquals(1, historico.getAsJsonArray("maisBuscados").get(0).getAsJsonObject().get("quantidadeBuscas").getAsInt());
    }

    @Test
    void doisCamposLigadosAMesmaTabela() throws Exception {
        // A table with two foreign keys into TSICID, so two fields of one row point at the same
        // city table.
        sql("CREATE TABLE TSTROTA (CODROTA NUMERIC(10) PRIMARY KEY, CODCIDORIG NUMERIC(10) REFERENCES TSICID (CODCID), CODCIDDEST NUMERIC(10) REFERENCES TSICID (CODCID))");
        sql("INSERT INTO TSICID (CODCID, NOMECID) VALUES (202, 'Origem'), (203, 'Destino')");
        sql("INSERT INTO TSTROTA VALUES (1, 202, 203)");
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB) VALUES (203, 'TSTROTA', 'TSTROTA')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (202, 'TSTROTA', 'CODCIDORIG', 'Origem', 'I', 'N'), (203, 'TSTROTA', 'CODCIDDEST', 'Destino', 'I', 'N')");
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA, HISTPESQ) VALUES (200, 3, 'Rotas', 'S', 203, 'N')");
        // Both fields use APRESENTACAO 'D', which shows each value as code and city name, e.g.
        // [202,"Origem"].
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO, TIPO, APRESENTACAO) VALUES (200, 3, 1, 202, 1, 'Origem', 'I', 'D'), (200, 3, 2, 203, 2, 'Destino', 'I', 'D')");
        String valores = body(call("ZDNTabelaSP.getRegistros", "{\"tabelaID\":\"3\",\"filtros\":[],\"onlyCamposIDs\":[]}", LIC, null))
                .getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("valores").toString();
        // Each link joins TSICID under its own alias, so each field shows its own city.
        assertTrue(valores.contains("\"nomeCampo\":\"CODCIDORIG\",\"valor\":[202,\"Origem\"]"), valores);
        assertTrue(valores.contains("\"nomeCampo\":\"CODCIDDEST\",\"valor\":[203,\"Destino\"]"), valores);
    }

    @Test
    void historicoSalvoDevolvePortalETabelaDaChave() throws Exception {
        // Saves a history row directly through the repository for portal 200, table 2 and a null
        // third key part, to check the id that save returns.
        TabelaHistoricoSkwID id = new TabelaHistoricoObsanoRepositoy().save(TabelaHistoricoSkwEntity.with(
                TabelaHistoricoSkwID.with(new BigDecimal(200), new BigDecimal(2), null), new BigDecimal(200), PerfilSkwType.of("P"),
                TimeUtils.getNow(), "inativa", BigDecimal.ZERO, BigDecimal.ZERO, "{}"));
        assertEquals(new BigDecimal(200), id.getCodPortal());
        assertEquals(new BigDecimal(2), id.getCodTabela());
    }

    @Test
    void detalheDoRegistro() throws Exception {
        // busca "200" on table 1 returns partner 200's record.
        JsonObject detalhe = body(call("ZDNTabelaSP.getDetalhe", "{\"tabelaID\":\"1\",\"busca\":\"200\",\"filtros\":[],\"onlyCamposIDs\":[]}", LIC, null));
        assertEquals(200, detalhe.getAsJsonArray("indices").get(0).getAsJsonObject().get("valor").getAsInt());
    }

    @Test
    void relatorioDaTabelaEmPdf() throws Exception {
        JsonObject relatorio = body(call("ZDNTabelaSP.imprimirRelatorio", "{\"id\":\"1\",\"relatorioID\":\"1\",\"indices\":[]}", LIC, null));
        // Only the start of the base64 text is checked.
        assertTrue(relatorio.get("relatorio").getAsString().startsWith("JVBER"), "a base64 PDF");
    }

    @Test
    void tabelaInativaNaoLista() throws Exception {
        // Table 2 has ATIVO 'N'.
        JsonObject answer = call("ZDNTabelaSP.getRegistros", "{\"tabelaID\":\"2\",\"filtros\":[],\"onlyCamposIDs\":[]}", LIC, null);
        // The gateway refuses an inactive table; its message reaches the caller, paged or not.
        assertEquals("500", answer.get("status").getAsString());
        assertNull(answer.get("body"));
        assertEquals("Ative a tabela para realizar a listagem dos registros!", answer.get("message").getAsString());
        JsonObject pagina = call("ZDNTabelaSP.getRegistros&page=0&size=10", "{\"tabelaID\":\"2\",\"paginado\":true,\"filtros\":[],\"onlyCamposIDs\":[]}", LIC, null);
        assertEquals("Ative a tabela para realizar a listagem dos registros!", pagina.get("message").getAsString());
    }

    @Test
    void relatorioInexistenteVoltaSemArquivo() throws Exception {
        // Report 2199 is not configured for table 1, so the answer echoes the id and carries no
        // relatorio member.
        JsonObject relatorio = body(call("ZDNTabelaSP.imprimirRelatorio", "{\"id\":\"1\",\"relatorioID\":\"2199\",\"indices\":[],\"parametros\":[{\"campo\":\"1\",\"valor\":\"x\"}]}", LIC, null));
        assertEquals("2199", relatorio.get("id").getAsString());
        assertNull(relatorio.get("relatorio"));
    }

    /**
     * Asserts status 200, with the whole answer as failure message, before returning the body.
     */
    private static JsonObject body(JsonObject answer) {
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        return answer.getAsJsonObject("body");
    }

    /**
     * Returns the first column of the first row, or null when there is none; the JapeSession is
     * closed in finally even when the query throws.
     */
    private static Object value(String select) throws Exception {
        JapeSession.SessionHandle hnd = JapeSession.open();
        try (ResultSet rs = Database.connection().createStatement().executeQuery(select)) {
            return rs.next() ? rs.getObject(1) : null;
        } finally {
            JapeSession.close(hnd);
        }
    }
}
