/*
 * Loads one page of campaigns for a portal user, either active or finished, by running an SQL
 * script read from the classpath, with one script for Oracle and one for SQL Server, picked by the
 * current database. Both methods fill placeholder comments in the script with the portal code, the
 * user's profile, the current time and the paging window. Each row then becomes a
 * CampanhaSkwEntity and at once a domain Campanha. The total count comes from a TOTAL column on
 * the first row, and a JDBC session is opened per call and closed in finally.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.campanha;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.labs.homologacao.InspetorUtils;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.campanha.Campanha;
import br.com.obsano.b2b.domain.portal.campanha.CampanhasPaginado;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.infrastructure.skw.portal.campanha.types.CampanhaSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.ImagemSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;
import br.com.obsano.b2b.infrastructure.skw.utils.ResourceUtil;

import com.sankhya.util.JdbcUtils;
import com.sankhya.util.StringUtils;
import com.sankhya.util.TimeUtils;

import io.codetec.persistence.CodeRepository;

import java.util.ArrayList;

import org.apache.commons.io.IOUtils;

public class CampanhaObsanoRepository extends CodeRepository<CampanhaSkwEntity, CampanhaSkwID> {

    /**
     * These names serve both as script placeholders and as result-set column labels, so renaming
     * one changes both uses.
     */
    private static final String CODCGP = "CODCGP";
    private static final String PERFIL = "PERFIL";
    private static final String ATIVO = "ATIVO";

    /**
     * Builds a CampanhasPaginado from the active-campaigns script; total stays 0 when the page is
     * empty, since it is only read from a returned row.
     */
    public CampanhasPaginado findAllAtivas(PortalUsuarioID usuarioID, int page, int size) {
        var campanhas = new ArrayList<Campanha>();
        var jdbc = (JdbcWrapper)null;
        var sql = (NativeSql)null;
        var total = 0;
        var isFirst = true;

        try {
            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();
            String oracle = "code/queries/portal/campanha/CampanhaObsanoRepository_queBuscaTodasCampanhasAtivasPaginadoOracle.sql";
            String sqlServer = "code/queries/portal/campanha/CampanhaObsanoRepository_queBuscaTodasCampanhasAtivasPaginadoSqlServer.sql";
            // The script is read fully into the NativeSql inside this block, so the stream can
            // close before any placeholder is replaced.
            try (var scriptIS = ResourceUtil.getRequiredResourceAsStream(InspetorUtils.isOracleDb() ? oracle : sqlServer)) {
                sql = new NativeSql(jdbc);
                sql.appendSql(IOUtils.toString(scriptIS));
            }
            sql.replaceSQLComment(CODCGP, usuarioID.getPortalID().getValue());
            // The profile and the date are quoted here to become SQL string literals, while the
            // portal code, offset and size go in as bare numbers.
            sql.replaceSQLComment(PERFIL, "'" + PerfilSkwType.of(usuarioID.getPerfil()).getValue() + "'");
            // The current time is sent as text in dd/MM/yyyy HH:mm, so the script has to parse
            // that exact pattern to compare it with campaign dates.
            sql.replaceSQLComment("DATA", "'" + TimeUtils.getNow("dd/MM/yyyy HH:mm") + "'");
            // PAGINA is a row offset counted from page 0: page 2 with size 10 skips 20 rows, and
            // page 0 skips none, the same as 0 * size.
            sql.replaceSQLComment("PAGINA", String.valueOf(page == 0 ? 0 : page * size));
            sql.replaceSQLComment("TAMANHO", String.valueOf(size));
            var rs = sql.executeQuery();
            while (rs.next()) {
                // TOTAL is taken from the first row only; values on later rows are ignored.
                if (isFirst) {
                    total = rs.getBigDecimal("TOTAL").intValue();
                    isFirst = false;
                }
                var habilitaProdRelacionado = rs.getString("HABPRODRELACIONADO");
                // A null ATIVO or HABPRODRELACIONADO defaults to NAO and a null PERFIL stays null,
                // while TIPO and TIPOIMAGEM go to their of lookups without a null check.
                campanhas.add(new CampanhaSkwEntity(
                        CampanhaSkwID.with(rs.getBigDecimal(CODCGP), rs.getBigDecimal("CODCAM")),
                        rs.getString("TITULO"),
                        rs.getString("DESCRCURTA"),
                        CampanhaSkwType.of(rs.getString("TIPO")),
                        rs.getString(PERFIL) != null ? PerfilSkwType.of(rs.getString(PERFIL)) : null,
                        rs.getBigDecimal("ORDEM"),
                        rs.getString("DESCRICAO"),
                        ImagemSkwType.of(rs.getString("TIPOIMAGEM")),
                        rs.getString("URLIMAGEM"),
                        rs.getBytes("IMAGEM"),
                        rs.getTimestamp("DTINICIO"), rs.getTimestamp("DTFIM"),
                        rs.getString(ATIVO) != null ? CheckboxSkwType.of(rs.getString(ATIVO)) : CheckboxSkwType.of(CheckboxType.NAO),
                        rs.getString("LINK"),
                        rs.getString("CATEGORIA"),
                        rs.getBigDecimal("CODGUS"),
                        StringUtils.clobAsString(rs.getClob("REGRAPRODUTOS")),
                        habilitaProdRelacionado != null ? CheckboxSkwType.of(habilitaProdRelacionado) : CheckboxSkwType.of(CheckboxType.NAO)
                ).toAggregate());
            }
            // The result set is closed here only when every row was read; the finally block
            // releases the statement and the session either way.
            JdbcUtils.closeResultSet(rs);
        } catch (Exception e) {
            // Errors are printed and rethrown, so the caller never receives a partial page or
            // a wrong total.
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // These run whether or not the query succeeded, and sql may still be null if loading
            // the script failed.
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }
        return CampanhasPaginado.with(campanhas, total);
    }

    /**
     * Same flow as findAllAtivas, differing only in the scripts for finished campaigns, so a
     * change to the row mapping has to be made in both methods.
     */
    public CampanhasPaginado findAllFinalizadas(PortalUsuarioID usuarioID, int page, int size) {
        var campanhas = new ArrayList<Campanha>();
        var jdbc = (JdbcWrapper)null;
        var sql = (NativeSql)null;
        var total = 0;
        var isFirst = true;

        try {
            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();
            String oracle = "code/queries/portal/campanha/CampanhaObsanoRepository_queBuscaTodasCampanhasFinalizadasPaginadoOracle.sql";
            String sqlServer = "code/queries/portal/campanha/CampanhaObsanoRepository_queBuscaTodasCampanhasFinalizadasPaginadoSqlServer.sql";
            try (var scriptIS = ResourceUtil.getRequiredResourceAsStream(InspetorUtils.isOracleDb() ? oracle : sqlServer)) {
                sql = new NativeSql(jdbc);
                sql.appendSql(IOUtils.toString(scriptIS));
            }
            sql.replaceSQLComment(CODCGP, usuarioID.getPortalID().getValue());
            sql.replaceSQLComment(PERFIL, "'" + PerfilSkwType.of(usuarioID.getPerfil()).getValue() + "'");
            sql.replaceSQLComment("DATA", "'" + TimeUtils.getNow("dd/MM/yyyy HH:mm") + "'");
            sql.replaceSQLComment("PAGINA", String.valueOf(page == 0 ? 0 : page * size));
            sql.replaceSQLComment("TAMANHO", String.valueOf(size));
            var rs = sql.executeQuery();
            while (rs.next()) {
                if (isFirst) {
                    total = rs.getBigDecimal("TOTAL").intValue();
                    isFirst = false;
                }
                var habilitaProdRelacionado = rs.getString("HABPRODRELACIONADO");
                campanhas.add(new CampanhaSkwEntity(
                        CampanhaSkwID.with(rs.getBigDecimal(CODCGP), rs.getBigDecimal("CODCAM")),
                        rs.getString("TITULO"),
                        rs.getString("DESCRCURTA"),
                        CampanhaSkwType.of(rs.getString("TIPO")),
                        rs.getString(PERFIL) != null ? PerfilSkwType.of(rs.getString(PERFIL)) : null,
                        rs.getBigDecimal("ORDEM"),
                        rs.getString("DESCRICAO"),
                        ImagemSkwType.of(rs.getString("TIPOIMAGEM")),
                        rs.getString("URLIMAGEM"),
                        rs.getBytes("IMAGEM"),
                        rs.getTimestamp("DTINICIO"), rs.getTimestamp("DTFIM"),
                        rs.getString(ATIVO) != null ? CheckboxSkwType.of(rs.getString(ATIVO)) : CheckboxSkwType.of(CheckboxType.NAO),
                        rs.getString("LINK"),
                        rs.getString("CATEGORIA"),
                        rs.getBigDecimal("CODGUS"),
                        StringUtils.clobAsString(rs.getClob("REGRAPRODUTOS")),
                        habilitaProdRelacionado != null ? CheckboxSkwType.of(habilitaProdRelacionado) : CheckboxSkwType.of(CheckboxType.NAO)
                ).toAggregate());
            }
            JdbcUtils.closeResultSet(rs);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }
        return CampanhasPaginado.with(campanhas, total);
    }

}
