// Stand-in for the ERP host's order entry: inserts the order header (TGFCAB, numbered MAX+1) and
// its items (TGFITE, numbered in sequence) through the data layer, and totals the header (VLRNOTA) from its items.
package br.com.sankhya.modelcore.comercial.centrais;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.vo.PrePersistEntityState;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.modelcore.comercial.BarramentoRegra;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.standin.Database;
import br.com.sankhya.ws.ServiceContext;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collection;

public class CACHelper {

    public BarramentoRegra incluirAlterarCabecalho(ServiceContext ctx, PrePersistEntityState cabState) throws Exception {
        DynamicVO cab = cabState.getNewVO();
        if (cab.asBigDecimal("NUNOTA") == null) {
            cab.setProperty("NUNOTA", next("SELECT MAX(NUNOTA) FROM TGFCAB"));
        }
        EntityFacade dwf = EntityFacadeFactory.getDWFFacade();
        dwf.createEntity("CabecalhoNota", cab);
        DynamicVO saved = JapeFactory.dao("CabecalhoNota").findByPK(cab.asBigDecimal("NUNOTA"));
        BarramentoRegra regras = BarramentoRegra.build(CACHelper.class, "regrasCAC.xml", null);
        regras.setState(PrePersistEntityState.build(dwf, "CabecalhoNota", saved));
        return regras;
    }

    public void incluirAlterarItem(BigDecimal nuNota, ServiceContext ctx, Collection<PrePersistEntityState> itens,
                                   boolean recalcular) throws Exception {
        EntityFacade dwf = EntityFacadeFactory.getDWFFacade();
        for (PrePersistEntityState itemState : itens) {
            DynamicVO item = itemState.getNewVO();
            item.setProperty("NUNOTA", nuNota);
            if (item.asBigDecimal("SEQUENCIA") == null) {
                item.setProperty("SEQUENCIA", next("SELECT MAX(SEQUENCIA) FROM TGFITE WHERE NUNOTA = ?", nuNota));
            }
            dwf.createEntity("ItemNota", item);
        }
        try (PreparedStatement ps = Database.connection().prepareStatement("UPDATE TGFCAB SET VLRNOTA = "
                + "(SELECT COALESCE(SUM(VLRTOT - COALESCE(VLRDESC, 0)), 0) FROM TGFITE WHERE NUNOTA = ?) WHERE NUNOTA = ?")) {
            ps.setObject(1, nuNota);
            ps.setObject(2, nuNota);
            ps.executeUpdate();
        }
    }

    private static BigDecimal next(String sql, Object... params) throws Exception {
        try (PreparedStatement ps = Database.connection().prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                BigDecimal max = rs.next() ? rs.getBigDecimal(1) : null;
                return max == null ? BigDecimal.ONE : max.add(BigDecimal.ONE);
            }
        }
    }
}
