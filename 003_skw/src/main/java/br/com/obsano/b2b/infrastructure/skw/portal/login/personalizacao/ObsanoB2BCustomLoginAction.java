package br.com.obsano.b2b.infrastructure.skw.portal.login.personalizacao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.modelcore.custommodule.CustomModuleLoader;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomAction;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.login.personalizacao.model.ObsanoB2BLoginActionRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import java.math.BigDecimal;

public class ObsanoB2BCustomLoginAction extends ObsanoB2BCustomAction {

	private ObsanoB2BCustomLogin action;

	public ObsanoB2BCustomLoginAction() {
	}

	/**
	 * Loads className from custom module moduleID and creates it with its no-arg constructor. Any
	 * failure, including a class that is not a ObsanoB2BCustomLogin, is rethrown wrapped in
	 * RuntimeException.
	 */
	public ObsanoB2BCustomLoginAction(String className, BigDecimal moduleID, EntityFacade entityFacade) {
		try {
			action = (ObsanoB2BCustomLogin) CustomModuleLoader.getClass(entityFacade, moduleID, className)
					.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Delegates to the loaded module. After the no-arg constructor, action stays null, and this
	 * call throws NullPointerException.
	 */
	public PortalUsuarioSkwEntity carregarUsuario(ObsanoB2BCustomContext<ObsanoB2BLoginActionRequest> obsanoContext)
			throws Exception {
		return action.carregarUsuario(obsanoContext);
	}

	/**
	 * The marker interface returned here is what the search for login customizations looks for.
	 */
	@Override
	public Class<?> getInterfaceToSearch() throws Exception {
		return ObsanoB2BCustomLoginInterface.class;
	}

}
