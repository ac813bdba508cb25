/*
 * Persists form records through the Jape entity facade. create writes a record header into
 * ZdnFormularioRegistro and one ZdnFormularioRegistroCampo row per field value. It then writes a
 * header and field rows for each child record, linked back to the parent. Every method opens a
 * JapeSession and closes it in finally, and failures surface as RuntimeException.
 * listAllByFormularioID queries headers by portal and form code.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.bmp.PersistentLocalEntity;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.EntityPrimaryKey;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.vo.EntityVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.helper.FormularioCampoTipoEnum;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoSkwID;

import com.sankhya.util.CollectionUtils;

import io.codetec.persistence.CodeRepository;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FormularioRegistroObsanoRepository extends CodeRepository<FormularioRegistroSkwEntity, FormularioRegistroSkwID> {
	
	private static final String ENTITY = "ZdnFormularioRegistro";

	/**
	 * Each field value goes into a column picked by its FormularioCampoTipoEnum, so every campo
	 * row gets its value in the column of its own type.
	 */
	public FormularioRegistroSkwID create(FormularioRegistroSkwEntity entity) {
		JapeSession.SessionHandle hnd = null;
		EntityFacade dwfEntityFacade = null;
		
		try {
			hnd = JapeSession.open();
			dwfEntityFacade = EntityFacadeFactory.getDWFFacade();

			// Inserindo o cabeçalho
			DynamicVO registroVO = (DynamicVO) dwfEntityFacade.getDefaultValueObjectInstance(ENTITY);
			registroVO.setProperty("CODCGP", entity.getId().getCodPortal());
			registroVO.setProperty("CODFRM", entity.getId().getCodFormulario());
			
			PersistentLocalEntity registroPLE = dwfEntityFacade.createEntity(ENTITY, (EntityVO) registroVO);

			// Primary key do registro de formulário
			EntityPrimaryKey pk = (EntityPrimaryKey) registroPLE.getPrimaryKey();

			for (FormularioRegistroCampoSkwEntity campoValor : entity.getDados().getList()) {
				FormularioCampoTipoEnum tipoPersistencia = campoValor.getTipo();
				
				// Insere os dados do registro de formulário
				DynamicVO registroCampoVO = (DynamicVO) dwfEntityFacade.getDefaultValueObjectInstance("ZdnFormularioRegistroCampo");
				registroCampoVO.setProperty("CODCGP", entity.getId().getCodPortal());
				registroCampoVO.setProperty("CODFRM", entity.getId().getCodFormulario());
				// Every field row reuses the header's portal and form codes plus its generated
				// record code, so rows join back to the header on all three key columns.
				registroCampoVO.setProperty("CODRFR", pk.getValues()[2]);
				registroCampoVO.setProperty("CODCFR", campoValor.getId().getCodCampoFormulario());
				registroCampoVO.setProperty("CONTROLE", campoValor.getId().getControle());
				registroCampoVO.setProperty(tipoPersistencia.getColuna(), campoValor.getValor());
				
				dwfEntityFacade.createEntity("ZdnFormularioRegistroCampo", (EntityVO) registroCampoVO);
			}
			
			// Children are inserted after the parent's field rows; each one gets its own generated
			// key and stores the parent's code in CODRFRORIG.
			for (FormularioRegistroSkwEntity subFormulario : entity.getValores().getList()) {
				// Insere o cabeçalho do subformulário
				DynamicVO subRegistroVO = (DynamicVO) dwfEntityFacade.getDefaultValueObjectInstance(ENTITY);
				subRegistroVO.setProperty("CODCGP", subFormulario.getId().getCodPortal());
				subRegistroVO.setProperty("CODFRM", subFormulario.getId().getCodFormulario());
				subRegistroVO.setProperty("CODRFRORIG", registroVO.asBigDecimal("CODRFR"));
				
				PersistentLocalEntity subRegistroPLE = dwfEntityFacade.createEntity(ENTITY, (EntityVO) subRegistroVO);

				// Primary key do subformulario
				EntityPrimaryKey subPk = (EntityPrimaryKey) subRegistroPLE.getPrimaryKey();

				for (FormularioRegistroCampoSkwEntity subCampoValor : subFormulario.getDados().getList()) {
					FormularioCampoTipoEnum tipoPersistencia = subCampoValor.getTipo();
					
					// Insere os dados do subformulário
					DynamicVO subRegistroCampoVO = (DynamicVO) dwfEntityFacade.getDefaultValueObjectInstance("ZdnFormularioRegistroCampo");
					// Field rows of a child take the portal code from the parent entity and the
					// form code from the child.
					subRegistroCampoVO.setProperty("CODCGP", entity.getId().getCodPortal());
					subRegistroCampoVO.setProperty("CODFRM", subFormulario.getId().getCodFormulario());
					subRegistroCampoVO.setProperty("CODRFR", subPk.getValues()[2]);
					subRegistroCampoVO.setProperty("CODCFR", subCampoValor.getId().getCodCampoFormulario());
					subRegistroCampoVO.setProperty("CONTROLE", subCampoValor.getId().getControle());
					subRegistroCampoVO.setProperty(tipoPersistencia.getColuna(), subCampoValor.getValor());
					
					dwfEntityFacade.createEntity("ZdnFormularioRegistroCampo", (EntityVO) subRegistroCampoVO);
				}
			}

			// The returned key combines the caller's portal and form codes with the record code
			// read back from the header value object.
			return FormularioRegistroSkwID.with(entity.getId().getCodPortal(), entity.getId().getCodFormulario(), registroVO.asBigDecimal("CODRFR"));
		}
		catch (Exception e) {
			e.printStackTrace();
			
			// Any failure in the inserts is printed and rethrown unchecked, with the original
			// exception as cause.
			throw new RuntimeException(e);
		}
		finally {
			JapeSession.close(hnd);
		}
	}

	public Set<FormularioRegistroSkwEntity> listAllByFormularioID(FormularioSkwID formularioId) {
		// Starts empty and is replaced only when the query finds headers.
		Set<FormularioRegistroSkwEntity> registrosFormulario = Collections.emptySet();
		
		JapeSession.SessionHandle hnd = null;
		
		try {
			hnd = JapeSession.open();
			JapeWrapper registroFormularioDAO = JapeFactory.dao(ENTITY);
			
			// Filters by the two leading key columns, so every record of the form in that portal
			// matches.
			Collection<DynamicVO> registroFormularioVOs = registroFormularioDAO.find(
					"CODCGP = ? AND CODFRM = ?",
					new Object[]{formularioId.getCodPortal(), formularioId.getCodFormulario()}
			);

			if (CollectionUtils.isNotEmpty(registroFormularioVOs)) {
				registrosFormulario = new HashSet<FormularioRegistroSkwEntity>();

				for (DynamicVO vo : registroFormularioVOs) {}
			}

			return registrosFormulario;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			JapeSession.close(hnd);
		}

		// Reached only when the try block throws, because it otherwise returns; the caught
		// exception is printed above and is not attached to this one.
		throw new RuntimeException("Erro ao buscar registros do formulário por formulario");
	}
}
