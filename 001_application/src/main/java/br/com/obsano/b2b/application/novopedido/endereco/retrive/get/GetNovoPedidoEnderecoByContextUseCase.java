/*
 * Abstract use case mapping a GetNovoPedidoEnderecoCommand to a TabelaDadosEnderecoOutput,
 * implemented by DefaultNovoPedidoEnderecoByContextUseCase.
 */
package br.com.obsano.b2b.application.novopedido.endereco.retrive.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetNovoPedidoEnderecoByContextUseCase extends UseCase<GetNovoPedidoEnderecoCommand, TabelaDadosEnderecoOutput> {
}
