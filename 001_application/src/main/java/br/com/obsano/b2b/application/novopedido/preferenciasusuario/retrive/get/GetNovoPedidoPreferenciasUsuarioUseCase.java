/*
 * Fixes the generic use-case types for the preferences lookup: a command goes in and a preferences
 * output comes out.
 */
package br.com.obsano.b2b.application.novopedido.preferenciasusuario.retrive.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetNovoPedidoPreferenciasUsuarioUseCase extends UseCase<GetNovoPedidoPreferenciasUsuarioCommand, NovoPedidoPreferenciasUsuarioOutput> {
}
