/*
 * Sets up portal 601 with a partner user, a Parceiro instance over TGFPAR and a portal table
 * filtered to partner 601. It adds a public form with five fields, three conditionals and a
 * Cadastro automation. The form is driven through ZDNFormularioSP with the user's token and
 * through ZDNFormularioPublicoSP, mostly without a token. Tests share the rows from rows(). The
 * automation test writes partner 640 and two form records. The last test builds its own portal
 * 920, so its numbering setup stays apart.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.call;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.login;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.parceiroUser;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.portal;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.sql;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.personalizacao.ObsanoB2BCustomFormularioCondicionalAcaoModuloJava;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.personalizacao.model.ObsanoB2BCustomFormularioCondicionalAcaoRequest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules of a public form of portal 601 (LIC-601): calculated fields, options and search over a portal
 * table of the host's Parceiro instance, new addresses and the Cadastro automation that writes a partner.
 */
public class ZDNFormularioSPBeanRegrasTest {

    private static final String LIC = "LIC-601";
    /**
     * Token of the partner user, for the calls that go through the logged-in service.
     */
    private static String token;

    /** The customer's class in module 601 for func-Java formulas: fills field 5 with its parameters. */
    public static class Concatena extends ObsanoB2BCustomFormularioCondicionalAcaoModuloJava {
        @Override
        protected Map<BigDecimal, String> executar(ObsanoB2BCustomContext<ObsanoB2BCustomFormularioCondicionalAcaoRequest> ctx) {
            // Maps field 5 to the caller's partner id, a colon and the first two parameters joined
            // by a bar. copyOf pads with null when fewer than two are given, and join writes that
            // as the text null. Example: partner 601 with parameters x and a field value v gives
            // 601:x|v.
            return Map.of(new BigDecimal(5), ctx.getParceiroID() + ":" + String.join("|", Arrays.copyOf(ctx.getRequest().getParametros(), 2, String[].class)));
        }
    }

