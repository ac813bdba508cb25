/*
 * Contract the domain uses to load a form field by its identifier, look up an address for a cep,
 * and build a new address map from a cep, controls, bairro and logradouro.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo;

import br.com.obsano.b2b.domain.portal.formulario.campo.endereco.FormularioCampoEndereco;

import java.util.Map;

public interface FormularioCampoGateway {

    FormularioCampo findByID(FormularioCampoID id);

    FormularioCampoEndereco getEnderecoByCep(String cep);

    Map<String, String> novoEndereco(String cep, Map<String, String> controles, String bairro, String logradouro);

}
