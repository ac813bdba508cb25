/*
 * Base for the stock rules: keeps the order context and the configuration given at construction,
 * and supplies helpers that subclasses combine. converterParaUnidadeAlternativa turns a base-unit
 * quantity into the selected unit, loading the product record through findProdutoVO only when the
 * two units differ. estoqueKit derives how many kits the component stock allows. calculaEstoque
 * here just returns null, so subclasses supply the real calculation.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.estoque;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.bmp.PersistentLocalEntity;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.vo.EntityVO;
import br.com.sankhya.modelcore.comercial.UnidadeProdutoUtils;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoEstoque;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoItemKit;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoKit;
import br.com.obsano.b2b.domain.portal.pedido.produtos.estoque.RegraEstoque;

import java.math.BigDecimal;

public abstract class RegraProdutoEstoqueTemplate extends RegraEstoque {

    /**
     * Stored for subclasses; nothing in this class reads these fields.
     */
    protected NovoPedidoContexto contextoNovoPedido;
    protected NovoPedido cofiguracao;

    public RegraProdutoEstoqueTemplate(NovoPedidoContexto contextoNovoPedido, NovoPedido cofiguracao){
        this.contextoNovoPedido = contextoNovoPedido;
        this.cofiguracao = cofiguracao;
    }

    @Override
    public ProdutoEstoque calculaEstoque(ProdutoContexto contexto) {
        return null;
    }

    /**
     * Equal unit ids return the input unchanged. Otherwise the platform's unit-volume conversion
     * is applied to the loaded product record. If the conversion throws, the error is printed and
     * the caller receives the unconverted base-unit quantity.
     */
    protected BigDecimal converterParaUnidadeAlternativa(BigDecimal codProd,
                                                         BigDecimal quantidadeUnidadePadrao,
                                                         String unidadePadraoID,
                                                         String unidadeSelecionadaID) {
        BigDecimal saldo = quantidadeUnidadePadrao;
        // unidadePadraoID must not be null, because equals is called on it.
        if (unidadePadraoID.equals(unidadeSelecionadaID)) return saldo;
        try {
            saldo = UnidadeProdutoUtils.converteQuantidadePorUnidadeVolume(findProdutoVO(codProd),
                    quantidadeUnidadePadrao, " ", unidadePadraoID, unidadeSelecionadaID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saldo;
    }

    /**
     * Opens a Jape session for the lookup and closes it in finally. Any failure, including a
     * product that cannot be found, returns null instead of throwing, and that null is what the
     * conversion call then receives.
     */
    protected DynamicVO findProdutoVO(BigDecimal codProd) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            PersistentLocalEntity persistentLocalEntity = dwfFacade.findEntityByPrimaryKey("Produto", codProd);
            EntityVO entityVO = persistentLocalEntity.getValueObject();
            return (DynamicVO) entityVO;
        } catch (Exception e) {
            return null;
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Kits available are the smallest stock-to-quantity ratio over the components, not rounded.
     * Stock 10 needing 2 and stock 7 needing 2 give min(5, 3.5) = 3.5. No components gives zero,
     * and so does a cart item, which carries no kit.
     */
    protected BigDecimal estoqueKit(ProdutoKit kit) {
        if (kit == null) return BigDecimal.ZERO;
        double kitsDisponiveis = 0d;
        //Apenas para controlar o primeiro ciclo de tomada de quantidade
        boolean isPrimeiroCiclo = true;

        for(ProdutoItemKit produtoItemKit:kit.getComponentes()) {
            // The division is done in double, so a component quantity of zero produces infinity or
            // NaN here rather than an exception.
            Double quantidadeDisp = produtoItemKit.getEstoque().doubleValue()/produtoItemKit.getQuantidade().doubleValue();
            // The first component seeds the minimum; starting from the initial 0 would make every
            // result zero.
            if(isPrimeiroCiclo) {
                kitsDisponiveis = quantidadeDisp;
                isPrimeiroCiclo = false;
            }
            kitsDisponiveis = Math.min(kitsDisponiveis, quantidadeDisp);
        }

        return BigDecimal.valueOf(kitsDisponiveis);
    }

}
