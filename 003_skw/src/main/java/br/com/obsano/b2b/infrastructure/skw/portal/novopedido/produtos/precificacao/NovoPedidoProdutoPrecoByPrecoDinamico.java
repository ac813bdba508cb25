/*
 * Prices a product through a database procedure whose name comes from the NOMPROCCALCPRE
 * parameter. The constructor gathers the extra procedure parameters once through
 * NovoPedidoB2bPrecoDinamicoParametroHelper. calculaPreco calls the procedure for the base price,
 * converts it when the requested unit differs from the product's default, applies the discount and
 * multiplies by quantity. The results are packed into a NovoPedidoProdutoCalculo. Failures inside
 * the calculation are caught and returned as a result with -1 prices instead of an exception.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.util.ProcedureCaller;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.modelcore.util.MGECoreParameter;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.NovoPedidoProdutoPreco;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.dinamico.ParametroProcedure;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.NovoPedidoProdutoCalculo;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.dinamica.NovoPedidoB2bPrecoDinamicoParametroHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.dinamica.RetornoPrecoDinamico;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NovoPedidoProdutoPrecoByPrecoDinamico extends NovoPedidoProdutoPrecoTemplate {

    private NovoPedidoSkwEntity configuracao;
    /**
     * Filled once by extrairParametros in the constructor and sent to the procedure on every call
     * after the fixed inputs.
     */
    private Set<ParametroProcedure> parametros;

    public NovoPedidoProdutoPrecoByPrecoDinamico(NovoPedidoContexto contextoNovoPedido,
            NovoPedidoSkwEntity configuracao) throws Exception {
        super(contextoNovoPedido, configuracao.permiteDesconto());

        this.configuracao = configuracao;

        extrairParametros();
    }

    @Override
    public NovoPedidoProdutoCalculo calculaPreco(final NovoPedidoProdutoContexto contextoProduto,
            final ProdutoSkwEntity produto) {

        // Built before the try block, so if the id cannot become a BigDecimal the exception
        // escapes instead of producing the -1 result.
        final BigDecimal codProduto = new BigDecimal(contextoProduto.getId());
        System.out.println("[OBSANO-B2B] Preço dinâmico - CODPROD: " + codProduto.toString());

        try {
            final RetornoPrecoDinamico retornoPrecoDinamico = calcularPrecoBasePelaProcedure(contextoProduto);
            BigDecimal precoBase = retornoPrecoDinamico.getPreco();
            System.out.println("[OBSANO-B2B] Preço dinâmico - PRECOBASE: " + precoBase.toString());

            // A null unit, or one equal to the product's default unit, keeps the procedure price
            // unchanged.
            if (contextoProduto.getUnidade() != null && !contextoProduto.getUnidade().equals(produto.getUnidadePadrao())) {
                precoBase = calculoPrecoUnidadeAlternativa(produto, codProduto, contextoProduto.getUnidade(),
                        precoBase);
            }
            System.out.println("[OBSANO-B2B] Preço dinâmico - PRECOBASE UNIDADE: " + precoBase.toString() + " - "
                    + contextoProduto.getUnidade());

            // The discounted unit price, taken from the base price and the context's percentual
            // and valor discounts through the inherited addDesconto.
            final BigDecimal preco = addDesconto(precoBase, contextoProduto.getPercentualDesconto(),
                    contextoProduto.getValorDesconto());
            System.out.println("[OBSANO-B2B] Preço dinâmico - PRECO: " + preco.toString());

            // Total is quantity times the discounted unit price; for example 3 units at 10.50 give
            // 31.50.
            final BigDecimal precoTotal = contextoProduto.getQuantidade().multiply(preco);
            System.out.println("[OBSANO-B2B] Preço dinâmico - PRECOTOTAL: " + precoTotal.toString());

            // Both discount figures are derived from the base price before discount, not from
            // preco.
            final BigDecimal descontoPerc = getPercentualDesconto(precoBase, contextoProduto.getPercentualDesconto(),
                    contextoProduto.getValorDesconto());
            final BigDecimal descontoVlr = getValorDesconto(precoBase, contextoProduto.getPercentualDesconto(),
                    contextoProduto.getValorDesconto());

            // The table number comes from the inherited numeroUnicoTabela and is passed as text,
            // or as null when it is unset.
            return NovoPedidoProdutoCalculo.with(NovoPedidoProdutoPreco.from(precoBase, preco, precoTotal,
                    contextoProduto.getQuantidade(), contextoProduto.getUnidade(), descontoPerc, descontoVlr,
                    numeroUnicoTabela != null ? numeroUnicoTabela.toString() : null));

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure inside the try yields -1 for base, unit and total price, while keeping
            // the requested quantity, unit and discounts and a null table number.
            return NovoPedidoProdutoCalculo.with(NovoPedidoProdutoPreco.from(BigDecimal.ONE.negate(),
                    BigDecimal.ONE.negate(), BigDecimal.ONE.negate(), contextoProduto.getQuantidade(),
                    contextoProduto.getUnidade(), contextoProduto.getPercentualDesconto(),
                    contextoProduto.getValorDesconto(), null));
        }
    }

    private void extrairParametros() {
        final NovoPedidoB2bPrecoDinamicoParametroHelper helper = new NovoPedidoB2bPrecoDinamicoParametroHelper(
                configuracao, contextoNovoPedido);

        this.parametros = helper.getParametros();
    }

    public RetornoPrecoDinamico calcularPrecoBasePelaProcedure(final NovoPedidoProdutoContexto contextoProduto)
            throws Exception {
        JdbcWrapper jdbcWrapper = null;

        try {
            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbcWrapper = dwfEntityFacade.getJdbcWrapper();
            jdbcWrapper.openSession();

            // The procedure name is looked up through the parameter on every call.
            ProcedureCaller procedureCaller = new ProcedureCaller(getProcedurePrecoDinamico());
            procedureCaller.setBatchUpdateSize(100);
            System.out.println("Preço dinâmico Parâmetros");

            // CODPROD, QTD and CODVOL are sent first with the tags I, F and S, followed by the
            // configured parameters in the set's iteration order.
            procedureCaller.addDBInputParameter("I", "CODPROD", BigDecimalUtils.buildByString(contextoProduto.getId()));
            procedureCaller.addDBInputParameter("F", "QTD", contextoProduto.getQuantidade());
            procedureCaller.addDBInputParameter("S", "CODVOL", contextoProduto.getUnidade());

            for (ParametroProcedure parametro : parametros) {
                String type = parametro.getTipo();
                String name = parametro.getParametro();
                Object value = parametro.getValor();
                System.out.println("Tipo:" + type);
                System.out.println("Nome:" + name);
                System.out.println("Valor:" + value);

                procedureCaller.addDBInputParameter(type, name, value);
            }

            // The execution ID goes in as a plain input, and the procedure writes its answer to
            // the VARCHAR output named result.
            procedureCaller.addInputParameter(procedureCaller.getExecutionID());
            procedureCaller.addOutputParameter(Types.VARCHAR, "result");
            procedureCaller.execute(jdbcWrapper.getConnection());

            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            // The result is read as a JSON object of string keys and string values; Gson returns
            // null for a null or empty string.
            Map<String, String> retornoPrecoDinamico = gson.fromJson(procedureCaller.resultAsString("result"), type);

            System.out.println("Final chamada procedure Preço dinâmico");

            return RetornoPrecoDinamico.buildPrecoDinamico(retornoPrecoDinamico);
        } catch (Exception e) {
            e.printStackTrace();

            // The new exception keeps only the original message behind a fixed prefix; the
            // original exception is not attached as its cause.
            throw new Exception(
                    "Falha no cálculo de preço dinâmico: Erro ao executar a procedure \n" + e.getMessage());
        } finally {
            // Runs after both success and failure, so the session opened above is closed either
            // way.
            JdbcWrapper.closeSession(jdbcWrapper);
        }
    }

    /**
     * Static and uncached, so it reads NOMPROCCALCPRE afresh each time and casts the value to
     * String.
     */
    public static String getProcedurePrecoDinamico() throws Exception
    {
        return (String)MGECoreParameter.getParameter("NOMPROCCALCPRE");
    }
}
