/*
 * Declares the four item-menu service calls, each taking only a ServiceContext and returning
 * nothing.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface ItemMenuProvider {
	void getById(ServiceContext ctx);
	
	void listByPerfil(ServiceContext ctx);
	
	void getConfiguracaoFormulario(ServiceContext ctx);
	
	void getConfiguracaoTabela(ServiceContext ctx);

}
