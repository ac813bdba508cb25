/*
 * Keeps a classloader registered for the module referenced by an action row, calling the shared
 * ClassloaderMap after insert and after any update that changes CODMODULO. A null CODMODULO is
 * skipped in both cases.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.event.ModifingFields;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.infrastructure.skw.configuration.loader.ClassloaderMap;

public class ZdnTabelaAcaoListener extends PersistenceEventAdapter {

    @Override
    public void afterInsert(PersistenceEvent event) throws Exception {
        DynamicVO vo = (DynamicVO) event.getVo();
        if(vo.asBigDecimal("CODMODULO") != null) {
            ClassloaderMap.getInstance().ensureRegisterClassloader(vo.asBigDecimal("CODMODULO"));
        }
    }

    @Override
    public void afterUpdate(PersistenceEvent event) throws Exception {
        DynamicVO vo = (DynamicVO) event.getVo();
        ModifingFields modifingFields = event.getModifingFields();
        // Updates that leave CODMODULO unchanged do not call the registry again.
        if(vo.asBigDecimal("CODMODULO") != null && modifingFields.isModifing("CODMODULO")) {
            ClassloaderMap.getInstance().ensureRegisterClassloader(vo.asBigDecimal("CODMODULO"));
        }
    }
}
