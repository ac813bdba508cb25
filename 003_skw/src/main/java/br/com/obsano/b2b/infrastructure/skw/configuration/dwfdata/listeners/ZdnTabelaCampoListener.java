/*
 * Fills an empty TIPO on a field row from the TIPCAMPO of the referenced Campo record, looked up
 * by NUCAMPO, before both insert and update. A TIPO that is already set is kept, and if the lookup
 * returns nothing the row is saved as is. The lookup runs on every save, whether or not TIPO is
 * empty.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;

import com.sankhya.util.StringUtils;

import java.math.BigDecimal;

public class ZdnTabelaCampoListener extends PersistenceEventAdapter {

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {
        DynamicVO vo = (DynamicVO) event.getVo();
        DynamicVO campoVO = findCampo(vo.asBigDecimal("NUCAMPO"));
        if (StringUtils.isEmpty(vo.asString("TIPO")) && campoVO != null) {
            vo.setProperty("TIPO", campoVO.asString("TIPCAMPO"));
        }
    }

    @Override
    public void beforeUpdate(PersistenceEvent event) throws Exception {
        DynamicVO vo = (DynamicVO) event.getVo();
        DynamicVO campoVO = findCampo(vo.asBigDecimal("NUCAMPO"));
        if (StringUtils.isEmpty(vo.asString("TIPO")) && campoVO != null) {
            vo.setProperty("TIPO", campoVO.asString("TIPCAMPO"));
        }
    }

    /**
     * Opens its own session for the lookup and closes it in finally; any exception is printed and
     * turned into null, so a failed lookup leaves TIPO untouched.
     */
    public DynamicVO findCampo(BigDecimal nucampo) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            JapeWrapper campoDAO = JapeFactory.dao("Campo");
            return campoDAO.findOne("NUCAMPO = ?", nucampo);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            JapeSession.close(hnd);
        }
    }
}
