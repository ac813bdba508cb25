/*
 * Prices a product through a database procedure whose name is read from the MGE parameter
 * NOMPROCCALCPRE on every call. calculo asks calcularPrecoBasePelaProcedure for a base price, may
 * replace the unit price for a non-default unit, and then applies the discount through methods
 * inherited from RegraCalculoPrecoTemplate. The procedure runs in its own JDBC session. It
 * receives the product, quantity and unit plus the extra parameters from the new-order context,
 * and returns JSON text that is parsed into a string map.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.util.ProcedureCaller;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.modelcore.util.MGECoreParameter;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoPreco;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.dinamico.ParametroProcedure;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.dinamica.RetornoPrecoDinamico;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class RegraCalculoPrecoByPrecoDinamicoSKWImpl extends RegraCalculoPrecoTemplate {

    public RegraCalculoPrecoByPrecoDinamicoSKWImpl(NovoPedido configuracao, FormularioDadosCarrinho dadosFormulario) {
        super(configuracao, dadosFormulario);
    }

    @Override
    public ProdutoPreco calculo(ProdutoContexto contexto) {
        final BigDecimal codProduto = BigDecimalUtils.buildByString(contexto.getId());
        ProdutoPreco produtoPreco;

        try {
            // The procedure supplies only the base price; unit adjustment and discount are applied
            // afterwards in Java.
            final RetornoPrecoDinamico retornoPrecoDinamico = calcularPrecoBasePelaProcedure(contexto, codProduto);
            final BigDecimal precoBase = retornoPrecoDinamico.getPreco();

			produtoPreco = ProdutoPreco.with(precoBase);

			// When isUnidadePadrao returns false for the registered default unit and the selected
			// unit ID, the base price goes through calculoPrecoUnidadeAlternativa, and that result
			// overwrites both the unit price and the discounted unit price.
			if (!isUnidadePadrao(contexto.getCadastro().getUnidadePadrao(), contexto.getUnidadeSelecionadaID())) {
				final BigDecimal produtoPrecoUnidadeAlternativa = calculoPrecoUnidadeAlternativa(codProduto, contexto.getUnidadeSelecionada(), precoBase);
				produtoPreco.setPrecoUnitario(produtoPrecoUnidadeAlternativa);
				produtoPreco.setPrecoUnitarioDesconto(produtoPrecoUnidadeAlternativa);
			}

			// Runs last, so the discount sees the unit price after any unit adjustment.
			addDesconto(contexto, produtoPreco);

		} catch (Exception e) {
			e.printStackTrace();
            // The checked exception from the procedure call and any other failure surface here as
            // an unchecked exception with the original as cause.
            throw new RuntimeException(e.getMessage(), e);
        }

        return produtoPreco;
    }

    public RetornoPrecoDinamico calcularPrecoBasePelaProcedure(ProdutoContexto contexto, BigDecimal codProduto) throws Exception {
        JdbcWrapper jdbcWrapper = null;
        try {
            final EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            // Pegando a conexão com o banco de dados
            jdbcWrapper = dwfEntityFacade.getJdbcWrapper();
            // The session must be open before the procedure executes; the finally block closes it
            // on both success and failure.
            jdbcWrapper.openSession();

            // The name is looked up on every call, so changing the parameter affects the next
            // calculation without rebuilding the rule.
            final ProcedureCaller procedureCaller = new ProcedureCaller(getProcedurePrecoDinamico());
            procedureCaller.setBatchUpdateSize(100);

            System.out.println("Preço dinâmico Parâmetros");
            // The fixed inputs CODPROD, QTD and CODVOL come first, followed by the configured
            // parameters in list order, each with its own type code, name and value.
            procedureCaller.addDBInputParameter("I", "CODPROD", codProduto);
            procedureCaller.addDBInputParameter("F", "QTD", contexto.getQuantidade());
            procedureCaller.addDBInputParameter("S", "CODVOL", contexto.getUnidadeSelecionadaID());

            for( final ParametroProcedure parametro: contexto.getNovoPedidoContexto().getParametrosProcedure() ){
                final String type = parametro.getTipo();
                final String name = parametro.getParametro();
                final Object value = parametro.getValor();

                System.out.println("Tipo:"+ type);
                System.out.println("Nome:"+ name);
                System.out.println("Valor:"+ value);

                procedureCaller.addDBInputParameter(type, name, value);
            }

            // After all named inputs, the caller's execution ID is added as a plain unnamed input.
            procedureCaller.addInputParameter(procedureCaller.getExecutionID());

            // The procedure must write its answer as text into the output named result.
            procedureCaller.addOutputParameter(java.sql.Types.VARCHAR, "result");
            procedureCaller.execute(jdbcWrapper.getConnection());

            // converte o retorno da procedure para map
            final Gson gson = new Gson ();
            final Type type = new TypeToken<HashMap<String, String>>() {}.getType();
            // The text must be a JSON object with string keys and string values; malformed text
            // throws and is reported by the catch below.
            final Map<String, String> retornoPrecoDinamico = gson.fromJson(procedureCaller.resultAsString("result"), type);

            System.out.println("Final chamada procedure Preço dinâmico");

            return RetornoPrecoDinamico.buildPrecoDinamico(retornoPrecoDinamico);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including JSON parsing, becomes a checked Exception whose text
            // prefixes the original message.
            throw new Exception("Falha no cálculo de preço dinâmico: Erro ao executar a procedure \n" + e.getMessage());
        } finally {
            JdbcWrapper.closeSession(jdbcWrapper);
        }
    }

    public static String getProcedurePrecoDinamico() throws Exception {
        return (String) MGECoreParameter.getParameter("NOMPROCCALCPRE");
    }
}
