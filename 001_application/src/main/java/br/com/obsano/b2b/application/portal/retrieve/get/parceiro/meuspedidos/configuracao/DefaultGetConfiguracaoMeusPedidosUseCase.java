/*
 * Builds the 'Meus pedidos' configuration for a portal. execute loads
 * ParceiroMeusPedidosConfiguracao from MeusPedidosGateway, and buildOutput assembles the result
 * from the stored table IDs plus a detail block and native actions. buildDetalheOutput combines
 * the detail table with optional item and invoice sub-tables. Whenever an invoice table is
 * configured, it gets the five actions from boleto, nota, xml, nfse and xmlNFSe. All generated
 * actions are built from literals, not from the gateway.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.meuspedidos.configuracao;

import br.com.obsano.b2b.application.portal.retrieve.get.commons.TabelaConfiguracaoOutput;
import br.com.obsano.b2b.application.tabela.retrieve.config.TabelaAcaoOutput;
import br.com.obsano.b2b.domain.exceptions.DomainException;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.parceiro.meuspedidos.MeusPedidosGateway;
import br.com.obsano.b2b.domain.portal.parceiro.meuspedidos.ParceiroMeusPedidosConfiguracao;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoID;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoSelecaoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoType;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.domain.types.ComponenteType;
import br.com.obsano.b2b.domain.validation.Error;

import java.util.HashSet;
import java.util.Set;

public class DefaultGetConfiguracaoMeusPedidosUseCase extends GetConfiguracaoMeusPedidosUseCase {

    private final MeusPedidosGateway gateway;

    public DefaultGetConfiguracaoMeusPedidosUseCase(final MeusPedidosGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ParceiroPedidoConfiguracaoOutput execute(final PortalID portalID) {
        final ParceiroMeusPedidosConfiguracao configuracaoMeusPedidos = this.gateway.getConfiguracao(portalID);
        if (configuracaoMeusPedidos != null) return buildOutput(configuracaoMeusPedidos);
        throw DomainException.with(new Error("Erro ao obter configuração de 'Meus pedidos'."));
    }

    /**
     * Copies componente, the table IDs and habilitaAnexo from the domain object and adds the two
     * built parts; with turns the TabelaIDs into strings.
     */
    private ParceiroPedidoConfiguracaoOutput buildOutput(
            final ParceiroMeusPedidosConfiguracao configuracaoPedido
    ) {
        return ParceiroPedidoConfiguracaoOutput.with(
                configuracaoPedido.getComponente(),
                configuracaoPedido.getTabelaID(),
                configuracaoPedido.getTabelaOrcamentoID(),
                buildDetalheOutput(configuracaoPedido),
                buildAcoesNativasOutput(configuracaoPedido),
                configuracaoPedido.isHabilitaAnexo()
        );
    }

    /**
     * The detail table ID is passed on as is, while the item and invoice parts may each be null
     * when their table ID is not configured.
     */
    private ParceiroPedidoDetalheConfiguracaoOutput buildDetalheOutput(final ParceiroMeusPedidosConfiguracao configuracaoPedido) {
        return ParceiroPedidoDetalheConfiguracaoOutput.with(
                configuracaoPedido.getTabelaDetalheID(),
                buildItensOutput(configuracaoPedido),
                buildFaturasOutput(configuracaoPedido)
        );
    }

    /**
     * Returns two fixed actions, 'Refazer Pedido' and 'Confirmar', independent of the stored
     * configuration. Both are REGISTRO actions with single selection, and they differ in action
     * ID, context type and icon.
     */
    private Set<TabelaAcaoOutput> buildAcoesNativasOutput(final ParceiroMeusPedidosConfiguracao configuracaoPedido) {
        final Set<TabelaAcao> acoes = new HashSet<>();
        // The portal and table IDs are literals, not the caller's portalID, so these action IDs
        // are identical on every request.
        final TabelaID tabelaID = TabelaID.from(PortalID.from("1"), "-1");
        final TabelaAcaoID tabelaAcaoID = TabelaAcaoID.from(tabelaID, "-1");
        final TabelaAcao tabelaAcaoRefazerPedido = TabelaAcao.with(tabelaAcaoID, "Refazer Pedido", "Refazer Pedido", TabelaAcaoType.REGISTRO, TabelaAcaoSelecaoType.UNICA, -1, null, null, null, TabelaAcaoContextoType.REFAZER_PEDIDO, null, IconeType.REFAZER_PEDIDO);
        acoes.add(tabelaAcaoRefazerPedido);

        final TabelaAcaoID tabelaAcaoConfirmarID = TabelaAcaoID.from(tabelaID, "-2");
        final TabelaAcao tabelaAcaoConfirmarPedido = TabelaAcao.with(tabelaAcaoConfirmarID, "Confirmar", "Confirmar", TabelaAcaoType.REGISTRO, TabelaAcaoSelecaoType.UNICA, -2, null, null, null, TabelaAcaoContextoType.CONFIRMAR_PEDIDO, null, IconeType.CONFIRMAR_PEDIDO);
        acoes.add(tabelaAcaoConfirmarPedido);
        // Converted with TabelaAcaoOutput.fromSet, the same conversion the financial configuration
        // output uses for its actions.
        return TabelaAcaoOutput.fromSet(acoes);
    }

    private TabelaConfiguracaoOutput buildItensOutput(final ParceiroMeusPedidosConfiguracao configuracaoPedido) {
        // Without an items table the items block is null rather than an empty configuration.
        if (configuracaoPedido.getTabelaItensID() == null) return null;
        // Item tables get no actions, hence the null action set.
        return TabelaConfiguracaoOutput.with(
                ComponenteType.TABELA,
                configuracaoPedido.getTabelaItensID(),
                null
        );
    }

    private TabelaConfiguracaoOutput buildFaturasOutput(final ParceiroMeusPedidosConfiguracao configuracaoPedido) {
        // Same rule as for items: without an invoice table the faturas block is null and no
        // actions are built.
        if (configuracaoPedido.getTabelaFaturaID() == null) return null;
        // A HashSet keeps no insertion order, so the order of the calls below does not carry into
        // the result.
        final Set<TabelaAcao> acoes = new HashSet<>();
        acoes.add(boleto());
        acoes.add(nota());
        acoes.add(xml());
        acoes.add(nfse());
        acoes.add(xmlNFSe());
        return TabelaConfiguracaoOutput.with(
                ComponenteType.TABELA,
                configuracaoPedido.getTabelaFaturaID(),
                acoes
        );
    }

    //acao de imprimir boleto.
    public TabelaAcao boleto() {
        // Uses the seven-argument TabelaAcao.with overload; this literal action ID is the same in
        // all five invoice actions.
        return TabelaAcao.with(TabelaAcaoID.from(TabelaID.from(PortalID.from("1"), "-1"), "-1"),
                "Imprimir Boleto",
                "Imprimir Boleto",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -3,
                TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_BOLETO);
    }

    //acao de baixar nota.
    public TabelaAcao nota() {
        // Differs from boleto only in its labels, number and context type.
        return TabelaAcao.with(TabelaAcaoID.from(TabelaID.from(PortalID.from("1"), "-1"), "-1"),
                "Download da nota",
                "Download da nota",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -2,
                TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_NOTA);
    }

    //acao de baixar xml.
    public TabelaAcao xml() {
        // Same shape as nota, with the XML context type.
        return TabelaAcao.with(TabelaAcaoID.from(TabelaID.from(PortalID.from("1"), "-1"), "-1"),
                "Download XML",
                "Download XML",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -1,
                TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_XML);
    }

    //acao de baixar nota de serviço.
    public TabelaAcao nfse() {
        // Shares labels and number with nota; only the context type PARCEIRO_FINANCEIRO_NFSE
        // distinguishes them.
        return TabelaAcao.with(TabelaAcaoID.from(TabelaID.from(PortalID.from("1"), "-1"), "-1"),
                "Download da nota",
                "Download da nota",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -2,
                TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_NFSE);
    }

    //acao de baixar xml de serviço.
    public TabelaAcao xmlNFSe() {
        // Shares labels and number with xml; only PARCEIRO_FINANCEIRO_XML_NFSE distinguishes them.
        return TabelaAcao.with(TabelaAcaoID.from(TabelaID.from(PortalID.from("1"), "-1"), "-1"),
                "Download XML",
                "Download XML",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -1,
                TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_XML_NFSE);
    }
}
