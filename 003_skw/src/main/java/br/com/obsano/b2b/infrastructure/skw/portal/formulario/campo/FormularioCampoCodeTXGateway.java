/*
 * Maps a domain field ID to its three-part persistence key, reads the entity through the
 * repository's transactional lookup and converts it to the domain aggregate; the two address
 * operations return null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.campo.endereco.FormularioCampoEndereco;

import java.util.Map;

/**
 * Reads the field through findByIdWithTX. Unlike FormularioCampoObsanoGateway, it returns the
 * stored default value without resolving it against the portal context.
 */
public class FormularioCampoCodeTXGateway implements FormularioCampoGateway {

    private final FormularioCampoObsanoRepository formularioCampoRepository;

    public FormularioCampoCodeTXGateway(FormularioCampoObsanoRepository formularioCampoRepository) {
        this.formularioCampoRepository = formularioCampoRepository;
    }

    @Override
    public FormularioCampo findByID(FormularioCampoID id) {
        // The conversion parses the portal, form and field strings as numbers, so a non-numeric ID
        // fails here with NumberFormatException before any read.
        FormularioCampoSkwID campoFormularioSkwID = FormularioCampoSkwID.from(id);
        FormularioCampoSkwEntity campoFormularioEntity = formularioCampoRepository.findByIdWithTX(campoFormularioSkwID);
        // The entity is converted as read, with no null check and no change to its default value.
        return campoFormularioEntity.toAggregate();
    }

	@Override
	public FormularioCampoEndereco getEnderecoByCep(String cep) {
		return null;
	}

	@Override
	public Map<String, String> novoEndereco(String cep, Map<String, String> controle, String bairro, String logradouro) {
		return null;
	}
}
