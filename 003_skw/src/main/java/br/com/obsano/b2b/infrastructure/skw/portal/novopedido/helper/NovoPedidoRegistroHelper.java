/*
 * Decides which native actions an order row in a portal table offers: redoing the order and
 * confirming it. The three public builders each read the current user's profile and portal code,
 * open a Jape session and load the portal record. Each then loads the order header keyed by the
 * record's first index value and sets the action set computed by acoesHabilitadas. On any error
 * they print the stack trace and return their input as it then stands. The session is closed in
 * finally on every path. The per-order checks run native SQL on ZDBPED and TGFCAB.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.helper;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaRegistroDetalhe;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Set;

public class NovoPedidoRegistroHelper {
    /**
     * Changes each item in place and returns the same dados object. If one item fails, the loop
     * stops: items before it keep their new actions, and it and later items keep what they had.
     */
    public static TabelaDados<TabelaRegistro> buildLista(TabelaDados<TabelaRegistro> dados) throws Exception {
        PerfilSkwType perfil = PortalAuthenticacao.getCurrent().getPerfil();
        BigDecimal codPortal = PortalAuthenticacao.getCurrent().getPortalID().getCodPortal();

        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();

            DynamicVO portalVO = JapeFactory
                    .dao("ZdnPortal")
                    .findByPK(codPortal);

            for (TabelaRegistro dado : dados.getItems()) {
                // Uses the first index value as the header's primary key; an empty index set makes
                // iterator().next() throw NoSuchElementException, which the catch below absorbs.
                DynamicVO cabecalhoNotaVO = JapeFactory.dao("CabecalhoNota")
                        .findByPK(dado.getIndices().iterator().next().getValor());

                dado.setAcoesNativas(acoesHabilitadas(cabecalhoNotaVO, portalVO, perfil));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Swallows every failure despite the throws clause, so callers get dados back rather
            // than an exception.
            return dados;
        } finally {
            JapeSession.close(hnd);
        }

        return dados;
    }

    /**
     * Single-record form of buildLista with the same lookup order and the same error handling.
     */
    public static TabelaRegistro buildRegistro(TabelaRegistro dado) throws Exception {
        PerfilSkwType perfil = PortalAuthenticacao.getCurrent().getPerfil();
        BigDecimal codPortal = PortalAuthenticacao.getCurrent().getPortalID().getCodPortal();

        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();

            DynamicVO portalVO = JapeFactory.dao("ZdnPortal").findByPK(codPortal);

            DynamicVO cabecalhoNotaVO = JapeFactory.dao("CabecalhoNota").findByPK(dado.getIndices().iterator().next().getValor());

            dado.setAcoesNativas(acoesHabilitadas(cabecalhoNotaVO, portalVO, perfil));
        } catch (Exception e) {
            e.printStackTrace();
            return dado;
        } finally {
            JapeSession.close(hnd);
        }
        return dado;
    }

    /**
     * Starts empty and adds each action independently, so the result holds none, one or both.
     * Because of the short-circuit &&, the TGFCAB status query runs only when the portal enables
     * the confirm button for this profile.
     */
    private static Set<TabelaAcaoContextoType> acoesHabilitadas(DynamicVO cabecalhoNotaVO, DynamicVO portalVO, PerfilSkwType perfil) {
        Set<TabelaAcaoContextoType> acoesHabilitas = new HashSet<>();

        if (habilitaRefazerPedido(cabecalhoNotaVO.asBigDecimal("NUNOTA"))) {
            acoesHabilitas.add(TabelaAcaoContextoType.REFAZER_PEDIDO);
        }
        if (exibirBotaoConfirmacaoEstaHabilitado(portalVO, perfil) && habilitaBotaoConfirmar(cabecalhoNotaVO.asBigDecimal("NUNOTA"))) {
            acoesHabilitas.add(TabelaAcaoContextoType.CONFIRMAR_PEDIDO);
        }
        return acoesHabilitas;
    }

    /**
     * True only when ZDBPED has a row for this NUNOTA. Any exception yields false, which hides the
     * redo action. The inner finally releases the statement and the session before the outer catch
     * runs.
     */
    private static boolean habilitaRefazerPedido(BigDecimal nuNota) {
        boolean refazerPedido = false;

        try {
            JdbcWrapper jdbc = null;
            NativeSql sql = null;

            try {
                EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
                jdbc = dwfEntityFacade.getJdbcWrapper();
                sql = new NativeSql(jdbc);
                sql.appendSql("SELECT 1 FROM ZDBPED WHERE NUNOTA = " + nuNota);
                ResultSet rs = sql.executeQuery();
                if (rs.next()) {
                    refazerPedido = true;
                }

            } finally {
                NativeSql.releaseResources(sql);
                JdbcWrapper.closeSession(jdbc);
            }
        } catch (Exception e) {
            refazerPedido = false;
        }

        return refazerPedido;
    }

    /**
     * Inverts notaFoiConfirmada, so the button stays enabled unless the order reads as confirmed.
     */
    private static boolean habilitaBotaoConfirmar(BigDecimal nuNota) {
        boolean habilitaConfirmar = true;

        if (notaFoiConfirmada(nuNota)) {
            habilitaConfirmar = false;
        }

        return habilitaConfirmar;
    }

    /**
     * An order counts as confirmed only when its TGFCAB row has STATUSNOTA "L". A missing row
     * gives false; for example, status "P" gives false, so the button can show.
     */
    private static boolean notaFoiConfirmada(BigDecimal nuNota) {
        boolean notaConfirmada = false;

        try {
            JdbcWrapper jdbc = null;
            NativeSql sql = null;

            try {
                EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
                jdbc = dwfEntityFacade.getJdbcWrapper();
                sql = new NativeSql(jdbc);
                sql.appendSql("SELECT STATUSNOTA FROM TGFCAB WHERE NUNOTA = " + nuNota);
                ResultSet rs = sql.executeQuery();
                if (rs.next()) {
                    if ("L".equals(rs.getString("STATUSNOTA"))) {
                        notaConfirmada = true;
                    }
                }
            } finally {
                NativeSql.releaseResources(sql);
                JdbcWrapper.closeSession(jdbc);
            }
        } catch (Exception e) {
            // On an error the order is treated as confirmed, so habilitaBotaoConfirmar returns
            // false and the confirm button stays hidden.
            notaConfirmada = true;
        }

        return notaConfirmada;
    }

    /**
     * A null portal record gives false. The PARCEIRO profile reads P_MPD_HABILITACONFIRMPEDIDO and
     * every other profile reads V_PED_HABILITACONFIRMPEDIDO. Only the exact value "S" enables the
     * button.
     */
    private static boolean exibirBotaoConfirmacaoEstaHabilitado(DynamicVO portalVO, PerfilSkwType perfil) {
        boolean botaoHabilitado = false;

        if (null != portalVO) {
            if (PerfilSkwType.of(PerfilType.PARCEIRO).equals(perfil)) {
                if ("S".equals(portalVO.asString("P_MPD_HABILITACONFIRMPEDIDO"))) {
                    botaoHabilitado = true;
                }
            } else {
                if ("S".equals(portalVO.asString("V_PED_HABILITACONFIRMPEDIDO"))) {
                    botaoHabilitado = true;
                }
            }
        }

        return botaoHabilitado;
    }

    /**
     * Detail-record form of buildRegistro with identical steps. It declares no checked exception,
     * since the catch absorbs everything.
     */
    public static TabelaRegistroDetalhe buildRegistroDetalhe(TabelaRegistroDetalhe dado) {
        PerfilSkwType perfil = PortalAuthenticacao.getCurrent().getPerfil();
        BigDecimal codPortal = PortalAuthenticacao.getCurrent().getPortalID().getCodPortal();

        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();

            DynamicVO portalVO = JapeFactory.dao("ZdnPortal").findByPK(codPortal);

            DynamicVO cabecalhoNotaVO = JapeFactory.dao("CabecalhoNota").findByPK(dado.getIndices().iterator().next().getValor());

            dado.setAcoesNativas(acoesHabilitadas(cabecalhoNotaVO, portalVO, perfil));
        } catch (Exception e) {
            e.printStackTrace();
            return dado;
        } finally {
            JapeSession.close(hnd);
        }

        return dado;
    }
}
