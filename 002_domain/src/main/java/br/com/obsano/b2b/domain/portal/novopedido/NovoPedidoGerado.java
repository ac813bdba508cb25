/*
 * Carries the outcome of calculating or saving an order: its identifier, total, chosen negotiation
 * type and address, cart items and value summary. Every field except vo is set once through the
 * from factory and has only a getter. vo is the one field that can be attached later.
 */
package br.com.obsano.b2b.domain.portal.novopedido;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoItem;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoValor;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Set;

@Getter
public class NovoPedidoGerado {

    private String id;
    private BigDecimal total;
    private String tipoNegociacaoID;
    private String enderecoID;
    private Set<NovoPedidoCarrinhoItem> items;
    private Set<NovoPedidoResumoValor> resumo;

    /**
     * The only settable field. The factory leaves it null until a caller assigns the DynamicVO
     * record.
     */
    @Setter private DynamicVO vo;

    private NovoPedidoGerado(String id,
                             BigDecimal total,
                             String tipoNegociacaoID,
                             String enderecoID,
                             Set<NovoPedidoCarrinhoItem> items,
                             Set<NovoPedidoResumoValor> resumo) {
        this.id = id;
        this.total = total;
        this.tipoNegociacaoID = tipoNegociacaoID;
        this.enderecoID = enderecoID;
        this.items = items;
        this.resumo = resumo;
    }

    public static NovoPedidoGerado from(String id,
                                        BigDecimal total,
                                        String tipoNegociacaoID,
                                        String enderecoID,
                                        Set<NovoPedidoCarrinhoItem> items,
                                        Set<NovoPedidoResumoValor> resumo) {
        return new NovoPedidoGerado(id, total, tipoNegociacaoID, enderecoID, items, resumo);
    }
}
