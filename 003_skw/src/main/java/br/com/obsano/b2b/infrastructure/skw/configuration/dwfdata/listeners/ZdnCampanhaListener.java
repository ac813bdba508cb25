/*
 * Before a campaign row is saved, fills defaults on insert and rejects rows that lack required
 * fields on both insert and update. Insert sets ATIVO and HABPRODRELACIONADO to "N" when they are
 * null, then both hooks run the same two validations; an exception thrown there aborts the save.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.vo.DynamicVO;

import java.sql.Timestamp;

/**
 * Listener dos eventos BeforeInsert e BeforeUpdate da tabela de Campanhas
 */
public class ZdnCampanhaListener extends PersistenceEventAdapter {

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {
        DynamicVO campanhaVO = (DynamicVO) event.getVo();

        // Defaults are set before validation, so a null HABPRODRELACIONADO becomes "N" and the
        // related-products rule check passes.
        if (campanhaVO.asString("ATIVO") == null) {
            campanhaVO.setProperty("ATIVO", "N");
        }

        if (campanhaVO.asString("HABPRODRELACIONADO") == null) {
            campanhaVO.setProperty("HABPRODRELACIONADO", "N");
        }

        validaPreenchimentoData(campanhaVO);
        validaPreenchimentoRegraProdutosRelacionados(campanhaVO);
    }

    @Override
    public void beforeUpdate(PersistenceEvent event) throws Exception {
        DynamicVO campanhaVO = (DynamicVO) event.getVo();

        // Update sets no defaults, so the checks see the values exactly as sent with the row.
        validaPreenchimentoData(campanhaVO);
        validaPreenchimentoRegraProdutosRelacionados(campanhaVO);
    }

    /**
     * Valida se o usuario preencheu as datas quando o tipo for Periodo
     */
    public void validaPreenchimentoData(DynamicVO campanhaVO) {
        Timestamp dtInicio = campanhaVO.asTimestamp("DTINICIO");
        Timestamp dtFim = campanhaVO.asTimestamp("DTFIM");
        // A campaign of type "P" needs both DTINICIO and DTFIM; one missing date is enough to
        // fail.
        if (campanhaVO.asString("TIPO").equals("P") && (dtInicio == null || dtFim == null)) {
            throw new RuntimeException("É necessário preencher a data de início e fim de campanhas do tipo 'Período'!");
        }
    }

    /**
     * Valida se o usuario preencheu a regra dos produtos relacionados
     */
    public void validaPreenchimentoRegraProdutosRelacionados(DynamicVO campanhaVO) {
        // Only the exact value "S" enables the rule check; null or any other value skips it.
        boolean habilitaProdRelacionados = "S".equals(campanhaVO.asString("HABPRODRELACIONADO"));
        if (habilitaProdRelacionados && campanhaVO.asString("REGRAPRODUTOS") == null) {
            throw new RuntimeException("É necessário preencher a regra da listagem de produtos relacionados!");
        }
    }

}
