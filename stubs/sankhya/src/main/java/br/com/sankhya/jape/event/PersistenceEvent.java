// Stand-in for the ERP host: one write (insert, update or delete) done through the data layer, as
// its listeners see it. Listeners of the "before" events may change the VO before it is written.
package br.com.sankhya.jape.event;

import br.com.sankhya.jape.dao.EntityDAO;
import br.com.sankhya.jape.metadata.EntityMetaData;
import br.com.sankhya.jape.vo.EntityVO;

public class PersistenceEvent {
    public static final int INSERT = 1;
    public static final int DELETE = 3;
    public static final int UPDATE = 4;

    private final EntityDAO dao;
    private final EntityVO vo;
    private final EntityVO oldVO;
    private final ModifingFields modifingFields;
    private final int type;
    private final boolean after;

    public PersistenceEvent(EntityDAO dao, EntityVO vo, EntityVO oldVO, ModifingFields modifingFields, int type, boolean after) {
        this.dao = dao;
        this.vo = vo;
        this.oldVO = oldVO;
        this.modifingFields = modifingFields;
        this.type = type;
        this.after = after;
    }

    public EntityVO getVo() {
        return vo;
    }

    public EntityVO getOldVO() {
        return oldVO;
    }

    public ModifingFields getModifingFields() {
        return modifingFields;
    }

    public EntityMetaData getEntity() {
        return dao.getEntity();
    }

    public EntityDAO getTargetDAO() {
        return dao;
    }

    public int getType() {
        return type;
    }

    /** Whether the write is done (after...) or about to be done (before...). */
    public boolean isAfter() {
        return after;
    }
}
