/*
 * Saves a cart and its optional form submissions, returning the cart id. execute first stores the
 * pre-order form and then the checkout form, each through saveRegistroFormulario, which saves the
 * record and runs the form's registration automations. The resulting record ids are linked into a
 * new cart history object together with the mapped items. Only then does the command id decide the
 * branch: with an id the stored cart is loaded and updated, and without one a new cart is inserted
 * and its generated id returned. Form records are therefore written on both branches.
 */
package br.com.obsano.b2b.application.novopedido.carrinho;

import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroCommand;
import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroOutput;
import br.com.obsano.b2b.application.formulario.registro.helper.CreateFormularioRegistroUseCaseHelper;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.ExecucaoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoGateway;
import br.com.obsano.b2b.domain.portal.formulario.automacao.campo.FormularioCampoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinhoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinhoID;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item.NovoPedidoHistoricoCarrinhoItem;

import java.util.ArrayList;
import java.util.List;

public class DefaultCreateCarrinhoUseCase extends CreateCarrinhoUseCase {

  private final FormularioGateway formularioGateway;
  private final FormularioCampoGateway campoGateway;
  private final FormularioRegistroGateway registroGateway;
  private final FormularioRegistroCampoGateway registroCampoGateway;
  private final FormularioAutomacaoGateway automacaoGateway;
  private final NovoPedidoHistoricoCarrinhoGateway novoPedidoHistoricoCarrinhoGateway;

  public DefaultCreateCarrinhoUseCase(
      FormularioGateway formularioGateway,
      FormularioCampoGateway campoGateway,
      FormularioRegistroGateway registroGateway,
      FormularioRegistroCampoGateway registroCampoGateway,
      FormularioAutomacaoGateway automacaoGateway,
      NovoPedidoHistoricoCarrinhoGateway novoPedidoHistoricoCarrinhoGateway) {
    this.formularioGateway = formularioGateway;
    this.campoGateway = campoGateway;
    this.registroGateway = registroGateway;
    this.registroCampoGateway = registroCampoGateway;
    this.automacaoGateway = automacaoGateway;
    this.novoPedidoHistoricoCarrinhoGateway = novoPedidoHistoricoCarrinhoGateway;
  }

  @Override
  public CreateCarrinhoOutput execute(CreateCarrinhoCommand command) {
    // Any exception from the steps below, including those from the gateways, is printed to
    // standard error and replaced by a RuntimeException carrying only the constant message.
    try {
      String carrinhoId = getIdCarrinho(command);

      // The pre-order form is saved before the checkout form, and both before the cart itself,
      // because the cart object needs their record ids.
      FormularioRegistroID formularioPrePedidoRegistroID = getFormularioPrePedidoRegistroID(command);
      FormularioRegistroID formularioCheckoutRegistroID = getFormularioCheckoutRegistroID(command);

      NovoPedidoHistoricoCarrinho novoPedidoHistoricoCarrinho = getNovoPedidoHistoricoCarrinho(command,
          formularioPrePedidoRegistroID,
          formularioCheckoutRegistroID);

      // Update path: the stored cart, the freshly built one and the close flag go to the gateway,
      // and the id from the command is returned unchanged.
      if (carrinhoId != null) {
        NovoPedidoHistoricoCarrinho novoPedidoHistoricoCarrinhoSaved = novoPedidoHistoricoCarrinhoGateway.findById(carrinhoId);
        novoPedidoHistoricoCarrinhoGateway.updateCarrinho(novoPedidoHistoricoCarrinhoSaved, novoPedidoHistoricoCarrinho, command.isCloseCart());
      } else {
        // Insert path: the id returned by the gateway becomes the output id.
        carrinhoId = novoPedidoHistoricoCarrinhoGateway.saveCarrinho(novoPedidoHistoricoCarrinho);
      }

      return CreateCarrinhoOutput.from(carrinhoId);

    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("Erro ao salvar carrinho.");
    }
  }

  private static NovoPedidoHistoricoCarrinho getNovoPedidoHistoricoCarrinho(CreateCarrinhoCommand command,
      FormularioRegistroID formularioPrePedidoRegistroID,
      FormularioRegistroID formularioCheckoutRegistroID) {
    // The third id component is left null here, so the built object carries only the portal and
    // order ids; on insert the cart id comes from the value saveCarrinho returns.
    NovoPedidoHistoricoCarrinhoID novoPedidoHistoricoCarrinhoID = NovoPedidoHistoricoCarrinhoID.with(command.getPortalID(),
        command.getNovoPedidoID(),
        null);

    NovoPedidoHistoricoCarrinho novoPedidoHistoricoCarrinho = NovoPedidoHistoricoCarrinho.with(novoPedidoHistoricoCarrinhoID,
        command.getNovoPedidoID(),
        formularioPrePedidoRegistroID,
        formularioCheckoutRegistroID,
        command.getTipoNegociacaoID(),
        getNovoPedidoCarrinhoItems(command));
    return novoPedidoHistoricoCarrinho;
  }

