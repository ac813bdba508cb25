/*
 * Builds the seller's order-screen configuration for a portal. execute loads a
 * VendedorPedidoTabelasConfiguracao from PedidoGateway, and a null result ends in a
 * DomainException. When present, buildOutput assembles the output from its table IDs, a detail
 * section of optional items and invoices tables, two native actions and the attachment flag. None
 * of the actions are read from the gateway: buildAcoesNativasOutput and the five public factory
 * methods create them in code with fixed IDs. buildFaturasOutput attaches the five invoice actions
 * only when an invoice table is configured.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.vendedor.pedidos.configuracao;

import br.com.obsano.b2b.application.portal.retrieve.get.commons.TabelaConfiguracaoOutput;
import br.com.obsano.b2b.application.tabela.retrieve.config.TabelaAcaoOutput;
import br.com.obsano.b2b.domain.exceptions.DomainException;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoID;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoSelecaoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoType;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.domain.portal.vendedor.pedido.PedidoGateway;
import br.com.obsano.b2b.domain.portal.vendedor.pedido.VendedorPedidoTabelasConfiguracao;
import br.com.obsano.b2b.domain.types.ComponenteType;
import br.com.obsano.b2b.domain.validation.Error;

import java.util.HashSet;
import java.util.Set;

public class DefaultGetConfiguracaoPedidoUseCase extends GetConfiguracaoPedidoUseCase {

    private PedidoGateway gateway;

    public DefaultGetConfiguracaoPedidoUseCase(
            final PedidoGateway gateway
    ) {
        this.gateway = gateway;
    }

    @Override
    public VendedorPedidoConfiguracaoOutput execute(final PortalID portalID) {
        VendedorPedidoTabelasConfiguracao configuracaoPedido = gateway.getConfiguracao(portalID);
        if (configuracaoPedido != null) {
            return buildOutput(configuracaoPedido);
        }
        throw DomainException.with(
                new Error("Erro ao obter configuração do pedido."));
    }

    /**
     * buildDetalheOutput always runs, so the configuration's detail table ID must be non-null,
     * because VendedorPedidoDetalheConfiguracaoOutput reads its id without a check. The main
     * tabelaID must be non-null for the same reason in VendedorPedidoConfiguracaoOutput.
     */
    private VendedorPedidoConfiguracaoOutput buildOutput(final VendedorPedidoTabelasConfiguracao configuracaoPedido) {
        return VendedorPedidoConfiguracaoOutput.with(
                configuracaoPedido.getComponente(),
                configuracaoPedido.getTabelaID(),
                configuracaoPedido.getTabelaOrcamentoID(),
                buildDetalheOutput(configuracaoPedido),
                buildAcoesNativasOutput(configuracaoPedido),
                configuracaoPedido.isHabilitaAnexo());
    }

    private Set<TabelaAcaoOutput> buildAcoesNativasOutput(final VendedorPedidoTabelasConfiguracao configuracaoPedido) {

        final var acoes = new HashSet<TabelaAcao>();

        // The table ID is fixed to portal "1" and table "-1", whatever portal is being queried;
        // the same pair is rebuilt in every factory method below.
        final var tabelaID = TabelaID.from(PortalID.from("1"), "-1");

        final var tabelaAcaoID = TabelaAcaoID.from(tabelaID, "-1");
        // Uses the twelve-argument TabelaAcao.with overload, which also takes an icon; the invoice
        // actions below use the seven-argument one without it.
        final var tabelaAcaoRefazerPedido = TabelaAcao.with(
                tabelaAcaoID,
                "Refazer Pedido",
                "Refazer Pedido",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -1,
                null,
                null,
                null,
                TabelaAcaoContextoType.REFAZER_PEDIDO,
                null,
                IconeType.REFAZER_PEDIDO
        );

        acoes.add(tabelaAcaoRefazerPedido);

        // The second native action differs from the first in its action id "-2", its label, its
        // numeric argument -2, its context type and its icon.
        final var tabelaAcaoConfirmarID = TabelaAcaoID.from(tabelaID, "-2");
        final var tabelaAcaoConfirmarPedido = TabelaAcao.with(
                tabelaAcaoConfirmarID,
                "Confirmar",
                "Confirmar",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -2,
                null,
                null,
                null,
                TabelaAcaoContextoType.CONFIRMAR_PEDIDO,
                null,
                IconeType.CONFIRMAR_PEDIDO
        );

        acoes.add(tabelaAcaoConfirmarPedido);

        // The actions are converted with TabelaAcaoOutput.fromSet; the HashSet gives them no
        // defined iteration order.
        return TabelaAcaoOutput.fromSet(acoes);
    }

    private VendedorPedidoDetalheConfiguracaoOutput buildDetalheOutput(final VendedorPedidoTabelasConfiguracao configuracaoPedido) {
        return VendedorPedidoDetalheConfiguracaoOutput.with(
                configuracaoPedido.getTabelaDetalheID(),
                buildItensOutput(configuracaoPedido),
                buildFaturasOutput(configuracaoPedido));
    }

    /**
     * Returns null when no items table is configured, so the detail output's itens is null rather
     * than an empty table. When a table is present, it is built with a null action set.
     */
    private TabelaConfiguracaoOutput buildItensOutput(final VendedorPedidoTabelasConfiguracao configuracaoPedido) {
        if (configuracaoPedido.getTabelaItensID() == null) return null;
        return TabelaConfiguracaoOutput.with(ComponenteType.TABELA, configuracaoPedido.getTabelaItensID(), null);
    }

    private TabelaConfiguracaoOutput buildFaturasOutput(final VendedorPedidoTabelasConfiguracao configuracaoPedido) {
        // Follows the same null rule as the items table: without an invoice table, no invoice
        // actions are built at all.
        if (configuracaoPedido.getTabelaFaturaID() == null) return null;

        // All five actions come from the public factory methods below and share one TabelaAcaoID
        // (table "-1", action "-1"); they differ in label, numeric argument and context type.
        final var acoes = new HashSet<TabelaAcao>();
        acoes.add(boleto());
        acoes.add(nota());
        acoes.add(xml());
        acoes.add(nfse());
        acoes.add(xmlNFSe());
        return TabelaConfiguracaoOutput.with(ComponenteType.TABELA, configuracaoPedido.getTabelaFaturaID(), acoes);
    }

    /**
     * Builds a new TabelaAcao on each call with the seven-argument TabelaAcao.with; the boleto
     * action carries -3 and the boleto financial context.
     */
    public TabelaAcao boleto() {
        final var tabelaID = TabelaID.from(PortalID.from("1"), "-1");
        final var tabelaAcaoID = TabelaAcaoID.from(tabelaID, "-1");
        return TabelaAcao.with(tabelaAcaoID,
                "Imprimir Boleto",
                "Imprimir Boleto",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -3,
                TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_BOLETO);
    }

    public TabelaAcao nota() {
        final var tabelaID = TabelaID.from(PortalID.from("1"), "-1");
        final var tabelaAcaoID = TabelaAcaoID.from(tabelaID, "-1");
        return TabelaAcao.with(tabelaAcaoID,
                "Download da nota",
                "Download da nota",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -2,
                TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_NOTA);
    }

    public TabelaAcao xml() {
        final var tabelaID = TabelaID.from(PortalID.from("1"), "-1");
        final var tabelaAcaoID = TabelaAcaoID.from(tabelaID, "-1");
        return TabelaAcao.with(tabelaAcaoID,
                "Download XML",
                "Download XML",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -1,
                TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_XML);
    }

    /**
     * Shares its second text argument, "Download da nota", and its numeric argument -2 with
     * nota(); only the first text and the context type tell the two apart.
     */
    public TabelaAcao nfse() {
        final var tabelaID = TabelaID.from(PortalID.from("1"), "-1");
        final var tabelaAcaoID = TabelaAcaoID.from(tabelaID, "-1");
        return TabelaAcao.with(tabelaAcaoID,
                "Download da NFSe",
                "Download da nota",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -2,
                TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_NFSE);
    }

    /**
     * Mirrors xml() the same way: the same second text "Download XML" and numeric argument -1, but
     * a different first text and context type.
     */
    public TabelaAcao xmlNFSe() {
        final var tabelaID = TabelaID.from(PortalID.from("1"), "-1");
        final var tabelaAcaoID = TabelaAcaoID.from(tabelaID, "-1");
        return TabelaAcao.with(tabelaAcaoID,
                "Download XML NFSe",
                "Download XML",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -1,
                TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_XML_NFSE);
    }
}
