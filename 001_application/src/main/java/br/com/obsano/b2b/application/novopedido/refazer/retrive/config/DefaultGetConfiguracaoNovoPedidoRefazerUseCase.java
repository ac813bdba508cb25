/*
 * Loads the configuration for the command's user from NovoPedidoRefazerGateway and converts it to
 * ConfiguracaoNovoPedidoRefazerOutput. Callers get either a full output or a DomainException,
 * never null.
 */
package br.com.obsano.b2b.application.novopedido.refazer.retrive.config;

import br.com.obsano.b2b.application.novopedido.retrive.get.GetListaNovoPedidoCommand;
import br.com.obsano.b2b.domain.exceptions.DomainException;
import br.com.obsano.b2b.domain.portal.novopedido.configuracao.ConfiguracaoNovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.NovoPedidoRefazerGateway;

public class DefaultGetConfiguracaoNovoPedidoRefazerUseCase
    extends GetConfiguracaoNovoPedidoRefazerUseCase {

  private NovoPedidoRefazerGateway gateway;

  public DefaultGetConfiguracaoNovoPedidoRefazerUseCase(NovoPedidoRefazerGateway gateway) {
    this.gateway = gateway;
  }

  @Override
  public ConfiguracaoNovoPedidoRefazerOutput execute(GetListaNovoPedidoCommand command) {

    ConfiguracaoNovoPedido configuracaoNovoPedido = gateway.getConfiguracao(command.getUsuarioID());

    // A null from the gateway means there is no configuration for this user. It becomes a
    // DomainException with a fixed message instead of being passed to from, which would throw
    // NullPointerException.
    if (configuracaoNovoPedido != null) {
      return ConfiguracaoNovoPedidoRefazerOutput.from(configuracaoNovoPedido);
    } else {
      throw DomainException.with(
          new br.com.obsano.b2b.domain.validation.Error(
              "Erro ao obter configuração de refazer novo pedido"));
    }
  }
}
