/*
 * Location rule that uses the partner's default location (CODLOCALPADRAO) for every product. The
 * partner named in the cart form is looked up once, while the object is built. The lookup opens
 * and closes its own JapeSession.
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

public class RegraProdutoLocalCadastroParceiroImpl extends RegraLocalTemplate {
    /**
     * Field initializers run right after super() returns, so formularioDadosCarrinho is already
     * set when this lookup reads the partner ID.
     */
    private String codLocalPadrao = getLocalPadraoParceiro();

    public RegraProdutoLocalCadastroParceiroImpl(NovoPedido configuracao, FormularioDadosCarrinho formularioDadosCarrinho) {
        super(configuracao, formularioDadosCarrinho);
    }

    @Override
    public String buscaLocal(ProdutoContexto contexto) {
        return codLocalPadrao;
    }

    private String getLocalPadraoParceiro() {
        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();
            JapeWrapper parceiroDAO = JapeFactory.dao("Parceiro");
            DynamicVO parceiroVO = parceiroDAO.findByPK(BigDecimalUtils.buildByString(formularioDadosCarrinho.getParceiroID()));
            // A null CODLOCALPADRAO becomes zero, so the result is "0"; any exception falls
            // through to the zero return below.
            return parceiroVO.asBigDecimalOrZero("CODLOCALPADRAO").toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            JapeSession.close(hnd);
        }
        return BigDecimal.ZERO.toString();
    }
}
