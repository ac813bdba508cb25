/*
 * Checks the two form services of portal 210: the public one called without a token, and the
 * logged-in one called with the token of a partner user. rows starts a CEP server and points the
 * b2b.cep.url property at it. It then inserts a public form with one page and three fields, and a
 * second form with one field placed on no page. Each test posts JSON through call and unwraps a
 * 200 answer with body, and some read stored rows back with value. The class has no per-test
 * cleanup, so rows that one test adds stay visible to the others.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.call;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.login;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.parceiroUser;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.portal;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import br.com.obsano.stubs.outside.CepServer;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.standin.Database;

import com.google.gson.JsonObject;

import java.sql.ResultSet;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** ZDNFormularioSP and ZDNFormularioPublicoSP: a public form and a standard one of portal 210, with the CEP lookup on the local CEP service. */
class ZDNFormularioSPBeanTest {

    /**
     * Licence sent on every call; portal(210, LIC) registers it for portal 210, and logins use it
     * as well.
     */
    private static final String LIC = "LIC-FRM-210";
    /**
     * Static so that stop, run once after all tests, can reach the server that rows started.
     */
    private static CepServer cep;

    @BeforeAll
    static void rows() throws Exception {
        cep = new CepServer();
        // Set before any test runs, so each CEP lookup made by the services goes to this server's
        // address.
        System.setProperty("b2b.cep.url", cep.url());
        portal(210, LIC);
        // Creates the partner user whose e-mail and password every login in this class uses.
        parceiroUser(210, 210, 210, "frm210@cliente.com", "s3nha");
        // Form 1 has TIPO 'FP' and the key 'cadastro-210': getByChave finds it by that key and
        // reports it as PUBLICO.
        sql("INSERT INTO ZDBFRM (CODCGP, CODFRM, NOME, CHAVEFORMPB, ATIVO, TIPO) VALUES (210, 1, 'Cadastro', 'cadastro-210', 'S', 'FP')");
        // Form 2 has TIPO 'FR' and no key; the public createRegistro refuses it with status 500.
        sql("INSERT INTO ZDBFRM (CODCGP, CODFRM, NOME, ATIVO, TIPO) VALUES (210, 2, 'Interno', 'S', 'FR')");
        // The only page of form 1, with ORDEM 1; getPaginasByFormularioId returns it as id "1",
        // ordem 1.
        sql("INSERT INTO ZDBPFR (CODCGP, CODFRM, CODPFR, TITULO, ORDEM) VALUES (210, 1, 1, 'Dados', 1)");
        // Field 1 is a required TC field; the record test fills it with a name.
        sql("INSERT INTO ZDBCFR (CODCGP, CODFRM, CODCFR, TIPO, TITULO, ATIVO, ORDEM, REQUERIDO, CODPFR) VALUES (210, 1, 1, 'TC', 'Nome', 'S', 1, 'S', 1)");
        // Field 2 is an MS field with TIPOOPC 'M'; its single option 'A' is the value the record
        // test sends.
        sql("INSERT INTO ZDBCFR (CODCGP, CODFRM, CODCFR, TIPO, TITULO, ATIVO, ORDEM, REQUERIDO, CODPFR, TIPOOPC) VALUES (210, 1, 2, 'MS', 'Tipo', 'S', 2, 'N', 1, 'M')");
        sql("INSERT INTO ZDBOCF (CODCGP, CODFRM, CODCFR, VALOR, DESCRICAO) VALUES (210, 1, 2, 'A', 'Atacado')");
        // Field 3 is the EN field that buscaCEP and novoEndereco name as campo 3. Fields 1 to 3
        // all sit on page 1, which is why getByChave counts 3 campos and each one reports pagina
        // "1".
        sql("INSERT INTO ZDBCFR (CODCGP, CODFRM, CODCFR, TIPO, TITULO, ATIVO, ORDEM, REQUERIDO, CODPFR) VALUES (210, 1, 3, 'EN', 'Endereço', 'S', 3, 'N', 1)");
        // Form 2's field has no CODPFR, so it is placed on no page.
        sql("INSERT INTO ZDBCFR (CODCGP, CODFRM, CODCFR, TIPO, TITULO, ATIVO, ORDEM, REQUERIDO) VALUES (210, 2, 1, 'TC', 'Obs', 'S', 1, 'N')");
    }

    @AfterAll
    static void stop() {
        // Stops the server started in rows.
        cep.stop();
    }

