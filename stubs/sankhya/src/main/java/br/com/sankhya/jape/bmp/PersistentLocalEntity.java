// Stand-in for the ERP host: a stored row of an entity; setValueObject writes the VO's changes,
// remove deletes the row (both through the data layer, firing its events).
package br.com.sankhya.jape.bmp;

import br.com.sankhya.jape.vo.EntityVO;
import br.com.sankhya.standin.Jape;
import br.com.sankhya.standin.Row;

public class PersistentLocalEntity {
    private final String entityName;
    private Row vo;

    public PersistentLocalEntity(String entityName, Row vo) {
        this.entityName = entityName;
        this.vo = vo;
    }

    public EntityVO getValueObject() {
        return vo;
    }

    public void setValueObject(EntityVO vo) throws Exception {
        Jape.update(entityName, (Row) vo);
        this.vo = (Row) vo;
    }

    public Object getPrimaryKey() {
        return vo.getPrimaryKey();
    }

    public void remove() throws Exception {
        Jape.delete(entityName, vo);
    }
}
