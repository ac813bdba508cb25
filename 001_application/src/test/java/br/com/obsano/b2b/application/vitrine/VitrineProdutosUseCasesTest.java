/*
 * Checks how the signed-in and the public storefront product lists turn a category id and a widget
 * id into the extra filter on the TabelaContexto they hand to the product query. The category and
 * widget lookups are Fakes that echo the requested id and carry fixed filter texts, so the filter
 * found on the context shows which lookup supplied it. Empty ids must cause no lookup at all,
 * which the tests show through the recorded calls. Each context is built fresh because the use
 * cases write their filter and arguments into it.
 */
package br.com.obsano.b2b.application.vitrine;

import br.com.obsano.b2b.application.Fake;
import br.com.obsano.b2b.application.vitrine.publico.retrive.produto.GetVitrineProdutosCommand;
import br.com.obsano.b2b.application.vitrine.retrive.get.DefaultGetVitrineProdutosUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetProdutosVitrineCommand;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.categoria.Categoria;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaGateway;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidget;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGateway;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineGateway;
import br.com.obsano.b2b.domain.types.PerfilType;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The storefront product lists: which category and widget filters reach the product query. */
class VitrineProdutosUseCasesTest {

    private static final PortalID PORTAL = PortalID.from("p1");
    private static final NovoPedidoID NOVO_PEDIDO = NovoPedidoID.from(PORTAL, "np", PerfilType.PARCEIRO);

    /**
     * Any category id is found, with "CAT_FILTER" as its filter text. As an instance field it is
     * rebuilt for each test method under JUnit's default per-method lifecycle, so calls start
     * empty.
     */
    private final Fake categorias = new Fake().on("findById", a -> Categoria.with((CategoriaID) a[0], null, true,
            "cat", null, "CAT_FILTER", null, null));
    /**
     * Only widget id "w-produto" is typed PRODUTO. Any other id comes back with a null type but
     * the same "WIDGET_RULE" text.
     */
    private final Fake widgets = new Fake().on("findById", a -> widget((NovoPedidoWidgetID) a[0],
            "w-produto".equals(((NovoPedidoWidgetID) a[0]).getWidgetId()) ? NovoPedidoWidgetType.PRODUTO : null));
    /**
     * The page both product queries return: table "t1", page 1 of size 10, total zero and no rows.
     */
    private final Object pagina = TabelaDados.from("t1", 1, 10, BigDecimal.ZERO, List.of());

    private static NovoPedidoWidget widget(final NovoPedidoWidgetID id, final NovoPedidoWidgetType tipo) {
        return NovoPedidoWidget.with(id, null, null, null, tipo, null, null, null, null, "WIDGET_RULE",
                null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Gives a new context on each call, because each execute writes into the context it receives.
     */
    private static TabelaContexto contexto() {
        return TabelaContexto.with(TabelaID.from(PORTAL, "produtos"));
    }

    @Test
    void signedInListSkipsAnEmptyCategoryAndAProductWidgetRuleWins() {
        final var gateway = new Fake().on("getProdutos", a -> pagina);
        final var useCase = new DefaultGetVitrineProdutosUseCase(gateway.as(VitrineGateway.class),
                new Fake().as(NovoPedidoGateway.class), categorias.as(CategoriaGateway.class), widgets.as(NovoPedidoWidgetGateway.class));

        final var ctx = contexto();
        // With empty strings for both ids, no lookup runs, and the context that reaches
        // getProdutos as its second argument has no filter.
        assertEquals("t1", useCase.execute(GetProdutosVitrineCommand.from(ctx, NOVO_PEDIDO, "", ""), 1, 10).getTabelaID());
        assertNull(((TabelaContexto) gateway.args.get("getProdutos")[1]).getFiltroAdicional());
        assertTrue(categorias.calls.isEmpty(), "an empty category id is skipped");
        assertTrue(widgets.calls.isEmpty(), "an empty widget id is skipped");

        final var withWidget = contexto();
        // With category null and a PRODUTO widget, the widget's rule becomes the filter.
        useCase.execute(GetProdutosVitrineCommand.from(withWidget, NOVO_PEDIDO, null, "w-produto"), 1, 10);
        assertEquals("WIDGET_RULE", withWidget.getFiltroAdicional());
        final var otherWidget = contexto();
        // A widget without the PRODUTO type adds no filter, even though it has a rule.
        useCase.execute(GetProdutosVitrineCommand.from(otherWidget, NOVO_PEDIDO, null, "w-banner"), 1, 10);
        assertNull(otherWidget.getFiltroAdicional());
    }

    @Test
    void publicListSkipsEmptyIdsAndAlwaysPassesTheNutabArgument() {
        final var registros = new Fake().on("findAllPaginado", a -> pagina);
        // Uses the full name because the public use case shares its simple name with the imported
        // signed-in one.
        final var useCase = new br.com.obsano.b2b.application.vitrine.publico.retrive.produto.list.DefaultGetVitrineProdutosUseCase(
                new Fake().as(ProdutoGateway.class), registros.as(TabelaRegistroGateway.class),
                categorias.as(CategoriaGateway.class), widgets.as(NovoPedidoWidgetGateway.class), new Fake().as(NovoPedidoGateway.class));

        final var ctx = contexto();
        // The total of zero comes from pagina through findAllPaginado, and empty ids again cause
        // no category lookup.
        assertEquals(BigDecimal.ZERO, useCase.execute(GetVitrineProdutosCommand.with(ctx, NOVO_PEDIDO, "", ""), 1, 10).getTotal());
        assertTrue(categorias.calls.isEmpty());
        assertNull(ctx.getFiltroAdicional());
        // Even with no category or widget, the context carries exactly one argument, keyed NUTAB.
        assertEquals(List.of("NUTAB"), ctx.getArgumentos().stream().map(a -> a.getChave()).toList());

        final var withCategory = contexto();
        // A category id alone puts that category's filter text on the context.
        useCase.execute(GetVitrineProdutosCommand.with(withCategory, NOVO_PEDIDO, "c1", null), 1, 10);
        assertEquals("CAT_FILTER", withCategory.getFiltroAdicional());
    }
}
