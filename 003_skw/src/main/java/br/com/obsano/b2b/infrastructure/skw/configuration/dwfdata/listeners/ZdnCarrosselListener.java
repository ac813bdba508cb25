package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.vo.DynamicVO;

import java.sql.Timestamp;

/**
 * Listener dos eventos BeforeInsert e BeforeUpdate da tabela de Carrossel, sendo realizada uma validacao quando o tipo
 * de duracao selecionado for Periodo
 */
public class ZdnCarrosselListener extends PersistenceEventAdapter {

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {
        DynamicVO carrosselVO = (DynamicVO) event.getVo();

        // The default is set only on insert; updates keep whatever ATIVO holds.
        if (carrosselVO.asString("ATIVO") == null) {
            carrosselVO.setProperty("ATIVO", "N");
        }

        validaPreenchimentoData(carrosselVO);
    }
    
    @Override
    public void beforeUpdate(PersistenceEvent event) throws Exception {
        DynamicVO carrosselVO = (DynamicVO) event.getVo();

        validaPreenchimentoData(carrosselVO);
    }
        
    /**
     * Valida se o usuario preencheu as datas quando o tipo for Periodo
     */
    public void validaPreenchimentoData(DynamicVO carrosselVO) {
        Timestamp dtInicio = carrosselVO.asTimestamp("DTINICIO");
        Timestamp dtFim = carrosselVO.asTimestamp("DTFIM");

        // Comparing from the literal side lets a null TIPODURACAO skip the check instead of
        // failing. Only the presence of both dates is required, not their order.
        if ("P".equals(carrosselVO.asString("TIPODURACAO")) && (dtInicio == null || dtFim == null)) {
            throw new RuntimeException("É necessário preencher a data de início e fim de um carrossel do tipo de duração 'Período'!");
        }
    }

}
