/*
 * Extends the generic persistence repository so that loaded widget entities of product,
 * product-detail or order type get their argument keys. The keys are merged from the arguments of
 * the widget's table and from the widget's own argument rows. Other widget types are left as
 * loaded. Both lookups catch any exception and return the keys gathered so far, which is an empty
 * set when the query itself fails. A failing source therefore only shrinks the merged set and
 * never stops the load.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget;

import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.argumento.NovoPedidoWidgetArgumentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.argumento.NovoPedidoWidgetArgumentoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.argumento.NovoPedidoWidgetArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento.TabelaArgumentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento.TabelaArgumentoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento.TabelaArgumentoObsanoRepository;

import io.codetec.persistence.CodeRepository;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NovoPedidoWidgetObsanoRepository extends CodeRepository<NovoPedidoWidgetSkwEntity, NovoPedidoWidgetSkwID> {

    private final NovoPedidoWidgetArgumentoObsanoRepository widgetArgumentoObsanoRepository;
    private final TabelaArgumentoObsanoRepository tabelaArgumentoObsanoRepository;

    public NovoPedidoWidgetObsanoRepository(final NovoPedidoWidgetArgumentoObsanoRepository widgetArgumentoObsanoRepository,
                                           final TabelaArgumentoObsanoRepository tabelaArgumentoObsanoRepository) {
        this.widgetArgumentoObsanoRepository = widgetArgumentoObsanoRepository;
        this.tabelaArgumentoObsanoRepository = tabelaArgumentoObsanoRepository;
    }

    /**
     * Overridden CodeRepository hook that receives an entity after it is loaded.
     */
    @Override
    protected void postLoad(final NovoPedidoWidgetSkwEntity skwEntity) {
        if (this.widgetTipoTabela(skwEntity)) {
            // Collecting into one HashSet means a key present in both the table and the widget
            // appears once.
            final Set<String> argumentos = new HashSet<>();
            argumentos.addAll(this.getArgumentosTabela(skwEntity));
            argumentos.addAll(this.getArgumentosWidget(skwEntity));
            // The merged set replaces whatever arguments the entity had.
            skwEntity.setArgumentos(argumentos);
        }
    }

    private boolean widgetTipoTabela(final NovoPedidoWidgetSkwEntity widget) {
        return (NovoPedidoWidgetType.PRODUTO.equals(widget.getTipo().getType()) ||
                (NovoPedidoWidgetType.DETALHE_PRODUTO.equals(widget.getTipo().getType()) ||
                 NovoPedidoWidgetType.PEDIDO.equals(widget.getTipo().getType())));
    }

    private Set<String> getArgumentosTabela(final NovoPedidoWidgetSkwEntity skwEntity) {
        final Set<String> argumentos = new HashSet<>();
        try {
            // The table key is built from the widget's portal code plus the table code stored on
            // the widget.
            final TabelaSkwID tabelaSkwID = TabelaSkwID.with(skwEntity.getId().getCodPortal(), skwEntity.getCodTabela());
            final List<TabelaArgumentoSkwEntity> argumentosTabela = this.tabelaArgumentoObsanoRepository.findAllByTabelaID(tabelaSkwID);
            // Only the key part (getChave) of each table argument is kept, not its value.
            argumentosTabela.stream().forEach(argumentoTabelaSkw -> argumentos.add(argumentoTabelaSkw.getId().getChave()));
            return argumentos;
        } catch (Exception e) {
            return argumentos;
        }
    }

    private Set<String> getArgumentosWidget(final NovoPedidoWidgetSkwEntity skwEntity) {
        final Set<String> argumentos = new HashSet<>();
        try {
            final NovoPedidoWidgetSkwID widgetSkwID = skwEntity.getId();
            // All four parts of the widget's primary key are matched, so only this widget's own
            // argument rows are read.
            final String criteria =
                    "CODCGP = " + widgetSkwID.getCodPortal() + " AND " +
                    "CODNPD = " + widgetSkwID.getCodNovoPedido() + " AND " +
                    "PERFIL = '" + widgetSkwID.getPerfil().getValue() + "' AND " +
                    "CODWDG = " + widgetSkwID.getCodWidget();
            final List<NovoPedidoWidgetArgumentoSkwEntity> argumentosWidgets = this.widgetArgumentoObsanoRepository.findByCriteria(criteria);
            argumentosWidgets.stream().forEach(argumentoWidgetSkw -> argumentos.add(argumentoWidgetSkw.getId().getChave()));
            return argumentos;
        } catch (Exception e) {
            return argumentos;
        }
    }
}