    @Test
    void formularioPublicoPelaChaveEPeloId() throws Exception {
        // The call arguments are service, JSON request, licence and token; a null token means the
        // call is made without a login.
        JsonObject publico = body(call("ZDNFormularioPublicoSP.getByChave", "{\"chave\":\"cadastro-210\"}", LIC, null));
        assertEquals("PUBLICO", publico.get("tipo").getAsString());
        // The 3 comes from the three ZDBCFR rows of form 1; form 2's field is not counted.
        assertEquals(3, publico.getAsJsonArray("campos").size());
        String token = login(LIC, "frm210@cliente.com", "s3nha", null, null);
        // The id goes as the string "2"; the titulo comes back from form 2's NOME, 'Interno'.
        JsonObject interno = body(call("ZDNFormularioSP.getById", "{\"id\":\"2\"}", LIC, token));
        assertEquals("Interno", interno.get("titulo").getAsString());
    }

    @Test
    void paginasDoFormularioPelosDoisServicos() throws Exception {
        // Without a login the public service takes the portal of the licence.
        JsonObject publico = body(call("ZDNFormularioPublicoSP.getPaginasByFormularioId", "{\"id\":\"1\"}", LIC, null));
        // The pages are compared as JSON text, so key order, the string id, the numeric ordem and
        // validacao false must all match exactly.
        assertEquals("[{\"id\":\"1\",\"titulo\":\"Dados\",\"ordem\":1,\"validacao\":false}]", publico.getAsJsonArray("paginas").toString());
        publico.getAsJsonArray("campos").forEach(c -> assertEquals("1", c.getAsJsonObject().get("pagina").getAsString()));
        String token = login(LIC, "frm210@cliente.com", "s3nha", null, null);
        JsonObject logado = body(call("ZDNFormularioSP.getPaginasByFormularioId", "{\"id\":\"1\"}", LIC, token));
        // For the same form, both services give equal paginas arrays.
        assertEquals(publico.get("paginas"), logado.get("paginas"));
        // The logged-in service has no portal without a login.
        assertEquals("500", call("ZDNFormularioSP.getPaginasByFormularioId", "{\"id\":\"1\"}", LIC, null).get("status").getAsString());
    }

    @Test
    void acaoDeOcultarPaginaTrazSuaPagina() throws Exception {
        // Condicional 1 of form 1 (TIPO 'POP', REGRA 'T'); its action below points at page 1
        // through CODPFR.
        sql("INSERT INTO ZDBCDF (CODCGP, CODFRM, CODCDF, TITULO, ORDEM, TIPO, REGRA) VALUES (210, 1, 1, 'c', 1, 'POP', 'T')");
        sql("INSERT INTO ZDBACF (CODCGP, CODFRM, CODCDF, CODACF, ACAO, CODPFR) VALUES (210, 1, 1, 1, '11', 1)");
        // Action code '11' comes back as fazer OCULTAR_PAGINA, with its CODPFR given as pagina
        // "1".
        JsonObject acao = body(call("ZDNFormularioPublicoSP.getByChave", "{\"chave\":\"cadastro-210\"}", LIC, null))
                .getAsJsonArray("condicionais").get(0).getAsJsonObject().getAsJsonArray("acoes").get(0).getAsJsonObject();
        assertEquals("OCULTAR_PAGINA", acao.get("fazer").getAsString());
        assertEquals("1", acao.get("pagina").getAsString());
    }

    @Test
    void paginaPeloId() throws Exception {
        String token = login(LIC, "frm210@cliente.com", "s3nha", null, null);
        // A page is found by the pair of form and page ids, both sent as strings.
        JsonObject pagina = body(call("ZDNFormularioSP.getPaginaById", "{\"formulario\":\"1\",\"pagina\":\"1\"}", LIC, token));
        assertEquals("Dados", pagina.get("titulo").getAsString());
        // ORDEM is not required: a page or condicional stored without one reads as order 0.
        sql("INSERT INTO ZDBPFR (CODCGP, CODFRM, CODPFR, TITULO) VALUES (210, 2, 1, 'Sem ordem')");
        // Condicional of form 2 stored without ORDEM; getById reports it with ordem 0.
        sql("INSERT INTO ZDBCDF (CODCGP, CODFRM, CODCDF, TITULO, TIPO, REGRA) VALUES (210, 2, 1, 'c', 'POP', 'T')");
        assertEquals(0, body(call("ZDNFormularioSP.getPaginaById", "{\"formulario\":\"2\",\"pagina\":\"1\"}", LIC, token)).get("ordem").getAsInt());
        assertEquals(0, body(call("ZDNFormularioSP.getById", "{\"id\":\"2\"}", LIC, token)).getAsJsonArray("condicionais").get(0).getAsJsonObject().get("ordem").getAsInt());
    }

