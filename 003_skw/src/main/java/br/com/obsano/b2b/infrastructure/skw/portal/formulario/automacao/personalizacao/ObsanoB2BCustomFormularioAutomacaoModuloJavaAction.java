/*
 * Loads a class by name from a custom module through CustomModuleLoader, creates one instance of
 * it in the constructor and forwards executar calls to it. The instance is kept in action for the
 * object's life, so a single load serves every later executar call. getInterfaceToSearch hands
 * back the marker interface.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.personalizacao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.modelcore.custommodule.CustomModuleLoader;
import br.com.obsano.b2b.domain.portal.formulario.automacao.ExecucaoAutomacao;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomAction;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.personalizacao.model.ObsanoB2BCustomFormularioAutomacaoRequest;

import java.math.BigDecimal;

public class ObsanoB2BCustomFormularioAutomacaoModuloJavaAction extends ObsanoB2BCustomAction {

    /**
     * Set only by the three-argument constructor; after the no-arg constructor it stays null, and
     * executar then throws NullPointerException.
     */
    private ObsanoB2BCustomFormularioAutomacaoModuloJava action;

    public ObsanoB2BCustomFormularioAutomacaoModuloJavaAction() { }

    public ObsanoB2BCustomFormularioAutomacaoModuloJavaAction(String className, BigDecimal moduleID, EntityFacade entityFacade) {
        try {
            // The loaded class must extend ObsanoB2BCustomFormularioAutomacaoModuloJava and have an
            // accessible no-arg constructor. Otherwise newInstance or the cast throws here.
            this.action = ((ObsanoB2BCustomFormularioAutomacaoModuloJava) CustomModuleLoader.getClass(entityFacade, moduleID, className).newInstance());
        } catch (Exception e) {
            // Prints the trace to standard error before rethrowing.
            e.printStackTrace();
            // The caught exception is wrapped, so its type and message reach the caller.
            throw new RuntimeException(e);
        }
    }

    public ExecucaoAutomacao executar(ObsanoB2BCustomContext<ObsanoB2BCustomFormularioAutomacaoRequest> obsanoContext) throws Exception {
        // If the loaded class does not override executar, the base version throws
        // ObsanoB2BDefaultResponseException.
        return this.action.executar(obsanoContext);
    }

    @Override
    public Class<?> getInterfaceToSearch() throws Exception {
        return ObsanoB2BCustomFormularioAutomacaoModuloJavaInterface.class;
    }

}
