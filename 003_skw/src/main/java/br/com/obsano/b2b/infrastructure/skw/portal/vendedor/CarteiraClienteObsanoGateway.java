/*
 * Loads a portal's stored record and turns its seller client-portfolio settings into a domain
 * configuration. getConfiguracao converts the domain portal id to the storage id and reads the
 * entity. It then maps each optional table reference to an identifier or null, and adds the cards
 * collected by buildCards. buildCards resolves up to four card ids against the card repository,
 * within the same portal.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vendedor;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.card.Card;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.vendedor.carteiracliente.CarteiraClienteGateway;
import br.com.obsano.b2b.domain.portal.vendedor.carteiracliente.ConfiguracaoCarteiraCliente;
import br.com.obsano.b2b.domain.types.ComponenteType;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.card.CardSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.card.CardSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.card.CardObsanoRepository;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class CarteiraClienteObsanoGateway implements CarteiraClienteGateway {

    private final PortalObsanoRepository portalRepository;
    private final CardObsanoRepository cardObsanoRepository;

    public CarteiraClienteObsanoGateway(final PortalObsanoRepository portalRepository,
            final CardObsanoRepository cardObsanoRepository) {
        this.portalRepository = portalRepository;
        this.cardObsanoRepository = cardObsanoRepository;
    }

    @Override
    public ConfiguracaoCarteiraCliente getConfiguracao(final PortalID portalID) {
        // Runs on the repository before every lookup. Its argument is fixed at true here.
        this.portalRepository.postLoad(true);
        final PortalSkwID portalSkwID = PortalSkwID.from(portalID);
        final PortalSkwEntity portalEntity = portalRepository.findById(portalSkwID);
        // The detail table is given as a raw id and rebuilt with TabelaID.from from its toString
        // form, so an id of 15 becomes TabelaID.from(portalID, "15"). The main table needs both
        // the reference and its getCodTabela to be non-null. The invoices, orders and products
        // tables need only the reference; each missing one is passed as null.
        return ConfiguracaoCarteiraCliente.with(portalID, ComponenteType.TABELA,
                portalEntity.getVendedorCarteiraClienteTabelaDetalheID() != null ?
                        TabelaID.from(portalID, portalEntity.getVendedorCarteiraClienteTabelaDetalheID().toString()) :
                        null, portalEntity.getVendedorCarteiraClienteTabela() != null &&
                        portalEntity.getVendedorCarteiraClienteTabela().getCodTabela() != null ?
                        portalEntity.getVendedorCarteiraClienteTabela().toIdentifier() : null,
                portalEntity.getVendedorCartClienteFaturasTabela() != null ?
                        portalEntity.getVendedorCartClienteFaturasTabela().toIdentifier() : null,
                portalEntity.getVendedorCartClientePedidosTabela() != null ?
                        portalEntity.getVendedorCartClientePedidosTabela().toIdentifier() : null,
                portalEntity.getVendedorCartClienteProdutosTabela() != null ?
                        portalEntity.getVendedorCartClienteProdutosTabela().toIdentifier() : null,
                buildCards(portalID, portalEntity));
    }

    /**
     * Checks the four card slots in turn. A slot with no id is skipped, and so is an id the
     * repository does not find. The result can be empty but is never null. Being a HashSet, it
     * drops cards that are equal to one already added and keeps no slot order.
     */
    private Set<Card> buildCards(final PortalID portalID, final PortalSkwEntity portalEntity) {
        final Set<Card> cards = new HashSet<>();
        // Each card key pairs this portal code with the slot's card id, so lookups stay inside the
        // portal being configured.
        final BigDecimal codPortal = portalEntity.getId().getCodPortal();
        // Slot one; slots two to four below repeat the same pattern with their own ids.
        if (portalEntity.getCarteiraClientesUmCardID() != null) {
            final CardSkwEntity cardSkwEntity = this.cardObsanoRepository.findById(
                    CardSkwID.with(codPortal, portalEntity.getCarteiraClientesUmCardID()));
            if (cardSkwEntity != null) {
                cards.add(cardSkwEntity.toAggregate());
            }
        }

        if (portalEntity.getCarteiraClientesDoisCardID() != null) {
            final CardSkwEntity cardSkwEntity = this.cardObsanoRepository.findById(
                    CardSkwID.with(codPortal, portalEntity.getCarteiraClientesDoisCardID()));
            if (cardSkwEntity != null) {
                cards.add(cardSkwEntity.toAggregate());
            }
        }

        if (portalEntity.getCarteiraClientesTresCardID() != null) {
            final CardSkwEntity cardSkwEntity = this.cardObsanoRepository.findById(
                    CardSkwID.with(codPortal, portalEntity.getCarteiraClientesTresCardID()));
            if (cardSkwEntity != null) {
                cards.add(cardSkwEntity.toAggregate());
            }
        }

        if (portalEntity.getCarteiraClientesQuatroCardID() != null) {
            final CardSkwEntity cardSkwEntity = this.cardObsanoRepository.findById(
                    CardSkwID.with(codPortal, portalEntity.getCarteiraClientesQuatroCardID()));
            if (cardSkwEntity != null) {
                cards.add(cardSkwEntity.toAggregate());
            }
        }
        return cards;
    }

}
