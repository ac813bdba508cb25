/*
 * Loads the pending cart of an order and turns it into output for the caller. execute asks the
 * cart gateway for the pending cart, then reads the field values of the pre-order and checkout
 * form records it links to, each only when that link is set. Finally it maps the cart id, the
 * order id as a BigDecimal and the items. Form values come from the record field gateway.
 */
package br.com.obsano.b2b.application.novopedido.carrinho;

import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoGateway;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoOutput;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinhoGateway;

import java.math.BigDecimal;
import java.util.List;

public class DefaultLoadCarrinhoUseCase extends LoadCarrinhoUseCase {

  private final FormularioGateway formularioGateway;
  private final FormularioCampoGateway campoGateway;
  private final FormularioRegistroGateway registroGateway;
  private final FormularioRegistroCampoGateway registroCampoGateway;
  private final FormularioAutomacaoGateway automacaoGateway;
  private final NovoPedidoHistoricoCarrinhoGateway novoPedidoHistoricoCarrinhoGateway;

  public DefaultLoadCarrinhoUseCase(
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
  public LoadCarrinhoOutput execute(NovoPedidoID novoPedidoID) {

    try {
      // The gateway returns a single cart or null; on null this method returns null instead of
      // throwing, so callers must handle a null output when no pending cart exists.
      NovoPedidoHistoricoCarrinho carrinho = novoPedidoHistoricoCarrinhoGateway.findCarrinhosPendentes(novoPedidoID);

      if (carrinho == null) {
        return null;
      }

      // Null when the cart links no pre-order record.
      LoadCarrinhoFormularioOutput loadPrePedidoOutput = getLoadCarrinhoFormularioOutput(carrinho);

      LoadCarrinhoFormularioOutput loadCheckoutOutput = null;

      // Same steps as getLoadCarrinhoFormularioOutput but for the checkout record; the output
      // stays null when the cart links no checkout record.
      if (carrinho.getCheckoutFormularioRegistroID() != null) {
        FormularioRegistroID formularioRegistroID = carrinho.getCheckoutFormularioRegistroID();
        String formularioId = formularioRegistroID.getFormularioID().getId();
        List<FormularioRegistroCampo> formularioRegistroCampoList = registroCampoGateway.findCamposRegistro(formularioRegistroID);
        List<FormularioRegistroCampoOutput> formularioRegistroCampoOutputList = FormularioRegistroCampoOutput.fromList(formularioRegistroCampoList);
        loadCheckoutOutput = LoadCarrinhoFormularioOutput.with(formularioId, formularioRegistroCampoOutputList);
      }

      // The output id is the cart's code component, not the whole compound id.
      String id = carrinho.getId().getCodHistoricoCarrinho();
      // The order id is held as a string and converted here by BigDecimalUtils.
      BigDecimal novoPedido = BigDecimalUtils.buildByString(carrinho.getNovoPedidoID().getId());
      // Always a list, empty when the cart has no items.
      List<ItemCarrinhoOutput> itemCarrinhoOutputList = ItemCarrinhoOutput.fromList(carrinho);

      return LoadCarrinhoOutput.with(id, novoPedido, loadPrePedidoOutput, loadCheckoutOutput, itemCarrinhoOutputList);

    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("Erro ao buscar carrinho.");
    }

  }

  /**
   * Builds the pre-order part: the form id as a string plus the record's field values mapped to
   * outputs, or null when the cart links no pre-order record.
   */
  private LoadCarrinhoFormularioOutput getLoadCarrinhoFormularioOutput(NovoPedidoHistoricoCarrinho carrinho) {
    LoadCarrinhoFormularioOutput loadFormularioOutput = null;
    if (carrinho.getPrePedidoFormularioRegistroID() != null) {
      FormularioRegistroID formularioRegistroID = carrinho.getPrePedidoFormularioRegistroID();
      String formularioID = formularioRegistroID.getFormularioID().getId();
      List<FormularioRegistroCampo> formularioRegistroCampoList = registroCampoGateway.findCamposRegistro(formularioRegistroID);
      List<FormularioRegistroCampoOutput> formularioRegistroCampoOutputList = FormularioRegistroCampoOutput.fromList(formularioRegistroCampoList);
      loadFormularioOutput = LoadCarrinhoFormularioOutput.with(formularioID, formularioRegistroCampoOutputList);
    }
    return loadFormularioOutput;
  }
}
