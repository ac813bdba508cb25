/*
 * After a row is inserted, or updated with its CODMODULO changed, passes a non-null CODMODULO to
 * ClassloaderMap's ensureRegisterClassloader; rows without a module are ignored.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.event.ModifingFields;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.infrastructure.skw.configuration.loader.ClassloaderMap;

public class ZdnFormularioCondicionalAcaoListener extends PersistenceEventAdapter {

    @Override
    public void afterInsert(PersistenceEvent event) throws Exception {
        DynamicVO vo = (DynamicVO) event.getVo();
        if (vo.asBigDecimal("CODMODULO") != null) {
            ClassloaderMap.getInstance().ensureRegisterClassloader(vo.asBigDecimal("CODMODULO"));
        }
    }

    @Override
    public void afterUpdate(PersistenceEvent event) throws Exception {
        DynamicVO vo = (DynamicVO) event.getVo();
        ModifingFields modifingFields = event.getModifingFields();

        // Updates that touch other fields leave the registration alone; only a change of CODMODULO
        // to a non-null value triggers it.
        if (vo.asBigDecimal("CODMODULO") != null && modifingFields.isModifing("CODMODULO")) {
            ClassloaderMap.getInstance().ensureRegisterClassloader(vo.asBigDecimal("CODMODULO"));
        }
    }
    
}
