/*
 * Carries the seller order-screen configuration to callers. It holds the component type, the main
 * and quote table IDs reduced to raw id strings, the detail section, the action outputs and
 * whether attachments are enabled. It is built only through with(), which forwards its arguments
 * unchanged to the private constructor, and exposes getters only.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.vendedor.pedidos.configuracao;

import br.com.obsano.b2b.application.tabela.retrieve.config.TabelaAcaoOutput;
import br.com.obsano.b2b.domain.ValueObject;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.types.ComponenteType;

import java.util.Set;

public class VendedorPedidoConfiguracaoOutput extends ValueObject {

    private ComponenteType componente;
    private String tabelaID;
    private String tabelaOrcamentoID;
    /**
     * Stored as passed in; DefaultGetConfiguracaoPedidoUseCase fills it with the output of its two
     * native actions.
     */
    private Set<TabelaAcaoOutput> acoes;
    private VendedorPedidoDetalheConfiguracaoOutput detalhe;
    private boolean habilitaAnexo;

    /**
     * tabelaID is dereferenced without a check and must be non-null, while tabelaOrcamentoID is
     * optional and becomes a null string when absent. Example: IDs "P" and null give getTabelaID()
     * "P" and getTabelaOrcamentoID() null.
     */
    private VendedorPedidoConfiguracaoOutput(
            final ComponenteType componente,
            final TabelaID tabelaID,
            final TabelaID tabelaOrcamentoID,
            final VendedorPedidoDetalheConfiguracaoOutput detalhe,
            final Set<TabelaAcaoOutput> acoes,
            final boolean habilitaAnexo) {
        this.componente = componente;
        this.tabelaID = tabelaID.getId();
        this.tabelaOrcamentoID = tabelaOrcamentoID != null ? tabelaOrcamentoID.getId() : null;
        this.detalhe = detalhe;
        this.acoes = acoes;
        this.habilitaAnexo = habilitaAnexo;
    }

    public static VendedorPedidoConfiguracaoOutput with(
            final ComponenteType componente,
            final TabelaID tabelaID,
            final TabelaID tabelaOrcamentoID,
            final VendedorPedidoDetalheConfiguracaoOutput detalhe,
            final Set<TabelaAcaoOutput> acoes,
            final boolean habilitaAnexo) {
        return new VendedorPedidoConfiguracaoOutput(
                componente,
                tabelaID,
                tabelaOrcamentoID,
                detalhe,
                acoes,
                habilitaAnexo);
    }

    public ComponenteType getComponente() {
        return componente;
    }

    public String getTabelaID() {
        return tabelaID;
    }

    public VendedorPedidoDetalheConfiguracaoOutput getDetalhe() {
        return detalhe;
    }

    public String getTabelaOrcamentoID() {
        return tabelaOrcamentoID;
    }

    public Set<TabelaAcaoOutput> getAcoes() {
        return acoes;
    }

    public boolean isHabilitaAnexo() {
        return habilitaAnexo;
    }
}