    @BeforeAll
    static void rows() throws Exception {
        portal(601, LIC);
        parceiroUser(601, 601, 601, "frm601@cliente.com", "s3nha");
        token = login(LIC, "frm601@cliente.com", "s3nha", null, null);
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB) VALUES (601, 'Parceiro', 'TGFPAR')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (610, 'TGFPAR', 'CODPARC', 'Código', 'I', 'N')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (611, 'TGFPAR', 'NOMEPARC', 'Nome', 'S', 'N')");
        // The filter keeps only partner 601, so the option and search lookups each return one row.
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA, FILTRO) VALUES (601, 2, 'Parceiros', 'S', 601, 'this.CODPARC = 601')");
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO, TIPO, APRESENTACAO) VALUES (601, 2, 1, 610, 1, 'Código', 'I', 'V')");
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO, TIPO, APRESENTACAO) VALUES (601, 2, 2, 611, 2, 'Nome', 'S', 'V')");
        sql("INSERT INTO TSIMOD (CODMODULO, DESCRMODULO) VALUES (601, 'Formulas 601')");

        sql("INSERT INTO ZDBFRM (CODCGP, CODFRM, NOME, CHAVEFORMPB, ATIVO, TIPO) VALUES (601, 1, 'Cadastro', 'cadastro-601', 'S', 'FP')");
        // The trailing values are TIPOOPC, the table, and the key, description and first search
        // columns. The last three are ZDBCTB codes: 1 for the code, 2 for the name.
        String campo = "INSERT INTO ZDBCFR (CODCGP, CODFRM, CODCFR, TIPO, TITULO, ATIVO, ORDEM, REQUERIDO, TIPOOPC, CODCTL, CAMPOCHAVE, CAMPODESCR, CAMPOPESQ1)"
                + " VALUES (601, 1, ?, ?, ?, 'S', ?, 'N', ?, ?, ?, ?, ?)";
        sql(campo, 1, "TC", "Nome", 1, null, null, null, null, null);
        sql(campo, 2, "NI", "Código", 2, null, null, null, null, null);
        // Field 3 lists options from table 2, with key ZDBCTB 1 and description ZDBCTB 2, giving
        // value 601 and description Parceiro 601.
        sql(campo, 3, "MS", "Parceiro", 3, "T", 2, 1, 2, null);
        // Field 4 is a search (PQ) over the same table and adds the name column as its first
        // search column.
        sql(campo, 4, "PQ", "Busca", 4, null, 2, 1, 2, 2);
        sql(campo, 5, "ND", "Total", 5, null, null, null, null, null);

        // Each conditional gets the same number as its ORDEM. Conditionals 1 and 2 are of type ACC
        // and conditional 3 of type EOC.
        String condicional = "INSERT INTO ZDBCDF (CODCGP, CODFRM, CODCDF, TITULO, ORDEM, TIPO, REGRA) VALUES (601, 1, ?, 'c', ?, ?, 'T')";
        // Each action is action 1 of its conditional, of kind 4, writing into field 5. Module and
        // class are set only for the func-Java one.
        String acao = "INSERT INTO ZDBACF (CODCGP, CODFRM, CODCDF, CODACF, ACAO, FORMULA, CODCFRDEST, CODMODULO, CLASSE) VALUES (601, 1, ?, 1, ?, ?, 5, ?, ?)";
        sql(condicional, 1, 1, "ACC");
        // $CAMPO[2] is replaced by field 2's value before the query runs; with 21 the query
        // computes '21' * 2 = 42.
        sql(acao, 1, "4", "func-Query(SELECT '$CAMPO[2]' * 2 FROM DUAL)", null, null);
        sql(condicional, 2, 2, "ACC");
        // The literal x and field 1's value become the two parameters that Concatena reads, and
        // the class runs from module 601.
        sql(acao, 2, "4", "func-Java(x,$CAMPO[1])", 601, Concatena.class.getName());
        sql(condicional, 3, 3, "EOC");
        // Conditional 3 also has an action, so its empty result shows that the conditional's type
        // decides, not a missing action.
        sql(acao, 3, "4", "func-Query(SELECT 1 FROM DUAL)", null, null);

        // Automation 1 of type CD targets instance 601 (TGFPAR).
        sql("INSERT INTO ZDBAFR (CODCGP, CODFRM, CODAFR, TITULO, TIPO, NUINSTANCIA, ATIVO) VALUES (601, 1, 1, 'Novo parceiro', 'CD', 601, 'S')");
        // Form field 1 maps to NOMEPARC (TDDCAM 611) and field 2 to CODPARC (TDDCAM 610).
        sql("INSERT INTO ZDBCAF (CODCGP, CODFRM, CODAFR, CODCFR, CODCAF, NUCAMPO) VALUES (601, 1, 1, 1, 1, 611)");
        sql("INSERT INTO ZDBCAF (CODCGP, CODFRM, CODAFR, CODCFR, CODCAF, NUCAMPO) VALUES (601, 1, 1, 2, 2, 610)");
    }

    @Test
    void camposCalculadosPelasCondicionais() throws Exception {
        // One request template serves all three conditionals, with %d choosing the conditional.
        String pedido = "{\"formulario\":\"1\",\"condicional\":\"%d\",\"campos\":[{\"campo\":\"1\",\"valor\":\"Ana\"},{\"campo\":\"2\",\"valor\":\"21\"}]}";
        JsonObject query = body(call("ZDNFormularioSP.calculateFormularioCamposByFormularioCondicionalId", String.format(pedido, 1), LIC, token));
        // Field 2 = 21 doubles to 42, returned in field 5 as a string.
        assertEquals("{\"campo\":\"5\",\"valor\":\"42\"}", query.getAsJsonArray("campos").get(0).toString());
        // func-Java runs the class of the action's own module, with the caller's context.
        JsonObject java = body(call("ZDNFormularioPublicoSP.calculateFormularioCamposByFormularioCondicionalId", String.format(pedido, 2), LIC, token));
        // Worked: the caller's partner 601, the literal x, and field 1's value.
        assertEquals("601:x|Ana", java.getAsJsonArray("campos").get(0).getAsJsonObject().get("valor").getAsString());
        // Only an Atualizar/Calcular conditional calculates.
        JsonObject outra = body(call("ZDNFormularioSP.calculateFormularioCamposByFormularioCondicionalId", String.format(pedido, 3), LIC, token));
        assertEquals(0, outra.getAsJsonArray("campos").size());
    }

    @Test
    void opcoesEPesquisaDaTabelaDoCampo() throws Exception {
        JsonArray opcoes = body(call("ZDNFormularioSP.listOpcoesCampoByFormularioCampoID", "{\"formulario\":\"1\",\"campo\":\"3\"}", LIC, token)).getAsJsonArray("opcoes");
        assertEquals("[{\"valor\":\"601\",\"descricao\":\"Parceiro 601\"}]", opcoes.toString());
        JsonArray publicas = body(call("ZDNFormularioPublicoSP.listOpcoesCampoByFormularioCampoID", "{\"formulario\":\"1\",\"campo\":\"3\"}", LIC, null)).getAsJsonArray("opcoes");
        // The public service, called without a token, answers the same options.
        assertEquals(opcoes, publicas);
        // A field whose options don't come from a table is refused.
        assertEquals("500", call("ZDNFormularioSP.listOpcoesCampoByFormularioCampoID", "{\"formulario\":\"1\",\"campo\":\"1\"}", LIC, token).get("status").getAsString());

        // A search result carries the key as valor and the first search column as campoPesq1.
        JsonObject pesquisa = body(call("ZDNFormularioPublicoSP.listPesquisaCampoByFormularioCampoID", "{\"formulario\":\"1\",\"campo\":\"4\"}", LIC, null))
                .getAsJsonArray("opcoes").get(0).getAsJsonObject();
        assertEquals("601", pesquisa.get("valor").getAsString());
        assertEquals("Parceiro 601", pesquisa.get("campoPesq1").getAsString());
    }

    @Test
    void novoEnderecoGravaLogradouroBairroECep() throws Exception {
        String pedido = "{\"formulario\":\"1\",\"campo\":\"1\",\"cep\":\"88601000\",\"bairro\":\"Bairro 601\",\"logradouro\":\"Rua Seiscentos e Um\",\"controle\":{%s}}";
        // City 601 is inserted first because controle.CODCID must name it.
        sql("INSERT INTO TSICID (CODCID, NOMECID) VALUES (601, 'Cidade 601')");
        JsonObject controle = body(call("ZDNFormularioSP.novoEndereco", String.format(pedido, "\"CODCID\":\"601\""), LIC, token)).getAsJsonObject("controle");
        // Worked split: the street Rua Seiscentos e Um is stored as TIPO Rua with NOMEEND
        // Seiscentos e Um.
        assertEquals("Rua", value("SELECT TIPO FROM TSIEND WHERE CODEND = ? AND NOMEEND = 'Seiscentos e Um'", controle.get("CODEND").getAsString()));
        // The bairro text becomes a TSIBAI row whose code comes back in controle.CODBAI.
        assertEquals("Bairro 601", value("SELECT NOMEBAI FROM TSIBAI WHERE CODBAI = ?", controle.get("CODBAI").getAsString()));
        // The CEP row records the city given in controle and is read back as a BigDecimal.
        assertEquals(new BigDecimal(601), value("SELECT CODCID FROM TSICEP WHERE CEP = '88601000'"));
        // Without the city the address is refused.
        JsonObject semCidade = call("ZDNFormularioPublicoSP.novoEndereco", String.format(pedido, ""), LIC, null);
        assertEquals("500", semCidade.get("status").getAsString());
    }

    @Test
    void automacaoDeCadastroCriaParceiro() throws Exception {
        // Field 1 maps to NOMEPARC and field 2 to CODPARC, so this creates partner 640 named
        // Parceiro Novo.
        String dados = "{\"formulario\":\"1\",\"dados\":[{\"campo\":\"1\",\"valor\":\"Parceiro Novo\"},{\"campo\":\"2\",\"valor\":\"640\"}]}";
        JsonObject registro = body(call("ZDNFormularioPublicoSP.createRegistro", dados, LIC, null));
        // The supplier builds the message text only if the assertion fails.
        assertTrue(registro.get("sucessoAutomacao").getAsBoolean(), registro::toString);
        assertEquals("Parceiro Novo", value("SELECT NOMEPARC FROM TGFPAR WHERE CODPARC = 640"));
        // When the automation fails the record stays and the answer tells.
        JsonObject repetido = body(call("ZDNFormularioSP.createRegistro", dados, LIC, token));
        assertFalse(repetido.get("sucessoAutomacao").getAsBoolean());
        // One ZDBRFR row from each call, the one whose automation failed included.
        assertEquals(2L, value("SELECT COUNT(*) FROM ZDBRFR WHERE CODCGP = 601 AND CODFRM = 1"));
    }

    @Test
    void cadastroComNumeracaoAutomaticaComecaNaChaveInicial() throws Exception {
        // The instance's table numbers automatically (TDDTAB 'A'): the first key is its MINKEY_ parameter.
        portal(920, "LIC-920");
        // Portal 920's form has a single text field, which automation 1 maps to DESCRICAO of
        // TSIRFE. NURFE is not mapped, so its value must come from automatic numbering.
        sql("INSERT INTO ZDBFRM (CODCGP, CODFRM, NOME, CHAVEFORMPB, ATIVO, TIPO) VALUES (920, 1, 'Relatório', 'rel-920', 'S', 'FP')");
        sql("INSERT INTO ZDBCFR (CODCGP, CODFRM, CODCFR, TIPO, TITULO, ATIVO, ORDEM, REQUERIDO) VALUES (920, 1, 1, 'TC', 'Descrição', 'S', 1, 'N')");
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB) VALUES (9200, 'TSIRFE', 'TSIRFE')");
        // TIPONUMERACAO A with NUCAMPONUMERACAO 9200 marks NURFE as the numbered column.
        sql("INSERT INTO TDDTAB (NOMETAB, TIPONUMERACAO, NUCAMPONUMERACAO) VALUES ('TSIRFE', 'A', 9200)");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (9200, 'TSIRFE', 'NURFE', 'Número', 'I', 'N')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (9201, 'TSIRFE', 'DESCRICAO', 'Descrição', 'S', 'N')");
        // With CODUSU 0 and text 9250, the first record inserted gets NURFE 9250.
        sql("INSERT INTO TSIPAR (CHAVE, CODUSU, TEXTO) VALUES ('MINKEY_TSIRFE', 0, '9250')");
        sql("INSERT INTO ZDBAFR (CODCGP, CODFRM, CODAFR, TITULO, TIPO, NUINSTANCIA, ATIVO) VALUES (920, 1, 1, 'Novo relatório', 'CD', 9200, 'S')");
        sql("INSERT INTO ZDBCAF (CODCGP, CODFRM, CODAFR, CODCFR, CODCAF, NUCAMPO) VALUES (920, 1, 1, 1, 1, 9201)");
        // The call has no token; body() serves only to fail on a status other than 200.
        body(call("ZDNFormularioPublicoSP.createRegistro", "{\"formulario\":\"1\",\"dados\":[{\"campo\":\"1\",\"valor\":\"Rel 920\"}]}", "LIC-920", null));
        assertEquals(new BigDecimal(9250), value("SELECT NURFE FROM TSIRFE WHERE DESCRICAO = 'Rel 920'"));
    }

    /**
     * Fails with the whole answer as message unless the status is 200, then returns its body for
     * field checks.
     */
    private static JsonObject body(JsonObject answer) {
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        return answer.getAsJsonObject("body");
    }
}
