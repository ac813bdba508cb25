/*
 * Chooses the stock-location rule for a new order. A rule already stored in the order context is
 * returned as is. Otherwise one is built from the configured location type, and the form data goes
 * to the rule's constructor. Several constructors query the database or system parameters right
 * away, so choosing a rule can cost lookups before any product is processed.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.local;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.local.RegraLocal;

public class ProdutoRegraLocal {
    public static RegraLocal get(NovoPedido configuracao, NovoPedidoContexto novoPedidoContexto) {
        RegraLocal regraLocal = null;
        // A preset rule takes precedence over the configured type; the rule built below is
        // returned but not stored back into the context here.
        if (novoPedidoContexto.getRegraLocal() != null) return novoPedidoContexto.getRegraLocal();

        switch (configuracao.getLocalType()) {
            case FIXO:
                regraLocal = new RegraProdutoLocalFixoImpl(configuracao, novoPedidoContexto.getDadosFormulario());
                break;
            case CADASTRO_EMPRESA:
                regraLocal = new RegraProdutoLocalCadastroEmpresaImpl(configuracao, novoPedidoContexto.getDadosFormulario());
                break;
            case CADASTRO_PARCEIRO:
                regraLocal = new RegraProdutoLocalCadastroParceiroImpl(configuracao, novoPedidoContexto.getDadosFormulario());
                break;
            case CADASTRO_PRODUTO:
                regraLocal = new RegraProdutoLocalCadastroProdutoImpl(configuracao, novoPedidoContexto.getDadosFormulario());
                break;
            case FLUXO_SANKHYA:
                regraLocal = new RegraProdutoLocalPadraoSankhyaImpl(configuracao, novoPedidoContexto.getDadosFormulario());
                break;
            case PREFERENCIA:
                regraLocal = new RegraProdutoLocalPreferenciaImpl(configuracao, novoPedidoContexto.getDadosFormulario());
                break;
            // Any type not listed, including ones added to the enum later, falls back to the rule
            // that always answers "0".
            default:
                regraLocal = new RegraProdutoLocalZeroImpl(configuracao, novoPedidoContexto.getDadosFormulario());
                break;
        }

        return regraLocal;
    }
}
