/*
 * Runs a portal table action whose logic lives in a Java class loaded from a module named in the
 * action's configuration. executar uses the inherited configuracao to build a loader wrapper,
 * which instantiates the class at once. It then packs the configuration aggregate and the caller's
 * context into a request and attaches that request to a context built from the current portal
 * authentication. Finally it returns whatever the loaded class produces.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.custom;

import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoContexto;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoRetorno;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.personalizacao.ObsanoB2BCustomTabelaAcaoAction;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.template.TabelaAcaoTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.personalizacao.model.ObsanoB2BTabelaAcaoRequest;

import com.sankhya.util.StringUtils;

public class TabelaCustomAcao extends TabelaAcaoTemplate {

    public TabelaCustomAcao() {
    }

    public TabelaCustomAcao(TabelaAcaoSkwEntity configuracao) {
        super(configuracao);
    }

    @Override
    public TabelaAcaoRetorno executar(final TabelaAcaoContexto contexto) {

        // Both the module code and a non-empty class name are required; when either is missing,
        // nothing is loaded and the else branch throws.
        if (configuracao.getCodModulo() != null && !StringUtils.isEmpty(configuracao.getClasse())) {

            // Building the wrapper loads and instantiates the class here, outside the try, so load
            // failures propagate as the wrapper's own RuntimeException.
            final ObsanoB2BCustomTabelaAcaoAction action = new ObsanoB2BCustomTabelaAcaoAction(configuracao.getClasse(), configuracao.getCodModulo(), EntityFacadeFactory.getDWFFacade());
            final ObsanoB2BTabelaAcaoRequest request = ObsanoB2BTabelaAcaoRequest.with(configuracao.toAggregate(), contexto);
            final ObsanoB2BCustomContext<ObsanoB2BTabelaAcaoRequest> obsanoB2BCustomContext = ObsanoB2BCustomContext.from(PortalAuthenticacao.getCurrent());
            // The request must be set before the call, because the loaded action reads its input
            // only from this context.
            obsanoB2BCustomContext.setRequest(request);

            try {

                final TabelaAcaoRetorno response = action.executarAcao(obsanoB2BCustomContext);

                return response;

            } catch (Exception e) {
                // Checked or unchecked, every failure from the loaded action leaves as a
                // RuntimeException that keeps the original message and cause.
                throw new RuntimeException(e.getMessage(), e);
            }

        } else {
            throw new RuntimeException("Módulo java não configurado!");
        }

    }

}
