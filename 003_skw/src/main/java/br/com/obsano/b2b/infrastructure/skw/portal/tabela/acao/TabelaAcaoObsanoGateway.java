/*
 * Runs a table action: executarAcao loads the action's stored row through the repository by
 * portal, table and action codes, picks the context type matching the request's context, gets a
 * template from it and executes that template with the same context. permiteExibir hands the rule
 * string to the repository. The repository, set once in the constructor, is the only state.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao;

import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoGateway;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoID;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoContexto;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoRetorno;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.template.TabelaAcaoTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.template.types.TabelaAcaoContextoSkwType;

public class TabelaAcaoObsanoGateway implements TabelaAcaoGateway {

    private final TabelaAcaoObsanoRepository acaoTabelaCodeRepository;

    public TabelaAcaoObsanoGateway(final TabelaAcaoObsanoRepository acaoTabelaCodeRepository) {
        this.acaoTabelaCodeRepository = acaoTabelaCodeRepository;
    }

    @Override
    public TabelaAcaoRetorno executarAcao(final TabelaAcaoContexto contexto) {
        // The array values fill the placeholders in order, so the portal value binds to CODCGP,
        // the table id to CODCTL and the action id to CODACT. The array order must follow the
        // placeholder order.
        final TabelaAcaoSkwEntity configuracao = acaoTabelaCodeRepository.findOne(
                "CODCGP = ? AND CODCTL = ? AND CODACT = ? ",
                new Object[]{
                        contexto.getId().getTabelaID().getPortalID().getValue(),
                        contexto.getId().getTabelaID().getId(),
                        contexto.getId().getAcaoID()
                }
        );

        final TabelaAcaoContextoSkwType contextoType = TabelaAcaoContextoSkwType.valueOf(contexto.getContexto().toString());
        final TabelaAcaoTemplate acao = contextoType.getAcao(configuracao);
        try {
            final TabelaAcaoRetorno response = acao.executar(contexto);
            return response;
        } catch (Exception e) {
            // Any exception from executar, checked or unchecked, is rethrown as a RuntimeException
            // that keeps it as the cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean permiteExibir(final TabelaAcaoID id, final String regra) {
        return acaoTabelaCodeRepository.permissaoExibir(regra);
    }
}
