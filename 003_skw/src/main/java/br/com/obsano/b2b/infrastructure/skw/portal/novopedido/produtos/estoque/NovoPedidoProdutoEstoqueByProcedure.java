/*
 * Obtains stock by calling a database procedure whose name is built from the portal, profile and
 * order-screen codes carried in the order context id. The call passes the line's product,
 * quantity, unit and location, plus extra parameters configured for the order. The procedure
 * answers through one string output holding JSON, which RetornoEstoqueDinamico turns into a stock
 * figure and an optional location. findEstoque writes a returned location back into the line
 * context, so later code for the same line sees the location the procedure chose.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.util.ProcedureCaller;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.dinamico.ParametroProcedure;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.dinamica.NovoPedidoB2bPrecoDinamicoParametroHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankhya.util.BigDecimalUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NovoPedidoProdutoEstoqueByProcedure extends NovoPedidoProdutoEstoqueTemplate {

    private NovoPedidoSkwEntity configuracao;
    private Set<ParametroProcedure> parametros;
    private String procedure = "";

    public NovoPedidoProdutoEstoqueByProcedure(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity configuracao) {
        super(contextoNovoPedido);
        // Assigned before extrairParametros, whose helper is built from this field.
        this.configuracao = configuracao;
        this.extrairParametros();

        NovoPedidoSkwID id = NovoPedidoSkwID.from(contextoNovoPedido.getId());

        // The name is fixed at construction, so every call on this instance runs the same
        // procedure.
        this.procedure = NovoPedidoAtualizacaoProcedureEstoqueHelper.buildNomeProcedure(id.getCodPortal(), id.getPerfil().getValue(), id.getCodNovoPedido());
    }

    @Override
    public BigDecimal findEstoque(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        BigDecimal estoque = BigDecimal.ZERO;

        try {
            RetornoEstoqueDinamico retornoEstoqueDinamico = buscaEstoqueProcedure(contextoProduto);

            estoque = retornoEstoqueDinamico.getEstoque();

            // Only a non-null, non-zero location replaces the line's own; a reply without LOCAL,
            // or with 0, leaves the line unchanged.
            if (!BigDecimalUtil.isNullOrZero(retornoEstoqueDinamico.getLocal())) {
                contextoProduto.setLocal(BigDecimalUtil.getValueOrZero(retornoEstoqueDinamico.getLocal()));
            }

        } catch (Exception e) {
            // The value printed and returned is whatever estoque held at the failure, zero if the
            // procedure call itself failed.
            System.out.println("Erro busca estoque:" + estoque);
            e.printStackTrace();
        }

        return estoque;

    }

    /**
     * Loads the configured extra parameters once; every call appends them after the four fixed
     * inputs.
     */
    private void extrairParametros() {
        NovoPedidoB2bPrecoDinamicoParametroHelper helper = new NovoPedidoB2bPrecoDinamicoParametroHelper(configuracao, contextoNovoPedido);

        this.parametros = helper.getParametros();
    }

    public RetornoEstoqueDinamico buscaEstoqueProcedure(NovoPedidoProdutoContexto contextoProduto) throws Exception {
        JdbcWrapper jdbcWrapper = null;

        try {

            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbcWrapper = dwfEntityFacade.getJdbcWrapper();
            jdbcWrapper.openSession();

            ProcedureCaller procedureCaller = new ProcedureCaller(procedure);
            procedureCaller.setBatchUpdateSize(100);
            System.out.println("Estoque procedure Parâmetros");
            // The four fixed inputs go first in this order, then the configured ones, then the
            // execution id as the last input.
            procedureCaller.addDBInputParameter("I", "CODPROD", BigDecimalUtils.buildByString(contextoProduto.getId()));
            procedureCaller.addDBInputParameter("F", "QTD", contextoProduto.getQuantidade());
            procedureCaller.addDBInputParameter("S", "CODVOL", contextoProduto.getUnidade());
            procedureCaller.addDBInputParameter("I", "LOCAL", contextoProduto.getLocal());

            for (ParametroProcedure parametro : parametros) {
                String type = parametro.getTipo();
                String name = parametro.getParametro();
                Object value = parametro.getValor();

                procedureCaller.addDBInputParameter(type, name, value);
            }

            procedureCaller.addInputParameter(procedureCaller.getExecutionID());
            // The single VARCHAR output named result carries the JSON reply that is parsed below.
            procedureCaller.addOutputParameter(Types.VARCHAR, "result");

            procedureCaller.execute(jdbcWrapper.getConnection());

            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            // The reply is read as a flat map of string values keyed by name, which buildEstoque
            // then inspects for ESTOQUE and LOCAL.
            Map<String, String> retornoEstoque = gson.fromJson(procedureCaller.resultAsString("result"), type);

            System.out.println("Final chamada procedure estoque.");
            return RetornoEstoqueDinamico.buildEstoque(retornoEstoque);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a JSON parse error, is rethrown as a checked Exception whose
            // message appends the original one; the session is still closed in finally.
            throw new Exception("Falha na busca de estoque: Erro ao executar a procedure \n" + e.getMessage());
        } finally {
            JdbcWrapper.closeSession(jdbcWrapper);
        }
    }

}
