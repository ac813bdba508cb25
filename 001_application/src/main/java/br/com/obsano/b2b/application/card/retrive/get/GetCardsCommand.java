/*
 * Holds the inputs of a card lookup: the portal to search, the card ids to fetch and the context
 * arguments passed to card queries. It is built only through with. It keeps the given set
 * references as they are and exposes them through getters.
 */
package br.com.obsano.b2b.application.card.retrive.get;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.card.CardArgumentoContexto;
import br.com.obsano.b2b.domain.portal.card.CardID;

import java.util.Set;

public class GetCardsCommand {

    private PortalID portalID;
    private Set<CardID> ids;
    /**
     * Passed to the gateway only for cards whose query starts with func-Query(.
     */
    private Set<CardArgumentoContexto> argumentos;

    private GetCardsCommand(PortalID portalID, Set<CardID> ids, Set<CardArgumentoContexto> argumentos){
        this.ids = ids;
        this.argumentos = argumentos;
        this.portalID = portalID;
    }

    public static GetCardsCommand with(PortalID portalID, Set<CardID> ids, Set<CardArgumentoContexto> argumentos){
        return new GetCardsCommand(portalID, ids, argumentos);
    }

    public Set<CardID> getIds(){
        return this.ids;
    }

    public Set<CardArgumentoContexto> getArgumentos(){
        return this.argumentos;
    }

    public PortalID getPortalID() {
        return portalID;
    }
}
