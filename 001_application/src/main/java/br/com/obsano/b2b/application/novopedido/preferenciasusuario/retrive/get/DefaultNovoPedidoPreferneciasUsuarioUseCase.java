/*
 * Looks up the saved delivery-address and payment-type preferences for one new order through the
 * gateway. It turns what it finds into an output object, or returns null when the gateway finds
 * nothing. The command supplies the order key, and the output class copies the two IDs out of the
 * domain object.
 */
package br.com.obsano.b2b.application.novopedido.preferenciasusuario.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.preferenciasusuario.NovoPedidoPreferenciasUsuario;

public class DefaultNovoPedidoPreferneciasUsuarioUseCase extends GetNovoPedidoPreferenciasUsuarioUseCase {

    private final NovoPedidoGateway gateway;

    public DefaultNovoPedidoPreferneciasUsuarioUseCase(NovoPedidoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public NovoPedidoPreferenciasUsuarioOutput execute(GetNovoPedidoPreferenciasUsuarioCommand getNovoPedidoPreferenciasUsuarioCommand) {
        NovoPedidoPreferenciasUsuario novoPedidoPreferenciasUsuario = gateway.findPreferencesAddressAndNegociationType(getNovoPedidoPreferenciasUsuarioCommand.getNovoPedidoID());

        // Only a found preferences object is mapped, because the output's factory reads both IDs
        // from it directly.
        if (novoPedidoPreferenciasUsuario != null){
            return NovoPedidoPreferenciasUsuarioOutput.from(novoPedidoPreferenciasUsuario);
        }

        // Callers must treat null as the no-preferences case, since no empty output is built.
        return null;
    }
}
