/*
 * Chooses the price-calculation rule for a new order. A rule already held in the order context is
 * returned as is. Otherwise the configured pricing type selects one of four
 * RegraCalculoPrecoTemplate implementations, each built from the configuration and the cart form
 * data.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.RegraCalculoPreco;

public class ProdutoPrecoRegra {

    public static RegraCalculoPreco get(NovoPedido configuracao, NovoPedidoContexto novoPedidoContexto) {
        RegraCalculoPrecoTemplate calculoPreco = null;

        // Checked before the switch, so a preset rule bypasses the configured pricing type
        // entirely.
        if (novoPedidoContexto.getRegraCalculoPreco() != null) {
            return novoPedidoContexto.getRegraCalculoPreco();
        }


        // Any pricing type not listed falls to the default, which looks prices up by table type.
        switch (configuracao.getPrecificacaoType()) {
            case TABELA_PERSONALIZADA: {
                calculoPreco = new RegraCalculoPrecoByPersonalizacaoImpl(configuracao, novoPedidoContexto.getDadosFormulario());
                break;
            }
            case PRECO_DINAMICO: {
                calculoPreco = new RegraCalculoPrecoByPrecoDinamicoSKWImpl(configuracao, novoPedidoContexto.getDadosFormulario());
                break;
            }
            case PERSONALOZADO_SQL: {
                calculoPreco = new RegraCalculoPrecoByProcedureImpl(configuracao, novoPedidoContexto.getDadosFormulario());
                break;
            }
            default: {
                calculoPreco = new RegraCalculoPrecoByTipoTabelaSKWImpl(configuracao, novoPedidoContexto.getDadosFormulario());
                break;
            }
        }
        return calculoPreco;
    }

}
