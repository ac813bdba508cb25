/*
 * Before a notification recipient row is inserted, sets VISUALIZADA and DISPARADA to "N" and
 * DTCRIACAO to the current time wherever each is null. Values already supplied are left untouched.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.vo.DynamicVO;

import com.sankhya.util.TimeUtils;

import java.sql.Timestamp;

/**
 * Listener do evento BeforeInsert da tabela de Destinatarios de Notificacao
 */
public class ZdnNotificacaoDestinatarioListener extends PersistenceEventAdapter {

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {
        DynamicVO destinatarioVO = (DynamicVO) event.getVo();
        // Read before any property is set; only a null date is replaced below, using
        // TimeUtils.getNow() at insert time.
        Timestamp dtCriacao = destinatarioVO.asTimestamp("DTCRIACAO");

        if (destinatarioVO.asString("VISUALIZADA") == null) {
            destinatarioVO.setProperty("VISUALIZADA", "N");
        }

        if (destinatarioVO.asString("DISPARADA") == null) {
            destinatarioVO.setProperty("DISPARADA", "N");
        }

        if (dtCriacao == null) {
            destinatarioVO.setProperty("DTCRIACAO", TimeUtils.getNow());
        }

    }
    
}
