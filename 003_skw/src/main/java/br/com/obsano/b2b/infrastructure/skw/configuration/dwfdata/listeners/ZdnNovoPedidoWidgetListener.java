/*
 * Rejects widget rows that lack the fields required for their TIPO, running the same check before
 * insert and before update. The checks are grouped by TIPO. "PE" needs a table, three fixed order
 * fields and a rule. "PR" and "DP" need a table and a rule. "BN" and "MB" need a carousel code.
 * "CD" needs at least one of five card fields. Any other TIPO, including null, passes unchecked.
 * The first missing field found stops the save with its own message.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.vo.DynamicVO;

public class ZdnNovoPedidoWidgetListener extends PersistenceEventAdapter {

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {

        DynamicVO widgetVO = (DynamicVO) event.getVo();

        validarCamposObrigatorios(widgetVO);
    }

    @Override
    public void beforeUpdate(PersistenceEvent event) throws Exception {

        DynamicVO widgetVO = (DynamicVO) event.getVo();

        validarCamposObrigatorios(widgetVO);
    }

    /**
     * Each group compares the literal with equals, so a null TIPO matches none of them. Within
     * "PE" the fields are checked in order, so a row missing both CODCTL and REGRA reports only
     * the table.
     */
    public void validarCamposObrigatorios(DynamicVO widgetVO) {

        if ("PE".equals(widgetVO.asString("TIPO"))) {

            if (widgetVO.asBigDecimal("CODCTL") == null) {
                throw new RuntimeException("É necessário preencher a tabela em widgets do tipo 'Pedidos'!");
            }
            if (widgetVO.asBigDecimal("PE_CODCTB_ID") == null) {
                throw new RuntimeException("É necessário preencher o campo fixo 'ID' do pedido em widgets do tipo 'Pedidos'!");
            }
            if (widgetVO.asBigDecimal("PE_CODCTB_DATA") == null) {
                throw new RuntimeException("É necessário preencher o campo fixo 'DATA' do pedido em widgets do tipo 'Pedidos'!");
            }
            if (widgetVO.asBigDecimal("PE_CODCTB_VALOR") == null) {
                throw new RuntimeException("É necessário preencher o campo fixo 'VALOR' do pedido em widgets do tipo 'Pedidos'!");
            }
            if (widgetVO.asString("REGRA") == null) {
                throw new RuntimeException("É necessário preencher o campo 'Regra' em widgets do tipo 'Pedidos'!");
            }
        }

        if ("PR".equals(widgetVO.asString("TIPO")) || "DP".equals(widgetVO.asString("TIPO"))) {

            if (widgetVO.asBigDecimal("CODCTL") == null) {
                throw new RuntimeException("É necessário preencher a tabela em widgets do tipo 'Produtos'!");
            }
            if (widgetVO.asString("REGRA") == null) {
                throw new RuntimeException("É necessário preencher o campo 'Regra' em widgets do tipo 'Produtos'!");
            }

        }

        // Type and carousel code sit in one test, so a "BN" or "MB" row with CA_CODCAR set passes.
        if (("BN".equals(widgetVO.asString("TIPO")) || "MB".equals(widgetVO.asString("TIPO"))) && widgetVO.asBigDecimal("CA_CODCAR") == null) {
            throw new RuntimeException("É necessário preencher o código do carrossel em widgets do tipo 'Banner' e 'Mini banner'!");
        }

        if ("CD".equals(widgetVO.asString("TIPO"))) {

            if (validaPreenchimentoCards(widgetVO)) {
                throw new RuntimeException("É necessário preencher pelo menos 1 card em widgets do tipo 'Cards informativos'!");
            }
        }
    }

    /**
     * Returns true when all five card fields are null, which is the failing case; filling any one,
     * such as CD_CARD3, makes it false and the widget is accepted.
     */
    private boolean validaPreenchimentoCards(DynamicVO widgetVO) {

        return widgetVO.asBigDecimal("CD_CARD1") == null &&
                widgetVO.asBigDecimal("CD_CARD2") == null &&
                widgetVO.asBigDecimal("CD_CARD3") == null &&
                widgetVO.asBigDecimal("CD_CARD4") == null &&
                widgetVO.asBigDecimal("CD_CARD5") == null;
    }
}
