/*
 * Abstract use-case contract taking a GetListaNovoPedidoCommand and returning a
 * ConfiguracaoNovoPedidoRefazerOutput from execute.
 */
package br.com.obsano.b2b.application.novopedido.refazer.retrive.config;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.novopedido.retrive.get.GetListaNovoPedidoCommand;

public abstract class GetConfiguracaoNovoPedidoRefazerUseCase
    extends UseCase<GetListaNovoPedidoCommand, ConfiguracaoNovoPedidoRefazerOutput> {}
