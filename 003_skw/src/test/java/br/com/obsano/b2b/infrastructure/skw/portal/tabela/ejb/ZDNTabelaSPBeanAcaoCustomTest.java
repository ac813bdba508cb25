package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.call;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.login;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.parceiroUser;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.portal;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoRetorno;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.types.TabelaAcaoRetornoStatus;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.types.TabelaAcaoRetornoType;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.personalizacao.ObsanoB2BCustomTabelaAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.personalizacao.model.ObsanoB2BTabelaAcaoRequest;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

/** ZDNTabelaSP.executarAcao of a CUSTOM action whose class comes from the Java module (TSIMOD) of the action (portal 600). */
public class ZDNTabelaSPBeanAcaoCustomTest {

    /** The customer's class in module 600: answers with the partner and action of its context. */
    public static class AcaoParceiro extends ObsanoB2BCustomTabelaAcao {
        @Override
        protected TabelaAcaoRetorno executarAcao(ObsanoB2BCustomContext<ObsanoB2BTabelaAcaoRequest> ctx) {
            String msg = "parceiro " + ctx.getParceiroID() + ", " + ctx.getRequest().getConfiguracao().getTitulo();
            return TabelaAcaoRetorno.with("1", TabelaAcaoRetornoStatus.SUCESSO, msg, null, true, TabelaAcaoRetornoType.MENSAGEM);
        }
    }

    @Test
    void acaoPersonalizadaDoModuloJava() throws Exception {
        portal(600, "LIC-600");
        parceiroUser(600, 600, 600, "acao600@cliente.com", "s3nha");
        String token = login("LIC-600", "acao600@cliente.com", "s3nha", null, null);
        sql("INSERT INTO TSIMOD (CODMODULO, DESCRICAO, RESOURCEID) VALUES (600, 'Acoes 600', 'br.com.obsano.b2b.custom.600')");
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO) VALUES (600, 1, 'Pedidos', 'S')");
        String acao = "INSERT INTO ZDBACT (CODCGP, CODCTL, CODACT, NOME, TITULO, TIPO, ORDEM, SELECAO, CODMODULO, CLASSE) VALUES (600, 1, ?, 'a', 'Aprovar', 'R', 1, 'N', ?, ?)";
        sql(acao, 1, 600, AcaoParceiro.class.getName());
        sql(acao, 2, null, null);
        String body = "{\"id\":\"1\",\"acaoID\":\"%d\",\"contexto\":\"CUSTOM\",\"registros\":[],\"parametros\":[]}";

        JsonObject ok = call("ZDNTabelaSP.executarAcao", String.format(body, 1), "LIC-600", token);
        assertEquals("200", ok.get("status").getAsString(), ok::toString);
        assertEquals("parceiro 600, Aprovar", ok.getAsJsonObject("body").get("mensagem").getAsString());
        // An action without module and class is refused.
        assertEquals("500", call("ZDNTabelaSP.executarAcao", String.format(body, 2), "LIC-600", token).get("status").getAsString());
    }
}
