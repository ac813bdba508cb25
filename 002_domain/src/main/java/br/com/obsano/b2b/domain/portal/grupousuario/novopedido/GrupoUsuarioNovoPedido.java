/*
 * An aggregate that carries only its GrupoUsuarioNovoPedidoID, pairing a user group with a
 * new-order code; with and the public constructor build the same object.
 */
package br.com.obsano.b2b.domain.portal.grupousuario.novopedido;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class GrupoUsuarioNovoPedido extends AggregateRoot<GrupoUsuarioNovoPedidoID> {
    public GrupoUsuarioNovoPedido(GrupoUsuarioNovoPedidoID grupoUsuarioNovoPedidoID) {
        super(grupoUsuarioNovoPedidoID);
    }

    public static GrupoUsuarioNovoPedido with(final GrupoUsuarioNovoPedidoID id) {
        return new GrupoUsuarioNovoPedido(id);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }
}
