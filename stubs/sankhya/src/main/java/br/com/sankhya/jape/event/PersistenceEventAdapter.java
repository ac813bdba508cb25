// Stand-in for the ERP host: a PersistenceEventListener that does nothing, to extend.
package br.com.sankhya.jape.event;

public class PersistenceEventAdapter implements PersistenceEventListener {
    public void beforeInsert(PersistenceEvent event) throws Exception {
    }

    public void afterInsert(PersistenceEvent event) throws Exception {
    }

    public void beforeUpdate(PersistenceEvent event) throws Exception {
    }

    public void afterUpdate(PersistenceEvent event) throws Exception {
    }

    public void beforeDelete(PersistenceEvent event) throws Exception {
    }

    public void afterDelete(PersistenceEvent event) throws Exception {
    }

    public void afterLoadValueObject(PersistenceEvent event) throws Exception {
    }

    public void afterRetrieveValueObject(PersistenceEvent event) throws Exception {
    }

    public void transferData(PersistenceEvent event) {
    }

    public void updateRequired(PersistenceEvent event) throws Exception {
    }
}
