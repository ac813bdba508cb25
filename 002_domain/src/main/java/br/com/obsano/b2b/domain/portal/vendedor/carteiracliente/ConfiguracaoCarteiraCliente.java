/*
 * Value object that bundles, for one portal, a component type, five table identifiers and a set of
 * cards. Instances come only from with, which passes its arguments unchanged to the private
 * constructor. No field is validated, so any of them may be null. Each field has a getter, and the
 * card set is handed back as the same reference that was passed in, so changes a caller makes
 * through it show up here too.
 */
package br.com.obsano.b2b.domain.portal.vendedor.carteiracliente;

import br.com.obsano.b2b.domain.ValueObject;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.card.Card;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.types.ComponenteType;

import java.util.Set;

public class ConfiguracaoCarteiraCliente extends ValueObject {

    private PortalID portalID;
    private ComponenteType componente;
    private TabelaID tabelaDetalheID;
    private TabelaID tabelaID;
    private TabelaID tabelaFaturasID;
    private TabelaID tabelaPedidosID;
    private TabelaID tabelaProdutosMaisCompradosID;
    /**
     * Kept by reference; a null or empty set is accepted as given.
     */
    private Set<Card> cards;

    /**
     * Argument order matters: the five TabelaID parameters share one type, so swapping two of them
     * still compiles but binds a table to the wrong field. The final on tabelaDetalheID only
     * prevents reassigning that parameter inside this constructor.
     */
    private ConfiguracaoCarteiraCliente(
        PortalID portalID,
        ComponenteType componente,
        final TabelaID tabelaDetalheID,
        TabelaID tabelaID,
        TabelaID tabelaFaturasID,
        TabelaID tabelaPedidosID,
        TabelaID tabelaProdutosMaisCompradosID,
        Set<Card> cards
    ) {
        this.portalID = portalID;
        this.componente = componente;
        this.tabelaDetalheID = tabelaDetalheID;
        this.tabelaID = tabelaID;
        this.tabelaFaturasID = tabelaFaturasID;
        this.tabelaPedidosID = tabelaPedidosID;
        this.tabelaProdutosMaisCompradosID = tabelaProdutosMaisCompradosID;
        this.cards = cards;
    }

    /**
     * Mirrors the constructor's parameter list one to one, so keep both in the same order when
     * adding or removing a table.
     */
    public static ConfiguracaoCarteiraCliente with(
        PortalID portalID,
        ComponenteType componente,
        final TabelaID tabelaDetalheID,
        TabelaID tabelaID,
        TabelaID tabelaFaturasID,
        TabelaID tabelaPedidosID,
        TabelaID tabelaProdutosMaisCompradosID,
        Set<Card> cards
    ) {
        return new ConfiguracaoCarteiraCliente(
            portalID,
            componente,
            tabelaDetalheID,
            tabelaID,
            tabelaFaturasID,
            tabelaPedidosID,
            tabelaProdutosMaisCompradosID,
            cards
        );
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

    public TabelaID getTabelaFaturasID() {
        return tabelaFaturasID;
    }

    public TabelaID getTabelaPedidosID() {
        return tabelaPedidosID;
    }

    public TabelaID getTabelaProdutosMaisCompradosID() {
        return tabelaProdutosMaisCompradosID;
    }

    public Set<Card> getCards() {
        return cards;
    }

    public TabelaID getTabelaDetalheID() {
        return tabelaDetalheID;
    }
}
