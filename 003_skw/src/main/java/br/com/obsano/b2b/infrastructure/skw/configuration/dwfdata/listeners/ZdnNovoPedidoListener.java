/*
 * Validates and defaults a new-order configuration row before it is saved and, after saving,
 * passes the price and stock procedure fields to their helper classes. The before-insert and
 * before-update hooks apply the same rules. Null discount flags become "N". A "P" profile with
 * either discount flag at "S" is rejected. A "VIT" type with a "V" profile is rejected. A null
 * ENVIAEMAILPEDIDO becomes "S". The after hooks run once the row is stored, so the helpers receive
 * the saved row.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.event.ModifingFields;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.infrastructure.skw.configuration.loader.ClassloaderMap;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque.NovoPedidoAtualizacaoProcedureEstoqueHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.dinamica.NovoPedidoAtualizacaoProcedurePrecoHelper;

import com.sankhya.util.StringUtils;

public class ZdnNovoPedidoListener extends PersistenceEventAdapter {

    /**
     * Column names shared by the insert and update hooks.
     */
    private static final String DESCPERC = "DESCPERC";
    private static final String DESCVLR = "DESCVLR";
    private static final String PERFIL = "PERFIL";
    private static final String PROCPRECO = "PROCPRECO";
    private static final String PROCEST = "PROCEST";

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {

        DynamicVO vo = (DynamicVO) event.getVo();

        // Setting both flags first keeps the equals calls in the profile check below from hitting
        // null. For example, DESCPERC null with DESCVLR "S" becomes "N" and "S", and the row is
        // then rejected if PERFIL is "P".
        if (vo.asString(DESCPERC) == null) vo.setProperty(DESCPERC, "N");
        if (vo.asString(DESCVLR) == null) vo.setProperty(DESCVLR, "N");

        if (("P".equals(vo.asString(PERFIL))) && (vo.asString(DESCPERC).equals("S") || vo.asString(DESCVLR).equals("S"))) {
            throw new RuntimeException("Não é possível habilitar desconto em pedidos no perfil Parceiro!");
        }

        if ("VIT".equals(vo.asString("TIPO")) && "V".equals(vo.asString(PERFIL))) {
            throw new RuntimeException("Não é possível um Novo pedido ser do tipo 'Vitrine' possuindo o perfil Vendedor!");
        }

        if(vo.asString("ENVIAEMAILPEDIDO") == null){
            vo.setProperty("ENVIAEMAILPEDIDO", "S");
        }
    }

    @Override
    public void afterInsert(PersistenceEvent event) throws Exception {

        DynamicVO vo = (DynamicVO) event.getVo();

        // On insert a procedure is applied only when its field holds a non-empty value; an empty
        // PROCPRECO skips the price helper entirely.
        if (!StringUtils.isEmpty(vo.asString(PROCPRECO))) {
            NovoPedidoAtualizacaoProcedurePrecoHelper.atualizarProcedure(vo, vo.asString(PROCPRECO));
        }

        if (!StringUtils.isEmpty(vo.asString(PROCEST))) {
            NovoPedidoAtualizacaoProcedureEstoqueHelper.atualizarProcedure(vo, vo.asString(PROCEST));
        }
    }

    @Override
    public void beforeUpdate(PersistenceEvent event) throws Exception {

        DynamicVO vo = (DynamicVO) event.getVo();

        // The same defaults and rules as on insert apply here, so an update cannot turn on a
        // discount for a "P" profile either.
        if (vo.asString(DESCPERC) == null) vo.setProperty(DESCPERC, "N");
        if (vo.asString(DESCVLR) == null) vo.setProperty(DESCVLR, "N");

        if (("P".equals(vo.asString(PERFIL))) && (vo.asString(DESCPERC).equals("S") || vo.asString(DESCVLR).equals("S"))) {
            throw new RuntimeException("Não é possível habilitar desconto em pedidos no perfil Parceiro!");
        }

        if ("VIT".equals(vo.asString("TIPO")) && "V".equals(vo.asString(PERFIL))) {
            throw new RuntimeException("Não é possível um Novo pedido ser do tipo 'Vitrine' possuindo o perfil Vendedor!");
        }

        if(vo.asString("ENVIAEMAILPEDIDO") == null){
            vo.setProperty("ENVIAEMAILPEDIDO", "S");
        }
    }

    @Override
    public void afterUpdate(PersistenceEvent event) throws Exception {

        DynamicVO vo = (DynamicVO) event.getVo();
        ModifingFields modifingFields = event.getModifingFields();

        // The classloader is registered only when this update changed CODMODULO and it still has a
        // value; clearing it to null registers nothing.
        if(vo.asBigDecimal("CODMODULO") != null && modifingFields.isModifing("CODMODULO")){
            ClassloaderMap.getInstance().ensureRegisterClassloader(vo.asBigDecimal("CODMODULO"));
        }

        // Unlike on insert, the helper runs whenever the field changed, even if the new value is
        // empty or null, so clearing the field is also passed on.
        if (modifingFields.isModifing(PROCPRECO)) {
            NovoPedidoAtualizacaoProcedurePrecoHelper.atualizarProcedure(vo, vo.asString(PROCPRECO));
        }

        if (modifingFields.isModifing(PROCEST)) {
            NovoPedidoAtualizacaoProcedureEstoqueHelper.atualizarProcedure(vo, vo.asString(PROCEST));
        }
    }
}
