// Stand-in for the ERP host: the listeners registered per entity name; delegateEvent hands an event
// on to the listeners of its entity.
package br.com.sankhya.modelcore.dwfdata;

import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventListener;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EntityListenerDelegator {
    private static final Map<String, List<PersistenceEventListener>> LISTENERS = new ConcurrentHashMap<>();

    private EntityListenerDelegator() {
    }

    public static void addListener(String entityName, PersistenceEventListener listener) {
        LISTENERS.computeIfAbsent(entityName.toUpperCase(Locale.ROOT), k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void delegateEvent(PersistenceEvent event) throws Exception {
        List<PersistenceEventListener> listeners = LISTENERS.get(event.getEntity().getName().toUpperCase(Locale.ROOT));
        if (listeners == null) {
            return;
        }
        for (PersistenceEventListener l : listeners) {
            switch (event.getType() * 10 + (event.isAfter() ? 1 : 0)) {
                case PersistenceEvent.INSERT * 10: l.beforeInsert(event); break;
                case PersistenceEvent.INSERT * 10 + 1: l.afterInsert(event); break;
                case PersistenceEvent.UPDATE * 10: l.beforeUpdate(event); break;
                case PersistenceEvent.UPDATE * 10 + 1: l.afterUpdate(event); break;
                case PersistenceEvent.DELETE * 10: l.beforeDelete(event); break;
                default: l.afterDelete(event);
            }
        }
    }
}
