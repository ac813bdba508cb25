/*
 * Persists a new notification and then one recipient row for each user in its destinatarios list,
 * all inside a single JapeSession transaction. Both repositories are static instances shared by
 * every call.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.helper;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.core.JapeSession.SessionHandle;
import br.com.sankhya.jape.core.JapeSession.TXBlock;
import br.com.obsano.b2b.domain.portal.notificacao.Notificacao;
import br.com.obsano.b2b.domain.portal.notificacao.NotificacaoCriada;
import br.com.obsano.b2b.domain.portal.notificacao.NotificacaoID;
import br.com.obsano.b2b.domain.portal.notificacao.destinatario.NotificacaoDestinatarioID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.NotificacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario.NotificacaoDestinatarioObsanoRepository;

import java.util.List;

/**
 * Writes a notification and its recipients in one transaction. Failures are printed and
 * rethrown as unchecked exceptions, so callers learn that nothing was stored.
 */
public class NotificacaoHelper {

    private static final NotificacaoObsanoRepository notificacaoRepository
            = new NotificacaoObsanoRepository();
    private static final NotificacaoDestinatarioObsanoRepository destinatarioRepository
            = new NotificacaoDestinatarioObsanoRepository();

    /**
     * If save returns null, or the recipient list is null or empty, only the notification itself
     * is written.
     */
    public static void criarNotificacao(NotificacaoCriada notificacaoCriada) {
        SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            hnd.execWithTX(new TXBlock() {
                @Override
                public void doWithTx() throws Exception {
                    final Notificacao notificacao = notificacaoRepository.save(notificacaoCriada);
                    if(notificacao != null && existeDestinatarios(notificacaoCriada.getDestinatarios())) {
                        // A user listed twice leads to two saves with the same key, and the
                        // repository's result decides what happens.
                        for (PortalUsuarioID usuarioID : notificacaoCriada.getDestinatarios()) {
                            NotificacaoID notificacaoId = notificacao.getId();
                            // Each recipient key combines the saved notification's portal id,
                            // profile and id with the user's id. The saved notification supplies
                            // these values, not the input event.
                            destinatarioRepository.save(NotificacaoDestinatarioID.from(
                                    notificacaoId.getPortalID(),
                                    notificacaoId.getPerfil(),
                                    notificacaoId.getId(),
                                    usuarioID.getId()
                            ));
                        }
                    }
                }
            });
        } catch(Exception e) {
            e.printStackTrace();
            // Checked and unchecked exceptions alike are wrapped, so callers always receive a
            // RuntimeException with the original failure as its cause.
            throw new RuntimeException(e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    private static boolean existeDestinatarios(List<PortalUsuarioID> destinatarios) {
        return destinatarios != null && !destinatarios.isEmpty();
    }

}
