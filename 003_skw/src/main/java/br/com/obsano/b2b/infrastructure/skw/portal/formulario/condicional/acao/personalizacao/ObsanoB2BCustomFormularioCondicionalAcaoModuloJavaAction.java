package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.personalizacao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.modelcore.custommodule.CustomModuleLoader;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomAction;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.personalizacao.model.ObsanoB2BCustomFormularioCondicionalAcaoRequest;

import java.math.BigDecimal;
import java.util.Map;

public class ObsanoB2BCustomFormularioCondicionalAcaoModuloJavaAction extends ObsanoB2BCustomAction {

    private ObsanoB2BCustomFormularioCondicionalAcaoModuloJava action;

    public ObsanoB2BCustomFormularioCondicionalAcaoModuloJavaAction() {}

    public ObsanoB2BCustomFormularioCondicionalAcaoModuloJavaAction(final String className, final BigDecimal moduleID, final EntityFacade entityFacade) {
        try {
            // The loaded class must extend ObsanoB2BCustomFormularioCondicionalAcaoModuloJava.
            // Otherwise the cast fails inside the try and is rethrown like any other loading
            // error.
            this.action = (ObsanoB2BCustomFormularioCondicionalAcaoModuloJava) CustomModuleLoader.getClass(entityFacade, moduleID, className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            // Every loading, instantiation or cast failure is printed and then rethrown unchecked,
            // wrapping the caught exception.
            throw new RuntimeException(e);
        }
    }

    public Map<BigDecimal, String> executar(final ObsanoB2BCustomContext<ObsanoB2BCustomFormularioCondicionalAcaoRequest> obsanoContext) throws Exception {
        // Delegates to the loaded module, so its checked exceptions reach the caller unchanged.
        return action.executar(obsanoContext);
    }

    @Override
    public Class<?> getInterfaceToSearch() throws Exception {
        return ObsanoB2BCustomFormularioCondicionalAcaoModuloJavaInterface.class;
    }

}
