/*
 * Loads the widgets of a new-order page from the widget repository and turns them into domain
 * aggregates. Banner-type widgets are kept only when a matching active carousel exists. Both list
 * lookups filter by portal, new-order code, profile and active flag, then run each row through
 * widgetTipoIsCarrossel. Carousel rows go on to carrosselIsValido, which picks a profile and asks
 * the carousel repository for one row matching buildFindByCarrosselQuery. Non-carousel rows are
 * always kept, and findById maps a single row or returns null when none is found.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget;

import br.com.sankhya.modelcore.labs.homologacao.InspetorUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidget;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import com.sankhya.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class NovoPedidoWidgetObsanoGateway implements NovoPedidoWidgetGateway {

    /**
     * Source of widget rows; its loaded entities already carry argument keys for table-type
     * widgets.
     */
    private final NovoPedidoWidgetObsanoRepository widgetRepository;
    private final CarrosselObsanoRepository carrosselRepository;
    /**
     * Read only when a user id is given, to take the profile from the user's key.
     */
    private final PortalUsuarioCodeRepository usuarioRepository;

    public NovoPedidoWidgetObsanoGateway(final NovoPedidoWidgetObsanoRepository widgetRepository, 
                                        final CarrosselObsanoRepository carrosselRepository, 
                                        final PortalUsuarioCodeRepository usuarioRepository) {
        this.widgetRepository = widgetRepository;
        this.carrosselRepository = carrosselRepository;
        this.usuarioRepository = usuarioRepository;
    }

    @Override
    public List<NovoPedidoWidget> findByNovoPedidoID(final NovoPedidoID novoPedidoID, final PortalUsuarioID usuarioID) {
        final List<NovoPedidoWidget> widgets = new ArrayList<>();
        // PerfilSkwType.of turns the domain profile into its stored code, and only rows with ATIVO
        // = 'S' are returned.
        final String criteria =
                "CODCGP = " + novoPedidoID.getPortalID().getValue() + " AND " +
                "CODNPD = " + novoPedidoID.getId() + " AND " +
                "PERFIL = '" + PerfilSkwType.of(novoPedidoID.getPerfil()).getValue() + "' AND " +
                "ATIVO = 'S'";
        final List<NovoPedidoWidgetSkwEntity> widgetsSkw = this.widgetRepository.findByCriteria(criteria);
        for (final NovoPedidoWidgetSkwEntity widgetSkw: widgetsSkw) {
            if (widgetTipoIsCarrossel(widgetSkw)) {
                // The user id is passed on, so the carousel must match that user's profile.
                if (this.carrosselIsValido(widgetSkw, usuarioID)) {
                    widgets.add(widgetSkw.toAggregate());
                }
            } else {
                widgets.add(widgetSkw.toAggregate());
            }
        }
        return widgets;
    }

    @Override
    public NovoPedidoWidget findById(final NovoPedidoWidgetID id) {
        // The domain id is split into the four key columns before lookup.
        final NovoPedidoWidgetSkwEntity widgetSkw = this.widgetRepository.findById(NovoPedidoWidgetSkwID.from(id));
        if (Objects.nonNull(widgetSkw)) {
            return widgetSkw.toAggregate();
        }
        return null;
    }

    @Override
    public Set<NovoPedidoWidget> findAll(final NovoPedidoID novoPedidoID) {
        // A HashSet keeps no order, and widgets equal under NovoPedidoWidget's equals collapse
        // into one entry.
        final Set<NovoPedidoWidget> widgets = new HashSet<>();
        final String criteria =
                "CODCGP = " + novoPedidoID.getPortalID().getValue() + " AND " +
                "CODNPD = " + novoPedidoID.getId() + " AND " +
                "PERFIL = '" + PerfilSkwType.of(novoPedidoID.getPerfil()).getValue() + "' AND " +
                "ATIVO = 'S'";
        final List<NovoPedidoWidgetSkwEntity> widgetsSkw = this.widgetRepository.findByCriteria(criteria);
        for (final NovoPedidoWidgetSkwEntity widgetSkw: widgetsSkw) {
            if (widgetTipoIsCarrossel(widgetSkw)) {
                // No user here, so carousels are checked against the partner profile.
                if (this.carrosselIsValido(widgetSkw, null)) {
                    widgets.add(widgetSkw.toAggregate());
                }
            } else {
                widgets.add(widgetSkw.toAggregate());
            }
        }
        return widgets;
    }

    private boolean widgetTipoIsCarrossel(final NovoPedidoWidgetSkwEntity widgetSkw) {
        // BANNER and MINI_BANNER are the types treated as carousel widgets.
        return (NovoPedidoWidgetType.BANNER.equals(widgetSkw.getTipo().getType()) ||
                NovoPedidoWidgetType.MINI_BANNER.equals(widgetSkw.getTipo().getType()));
    }

    // Without a user the partner profile is assumed; the widget is valid only if an active carousel matches.
    private boolean carrosselIsValido(final NovoPedidoWidgetSkwEntity widgetSkw, final PortalUsuarioID usuarioID) {
        PerfilSkwType perfilSkwType = PerfilSkwType.of(PerfilType.PARCEIRO);
        if (Objects.nonNull(usuarioID)) {
            final PortalUsuarioSkwEntity usuarioSkw = this.usuarioRepository.findById(PortalUsuarioSkwID.from(usuarioID));
            perfilSkwType = usuarioSkw.getId().getPerfil();
        }
        // findOne gives null when no carousel row passes the filter, which turns into false below.
        final CarrosselSkwEntity carrosselSkw = this.carrosselRepository.findOne(this.buildFindByCarrosselQuery(widgetSkw, perfilSkwType));
        if (Objects.isNull(carrosselSkw)) {
            return false;
        }
        return true;
    }

    private String buildFindByCarrosselQuery(final NovoPedidoWidgetSkwEntity widgetSkw, final PerfilSkwType perfilSkwType) {
        final StringBuilder query = new StringBuilder();
        // The carousel is looked up in the widget's own portal, by the carousel code stored on the
        // widget.
        query.append("CODCGP = ").append(widgetSkw.getId().getCodPortal());
        query.append(" AND CODCAR = ").append(widgetSkw.getCodCarrossel());
        query.append(" AND ATIVO = 'S'");
        // A carousel with no PERFIL set matches any profile.
        query.append(" AND (PERFIL = '").append(perfilSkwType.getValue()).append("' OR PERFIL IS NULL)");
        // Duration 'V' passes with no date check, while 'P' must hold the current time between
        // DTINICIO and DTFIM. For 'P' the text reads "(TIPODURACAO = 'V' OR (TIPODURACAO = 'P' AND
        // <dates>))", where the helper closes the inner parenthesis and the append below closes
        // the outer one.
        query.append(" AND (TIPODURACAO  = 'V' OR (TIPODURACAO = 'P' AND ")
                .append(this.buildValidacaoDataDuracaoCarrossselQuery()).append(")");
        return query.toString();

    }

    // Period check against the current time; also closes the inner parenthesis opened by the caller.
    private String buildValidacaoDataDuracaoCarrossselQuery() {
        try {
            // On Oracle both stored dates go through TO_CHAR and back at minute precision, so
            // seconds are dropped before comparing with the current minute.
            if (InspetorUtils.isOracleDb()) {
                return  " TO_DATE(TO_CHAR(DTINICIO,'DD/MM/YYYY HH24:MI'), 'DD/MM/YYYY HH24:MI') <= TO_DATE('" + TimeUtils.getNow("dd/MM/yyyy HH:mm") + "', 'DD/MM/YYYY HH24:MI') AND " +
                        "TO_DATE(TO_CHAR(DTFIM,'DD/MM/YYYY HH24:MI'), 'DD/MM/YYYY HH24:MI') >= TO_DATE('" + TimeUtils.getNow("dd/MM/yyyy HH:mm") + "', 'DD/MM/YYYY HH24:MI'))";
            } else {
                // On other databases the current "dd/MM/yyyy HH:mm" text is cast to DATETIME and
                // compared with the stored columns directly.
                return  " DTINICIO <= CAST('" + TimeUtils.getNow("dd/MM/yyyy HH:mm") + "' AS DATETIME) AND " +
                        "DTFIM >= CAST('" + TimeUtils.getNow("dd/MM/yyyy HH:mm") + "' AS DATETIME))";
            }
        } catch (final Exception e) {
            // If the database check or the time formatting throws, the period test becomes always
            // true, so every 'P' carousel passes regardless of its dates.
            return " 1 = 1)";
        }
    }
}
