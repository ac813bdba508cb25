/*
 * Builds the public vitrine configuration for a portal. It loads the portal and its vitrine,
 * attaches the footer links, then loads the new-order record and its widgets under a
 * PARCEIRO-profile ID, and assembles everything into one output. Widgets of type PEDIDO are
 * dropped. For CARD widgets, the references in up to five card slots are replaced by full Card
 * objects fetched in one batch call. Other widgets are converted as they are. A missing or
 * inactive vitrine ends in NotFoundException.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.get;

import br.com.obsano.b2b.application.novopedido.widget.retrive.config.NovoPedidoWidgetOutput;
import br.com.obsano.b2b.application.vitrine.publico.retrive.get.output.VitrineRodapeOutput;
import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.card.Card;
import br.com.obsano.b2b.domain.portal.card.CardGateway;
import br.com.obsano.b2b.domain.portal.card.CardID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidget;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetCard;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineGateway;
import br.com.obsano.b2b.domain.portal.vitrine.linkrodape.VitrineLinkRodape;
import br.com.obsano.b2b.domain.types.PerfilType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DefaultGetVitrineConfiguracaoUseCase extends GetVitrineConfiguracaoUseCase {
	
	private final PortalGateway gateway;
	private final VitrineGateway vitrineGateway;
	private final NovoPedidoGateway novoPedidoGateway;
	private final NovoPedidoWidgetGateway novoPedidoWidgetGateway;
	private final CardGateway cardGateway;
	
	public DefaultGetVitrineConfiguracaoUseCase(PortalGateway gateway,
												VitrineGateway vitrineGateway,
												NovoPedidoGateway novoPedidoGateway,
												NovoPedidoWidgetGateway novoPedidoWidgetGateway,
												CardGateway cardGateway) {
		this.gateway = gateway;
		this.vitrineGateway = vitrineGateway;
		this.novoPedidoGateway = novoPedidoGateway;
		this.novoPedidoWidgetGateway = novoPedidoWidgetGateway;
		this.cardGateway = cardGateway;
	}
	
	@Override
	public VitrineConfiguracaoOutput execute(PortalID portalID) {
		// The portal is loaded before the vitrine check, so a portal lookup happens even when the
		// request ends in NotFoundException.
		Portal portal = gateway.findById(portalID);
		Vitrine vitrine = vitrineGateway.findByPortalId(portalID);
		
		// Only an existing, active vitrine gives a result; any other case falls through to the
		// throw below.
		if (vitrine != null && vitrine.getAtivo()) {
			// The footer links are stored on the vitrine so that the vitrine later passed to
			// VitrineRodapeOutput.from carries them. This step must stay ahead of building the
			// output.
			List<VitrineLinkRodape> linksRodape = vitrineGateway.findLinksRodape(vitrine.getId());
			vitrine.setCol2_linksRodape(linksRodape);
			
			// The new-order ID combines the portal, the vitrine's new-order ID as text, and the
			// PARCEIRO profile. The same ID drives both the new-order lookup and the widget
			// lookup.
			NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, vitrine.getNovoPedidoID().toString(), PerfilType.PARCEIRO);
			
			NovoPedido novoPedido = novoPedidoGateway.findByIDAndTipoVitrine(novoPedidoID);
			Set<NovoPedidoWidget> widgets = novoPedidoWidgetGateway.findAll(novoPedidoID);
			
			// The output combines the portal's CNPJ and razão social, the vitrine flags, the
			// new-order ID as text, the product table from the new-order record, the converted
			// widgets and the footer.
			return VitrineConfiguracaoOutput.with(portal.getCnpj(),
												  portal.getRazaoSocial(),
												  vitrine.getHabilitaRodape(),
												  vitrine.getHabilitaComoUsarPortal(),
												  vitrine.getNovoPedidoID().toString(),
												  novoPedido.getTabelaProdutoID(),
												  buildWidgetsOutput(portalID, widgets),
												  VitrineRodapeOutput.from(vitrine)
												  );
		}
		
		// The exception names Portal and the portal ID, even though the cause is a vitrine that is
		// absent or inactive.
		throw NotFoundException.with(Portal.class, portalID);
	}

	/**
	 * Returns an empty set when the gateway gave no widgets, so this method never returns null.
	 */
	private Set<NovoPedidoWidgetOutput> buildWidgetsOutput(PortalID portalID, Set<NovoPedidoWidget> widgets) {
		Set<NovoPedidoWidgetOutput> widgetOutputs = new HashSet<>();
		
		if (widgets != null) {			
			// removeIf changes the set returned by the gateway in place; PEDIDO widgets never
			// reach the output.
			widgets.removeIf(widget -> NovoPedidoWidgetType.PEDIDO.equals(widget.getTipo()));
			
			for (NovoPedidoWidget widget : widgets) {
				// CARD widgets get full card data; every other remaining type is converted
				// directly.
				if (NovoPedidoWidgetType.CARD.equals(widget.getTipo())) {
					NovoPedidoWidgetCard widgetCard = buildCardsWidget(portalID, widget);
					widgetOutputs.add(NovoPedidoWidgetOutput.from(widgetCard));
				} else {
					widgetOutputs.add(NovoPedidoWidgetOutput.from(widget));
				}
			}
		}
		
		return widgetOutputs;
	}

	/**
	 * Wraps the widget with NovoPedidoWidgetCard.from, then fills each of the five card slots
	 * whose referenced ID matches a fetched card. A slot is left as from() set it when no fetched
	 * card has its ID.
	 */
	private NovoPedidoWidgetCard buildCardsWidget(PortalID portalID, NovoPedidoWidget widget) {		
		NovoPedidoWidgetCard widgetCard = NovoPedidoWidgetCard.from(widget);
		
		List<Card> cards = getCardsWidget(portalID, widget);
		
		// Each fetched card is checked against all five slots, so one card referenced by two
		// slots, for example card 7 in slots 1 and 3, fills both.
		for (Card card : cards) {
			// Matching compares the inner IDs unwrapped from the fetched card's ID and from the
			// slot's CardID, not the CardID objects themselves.
			if (widget.getCard1() != null && card.getId().getId().equals(widget.getCard1().getId())) {
				widgetCard.setCard1(card);
			}
			
			if (widget.getCard2() != null && card.getId().getId().equals(widget.getCard2().getId())) {
				widgetCard.setCard2(card);
			}
			
			if (widget.getCard3() != null && card.getId().getId().equals(widget.getCard3().getId())) {
				widgetCard.setCard3(card);
			}
			
			if (widget.getCard4() != null && card.getId().getId().equals(widget.getCard4().getId())) {
				widgetCard.setCard4(card);
			}
			
			if (widget.getCard5() != null && card.getId().getId().equals(widget.getCard5().getId())) {
				widgetCard.setCard5(card);
			}
		}

		return widgetCard;
	}

	private List<Card> getCardsWidget(PortalID portalID, NovoPedidoWidget widget) {
		// The set removes repeated references, so a card used in several slots is requested once.
		// Empty slots are skipped, and when all five are empty the gateway receives an empty set.
		Set<CardID> cardIDs = new HashSet<>();
		
		if (widget.getCard1() != null) {
			cardIDs.add(widget.getCard1());
		}
		
		if (widget.getCard2() != null) {
			cardIDs.add(widget.getCard2());
		}
		
		if (widget.getCard3() != null) {
			cardIDs.add(widget.getCard3());
		}
		
		if (widget.getCard4() != null) {
			cardIDs.add(widget.getCard4());
		}
		
		if (widget.getCard5() != null) {
			cardIDs.add(widget.getCard5());
		}
		
		// All cards are fetched in one call scoped to the portal, and the result is copied into a
		// list for iteration.
		return new ArrayList<Card>(cardGateway.findAllByIds(portalID, cardIDs));
	}

}
