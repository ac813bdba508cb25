/*
 * Prices one order item by running a database procedure whose name is built from the portal,
 * profile and new-order parts of the order context id. The constructor resolves the procedure name
 * and the extra procedure parameters once. For each product, calculaPreco calls
 * calcularPrecoBasePelaProcedure, which passes product, quantity, unit and those parameters and
 * reads back a JSON map that becomes the base price. That base price is converted when the
 * requested unit is not the product's default unit, discounted through the inherited helpers and
 * multiplied by the quantity. Failures inside calculaPreco become a result whose prices are minus
 * one instead of an exception.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.util.ProcedureCaller;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.NovoPedidoProdutoPreco;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.dinamico.ParametroProcedure;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.NovoPedidoProdutoCalculo;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.dinamica.NovoPedidoAtualizacaoProcedurePrecoHelper;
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

public class NovoPedidoProdutoPrecoByProcedure extends NovoPedidoProdutoPrecoTemplate {

    /**
     * Read only during construction, by extrairParametros.
     */
    private NovoPedidoSkwEntity configuracao;
    /**
     * Filled once in the constructor; every call to calcularPrecoBasePelaProcedure sends all of
     * these after the three fixed product parameters.
     */
    private Set<ParametroProcedure> parametros;
    /**
     * Replaced in the constructor with the name built from the order id, so every call on this
     * instance runs the same procedure.
     */
    private String procedure = "";

    public NovoPedidoProdutoPrecoByProcedure(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity configuracao) throws Exception {
        super(contextoNovoPedido, configuracao.permiteDesconto());
        this.configuracao = configuracao;
        // Must run after configuracao is assigned, because the parameter helper is built from it;
        // contextoNovoPedido is already set by the super constructor.
        extrairParametros();
        final NovoPedidoSkwID id = NovoPedidoSkwID.from(contextoNovoPedido.getId());
        // An id that cannot be split into portal, profile and order parts throws here, and the
        // instance is never created.
        procedure = NovoPedidoAtualizacaoProcedurePrecoHelper.buildNomeProcedure(id.getCodPortal(), id.getPerfil().getValue(), id.getCodNovoPedido());
    }

    @Override
    public NovoPedidoProdutoCalculo calculaPreco(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        // The product id is parsed before the try block, so a non-numeric id throws
        // NumberFormatException to the caller instead of producing the minus-one result.
        final BigDecimal codProduto = new BigDecimal(contextoProduto.getId());
        System.out.println("[OBSANO-B2B] Preço dinâmico - CODPROD: " +  codProduto.toString());
        try {
            RetornoPrecoDinamico retornoPrecoDinamico = calcularPrecoBasePelaProcedure(contextoProduto);
            BigDecimal precoBase = retornoPrecoDinamico.getPreco();
            System.out.println("[OBSANO-B2B] Preço dinâmico - PRECOBASE: " +  precoBase.toString());
            // Conversion runs only when a unit is given and differs from the product's default
            // unit; a null unit keeps the procedure's price unchanged.
            if (contextoProduto.getUnidade() != null && !contextoProduto.getUnidade()
                    .equals(produto.getUnidadePadrao())) {
                precoBase = calculoPrecoUnidadeAlternativa(produto, codProduto,
                        contextoProduto.getUnidade(), precoBase);
            }
            System.out.println("[OBSANO-B2B] Preço dinâmico - PRECOBASE UNIDADE: " +  precoBase.toString() + " - " + contextoProduto.getUnidade());

            // The discounted price and the two discount figures below are all derived from the
            // same undiscounted base, so the discount is never applied twice.
            BigDecimal preco = addDesconto(precoBase, contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto());
            System.out.println("[OBSANO-B2B] Preço dinâmico - PRECO: " +  preco.toString());

            // The total uses the discounted unit price; for example, quantity 3 at a price of
            // 12.50 gives 37.50.
            BigDecimal precoTotal = contextoProduto.getQuantidade().multiply(preco);
            System.out.println("[OBSANO-B2B] Preço dinâmico - PRECOTOTAL: " +  precoTotal.toString());

            BigDecimal descontoPerc = getPercentualDesconto(precoBase, contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto());
            BigDecimal descontoVlr = getValorDesconto(precoBase, contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto());
            // This class does not assign numeroUnicoTabela, so the table reference carries
            // whatever the template holds, or null.
            return NovoPedidoProdutoCalculo.with(NovoPedidoProdutoPreco.from(precoBase, preco, precoTotal, contextoProduto.getQuantidade(), contextoProduto.getUnidade(), descontoPerc, descontoVlr, numeroUnicoTabela != null ? numeroUnicoTabela.toString(): null));
        } catch (final Exception e) {
            e.printStackTrace();
            // On any failure, the base price, the unit price and the total are all -1, while
            // quantity, unit and the requested discounts are echoed back; a negative price marks
            // the failed item.
            return NovoPedidoProdutoCalculo.with(NovoPedidoProdutoPreco.from(BigDecimal.ONE.negate(), BigDecimal.ONE.negate(), BigDecimal.ONE.negate(), contextoProduto.getQuantidade(), contextoProduto.getUnidade(), contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto(), null));
        }
    }

    private void extrairParametros() {
        final NovoPedidoB2bPrecoDinamicoParametroHelper helper = new NovoPedidoB2bPrecoDinamicoParametroHelper(configuracao, contextoNovoPedido);
        parametros = helper.getParametros();
    }

    /**
     * Opens a session on the DWF facade's JDBC wrapper and closes it in finally whether the call
     * succeeds or not. Parameters are added in this order: product code, quantity, unit, the
     * configured parameters with their own type codes, the caller's execution id, and a VARCHAR
     * output named result.
     */
    public RetornoPrecoDinamico calcularPrecoBasePelaProcedure(NovoPedidoProdutoContexto contextoProduto) throws Exception {
        JdbcWrapper jdbcWrapper = null;
        try {
            final EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbcWrapper = dwfEntityFacade.getJdbcWrapper();
            jdbcWrapper.openSession();
            final ProcedureCaller procedureCaller = new ProcedureCaller(procedure);
            procedureCaller.setBatchUpdateSize(100);
            System.out.println("Preço dinâmico Parâmetros");
            // The product id is converted to a number for the procedure, while quantity and unit
            // go as they come from the item context.
            procedureCaller.addDBInputParameter("I","CODPROD",BigDecimalUtils.buildByString(contextoProduto.getId()));
            procedureCaller.addDBInputParameter("F","QTD",contextoProduto.getQuantidade());
            procedureCaller.addDBInputParameter("S","CODVOL",contextoProduto.getUnidade());

            // Each configured parameter supplies its own type code, name and value, so the
            // procedure's signature is defined by configuration rather than by this class.
            for (ParametroProcedure parametro : parametros) {
                String type = parametro.getTipo();
                String name = parametro.getParametro();
                Object value = parametro.getValor();
                System.out.println("Tipo:"+type);
                System.out.println("Nome:"+name);
                System.out.println("Valor:"+value);
                procedureCaller.addDBInputParameter(type,name, value);
            }
            procedureCaller.addInputParameter(procedureCaller.getExecutionID());
            procedureCaller.addOutputParameter(Types.VARCHAR, "result");
            procedureCaller.execute(jdbcWrapper.getConnection());
            final Gson gson = new Gson();
            // A TypeToken is needed because Gson cannot see the generic types of HashMap at
            // runtime; without it the values would not be read as a String-to-String map.
            final Type type = new TypeToken<HashMap<String, String>>() {}.getType();
            final Map<String, String> retornoPrecoDinamico = gson.fromJson(procedureCaller.resultAsString("result"), type);
            System.out.println("Final chamada procedure Preço dinâmico");
            return RetornoPrecoDinamico.buildPrecoDinamico(retornoPrecoDinamico);
        } catch(final Exception e) {
            e.printStackTrace();
            // Any failure, including a JSON parse error, is rethrown as a plain Exception carrying
            // only the original message; the original stack trace is printed just before.
            throw new Exception("Falha no cálculo de preço dinâmico: Erro ao executar a procedure \n" + e.getMessage());
        } finally {
            JdbcWrapper.closeSession(jdbcWrapper);
        }
    }
}
