// Stand-in for the ERP host: the CRUD facade of the screens - the DAO of an entity and loading a row
// by key.
package br.com.sankhya.modelcore.facades;

import br.com.sankhya.jape.dao.EntityDAO;
import br.com.sankhya.jape.dao.EntityPrimaryKey;
import br.com.sankhya.jape.vo.EntityVO;
import br.com.sankhya.standin.Jape;

public class DWFCRUDFacade {

    public EntityDAO getEntityDAO(String entityName) {
        return new EntityDAO(Jape.meta(entityName));
    }

    /** The row with the key, or null. */
    public EntityVO loadEntity(String entityName, EntityPrimaryKey key) {
        return Jape.findByPK(entityName, key);
    }
}
