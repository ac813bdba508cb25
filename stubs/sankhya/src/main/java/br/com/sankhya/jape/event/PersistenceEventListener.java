// Stand-in for the ERP host: receives the events of the writes (and reads) done through Jape.
package br.com.sankhya.jape.event;

public interface PersistenceEventListener {
    void beforeInsert(PersistenceEvent event) throws Exception;

    void afterInsert(PersistenceEvent event) throws Exception;

    void beforeUpdate(PersistenceEvent event) throws Exception;

    void afterUpdate(PersistenceEvent event) throws Exception;

    void beforeDelete(PersistenceEvent event) throws Exception;

    void afterDelete(PersistenceEvent event) throws Exception;

    void afterLoadValueObject(PersistenceEvent event) throws Exception;

    void afterRetrieveValueObject(PersistenceEvent event) throws Exception;

    void transferData(PersistenceEvent event);

    void updateRequired(PersistenceEvent event) throws Exception;
}
