/*
 * Adapts the domain gateway for form records to the persistence layer. Domain IDs, whose parts are
 * strings, are turned into BigDecimal composite keys and passed to
 * FormularioRegistroObsanoRepository. The entities or keys it returns are turned back into
 * FormularioRegistro aggregates or IDs. Creating a record with its field values is delegated to
 * FormularioRegistroHelper, which is given both repositories.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistro;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.helper.FormularioRegistroHelper;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class FormularioRegistroObsanoGateway implements FormularioRegistroGateway {
	
	private final FormularioCampoObsanoRepository formularioCampoRepository;
	private final FormularioRegistroObsanoRepository registroFormularioRepository;

	public FormularioRegistroObsanoGateway(final FormularioCampoObsanoRepository formularioCampoRepository, final FormularioRegistroObsanoRepository registroFormularioRepository) {
		this.formularioCampoRepository = formularioCampoRepository;
		this.registroFormularioRepository = registroFormularioRepository;
	}

	@Override
	public FormularioRegistro findByID(FormularioRegistroID id) {
		// The portal, form and record parts must be numeric strings, since
		// FormularioRegistroSkwID.from parses each of them with new BigDecimal.
		FormularioRegistroSkwID registroFormularioSkwID = FormularioRegistroSkwID.from(id);

		FormularioRegistroSkwEntity registroFormularioEntity = registroFormularioRepository.findById(registroFormularioSkwID);

		// Only the ID reaches the aggregate, because toAggregate builds it from the key alone.
		return registroFormularioEntity.toAggregate();
	}

	@Override
	public Set<FormularioRegistro> listRegistroFormularioByFormularioID(FormularioID formularioId) {
		FormularioSkwID formularioSkwID = FormularioSkwID.from(formularioId);
		
		// Each entity from the repository is converted one by one; an empty repository result
		// gives an empty set.
		Set<FormularioRegistro> registrosFormulario = new HashSet<FormularioRegistro>();
		Set<FormularioRegistroSkwEntity> registrosFormularioSkw = registroFormularioRepository.listAllByFormularioID(formularioSkwID);
		
		for (FormularioRegistroSkwEntity registroFormularioSkw : registrosFormularioSkw) {
			FormularioRegistro registroFormulario = registroFormularioSkw.toAggregate();
			
			registrosFormulario.add(registroFormulario);
		}
		
		return registrosFormulario;
	}

	@Override
	public FormularioRegistro addRegistroFormulario(FormularioID id) {
		BigDecimal idPortal = new BigDecimal(id.getPortalID().getValue());
		BigDecimal idFormulario = new BigDecimal(id.getId());
		
		FormularioRegistroSkwID registroFormularioSkwID = new FormularioRegistroSkwID();
		// The record code is passed as zero, and the entity's table declares CODRFR as its
		// automatic sequence field; the caller receives the ID returned by save, not this one.
		registroFormularioSkwID = FormularioRegistroSkwID.with(idPortal, idFormulario, BigDecimal.ZERO);
		
		FormularioRegistroSkwEntity registroFormularioSkwEntity = FormularioRegistroSkwEntity.with(registroFormularioSkwID);
		FormularioRegistroSkwID registroSavedID = registroFormularioRepository.save(registroFormularioSkwEntity);
		
		return FormularioRegistro.with(registroSavedID.toIdentifier());
	}

	@Override
	public FormularioRegistroID create(FormularioRegistro formularioRegistro) {
		final FormularioID formularioID = formularioRegistro.getId().getFormularioID();
		final PortalID portalID = formularioID.getPortalID();
		// Record ID built from the form ID with code "0"; FormularioRegistroHelper.salvar receives
		// it, and its result is what this method returns.
		final FormularioRegistroID registroID = FormularioRegistroID.from(formularioRegistro.getId().getFormularioID(), BigDecimal.ZERO.toString());

		final FormularioRegistroHelper formularioHelper = new FormularioRegistroHelper(formularioCampoRepository, registroFormularioRepository, portalID, formularioID, formularioRegistro);

		return formularioHelper.salvar(registroID);
	}
}
