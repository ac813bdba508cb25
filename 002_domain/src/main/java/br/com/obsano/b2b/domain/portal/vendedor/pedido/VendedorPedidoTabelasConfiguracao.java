/*
 * Holds, for one portal, a component type, six table identifiers and one boolean flag, in the
 * shape PedidoGateway.getConfiguracao returns. Instances are made only through with, and the class
 * offers getters only, so no method here changes a value after creation.
 */
package br.com.obsano.b2b.domain.portal.vendedor.pedido;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.types.ComponenteType;

public class VendedorPedidoTabelasConfiguracao {

    private PortalID portalID;

    private ComponenteType componente;

    /**
     * Two separate table IDs, tabelaDetalheID and tabelaID, share the TabelaID type, so callers
     * must pick the right getter; nothing here tells them apart.
     */
    private TabelaID tabelaDetalheID;
    private TabelaID tabelaID;

    /**
     * Any of these IDs may be null, because neither the constructor nor with checks its arguments.
     */
    private TabelaID tabelaOrcamentoID;
    private TabelaID tabelaItensID;
    private TabelaID tabelaFaturaID;

    /**
     * Primitive, so unlike every other field here it is always true or false and never null.
     */
    private boolean habilitaAnexo;


    /**
     * Private so that with is the single entry point. It stores each argument reference straight
     * into its field.
     */
    private VendedorPedidoTabelasConfiguracao(final PortalID portalID,
                                              final ComponenteType componente,
                                              final TabelaID tabelaDetalheID,
                                              final TabelaID tabelaID,
                                              final TabelaID tabelaOrcamentoID,
                                              final TabelaID tabelaItensID,
                                              final TabelaID tabelaFaturaID,
                                              final boolean habilitaAnexo) {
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
     * Argument order must match the constructor exactly. Five parameters share the TabelaID type,
     * so swapping two of them still compiles and silently mixes up tables.
     */
    public static VendedorPedidoTabelasConfiguracao with(final PortalID portalID,
                                                         final ComponenteType componente,
                                                         final TabelaID tabelaDetalheID,
                                                         final TabelaID tabelaID,
                                                         final TabelaID tabelaOrcamentoID,
                                                         final TabelaID tabelaItensID,
                                                         final TabelaID tabelaFaturaID,
                                                         final boolean habilitaAnexo) {
        return new VendedorPedidoTabelasConfiguracao(portalID, componente, tabelaDetalheID, tabelaID, tabelaOrcamentoID, tabelaItensID, tabelaFaturaID, habilitaAnexo);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public ComponenteType getComponente() {
        return componente;
    }

    public TabelaID getTabelaDetalheID() {
        return tabelaDetalheID;
    }

    public TabelaID getTabelaID() {
        return tabelaID;
    }

    public TabelaID getTabelaOrcamentoID() {
        return tabelaOrcamentoID;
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
