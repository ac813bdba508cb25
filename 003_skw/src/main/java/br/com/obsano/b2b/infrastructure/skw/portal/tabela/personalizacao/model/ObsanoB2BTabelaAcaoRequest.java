/*
 * Carries one table action's configuration (TabelaAcao) together with its execution context
 * (TabelaAcaoContexto) as a custom request object. The constructor is private, so instances come
 * only from with(), and both values can afterwards only be read, since nothing in the class sets
 * them again.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.personalizacao.model;

import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoContexto;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomRequest;

public class ObsanoB2BTabelaAcaoRequest extends ObsanoB2BCustomRequest {

    private TabelaAcao configuracao;
    private TabelaAcaoContexto contexo;

    private ObsanoB2BTabelaAcaoRequest(final TabelaAcao configuracao, final TabelaAcaoContexto contexo) {
        this.configuracao = configuracao;
        this.contexo = contexo;
    }

    public static ObsanoB2BTabelaAcaoRequest with(final TabelaAcao configuracao, final TabelaAcaoContexto contexo) {
        return new ObsanoB2BTabelaAcaoRequest(configuracao, contexo);
    }

    public TabelaAcaoContexto getContexo() {
        return contexo;
    }

    public TabelaAcao getConfiguracao() {
        return configuracao;
    }
}
