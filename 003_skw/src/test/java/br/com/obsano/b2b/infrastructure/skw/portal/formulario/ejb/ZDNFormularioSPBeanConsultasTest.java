/*
 * Seeds portal 2400 with a partner user, a Parceiro instance over TGFPAR and a portal table
 * filtered to partner 2400. It also adds a two-page form with six fields and one calculating
 * conditional. All calls use ZDNFormularioSP with that user's token. A local CepServer is started
 * and its URL stored in b2b.cep.url before any call; @AfterAll stops it. The func-Java action
 * reuses Concatena from ZDNFormularioSPBeanRegrasTest. The address tests insert their own city,
 * district and street rows.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.call;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.login;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.parceiroUser;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.portal;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.sql;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import br.com.obsano.stubs.outside.CepServer;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Lookups of a form of portal 2400 (LIC-2400): a page, a field without ATIVO, options from a portal table
 * of the host's Parceiro instance, a func-Java formula and the addresses of the local CEP service.
 */
class ZDNFormularioSPBeanConsultasTest {

    private static final String LIC = "LIC-2400";
    /**
     * Partner token from rows(), used by every call.
     */
    private static String token;
    /**
     * Stub CEP service shared by all tests; it is started in rows() and stopped in stop().
     */
    private static CepServer cep;