  /**
   * Returns null when the command has no checkout form; otherwise it saves the form and pairs the
   * form id with the new record id, so form F and record R give the id (F, R).
   */
  private FormularioRegistroID getFormularioCheckoutRegistroID(CreateCarrinhoCommand command) {
    String registroCheckoutID = null;
    FormularioID formularioCheckoutID = null;
    FormularioRegistroID formularioCheckoutRegistroID = null;
    if (command.getCheckout() != null) {
      CreateFormularioRegistroOutput checkoutFormularioRegistroOutput = saveRegistroFormulario(command.getCheckout());
      formularioCheckoutID = command.getCheckout().getFormularioID();
      registroCheckoutID = checkoutFormularioRegistroOutput.getId();
      formularioCheckoutRegistroID = FormularioRegistroID.from(formularioCheckoutID, registroCheckoutID);
    }
    return formularioCheckoutRegistroID;
  }

  /**
   * Same steps as the checkout variant but for the pre-order form; returns null when that form is
   * absent.
   */
  private FormularioRegistroID getFormularioPrePedidoRegistroID(CreateCarrinhoCommand command) {
    String registroPrePedidoID = null;
    FormularioID formularioPrePedidoID = null;
    FormularioRegistroID formularioPrePedidoRegistroID = null;
    if (command.getPrePedido() != null) {
      formularioPrePedidoID = command.getPrePedido().getFormularioID();
      CreateFormularioRegistroOutput prePedidoFormularioRegistroOutput = saveRegistroFormulario(command.getPrePedido());
      registroPrePedidoID = prePedidoFormularioRegistroOutput.getId();
      formularioPrePedidoRegistroID = FormularioRegistroID.from(formularioPrePedidoID, registroPrePedidoID);
    }
    return formularioPrePedidoRegistroID;
  }

  /**
   * Returns the command id as is, or null when the command carries none.
   */
  private static String getIdCarrinho(CreateCarrinhoCommand command) {
    String carrinhoId = null;
    if (command.getId() != null) {
      carrinhoId = command.getId();
    }
    return carrinhoId;
  }

  /**
   * Maps each item one to one into a history item, keeping the parameter order of both factories;
   * an empty set gives an empty list, while a null set fails in the loop and surfaces as execute's
   * runtime error.
   */
  private static List<NovoPedidoHistoricoCarrinhoItem> getNovoPedidoCarrinhoItems(CreateCarrinhoCommand command) {
    List<NovoPedidoHistoricoCarrinhoItem> itemsCarrinho = new ArrayList<>();
    for (CreateEventItemCarrinhoCommand eventItem : command.getCarrinho()) {
      NovoPedidoHistoricoCarrinhoItem novoPedidoHistoricoCarrinhoItem = NovoPedidoHistoricoCarrinhoItem.with(eventItem.getCodProd(),
          eventItem.getUnidade(),
          eventItem.getQuantidade(),
          eventItem.getPercentualDesconto(),
          eventItem.getValorDesconto(),
          eventItem.getControle(),
          eventItem.getPreco(),
          eventItem.getTotal());

      itemsCarrinho.add(novoPedidoHistoricoCarrinhoItem);
    }
    return itemsCarrinho;
  }

  private CreateFormularioRegistroOutput saveRegistroFormulario(CreateFormularioRegistroCommand command) {

    /* 1. GET REGISTRO ID */
    FormularioID formularioID = command.getFormularioID();
    // A new helper is built on each call from the field and record gateways; salvar stores the
    // record and returns its compound id.
    CreateFormularioRegistroUseCaseHelper helper = new CreateFormularioRegistroUseCaseHelper(campoGateway, registroGateway);
    FormularioRegistroID registroID = helper.salvar(formularioID, command);

    /* 2. EXECUTA AUTOMAÇÕES DE CADASTRO */
    List<FormularioAutomacao> automacoes = automacaoGateway.findAutomacoesCadastroByFormulario(registroID.getFormularioID());
    // The record's fields are read once, after saving, and shared by every automation run below.
    List<FormularioRegistroCampo> camposRegistro = registroCampoGateway.findCamposRegistro(registroID);

    // Placeholder result, returned when the form has no automations or the gateway gives null.
    ExecucaoAutomacao execucaoAutomacao = ExecucaoAutomacao.with(null, false, null);
    if (automacoes != null) {
      for (FormularioAutomacao automacao : automacoes) {
        List<FormularioCampoAutomacao> camposAutomacao = automacaoGateway.findCamposAutomacao(automacao);
        // Each run overwrites the previous result, so with automations A and B the output carries
        // only B's outcome; each run gets a new empty list as its last argument.
        execucaoAutomacao = automacaoGateway.executarCadastro(camposAutomacao,
            camposRegistro,
            automacao.getInstanciaId(),
            new ArrayList<>());
      }
    }

    return CreateFormularioRegistroOutput.from(registroID, execucaoAutomacao);
  }

}
