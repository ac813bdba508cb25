/*
 * Loads the widgets configured for an order and user and turns them into outputs. execute fetches
 * the widgets and drops those of type PEDIDO when the user has no order-related menu item. It then
 * expands each CARD widget by loading its referenced cards in one gateway call and attaching the
 * loaded Card objects, and converts other widgets as they are. A null widget list from the gateway
 * ends in a NotFoundException for the order.
 */
package br.com.obsano.b2b.application.novopedido.widget.retrive.config;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.card.Card;
import br.com.obsano.b2b.domain.portal.card.CardGateway;
import br.com.obsano.b2b.domain.portal.card.CardID;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenu;
import br.com.obsano.b2b.domain.portal.itemmenu.types.ItemMenuLancadorType;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidget;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetCard;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DefaultWidgetsByNovoPedidoIdUseCase extends GetWidgetsByNovoPedidoIdUseCase {

    private final NovoPedidoWidgetGateway gateway;
    private final PortalUsuarioGateway usuarioGateway;
    private final CardGateway cardGateway;

    public DefaultWidgetsByNovoPedidoIdUseCase(NovoPedidoWidgetGateway gateway, PortalUsuarioGateway usuarioGateway, CardGateway cardGateway) {
        this.gateway = gateway;
        this.usuarioGateway = usuarioGateway;
        this.cardGateway = cardGateway;
    }

    @Override
    public GetWidgetsByNovoPedidoIdOutput execute(GetWidgetsNovoPedidoCommand command) {

        List<NovoPedidoWidget> widgets = gateway.findByNovoPedidoID(command.getNovoPedidoID(), command.getUsuarioID());

        // removeIf changes the list the gateway returned, so that list must be modifiable. Because
        // of short-circuit evaluation, the menu lookup runs only when widgets is non-null.
        if (widgets != null && !existeItemMenuPedido(command.getUsuarioID())) {
            widgets.removeIf(widget -> NovoPedidoWidgetType.PEDIDO.equals(widget.getTipo()));
        }

        if (widgets != null) {
            List<NovoPedidoWidgetOutput> widgetOutputs = new ArrayList<>();

            for (NovoPedidoWidget widget : widgets) {
                // For example, a list holding one CARD widget and one other widget yields two
                // outputs in the same order, and only the first is built from a
                // NovoPedidoWidgetCard.
                if (NovoPedidoWidgetType.CARD.equals(widget.getTipo())) {
                    NovoPedidoWidgetCard widgetCard = buildCardsWidget(command.getNovoPedidoID().getPortalID(), widget);

                    widgetOutputs.add(NovoPedidoWidgetOutput.from(widgetCard));
                } else {
                    widgetOutputs.add(NovoPedidoWidgetOutput.from(widget));
                }
            }

            return GetWidgetsByNovoPedidoIdOutput.from(widgetOutputs);
        } else {
            // Reached only when the gateway returned null. An empty list instead gives an empty
            // output.
            throw NotFoundException.with(NovoPedido.class, command.getNovoPedidoID());
        }
    }

    /**
     * Matches each loaded card against the five slots by comparing card.getId().getId() with the
     * slot's getId(). One card fills several slots when those slots hold the same id. A slot whose
     * id matches no loaded card keeps whatever NovoPedidoWidgetCard.from gave it.
     */
    private NovoPedidoWidgetCard buildCardsWidget(PortalID portalID, NovoPedidoWidget widget) {
        NovoPedidoWidgetCard widgetCard = NovoPedidoWidgetCard.from(widget);
        List<Card> cards = getCardsWidget(portalID, widget);

        for (Card card : cards) {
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

        // Null slots are skipped, and ids that CardID treats as equal are sent only once. The
        // gateway is called even when no slot is filled.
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

        // The gateway result is copied into a new ArrayList, so buildCardsWidget gets a list
        // whatever collection findAllByIds returns.
        return new ArrayList<>(cardGateway.findAllByIds(portalID, cardIDs));
    }

    /**
     * Returns true at the first menu item with launcher type VENDEDOR_PEDIDOS or
     * PARCEIRO_MEUS_PEDIDOS. An empty menu list gives false, which makes execute drop every PEDIDO
     * widget.
     */
    private boolean existeItemMenuPedido(PortalUsuarioID usuarioID) {

        List<ItemMenu> itensMenu = usuarioGateway.listItensMenuByUsuarioID(usuarioID);

        for (ItemMenu itemMenu : itensMenu) {
            if (ItemMenuLancadorType.VENDEDOR_PEDIDOS.equals(itemMenu.getTipoLancador()) ||
                    ItemMenuLancadorType.PARCEIRO_MEUS_PEDIDOS.equals(itemMenu.getTipoLancador())) {
                return true;
            }
        }

        return false;
    }
}
