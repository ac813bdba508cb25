/*
 * Holds the assembled 'Meus pedidos' configuration returned to callers. Table IDs are stored as
 * plain strings, while the detail block and action set are kept as given. Instances come only from
 * with, which forwards to the private constructor in the same argument order.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.meuspedidos.configuracao;

import br.com.obsano.b2b.application.tabela.retrieve.config.TabelaAcaoOutput;
import br.com.obsano.b2b.domain.ValueObject;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.types.ComponenteType;

import java.util.Set;

public class ParceiroPedidoConfiguracaoOutput extends ValueObject {

    private ComponenteType componente;
    /**
     * Stored as the string from TabelaID.getId(), not the TabelaID itself.
     */
    private String tabelaID;
    private String tabelaOrcamentoID;
    private Set<TabelaAcaoOutput> acoes;
    private ParceiroPedidoDetalheConfiguracaoOutput detalhe;
    private boolean habilitaAnexo;

    private ParceiroPedidoConfiguracaoOutput(
            final ComponenteType componente,
            final TabelaID tabelaID,
            final TabelaID tabelaOrcamentoID,
            final ParceiroPedidoDetalheConfiguracaoOutput detalhe,
            final Set<TabelaAcaoOutput> acoes,
            final boolean habilitaAnexo
    ) {
        this.componente = componente;
        this.tabelaID = tabelaID.getId();
        // tabelaOrcamentoID is optional and becomes null when absent. tabelaID has no such guard,
        // so passing a null tabelaID throws NullPointerException on the line above.
        this.tabelaOrcamentoID = tabelaOrcamentoID != null ? tabelaOrcamentoID.getId() : null;
        this.detalhe = detalhe;
        // The set reference is stored as passed, so later changes to it by the caller show through
        // getAcoes.
        this.acoes = acoes;
        this.habilitaAnexo = habilitaAnexo;
    }

    public static ParceiroPedidoConfiguracaoOutput with(
            final ComponenteType componente,
            final TabelaID tabelaID,
            final TabelaID tabelaOrcamentoID,
            final ParceiroPedidoDetalheConfiguracaoOutput detalhe,
            final Set<TabelaAcaoOutput> acoes,
            final boolean habilitaAnexo
    ) {
        return new ParceiroPedidoConfiguracaoOutput(componente, tabelaID, tabelaOrcamentoID, detalhe, acoes, habilitaAnexo);
    }

    public ComponenteType getComponente() {
        return componente;
    }

    public String getTabelaID() {
        return tabelaID;
    }

    public String getTabelaOrcamentoID() {
        return tabelaOrcamentoID;
    }

    public ParceiroPedidoDetalheConfiguracaoOutput getDetalhe() {
        return detalhe;
    }

    public Set<TabelaAcaoOutput> getAcoes() {
        return acoes;
    }

    public boolean isHabilitaAnexo() {
        return habilitaAnexo;
    }
}
