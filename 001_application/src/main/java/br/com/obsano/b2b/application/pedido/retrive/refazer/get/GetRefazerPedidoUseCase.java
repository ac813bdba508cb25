/*
 * Fixes the repeat-order use-case contract: a GetPedidoOrigemCommand goes in, a
 * RefazerPedidoOutput comes out.
 */
package br.com.obsano.b2b.application.pedido.retrive.refazer.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.RefazerPedidoOutput;

public abstract class GetRefazerPedidoUseCase
  extends UseCase<GetPedidoOrigemCommand, RefazerPedidoOutput> {}
