/*
 * Wires the item-menu use cases by hand. A repository is fetched from ObsanoRepositoryConfig once,
 * when the class loads, and wrapped in a single gateway. Each static factory then returns a new
 * use case built around that same gateway. The four factories cover lookup by id, listing by
 * perfil, and the formulario and tabela configurations.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.itemmenu.formulario.retrive.get.DefaultGetConfiguracaoFormularioUseCase;
import br.com.obsano.b2b.application.itemmenu.formulario.retrive.get.GetConfiguracaoFormularioUseCase;
import br.com.obsano.b2b.application.itemmenu.retrieve.get.DefaultGetItemMenuByIdUseCase;
import br.com.obsano.b2b.application.itemmenu.retrieve.get.GetItemMenuByIdUseCase;
import br.com.obsano.b2b.application.itemmenu.retrieve.list.DefaultListItemMenuByPerfilUseCase;
import br.com.obsano.b2b.application.itemmenu.retrieve.list.ListItemMenuByPerfilUseCase;
import br.com.obsano.b2b.application.itemmenu.tabela.retrive.get.DefaultGetConfiguracaoTabelaUseCase;
import br.com.obsano.b2b.application.itemmenu.tabela.retrive.get.GetConfiguracaoTabelaUseCase;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuObsanoRepository;

public class ItemMenuUseCaseConfig {

  /**
   * Static initializers run in textual order, so this field must stay above GATEWAY, which reads
   * it.
   */
  private static final ItemMenuObsanoRepository ITEM_MENU_REPOSITORY = ObsanoRepositoryConfig.getItemMenuRepository();

  private static final ItemMenuGateway GATEWAY = new ItemMenuObsanoGateway(ITEM_MENU_REPOSITORY);

  /**
   * Each call creates a fresh use case object. Only GATEWAY is shared, both between calls and
   * across all four factories.
   */
  public static GetItemMenuByIdUseCase getItemMenuByIdUseCase() {
    return new DefaultGetItemMenuByIdUseCase(GATEWAY);
  }

  public static ListItemMenuByPerfilUseCase listItemMenuByPerfilUseCase() {
    return new DefaultListItemMenuByPerfilUseCase(GATEWAY);
  }

  public static GetConfiguracaoFormularioUseCase getConfiguracaoFormularioUseCase() {
    return new DefaultGetConfiguracaoFormularioUseCase(GATEWAY);
  }

  public static GetConfiguracaoTabelaUseCase getConfiguracaoTabelaUseCase() {
    return new DefaultGetConfiguracaoTabelaUseCase(GATEWAY);
  }

}
