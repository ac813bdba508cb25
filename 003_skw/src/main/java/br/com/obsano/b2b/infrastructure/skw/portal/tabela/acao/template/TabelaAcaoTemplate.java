/*
 * Base type for table actions: a subclass receives its stored configuration through the
 * one-argument constructor and turns a context into a result in executar.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.template;

import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoContexto;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoRetorno;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;

public abstract class TabelaAcaoTemplate {

    protected TabelaAcaoSkwEntity configuracao;

    /**
     * This constructor leaves configuracao null, so a subclass built this way must not read it.
     */
    public TabelaAcaoTemplate() { }

    public TabelaAcaoTemplate( TabelaAcaoSkwEntity configuracao ) {
        this.configuracao = configuracao;
    }

    public abstract TabelaAcaoRetorno executar( TabelaAcaoContexto contexto );

}
