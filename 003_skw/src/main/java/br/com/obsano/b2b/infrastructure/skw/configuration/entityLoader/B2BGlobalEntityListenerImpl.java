/*
 * Forwards each persistence event it overrides (insert, update, delete, load, retrieve, transfer
 * and update-required) to EntityListenerDelegator. Before an update and after a delete, it first
 * saves a JSON snapshot of the changed instance through DefaultScriptHelper, unless the session
 * flag for default-script inserts is true. The transaction hooks beforeCommit, onStartTx and start
 * are empty, so no state is kept between events.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.entityLoader;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.core.TransactionListener;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventListener;
import br.com.sankhya.modelcore.dwfdata.EntityListenerDelegator;
import br.com.sankhya.util.troubleshooting.SKError;
import br.com.sankhya.util.troubleshooting.TSLevel;
import br.com.obsano.b2b.infrastructure.skw.defaultscript.DefaultScriptHelper;

public class B2BGlobalEntityListenerImpl implements PersistenceEventListener, TransactionListener {

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {
        EntityListenerDelegator.delegateEvent(event);

    }

    @Override
    public void afterInsert(PersistenceEvent event) throws Exception {
        EntityListenerDelegator.delegateEvent(event);

    }

    @Override
    public void beforeUpdate(PersistenceEvent event) throws Exception {
        // When the session property is absent the default false applies and the snapshot is saved;
        // only an explicit true skips it. The snapshot runs before delegation, so it is already
        // saved even if a delegated listener then throws.
        if (!JapeSession.getPropertyAsBoolean("br.com.obsano.b2b.infrastructure.skw.defaultscript.DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT", false)) {
            DefaultScriptHelper.saveJsonFromInstanceChanged(event);
        }
        EntityListenerDelegator.delegateEvent(event);

    }

    @Override
    public void afterUpdate(PersistenceEvent event) throws Exception {
        EntityListenerDelegator.delegateEvent(event);
    }

    @Override
    public void beforeDelete(PersistenceEvent event) throws Exception {
        EntityListenerDelegator.delegateEvent(event);

    }

    @Override
    public void afterDelete(PersistenceEvent event) throws Exception {
        // Same flag check as in beforeUpdate, here taken after the delete has happened and again
        // before delegation.
        if (!JapeSession.getPropertyAsBoolean("br.com.obsano.b2b.infrastructure.skw.defaultscript.DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT", false)) {
            DefaultScriptHelper.saveJsonFromInstanceChanged(event);
        }
        EntityListenerDelegator.delegateEvent(event);
    }

    @Override
    public void beforeCommit() throws Exception {
    }

    @Override
    public void onStartTx() throws Exception {
    }

    @Override
    public void afterLoadValueObject(PersistenceEvent event) throws Exception {
        EntityListenerDelegator.delegateEvent(event);
    }

    @Override
    public void afterRetrieveValueObject(PersistenceEvent event) throws Exception {
        EntityListenerDelegator.delegateEvent(event);
    }

    @Override
    public void start() {
    }

    @Override
    public void transferData(PersistenceEvent event) {
        try {
            // transferData declares no checked exceptions, so a delegated failure cannot propagate
            // as is.
            EntityListenerDelegator.delegateEvent(event);
        } catch (Exception e) {
            // The failure is wrapped in an IllegalStateException, registered at ERROR level under
            // code CORE_E04222, and rethrown unchecked.
            throw (IllegalStateException) SKError.registry(TSLevel.ERROR, "CORE_E04222", new IllegalStateException(e));
        }
    }

    @Override
    public void updateRequired(PersistenceEvent event) throws Exception {
        EntityListenerDelegator.delegateEvent(event);
    }
}