    @Test
    void campoPeloId() throws Exception {
        String token = login(LIC, "frm210@cliente.com", "s3nha", null, null);
        // Campo 2 of form 1 is the MS field titled 'Tipo'.
        JsonObject campo = body(call("ZDNFormularioSP.getCampoById", "{\"formulario\":\"1\",\"campo\":\"2\"}", LIC, token));
        assertEquals("Tipo", campo.get("titulo").getAsString());
    }

    @Test
    void registroDoFormularioPublico() throws Exception {
        // Field 1 is required and gets 'Fulano'; field 2 gets 'A', the option stored for it.
        String dados = "{\"formulario\":\"1\",\"dados\":[{\"campo\":\"1\",\"valor\":\"Fulano\"},{\"campo\":\"2\",\"valor\":\"A\"}]}";
        JsonObject registro = body(call("ZDNFormularioPublicoSP.createRegistro", dados, LIC, null));
        // The returned id is the record's CODRFR; the text value of field 1 is stored in TEXTO of
        // its ZDBRCF row.
        assertEquals("Fulano", value("SELECT TEXTO FROM ZDBRCF WHERE CODCGP = 210 AND CODFRM = 1 AND CODCFR = 1 AND CODRFR = " + registro.get("id").getAsString()));
        // Only a public form takes records through the public service.
        JsonObject interno = call("ZDNFormularioPublicoSP.createRegistro", "{\"formulario\":\"2\",\"dados\":[{\"campo\":\"1\",\"valor\":\"x\"}]}", LIC, null);
        assertEquals("500", interno.get("status").getAsString());
    }

    @Test
    void buscaCepGravaEnderecoDoHost() throws Exception {
        // The local CEP server knows 88010400 and answers for it with the city read back here.
        JsonObject endereco = body(call("ZDNFormularioPublicoSP.buscaCEP", "{\"formulario\":\"1\",\"campo\":\"3\",\"cep\":\"88010400\"}", LIC, null));
        assertEquals("Florianópolis", endereco.get("localidade").getAsString());
        // controle.CODCID is the key of the TSICID row for the city; the next checks show that the
        // city and a TSICEP row for the CEP were stored.
        String codCid = endereco.getAsJsonObject("controle").get("CODCID").getAsString();
        assertEquals("Florianópolis", value("SELECT NOMECID FROM TSICID WHERE CODCID = " + codCid));
        assertNotNull(value("SELECT CODEND FROM TSICEP WHERE CEP = '88010400'"));
        // A CEP that the service doesn't know is refused.
        JsonObject desconhecido = call("ZDNFormularioPublicoSP.buscaCEP", "{\"formulario\":\"1\",\"campo\":\"3\",\"cep\":\"99999999\"}", LIC, null);
        // The refusal arrives as status 500 in the answer, not as a thrown exception.
        assertEquals("500", desconhecido.get("status").getAsString());
    }

    @Test
    void segundoLogradouroNoMesmoCep() throws Exception {
        // A city-wide CEP keeps one row per street and neighbourhood.
        sql("INSERT INTO TSICID (CODCID, NOMECID) VALUES (9200, 'Cidade 9200')");
        // %s takes the street name; CODCID 9200 matches the city inserted just above, so both
        // requests use one city and one neighbourhood.
        String pedido = "{\"formulario\":\"1\",\"campo\":\"3\",\"cep\":\"78920000\",\"bairro\":\"Centro 9200\",\"logradouro\":\"Rua %s\",\"controle\":{\"CODCID\":\"9200\"}}";
        body(call("ZDNFormularioPublicoSP.novoEndereco", String.format(pedido, "Um 9200"), LIC, null));
        // Same CEP, other street: the second call must add a row, not replace the first.
        body(call("ZDNFormularioPublicoSP.novoEndereco", String.format(pedido, "Dois 9200"), LIC, null));
        // The count is compared as a Long, the type this assertion expects getObject to return for
        // COUNT(*).
        assertEquals(2L, value("SELECT COUNT(*) FROM TSICEP WHERE CEP = '78920000'"));
    }

    /**
     * Fails with the whole answer as its message unless status is "200", then returns the body
     * object.
     */
    private static JsonObject body(JsonObject answer) {
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        return answer.getAsJsonObject("body");
    }

    /**
     * Runs the query inside a Jape session and returns the first column of the first row, or null
     * when there is no row. The session is closed in finally, even when the query throws.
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
