/*
 * Supplies one stock location for every product of an order: the default location on the company
 * record chosen in the order form. The constructor does all the work once. It reads the company
 * code from the form helper and then looks that company up. buscaLocal only returns the cached
 * result.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b.NovoPedidoB2bFormularioHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import java.math.BigDecimal;

public class NovoPedidoProdutoLocalCadastroEmpresa extends NovoPedidoProdutoLocalTemplate {

    /**
     * Company code taken from the order form; it is the primary key for the lookup.
     */
    private BigDecimal codEmp;
    /**
     * Cached company default location, set once in the constructor; zero when the lookup failed.
     */
    private BigDecimal codLocalPadrao;

    public NovoPedidoProdutoLocalCadastroEmpresa() {
    }

    public NovoPedidoProdutoLocalCadastroEmpresa(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity novoPedidoSkwEntity) {
        super(contextoNovoPedido, novoPedidoSkwEntity);
        this.codEmp = extrairEmpresa();
        // Must run after extrairEmpresa, since the lookup reads codEmp.
        this.codLocalPadrao = getLocalPadraoEmpresa();
    }

    @Override
    public BigDecimal buscaLocal(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        // Both arguments are ignored, so all products of the order get the same location.
        return codLocalPadrao;
    }

    private BigDecimal extrairEmpresa() {
        NovoPedidoB2bFormularioHelper helper = new NovoPedidoB2bFormularioHelper(configuracao, contextoNovoPedido);
        NovoPedidoB2bFormularioHelper.NovoPedidoB2BFormularioDados dados = helper.get();
        return dados.getCodEmp();
    }

    private BigDecimal getLocalPadraoEmpresa() {
        JapeSession.SessionHandle hnd = null;
        try {
            // Opens its own Jape session; the finally block closes it whether the lookup returns
            // or throws.
            hnd = JapeSession.open();
            final JapeWrapper empresaDAO = JapeFactory.dao("EmpresaFinanceiro");
            final DynamicVO empresaVO = empresaDAO.findByPK(new Object[]{codEmp});
            // asBigDecimalOrZero turns an empty LOCALPAD into zero rather than null.
            return empresaVO.asBigDecimalOrZero("LOCALPAD");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            JapeSession.close(hnd);
        }
        // Reached only after an exception in the try block; zero then stands for no location.
        return BigDecimal.ZERO;
    }
}