    @BeforeAll
    static void rows() throws Exception {
        cep = new CepServer();
        // Set before any service call, so CEP lookups go to the stub.
        System.setProperty("b2b.cep.url", cep.url());
        portal(2400, LIC);
        parceiroUser(2400, 2400, 2400, "frm2400@cliente.com", "s3nha");
        token = login(LIC, "frm2400@cliente.com", "s3nha", null, null);
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB) VALUES (2400, 'Parceiro', 'TGFPAR')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (2400, 'TGFPAR', 'CODPARC', 'Código', 'I', 'N')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (2401, 'TGFPAR', 'NOMEPARC', 'Nome', 'S', 'N')");
        // Portal table 1 reads the Parceiro instance, and its filter keeps only partner 2400, so
        // each option lookup yields one row.
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA, FILTRO) VALUES (2400, 1, 'Parceiros', 'S', 2400, 'this.CODPARC = 2400')");
        // ZDBCTB 1 is the code column (TDDCAM 2400, CODPARC) and ZDBCTB 2 the name column (TDDCAM
        // 2401, NOMEPARC).
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO, TIPO, APRESENTACAO) VALUES (2400, 1, 1, 2400, 1, 'Código', 'I', 'V')");
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO, TIPO, APRESENTACAO) VALUES (2400, 1, 2, 2401, 2, 'Nome', 'S', 'V')");
        sql("INSERT INTO TSIMOD (CODMODULO, DESCRMODULO) VALUES (2400, 'Formulas 2400')");

        sql("INSERT INTO ZDBFRM (CODCGP, CODFRM, NOME, CHAVEFORMPB, ATIVO, TIPO) VALUES (2400, 1, 'Cadastro', 'cadastro-2400', 'S', 'FP')");
        sql("INSERT INTO ZDBPFR (CODCGP, CODFRM, CODPFR, TITULO, ORDEM) VALUES (2400, 1, 1, 'Dados', 1)");
        sql("INSERT INTO ZDBPFR (CODCGP, CODFRM, CODPFR, TITULO, ORDEM) VALUES (2400, 1, 2, 'Endereço', 2)");
        // The trailing values are TIPOOPC, the portal table, and the key and description columns
        // as ZDBCTB codes.
        String campo = "INSERT INTO ZDBCFR (CODCGP, CODFRM, CODCFR, TIPO, TITULO, ATIVO, ORDEM, REQUERIDO, TIPOOPC, CODCTL, CAMPOCHAVE, CAMPODESCR)"
                + " VALUES (2400, 1, ?, ?, ?, ?, ?, 'N', ?, ?, ?, ?)";
        sql(campo, 1, "TC", "Nome", "S", 1, null, null, null, null);
        // Apelido leaves ATIVO null, and getCampoById must still find it.
        sql(campo, 2, "TC", "Apelido", null, 2, null, null, null, null);
        sql(campo, 3, "MS", "Código", "S", 3, "T", 1, 1, 1);
        sql(campo, 4, "MS", "Parceiro", "S", 4, "T", 1, 2, 1);
        sql(campo, 5, "ND", "Total", "S", 5, null, null, null, null);
        // The EN field is the one that buscaCEP and novoEndereco address as campo 6.
        sql(campo, 6, "EN", "Endereço", "S", 6, null, null, null, null);
        // Conditional 1 is of type ACC. Its action of kind 4 writes the func-Java result into
        // field 5, running Concatena from module 2400.
        sql("INSERT INTO ZDBCDF (CODCGP, CODFRM, CODCDF, TITULO, ORDEM, TIPO, REGRA) VALUES (2400, 1, 1, 'c', 1, 'ACC', 'T')");
        sql("INSERT INTO ZDBACF (CODCGP, CODFRM, CODCDF, CODACF, ACAO, FORMULA, CODCFRDEST, CODMODULO, CLASSE) VALUES (2400, 1, 1, 1, '4', 'func-Java(x,$CAMPO[1])', 5, 2400, ?)",
                ZDNFormularioSPBeanRegrasTest.Concatena.class.getName());
    }

    @AfterAll
    static void stop() {
        cep.stop();
    }

    @Test
    void paginaPeloIdTrazSuaOrdem() throws Exception {
        // Page 2 is the Endereço page, stored with ORDEM 2.
        JsonObject pagina = body(call("ZDNFormularioSP.getPaginaById", "{\"formulario\":\"1\",\"pagina\":\"2\"}", LIC, token));
        assertEquals(2, pagina.get("ordem").getAsInt());
    }

    @Test
    void campoSemAtivoPeloId() throws Exception {
        JsonObject campo = body(call("ZDNFormularioSP.getCampoById", "{\"formulario\":\"1\",\"campo\":\"2\"}", LIC, token));
        assertEquals("Apelido", campo.get("titulo").getAsString());
    }

    @Test
    void opcoesComDescricaoNaColunaDaChaveOuNumerica() throws Exception {
        // Worked: field 3 uses ZDBCTB 1 for both key and description, giving 2400 and 2400. Field
        // 4 takes its key from ZDBCTB 2, so valor is the partner name and descricao the code.
        String pedido = "{\"formulario\":\"1\",\"campo\":\"%d\"}";
        // Key and description read the same column.
        assertEquals("[{\"valor\":\"2400\",\"descricao\":\"2400\"}]",
                body(call("ZDNFormularioSP.listOpcoesCampoByFormularioCampoID", String.format(pedido, 3), LIC, token)).getAsJsonArray("opcoes").toString());
        // The description is the numeric code column.
        assertEquals("[{\"valor\":\"Parceiro 2400\",\"descricao\":\"2400\"}]",
                body(call("ZDNFormularioSP.listOpcoesCampoByFormularioCampoID", String.format(pedido, 4), LIC, token)).getAsJsonArray("opcoes").toString());
    }

    @Test
    void funcJavaRecebeValorComVirgulaInteiro() throws Exception {
        // Field 1's value contains a comma but arrives at Concatena whole.
        String pedido = "{\"formulario\":\"1\",\"condicional\":\"1\",\"campos\":[{\"campo\":\"1\",\"valor\":\"Silva, Ana\"}]}";
        JsonObject java = body(call("ZDNFormularioSP.calculateFormularioCamposByFormularioCondicionalId", pedido, LIC, token));
        // Worked: partner 2400, a colon, the literal x, a bar, then field 1's full value.
        assertEquals("2400:x|Silva, Ana", java.getAsJsonArray("campos").get(0).getAsJsonObject().get("valor").getAsString());
    }

    @Test
    void buscaCepTrocaLogradouroDeNomeNovo() throws Exception {
        // The stored CEP points to a street of the same type whose name the service now gives otherwise.
        sql("INSERT INTO TSICID (CODCID, NOMECID, UF) VALUES (2400, 'Rio de Janeiro', 2400)");
        // Together with the city and street rows, this lets CEP 20040020 resolve to a stored
        // address before the stub is asked.
        sql("INSERT INTO TSIBAI (CODBAI, NOMEBAI) VALUES (2400, 'Centro')");
        sql("INSERT INTO TSIEND (CODEND, NOMEEND, TIPO) VALUES (2400, 'Antiga 2400', 'Rua')");
        sql("INSERT INTO TSICEP (CEP, CODEND, CODBAI, CODCID) VALUES ('20040020', 2400, 2400, 2400)");
        JsonObject endereco = body(call("ZDNFormularioSP.buscaCEP", "{\"formulario\":\"1\",\"campo\":\"6\",\"cep\":\"20040020\"}", LIC, token));
        String codEnd = endereco.getAsJsonObject("controle").get("CODEND").getAsString();
        // The answer points to a TSIEND row other than 2400, and that row carries the name the
        // stub returns.
        assertNotEquals("2400", codEnd);
        assertEquals("da Assembleia", value("SELECT NOMEEND FROM TSIEND WHERE CODEND = ?", codEnd));
    }

    @Test
    void novoEnderecoSeparaViaduto() throws Exception {
        // controle.CODCID refers to this city.
        sql("INSERT INTO TSICID (CODCID, NOMECID) VALUES (2401, 'Cidade 2401')");
        String pedido = "{\"formulario\":\"1\",\"campo\":\"6\",\"cep\":\"24012401\",\"bairro\":\"Bairro 2401\",\"logradouro\":\"Viaduto do Chá 2401\",\"controle\":{\"CODCID\":\"2401\"}}";
        JsonObject controle = body(call("ZDNFormularioSP.novoEndereco", pedido, LIC, token)).getAsJsonObject("controle");
        // Worked split: the street Viaduto do Chá 2401 is stored as TIPO Viaduto with NOMEEND do
        // Chá 2401, so the leading word becomes the street type.
        assertEquals("Viaduto", value("SELECT TIPO FROM TSIEND WHERE CODEND = ? AND NOMEEND = 'do Chá 2401'", controle.get("CODEND").getAsString()));
    }

    /**
     * Fails with the whole answer as message unless the status is 200, then returns its body.
     */
    private static JsonObject body(JsonObject answer) {
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        return answer.getAsJsonObject("body");
    }
}
