/*
 * Computes field values for a form conditional of the update/calculate-field type. Execute loads
 * the conditional by id, runs each of its calculate-value actions through the action gateway with
 * the caller's field values, and merges every returned field-to-value map into one result. A
 * conditional of any other type gives an empty result. Failures during the calculation are printed
 * and rethrown as a runtime exception with a fixed message.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicional;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalGateway;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcao;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcaoGateway;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.types.FormularioCondicionalAcaoFazerType;
import br.com.obsano.b2b.domain.portal.formulario.condicional.types.FormularioCondicionalType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultGetFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase
    extends GetFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase {

  private final FormularioCondicionalGateway condicionalGateway;

  private final FormularioCondicionalAcaoGateway acaoGateway;

  public DefaultGetFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase(
      final FormularioCondicionalGateway condicionalGateway,
      final FormularioCondicionalAcaoGateway acaoGateway) {

    this.condicionalGateway = condicionalGateway;
    this.acaoGateway = acaoGateway;
  }

  @Override
  public FormularioCondicionalFormulaOutput execute(FormularioCondicionalFormulaCommand anIn) {
    final FormularioCondicionalID id = anIn.getFormularioCondicionalID();

    // The lookup sits outside the try, so its own exceptions propagate unchanged; a null result
    // would fail at getTipo inside the try and be wrapped.
    final FormularioCondicional condicional = this.condicionalGateway.findByID(id);

    try {
      final Map<FormularioCampoID, String> output = new HashMap<>();
      // Verificar tipo de condicional
      if (FormularioCondicionalType.ATUALIZAR_CALCULAR_CAMPO.equals(condicional.getTipo())) {
        final Set<FormularioCondicionalAcao> acoes = condicional.getAcoes();

        // Processar ações de calcular campo
        for (FormularioCondicionalAcao acao : acoes) {
          // Actions of any other kind are skipped, so a conditional with no calculate-value action
          // returns an empty map.
          if (FormularioCondicionalAcaoFazerType.CALCULAR_VALOR.equals(acao.getFazer())) {
            final Map<FormularioCampoID, String> resultado =
                this.acaoGateway.executarFormula(acao, anIn.getCampos());

            // putAll lets a later action overwrite an earlier one's value for the same field, and
            // since the actions come from a set, which one wins follows the set's iteration order.
            // For example, results {A=1} then {A=2, B=3} end as A=2, B=3.
            output.putAll(resultado);
          }
        }

        return FormularioCondicionalFormulaOutput.from(output);
      }
    } catch (Exception e) {
      e.printStackTrace();
      // The original exception is not attached as a cause, so callers see only this message.
      throw new RuntimeException("Ocorreu um erro ao calcular o valor de uma condicional.");
    }

    // Reached only when the conditional is not of the calculate type; it passes an immutable empty
    // map.
    return FormularioCondicionalFormulaOutput.from(Collections.emptyMap());
  }
}
