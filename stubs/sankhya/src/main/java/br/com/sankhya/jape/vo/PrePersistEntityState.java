// Stand-in for the ERP host: a VO about to be written for an entity (the new state) together with
// the stored row of the same key, when there is one (the old state).
package br.com.sankhya.jape.vo;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.standin.Database;
import br.com.sankhya.standin.Jape;

import java.util.List;

public class PrePersistEntityState {
    private final String entityName;
    private final DynamicVO newVO;
    private final DynamicVO oldVO;

    private PrePersistEntityState(String entityName, DynamicVO newVO, DynamicVO oldVO) {
        this.entityName = entityName;
        this.newVO = newVO;
        this.oldVO = oldVO;
    }

    public static PrePersistEntityState build(EntityFacade facade, String entityName, DynamicVO vo) {
        List<String> pk = Database.primaryKey(Jape.table(entityName));
        Object[] key = new Object[pk.size()];
        boolean complete = !pk.isEmpty();
        for (int i = 0; i < key.length; i++) {
            key[i] = vo.getProperty(pk.get(i));
            complete &= key[i] != null;
        }
        return new PrePersistEntityState(entityName, vo, complete ? Jape.findByPK(entityName, key) : null);
    }

    public String getEntityName() {
        return entityName;
    }

    public DynamicVO getNewVO() {
        return newVO;
    }

    /** The stored row, or null for a new one. */
    public DynamicVO getOldVO() {
        return oldVO;
    }
}
