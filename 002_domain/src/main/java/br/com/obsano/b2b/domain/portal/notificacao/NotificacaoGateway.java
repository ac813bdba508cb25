/*
 * Port through which the domain reads a user's notifications (getSino, next item, a paged
 * listing), stores a batch of dispatched notifications, and records a read by numeric code. The
 * interface sets no base or bounds for pagina and tamanhoPagina.
 */
package br.com.obsano.b2b.domain.portal.notificacao;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.math.BigDecimal;
import java.util.List;

public interface NotificacaoGateway {
    TotalNotificacoes getSino(PortalUsuarioID usuarioID);
    Notificacao getProxima(PortalUsuarioID usuarioID);
    TotalNotificacoes findAllPaginado(PortalUsuarioID usuarioID, int pagina, int tamanhoPagina);
    void saveDisparada(List<Notificacao> notificacoes);
    String saveLeitura(PortalUsuarioID usuarioID, BigDecimal codNotificacao);
}
