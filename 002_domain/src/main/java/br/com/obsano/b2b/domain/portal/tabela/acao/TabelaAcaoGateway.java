package br.com.obsano.b2b.domain.portal.tabela.acao;

import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoContexto;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoRetorno;

/**
 * Gateway para gerenciar as ações
 */
public interface TabelaAcaoGateway {

    /**
     * Executar ação
     * @param contexto Contexto
     * @return Retorno da ação
     */
    TabelaAcaoRetorno executarAcao(TabelaAcaoContexto contexto);

    /**
     * Permite exibir
     * @param id ID
     * @param condicao Condição
     * @return Permite exibir
     */
    boolean permiteExibir(TabelaAcaoID id, String condicao);

}
