/*
 * Session bean that serves four item-menu calls. Each call takes a ServiceContext, checks
 * authentication, resolves a portal ID, runs one use case and writes that use case's output back
 * as the response. The use cases come from ItemMenuUseCaseConfig once, in the constructor, and
 * stay in fields. Every handler takes the portal ID from the current PortalAuthenticacao when it
 * reports authenticated, and from the current PortalLicense otherwise. The perfil type is always
 * read from the authentication. Any exception goes to ProviderHelper.exceptionHandler instead of
 * leaving the method.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.itemmenu.formulario.retrive.get.ConfiguracaoFormularioOutput;
import br.com.obsano.b2b.application.itemmenu.formulario.retrive.get.GetConfiguracaoFormularioUseCase;
import br.com.obsano.b2b.application.itemmenu.retrieve.get.GetItemMenuByIdUseCase;
import br.com.obsano.b2b.application.itemmenu.retrieve.get.ItemMenuOutput;
import br.com.obsano.b2b.application.itemmenu.retrieve.list.ItemMenuListOutput;
import br.com.obsano.b2b.application.itemmenu.retrieve.list.ListItemMenuByPerfilUseCase;
import br.com.obsano.b2b.application.itemmenu.retrieve.list.ListItemMenuCommand;
import br.com.obsano.b2b.application.itemmenu.tabela.retrive.get.ConfiguracaoTabelaOutput;
import br.com.obsano.b2b.application.itemmenu.tabela.retrive.get.GetConfiguracaoTabelaUseCase;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.ItemMenuUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.models.GetItemMenuConfiguracaoRequest;

import javax.ejb.SessionBean;

public class ZDNItemMenuSPBean extends BaseSPBean implements SessionBean, ItemMenuProvider {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Set once in the constructor and not reassigned anywhere in this class, so every call on the
	 * same bean instance uses the same use case objects.
	 */
	private GetItemMenuByIdUseCase getItemMenuByIdUseCase;
	private ListItemMenuByPerfilUseCase listItemMenuByPerfilUseCase;
	private GetConfiguracaoFormularioUseCase getConfiguracaoFormularioUseCase ;
	private GetConfiguracaoTabelaUseCase getConfiguracaoTabelaUseCase;
	
	/**
	 * BaseSPBean's constructor runs before the use cases are fetched, so an exception thrown by
	 * ItemMenuUseCaseConfig fails the bean's creation rather than a later call.
	 */
	public ZDNItemMenuSPBean() {
		super();
		getItemMenuByIdUseCase = ItemMenuUseCaseConfig.getItemMenuByIdUseCase();
		listItemMenuByPerfilUseCase = ItemMenuUseCaseConfig.listItemMenuByPerfilUseCase();
		getConfiguracaoFormularioUseCase = ItemMenuUseCaseConfig.getConfiguracaoFormularioUseCase();
		getConfiguracaoTabelaUseCase = ItemMenuUseCaseConfig.getConfiguracaoTabelaUseCase();
		
	}

	/**
	 * Fetches one item menu using the id in the request body, scoped to the resolved portal and
	 * the caller's perfil type.
	 */
	@Override
	public void getById(ServiceContext ctx) {
		try {
			ProviderHelper.checkAuthentication(ctx);
			
			GetItemMenuConfiguracaoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetItemMenuConfiguracaoRequest.class);
			
			// Portal fallback: an authenticated session supplies its own portal, and when
			// isAuthenticated is false the licensed portal is used instead, so portalID is set on
			// both branches.
			PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();	   
		    PortalID portalID = null;
		    
		    if (auth.isAuthenticated()) {
		        portalID = auth.getPortalID().toIdentifier();
		    }else {
		        PortalLicense license = PortalLicense.getCurrent();
		        portalID = license.getPortalID().toIdentifier();
		    }

		    // ItemMenuID.from joins portal, request id and perfil type into one key. The perfil is
		    // read from auth even when the portal came from the license.
		    ItemMenuOutput response = getItemMenuByIdUseCase.execute(ItemMenuID.from(portalID, request.getId(), auth.getPerfil().getType()));

			ProviderHelper.buildResponse(ctx, response);
		}catch(Exception e) {
			// Failures from any step, including the authentication check and body parsing, are
			// written to the context instead of being rethrown.
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

	/**
	 * Lists the item menus for the caller's perfil on the resolved portal. It reads no request
	 * body, only the current authentication or license.
	 */
	@Override
	public void listByPerfil(ServiceContext ctx) {
		try {
			ProviderHelper.checkAuthentication(ctx);
			PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
			
			PortalID portalID;
			if (auth.isAuthenticated()) {
	            portalID = auth.getPortalID().toIdentifier();
	        }else {
	            PortalLicense license = PortalLicense.getCurrent();
	            portalID = license.getPortalID().toIdentifier();
	        }
			
			PerfilType perfilType = auth.getPerfil().getType();
			// The command carries just the portal and the perfil type as the listing inputs.
			ListItemMenuCommand command = ListItemMenuCommand.with(portalID, perfilType);
			
			ItemMenuListOutput response = listItemMenuByPerfilUseCase.execute(command);
			
			ProviderHelper.buildResponse(ctx, response);
		} catch (Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

	/**
	 * Same steps as getById, except that the portal is resolved before the request body is parsed.
	 * The result is the form configuration of that item menu.
	 */
	@Override
	public void getConfiguracaoFormulario(ServiceContext ctx) {
		try {
			ProviderHelper.checkAuthentication(ctx);
			PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
			
			PortalID portalID = null;
			
			if (auth.isAuthenticated()) {
			    portalID = auth.getPortalID().toIdentifier();
			}else {
			   PortalLicense license = PortalLicense.getCurrent();
			   portalID = license.getPortalID().toIdentifier();
			}
			
			GetItemMenuConfiguracaoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetItemMenuConfiguracaoRequest.class);
			
			// Uses the same ItemMenuID key shape as getById, so the same request id selects the
			// same item on the same portal and perfil.
			ConfiguracaoFormularioOutput response = getConfiguracaoFormularioUseCase.execute(ItemMenuID.from(portalID, request.getId(), auth.getPerfil().getType()));

			ProviderHelper.buildResponse(ctx, response);

		} catch (Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

	/**
	 * Table-configuration counterpart of getConfiguracaoFormulario, with the same portal fallback,
	 * body model and ItemMenuID key.
	 */
	@Override
	public void getConfiguracaoTabela(ServiceContext ctx) {
		try {
			ProviderHelper.checkAuthentication(ctx);
			PortalAuthenticacao auth= PortalAuthenticacao.getCurrent();
			
			PortalID portalID = null;
			
			if (auth.isAuthenticated()) {
			    portalID = auth.getPortalID().toIdentifier();
			}else {
			   PortalLicense license = PortalLicense.getCurrent();
			   portalID = license.getPortalID().toIdentifier();
			}
			GetItemMenuConfiguracaoRequest request = ProviderHelper.getRequestBodyAs(ctx, GetItemMenuConfiguracaoRequest.class);
			
			ConfiguracaoTabelaOutput response = getConfiguracaoTabelaUseCase.execute(ItemMenuID.from(portalID, request.getId(), auth.getPerfil().getType()));
			ProviderHelper.buildResponse(ctx, response);

		} catch (Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}
}
