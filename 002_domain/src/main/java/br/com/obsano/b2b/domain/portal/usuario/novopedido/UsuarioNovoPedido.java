/*
 * Aggregate root that carries only its identifier, which links a portal user to a numeric code.
 * The with method just calls the public constructor, and validate adds no checks.
 */
package br.com.obsano.b2b.domain.portal.usuario.novopedido;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class UsuarioNovoPedido extends AggregateRoot<UsuarioNovoPedidoID> {

    public UsuarioNovoPedido(UsuarioNovoPedidoID usuarioNovoPedidoID) {
        super(usuarioNovoPedidoID);
    }

    public static UsuarioNovoPedido with(UsuarioNovoPedidoID id) {
        return new UsuarioNovoPedido(id);
    }

    @Override
    public void validate(ValidationHandler handler) {}
}
