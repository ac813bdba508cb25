/*
 * Wraps a table-action context so it can be passed to the execute use case, which reads it back
 * through getContexto.
 */
package br.com.obsano.b2b.application.tabela.acoes.retrive.execute;

import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoContexto;

public class TabelaAcaoCommand {
    private TabelaAcaoContexto contexto;

    private TabelaAcaoCommand(TabelaAcaoContexto contexto) {
        this.contexto = contexto;
    }

    /**
     * The constructor is private, so this factory is the only way to build a command.
     */
    public static TabelaAcaoCommand with(TabelaAcaoContexto contexto) {
        return new TabelaAcaoCommand(contexto);
    }

    public TabelaAcaoContexto getContexto() {
        return contexto;
    }
}
