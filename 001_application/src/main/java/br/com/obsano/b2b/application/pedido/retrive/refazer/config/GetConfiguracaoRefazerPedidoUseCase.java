/*
 * Declares the contract for reading the redo-order configuration: the input is a
 * GetListaNovoPedidoCommand and the result is a ConfiguracaoNovoPedidoRefazerOutput.
 */
package br.com.obsano.b2b.application.pedido.retrive.refazer.config;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.config.ConfiguracaoNovoPedidoRefazerOutput;
import br.com.obsano.b2b.application.novopedido.retrive.get.GetListaNovoPedidoCommand;

public abstract class GetConfiguracaoRefazerPedidoUseCase
        extends UseCase<GetListaNovoPedidoCommand, ConfiguracaoNovoPedidoRefazerOutput> {

}
