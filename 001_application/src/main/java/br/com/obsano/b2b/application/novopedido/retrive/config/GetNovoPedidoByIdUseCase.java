/*
 * Fixes the use case contract: a GetNovoPedidoCommand goes in and a NovoPedidoOutput comes out.
 */
package br.com.obsano.b2b.application.novopedido.retrive.config;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetNovoPedidoByIdUseCase extends UseCase<GetNovoPedidoCommand, NovoPedidoOutput> {

}
