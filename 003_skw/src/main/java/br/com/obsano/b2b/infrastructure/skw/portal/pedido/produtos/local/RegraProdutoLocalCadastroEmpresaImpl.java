/*
 * Location rule that uses the company's default location for every product. It looks up the
 * company named in the cart form once, in the constructor. It reads that company's LOCALPAD and
 * caches it as a string, so buscaLocal ignores the product context.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.local;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;

import java.math.BigDecimal;

public class RegraProdutoLocalCadastroEmpresaImpl extends RegraLocalTemplate {
    /**
     * The "0" initializer is always overwritten by the constructor, since getLocalPadraoEmpresa
     * returns a string on every path.
     */
    private String localPadraoEmpresa = "0";

    public RegraProdutoLocalCadastroEmpresaImpl(NovoPedido configuracao, FormularioDadosCarrinho formularioDadosCarrinho) {
        super(configuracao, formularioDadosCarrinho);
        this.localPadraoEmpresa = getLocalPadraoEmpresa(formularioDadosCarrinho.getEmpresaID());
    }

    @Override
    public String buscaLocal(ProdutoContexto contexto) {
        return this.localPadraoEmpresa;
    }

    /**
     * Opens its own JapeSession and closes it in finally, whether the lookup succeeds or fails.
     */
    private String getLocalPadraoEmpresa(String empresaID) {
        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();
            JapeWrapper empresaDAO = JapeFactory.dao("EmpresaFinanceiro");
            DynamicVO empresaVO = empresaDAO.findByPK(BigDecimalUtils.buildByString(empresaID));
            // A null LOCALPAD becomes zero, so the rule yields "0" and not the string "null".
            return empresaVO.asBigDecimalOrZero("LOCALPAD").toString();
        } catch (Exception e) {
            // Any failure, such as an unparsable company ID or a missing record, is printed and
            // ends in the "0" return below.
            e.printStackTrace();
        } finally {
            JapeSession.close(hnd);
        }
        return BigDecimal.ZERO.toString();
    }


}
