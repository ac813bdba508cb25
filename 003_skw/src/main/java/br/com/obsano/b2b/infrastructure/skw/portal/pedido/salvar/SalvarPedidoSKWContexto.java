/*
 * Pairs an order id, kept by the parent context, with the DynamicVO record for that order;
 * instances come only from the with factory, because the constructor is private.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.salvar;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoContexto;

public class SalvarPedidoSKWContexto extends SalvarPedidoContexto {
    private DynamicVO pedidoVO;

    private SalvarPedidoSKWContexto(String id, DynamicVO pedidoVO) {
        super(id);
        this.pedidoVO = pedidoVO;
    }

    public static SalvarPedidoSKWContexto with(String id, DynamicVO pedidoVO) {
        return new SalvarPedidoSKWContexto(id, pedidoVO);
    }

    public DynamicVO getPedidoVO() {
        return pedidoVO;
    }
}
