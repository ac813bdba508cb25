/*
 * Finds a form's automations by kind, resolves their fields and instance, and runs them; each run
 * reports its result as an ExecucaoAutomacao.
 */
package br.com.obsano.b2b.domain.portal.formulario.automacao;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.campo.FormularioCampoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.sankhya.instancia.Instancia;

import java.math.BigDecimal;
import java.util.List;

public interface FormularioAutomacaoGateway {
    List<FormularioAutomacao> findAutomacoesCadastroByFormulario(FormularioID formularioID);

    List<FormularioAutomacao> findAutomacoesModuloJavaByFormulario(FormularioID formularioID);

    /**
     * Receives the automation's fields, the record field values, the instance id and every field
     * name of the form.
     */
    ExecucaoAutomacao executarCadastro(final List<FormularioCampoAutomacao> camposAutomacao, final List<FormularioRegistroCampo> valores, final BigDecimal instanciaID, final List<String> todosCamposFormulario);

    /**
     * Takes only the automation itself, so its module code and class must already be set, as
     * withModuloJava does.
     */
    ExecucaoAutomacao executarModuloJava(FormularioAutomacao automacao);

    List<FormularioCampoAutomacao> findCamposAutomacao(FormularioAutomacao automacao);

    Instancia findInstanciaAutomacao(FormularioAutomacao automacao);
}
