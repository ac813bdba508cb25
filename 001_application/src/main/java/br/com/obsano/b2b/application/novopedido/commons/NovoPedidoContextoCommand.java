/*
 * Base for commands that carry a NovoPedidoContexto. Subclasses pass it to the protected
 * constructor and add their own fields.
 */
package br.com.obsano.b2b.application.novopedido.commons;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;

public abstract class NovoPedidoContextoCommand {

    protected NovoPedidoContexto contexto;

    protected NovoPedidoContextoCommand(NovoPedidoContexto contexto) {
        this.contexto = contexto;
    }

    public NovoPedidoContexto getContexto() { return contexto; }
}
