// Stand-in for the ERP host: asks a KeyGenerator for the key of the row the DAO inserts.
package br.com.sankhya.jape.event;

import br.com.sankhya.jape.dao.EntityDAO;

public class KeyGenerateEvent {
    private final EntityDAO entityDAO;

    public KeyGenerateEvent(EntityDAO entityDAO) {
        this.entityDAO = entityDAO;
    }

    public EntityDAO getEntityDAO() {
        return entityDAO;
    }
}
