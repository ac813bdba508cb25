// Stand-in for the ERP host's contract of a programmed-action context, as the project implements it.
package br.com.sankhya.modelcore.helper.acaoprogramada;

import br.com.sankhya.jape.EntityFacade;
import org.jdom.Element;

import java.util.Map;

public interface ContextoAcaoProgramada {

    String getProcedureStub(EntityFacade dwfFacade, String procName, Element actElem) throws Exception;

    Class<?> getInterfaceToSearch() throws Exception;

    Map<String, String> getLinguagensToScript() throws Exception;

    String getProcName(Element dbCall, EntityFacade dwfFacade) throws Exception;
}
