/*
 * Wraps one table action class loaded from a custom module and forwards calls to it. The
 * three-argument constructor loads the class through CustomModuleLoader, instantiates it and casts
 * it to ObsanoB2BCustomTabelaAcao. executarAcao then delegates to that instance.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.personalizacao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.modelcore.custommodule.CustomModuleLoader;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoRetorno;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomAction;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.personalizacao.model.ObsanoB2BTabelaAcaoRequest;

import java.math.BigDecimal;

public class ObsanoB2BCustomTabelaAcaoAction extends ObsanoB2BCustomAction {

    /**
     * Set only by the three-argument constructor.
     */
    private ObsanoB2BCustomTabelaAcao action;

    public ObsanoB2BCustomTabelaAcaoAction() {}

    public ObsanoB2BCustomTabelaAcaoAction(String className, BigDecimal moduleID, EntityFacade entityFacade) {
        try {
            // The loaded class needs a public no-argument constructor and must extend
            // ObsanoB2BCustomTabelaAcao, or the constructor throws.
            action = (ObsanoB2BCustomTabelaAcao) CustomModuleLoader.getClass(entityFacade, moduleID, className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is unwrapped one level, so the RuntimeException carries the underlying
            // cause when there is one and the caught exception otherwise.
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    public TabelaAcaoRetorno executarAcao(ObsanoB2BCustomContext<ObsanoB2BTabelaAcaoRequest> obsanoContext) throws Exception {
        // Exceptions from the loaded class pass through unchanged, including the base class's
        // default exception.
        return action.executarAcao(obsanoContext);
    }

    @Override
    public Class<?> getInterfaceToSearch() throws Exception {
        // Names the marker interface as the type returned to the inherited search hook.
        return ObsanoB2BCustomTabelaAcaoInterface.class;
    }

}
