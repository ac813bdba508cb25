/*
 * Abstracts loading an action by its ID and evaluating an action's formula against a set of field
 * values, which yields a map from field ID to a result string.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional.acao;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.campo.valor.FormularioCampoValor;

import java.util.Map;
import java.util.Set;

public interface FormularioCondicionalAcaoGateway {

    FormularioCondicionalAcao findByID(FormularioCondicionalAcaoID formularioCondicionalAcaoID);

    Map<FormularioCampoID, String> executarFormula(FormularioCondicionalAcao condicionalAcao, Set<FormularioCampoValor> valor);
}
