// Stand-in for the ERP host: a VO about to be written for an entity (the new state).
package br.com.sankhya.jape.vo;

import br.com.sankhya.jape.EntityFacade;

public class PrePersistEntityState {
    private final DynamicVO newVO;

    private PrePersistEntityState(DynamicVO newVO) {
        this.newVO = newVO;
    }

    public static PrePersistEntityState build(EntityFacade facade, String entityName, DynamicVO vo) {
        return new PrePersistEntityState(vo);
    }

    public DynamicVO getNewVO() {
        return newVO;
    }
}
