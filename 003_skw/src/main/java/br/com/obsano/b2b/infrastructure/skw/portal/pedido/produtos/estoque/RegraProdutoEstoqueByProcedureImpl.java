/*
 * Obtains stock from a database procedure whose name is derived from the portal, the profile and
 * the order configuration, then converts it to the selected unit. calculaEstoque calls
 * buscaEstoqueProcedure, which passes the product's standard parameters plus any extra parameters
 * configured on the order context. It then runs the procedure and parses its VARCHAR JSON output
 * into a RetornoEstoqueDinamico. When the procedure reports a non-zero location, that location is
 * written back onto the cart item, so later steps use the location the procedure chose.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.estoque;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.util.ProcedureCaller;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoEstoque;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.dinamico.ParametroProcedure;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque.NovoPedidoAtualizacaoProcedureEstoqueHelper;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankhya.util.BigDecimalUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

public class RegraProdutoEstoqueByProcedureImpl extends RegraProdutoEstoqueTemplate{

    /**
     * Set once in the constructor, so every call on this instance runs the same procedure.
     */
    private String procedure = "";

    public RegraProdutoEstoqueByProcedureImpl(NovoPedidoContexto contextoNovoPedido, NovoPedido configuracao) {
        super(contextoNovoPedido, configuracao);
        // The profile value, portal id and configuration id together select which procedure name
        // is built.
        PerfilSkwType perfilSkwType = PerfilSkwType.of(contextoNovoPedido.getId().getPerfil());
        this.procedure = NovoPedidoAtualizacaoProcedureEstoqueHelper.buildNomeProcedure(
                BigDecimalUtils.buildByString(contextoNovoPedido.getId().getPortalID().getValue()),
                perfilSkwType.getValue(),
                BigDecimalUtils.buildByString(contextoNovoPedido.getId().getId())
        );
    }


    @Override
    public ProdutoEstoque calculaEstoque(ProdutoContexto contexto) {
        try {
            RetornoEstoqueDinamico retornoEstoqueDinamico = this.buscaEstoqueProcedure(contexto);
            BigDecimal estoqueUnidadePadrao = retornoEstoqueDinamico.getEstoque();

            BigDecimal saldo = converterParaUnidadeAlternativa(
                    BigDecimalUtils.buildByString(contexto.getId()), estoqueUnidadePadrao,
                    contexto.getCadastro().getUnidadePadrao(), contexto.getUnidadeSelecionadaID());

            // isNullOrZero skips both a missing LOCAL key (null) and an explicit zero, so the cart
            // item keeps its current location in those cases.
            if (!BigDecimalUtil.isNullOrZero(retornoEstoqueDinamico.getLocal())){
                contexto.getItemCarrinho().setLocal(retornoEstoqueDinamico.getLocal().toString());
            }

            return ProdutoEstoque.with(estoqueUnidadePadrao, saldo);

        } catch (Exception e) {
            // Wraps both procedure failures and conversion failures, adding the product id to the
            // message.
            throw new RuntimeException("Erro ao calcular estoque do produto " + contexto.getId(), e);
        }
    }

    /**
     * Opens its own JDBC session for the procedure call, and the finally block closes it whether
     * the call succeeds or fails.
     */
    public RetornoEstoqueDinamico buscaEstoqueProcedure(ProdutoContexto contextoProduto) throws Exception {
        JdbcWrapper jdbcWrapper = null;
        try {
            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbcWrapper = dwfEntityFacade.getJdbcWrapper();
            jdbcWrapper.openSession();
            ProcedureCaller procedureCaller = new ProcedureCaller(this.procedure);
            procedureCaller.setBatchUpdateSize(100);

            //Parâmetros Padrão
            try{
                BigDecimal codProd = BigDecimalUtils.buildByString(contextoProduto.getId());
                BigDecimal quantidade = contextoProduto.getQuantidade();
                String unidade = contextoProduto.getUnidadeSelecionadaID();
                BigDecimal local = BigDecimalUtils.buildByString(contextoProduto.getItemCarrinho().getLocal());
                // The first argument is the type code given to the procedure caller; configured
                // parameters supply the same kind of code through getTipo.
                procedureCaller.addDBInputParameter("I", "CODPROD", codProd);
                procedureCaller.addDBInputParameter("F", "QTD", quantidade);
                procedureCaller.addDBInputParameter("S", "CODVOL", unidade);
                procedureCaller.addDBInputParameter("I", "LOCAL", local);
                procedureCaller.addDBInputParameter("S", "CONTROLE", contextoProduto.getControle());
            }catch (Exception e){
                System.out.println("Estoque procedure Parâmetros : erro de tipo");
                e.printStackTrace();
            }

            //Parâmetros do B2B
            boolean existsParametros = contextoProduto.getNovoPedidoContexto().getParametrosProcedure() != null
                    && !contextoProduto.getNovoPedidoContexto().getParametrosProcedure().isEmpty();
            System.out.println("b2b.parametros.procedure");
            if(existsParametros){
                for(ParametroProcedure parametro : contextoProduto.getNovoPedidoContexto().getParametrosProcedure()){
                    String type = parametro.getTipo();
                    String name = parametro.getParametro();
                    Object value = parametro.getValor();
                    System.out.println("Parametro " + name + " " + value );
                    procedureCaller.addDBInputParameter(type, name, value);
                }
            }

            // The execution id input and the VARCHAR output named "result" are added after every
            // other input parameter, just before execution.
            procedureCaller.addInputParameter(procedureCaller.getExecutionID());
            procedureCaller.addOutputParameter(Types.VARCHAR, "result");
            procedureCaller.execute(jdbcWrapper.getConnection());

            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {}.getType();
            // The output is read as a flat JSON object of string keys to string values.
            // buildEstoque then reads its ESTOQUE and LOCAL entries.
            Map<String, String> retornoEstoqueDinamico = gson.fromJson(procedureCaller.resultAsString("result"), type);
            System.out.println("Final chamada procedure estoque.");

            return RetornoEstoqueDinamico.buildEstoque(retornoEstoqueDinamico);

        } catch (Exception e) {
            e.printStackTrace();
            // The new exception carries the original message text but not the original exception
            // as its cause; the stack trace is printed on the line above.
            throw new Exception("Falha na busca de estoque: Erro ao executar a procedure \n" + e.getMessage());
        } finally {
            JdbcWrapper.closeSession(jdbcWrapper);
        }
    }


}
