/*
 * Implements ContextoAcaoProgramada with every method returning null, so it provides no procedure
 * stub, interface to search, script language map or procedure name.
 */
package br.com.obsano.b2b.infrastructure.skw.personalizacao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.modelcore.helper.acaoprogramada.ContextoAcaoProgramada;

import java.util.Map;

import org.jdom.Element;

public class ObsanoB2BCustomAction implements ContextoAcaoProgramada {

	@Override
	public String getProcedureStub(final EntityFacade dwfFacade, final String procName, final Element actElem) throws Exception {
		return null;
	}

	@Override
	public Class<?> getInterfaceToSearch() throws Exception {
		return null;
	}

	@Override
	public Map<String, String> getLinguagensToScript() throws Exception {
		return null;
	}

	@Override
	public String getProcName(final Element dbCall, final EntityFacade dwfFacade) throws Exception {
		return null;
	}
}
