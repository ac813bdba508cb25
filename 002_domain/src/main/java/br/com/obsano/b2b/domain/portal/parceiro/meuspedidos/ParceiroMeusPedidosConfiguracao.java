/*
 * Value object with one portal's my-orders settings: the rendering component, five table IDs for
 * different views of an order, and a flag that allows attachments. It is built only through with,
 * since the constructor is private, and exposes getters only.
 */
package br.com.obsano.b2b.domain.portal.parceiro.meuspedidos;

import br.com.obsano.b2b.domain.ValueObject;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.types.ComponenteType;

public class ParceiroMeusPedidosConfiguracao extends ValueObject {

    private PortalID portalID;
    private ComponenteType componente;
    /**
     * The detail table comes before the main table in both the constructor and with, even though
     * the getters list the main table first.
     */
    private TabelaID tabelaDetalheID;
    private TabelaID tabelaID;
    private TabelaID tabelaOrcamentoID;
    private TabelaID tabelaItensID;
    private TabelaID tabelaFaturaID;
    /**
     * Primitive flag, so it is never null; false when the caller passes false.
     */
    private boolean habilitaAnexo;

    private ParceiroMeusPedidosConfiguracao(PortalID portalID, ComponenteType componente,
                                            TabelaID tabelaDetalheID, TabelaID tabelaID, TabelaID tabelaOrcamentoID,
                                            TabelaID tabelaItensID, TabelaID tabelaFaturaID, boolean habilitaAnexo) {
        this.portalID = portalID;
        this.componente = componente;
        this.tabelaDetalheID = tabelaDetalheID;
        this.tabelaID = tabelaID;
        this.tabelaOrcamentoID = tabelaOrcamentoID;
        this.tabelaItensID = tabelaItensID;
        this.tabelaFaturaID = tabelaFaturaID;
        this.habilitaAnexo = habilitaAnexo;
    }

    /**
     * Five consecutive TabelaID parameters share one type, so the compiler cannot catch swapped
     * arguments. Keep this order: detail, main, budget, items, invoice. For example, passing the
     * items table third would silently make getTabelaOrcamentoID return it.
     */
    public static ParceiroMeusPedidosConfiguracao with(PortalID portalID, ComponenteType componente,
                                                       TabelaID tabelaDetalheID, TabelaID tabelaID, TabelaID tabelaOrcamentoID,
                                                       TabelaID tabelaItensID, TabelaID tabelaFaturaID, boolean habilitaAnexo) {
        return new ParceiroMeusPedidosConfiguracao(portalID, componente, tabelaDetalheID, tabelaID, tabelaOrcamentoID, tabelaItensID, tabelaFaturaID, habilitaAnexo);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public ComponenteType getComponente() {
        return componente;
    }

    public TabelaID getTabelaID() {
        return tabelaID;
    }

    public TabelaID getTabelaOrcamentoID() {
        return tabelaOrcamentoID;
    }

    public TabelaID getTabelaDetalheID() {
        return tabelaDetalheID;
    }

    public TabelaID getTabelaItensID() {
        return tabelaItensID;
    }

    public TabelaID getTabelaFaturaID() {
        return tabelaFaturaID;
    }

    public boolean isHabilitaAnexo() {
        return habilitaAnexo;
    }
}
