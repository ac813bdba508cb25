/*
 * Creates a sales order, meaning a CabecalhoNota header with its ItemNota lines, through the
 * commercial rule layer. It uses the two value classes as input. Calls must run in a fixed order:
 * inicializarCabecalho, then inicializarItems, then criar. The header value object and the item
 * pre-persist states live in instance fields between these calls, and each step depends on the
 * field the earlier one filled. The two initializers print errors and null their field instead of
 * throwing, so a failure only surfaces when criar rejects the missing state. criar inserts the
 * header, reads the generated NUNOTA and then inserts the items under that number.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.bmp.PersistentLocalEntity;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.vo.PrePersistEntityState;
import br.com.sankhya.modelcore.MGEModelException;
import br.com.sankhya.modelcore.comercial.BarramentoRegra;
import br.com.sankhya.modelcore.comercial.ComercialUtils;
import br.com.sankhya.modelcore.comercial.centrais.CACHelper;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.ws.ServiceContext;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CentralVendasObsanoB2BHelper {
    private PersistentLocalEntity modeloNotaEntity;
    /**
     * Set by inicializarCabecalho. It is null before that call and after a failed one.
     */
    private DynamicVO pedidoVO;
    /**
     * Rebuilt from scratch by each inicializarItems call. It is null before that call and after
     * any failure in it.
     */
    private Collection<PrePersistEntityState> items;


    /**
     * Errors are printed and not rethrown. On any error pedidoVO is left null.
     */
    public void inicializarCabecalho(CentralVendasCabecalhoObsanoB2B cabecalho) {
        try {
            // One timestamp feeds both DTMOV and DTNEG, so the two dates are equal.
            Timestamp dateNow = TimeUtils.getNow();
            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            // Starts from the entity's default values. The properties set below override those
            // defaults.
            this.pedidoVO = (DynamicVO) dwfFacade.getDefaultValueObjectInstance("CabecalhoNota");
            // Left empty here. criar reads the number from the new value object that the header
            // insert returns.
            this.pedidoVO.setProperty("NUNOTA", null);
            this.pedidoVO.setProperty("CODPARC", cabecalho.getCodParc());
            this.pedidoVO.setProperty("CODVEND", cabecalho.getCodVend());
            this.pedidoVO.setProperty("CODEMP", cabecalho.getCodEmp());
            this.pedidoVO.setProperty("CODTIPOPER", cabecalho.getCodTipOper());
            this.pedidoVO.setProperty("CODTIPVENDA", cabecalho.getCodTipNeg());
            this.pedidoVO.setProperty("DTMOV", dateNow);
            this.pedidoVO.setProperty("DTNEG", dateNow);
            this.pedidoVO.setProperty("HRMOV", null);
            this.pedidoVO.setProperty("STATUSNFE", null);
            this.pedidoVO.setProperty("STATUSNOTA", "P");
            this.pedidoVO.setProperty("VLRNOTA", BigDecimal.ZERO);

            // Copies the operation type's DHALTER and TIPMOV into the header. A null CODTIPOPER is
            // passed as zero here.
            DynamicVO topVO = ComercialUtils.getTipoOperacao(this.pedidoVO.asBigDecimalOrZero("CODTIPOPER"));
            this.pedidoVO.setProperty("DHTIPOPER", topVO.getProperty("DHALTER"));
            this.pedidoVO.setProperty("TIPMOV", topVO.getProperty("TIPMOV"));
            // This lookup uses asBigDecimal, not asBigDecimalOrZero, so a null codTipNeg reaches
            // it as null rather than zero.
            DynamicVO tipoNegVO = ComercialUtils.getTipoNegociacao(this.pedidoVO.asBigDecimal("CODTIPVENDA"));
            this.pedidoVO.setProperty("DHTIPVENDA", tipoNegVO.asTimestamp("DHALTER"));

            // Applied last, so these entries override every field above, including the values
            // copied from the operation and negotiation types.
            for (Map.Entry<String, Object> dado : cabecalho.getDados().entrySet()) {
                this.pedidoVO.setProperty(dado.getKey(), dado.getValue());
            }

        } catch (Exception e) {
            e.printStackTrace();
            this.pedidoVO = null;
        }
    }


    /**
     * Replaces any items built earlier. Errors are printed and not rethrown, and the list is then
     * left null.
     */
    public void inicializarItems(List<CentralVendasItemObsanoB2B> items) {
        JapeSession.SessionHandle hnd = null;
        JdbcWrapper jdbc = null;

        try {
            // A session and a JDBC wrapper are open while the states are built. The finally block
            // closes both even when an error occurs.
            hnd = JapeSession.open();
            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfFacade.getJdbcWrapper();

            // This check is inside the try, so a missing header is only printed. items is left
            // null, and criar then rejects a null or empty list.
            if (this.pedidoVO == null) {
                throw new MGEModelException("Por favor inicialize o cabeçalho da Nota!");
            }

            this.items = new ArrayList<>();

            // Each item becomes a default ItemNota value object and then a pre-persist state. One
            // failing item nulls the whole list and does not keep a partial one.
            for (CentralVendasItemObsanoB2B item : items) {
                DynamicVO itemNotaVO = this.inicializaItem(dwfFacade, item);

                PrePersistEntityState itemPreState = PrePersistEntityState.build(dwfFacade, "ItemNota", itemNotaVO);
                this.items.add(itemPreState);
            }

        } catch (Exception e) {
            e.printStackTrace();
            this.items = null;
        } finally {
            JdbcWrapper.closeSession(jdbc);
            JapeSession.close(hnd);
        }
    }

    /**
     * Returns the generated NUNOTA. Any exception, including its own checks, is printed and
     * rethrown as an MGEModelException that carries only the message.
     */
    public BigDecimal criar() throws MGEModelException {
        try {
            // Takes the current service context, which the CACHelper calls below receive.
            ServiceContext ctx = ServiceContext.getCurrent();
            EntityFacade entityFacade = EntityFacadeFactory.getDWFFacade();

            BigDecimal nuNota = null;

            if (this.pedidoVO == null) {
                throw new MGEModelException("Por favor informe inicialize o cabeÃ§alho da nota!");
            } else if (this.items == null || this.items.isEmpty()) {
                throw new MGEModelException("Por favor informe inicialize o item da nota!");
            }

            PrePersistEntityState cabPreState = PrePersistEntityState.build(entityFacade, "CabecalhoNota", this.pedidoVO);
            CACHelper cacHelper = new CACHelper();

            // Inserts the header through the commercial rule bus. The resulting new value object
            // is where the generated NUNOTA comes from.
            BarramentoRegra bRegrasCab = cacHelper.incluirAlterarCabecalho(ctx, cabPreState);
            DynamicVO novaNota = bRegrasCab.getState().getNewVO();

            if (novaNota == null) {
                throw new MGEModelException("Erro interno: Não foi possivel gerar a nota.");
            }

            nuNota = novaNota.asBigDecimal("NUNOTA");

            // Insere os itens no pedido
            JapeSession.putProperty("ignorar.liberacao.alcada", Boolean.TRUE);

            // The session property is set only around the item insert. The finally block resets it
            // to FALSE even when the insert throws.
            try {
                cacHelper.incluirAlterarItem(nuNota, ctx, this.items, false);
            } finally {
                JapeSession.putProperty("ignorar.liberacao.alcada", Boolean.FALSE);
            }

            return nuNota;

        } catch (Exception e) {
            e.printStackTrace();
            throw new MGEModelException(e.getMessage());
        }

    }

    /**
     * Order matters here. VLRDESC and PERCDESC are first zeroed, PERCDESC is then overwritten with
     * the item's percentage, VLRDESC changes only for a nonzero discount value, and the dados
     * entries override everything.
     */
    private DynamicVO inicializaItem(EntityFacade entityFacade, CentralVendasItemObsanoB2B item) throws Exception {
        DynamicVO itemVO = (DynamicVO) entityFacade.getDefaultValueObjectInstance("ItemNota");

        itemVO.setProperty("CODPROD", item.getCodProd());
        itemVO.setProperty("CONTROLE", item.getControle());
        itemVO.setProperty("QTDNEG", item.getQuantidade());
        itemVO.setProperty("CODVOL", item.getUnidade());
        itemVO.setProperty("VLRDESC", BigDecimal.ZERO);
        itemVO.setProperty("PERCDESC", BigDecimal.ZERO);
        itemVO.setProperty("QTDCONFERIDA", BigDecimal.ZERO);
        itemVO.setProperty("QTDENTREGUE", BigDecimal.ZERO);
        itemVO.setProperty("QTDFAT", BigDecimal.ZERO);
        itemVO.setProperty("PESOLIQ", BigDecimal.ZERO);
        itemVO.setProperty("PESOBRUTO", BigDecimal.ZERO);
        itemVO.setProperty("VLRUNIT", item.getPrecoUnitario());
        itemVO.setProperty("PRECOBASE", item.getPrecoUnitario());
        itemVO.setProperty("VLRUNIDPAD", item.getPrecoUnitario());
        // Taken from the item as is, with no check against quantity times price.
        itemVO.setProperty("VLRTOT", item.getPrecoTotal());
        itemVO.setProperty("PERCDESC", item.getPercentualDesconto());

        // The line discount is the per-unit discount times the quantity, computed in BigDecimal. For
        // example, 2.5 × 4 gives 10.0. A null quantity throws here.
        if (!BigDecimalUtil.isNullOrZero(item.getValorDesconto())) {
            BigDecimal valorDesc = item.getValorDesconto().multiply(item.getQuantidade());
            itemVO.setProperty("VLRDESC", valorDesc);
        }

        itemVO.setProperty("CODVEND", item.getCodVend());
        itemVO.setProperty("NUTAB", item.getNuTab());
        itemVO.setProperty("CODLOCALORIG", item.getCodLocal());

        // Runs after every fixed field is set, so a key here replaces any value derived above.
        for (Map.Entry<String, Object> dado : item.getDados().entrySet()) {
            itemVO.setProperty(dado.getKey(), dado.getValue());
        }

        return itemVO;
    }
}
