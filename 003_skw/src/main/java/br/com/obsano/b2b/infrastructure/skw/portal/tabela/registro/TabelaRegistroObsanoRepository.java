/*
 * Reads table records for the portal in three ways: a paginated query assembled by
 * FinderTabelaBuilder that returns ResultSql rows, a paginated dynamic finder on an entity that
 * returns DynamicVO objects, and a plain row count. The first copies a TabelaFinderParam into the
 * builder and runs it. The other two get the DWF entity facade themselves and release their
 * session or JDBC resources in finally blocks, wrapping any checked failure in a RuntimeException.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.util.FinderWrapper;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.pagination.PageRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.sql.FinderTabelaBuilder;
import br.com.obsano.b2b.infrastructure.skw.sql.model.ResultSql;
import br.com.obsano.b2b.infrastructure.skw.sql.model.TabelaFinderParam;

import com.sankhya.util.JdbcUtils;
import com.sankhya.util.StringUtils;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.List;

public class TabelaRegistroObsanoRepository {

    /**
     * Passes every part of the param (columns, table, criteria, ordering, offset and limit,
     * resource, base class, links and their columns) to the builder unchanged, then lets execute()
     * build and run the query.
     */
    public List<ResultSql> findAllPaginado(TabelaFinderParam param) throws Exception {
        FinderTabelaBuilder builder = new FinderTabelaBuilder();
        builder.setFields(param.getColunas());
        builder.setTabela(param.getTabela());
        builder.addCriteria(param.getCriteria());
        builder.addOrdenacao(param.getOrdenacao());
        builder.addPaginacao(param.getOffset(), param.getLimit());
        builder.setResource(param.getResource());
        builder.setBaseClass(param.getBaseClass());
        builder.addLigacoes(param.getLigacoes());
        builder.addColunasLigacoes(param.getColunasLigacoes());
        return builder.execute();
    }

    /**
     * Loads one page of the entity through the facade's dynamic finder, using criteria as the
     * finder's where clause. Any exception is rethrown as a RuntimeException.
     */
    public Collection<DynamicVO> findAllPaginado(String entity, PageRequest pageRequest, String criteria) {
        JapeSession.SessionHandle hnd = null;
        try {
            // The handle is kept outside the try so the finally block can close the session
            // whether the lookup succeeds or throws.
            hnd = JapeSession.open();
            EntityFacade dwf = EntityFacadeFactory.getDWFFacade();


            FinderWrapper find = new FinderWrapper(entity, criteria);
            // The page and page size come from pageRequest, as set up in addPaginacao.
            addPaginacao(find, pageRequest);


            Collection<DynamicVO> allValuesVOs = dwf.findByDynamicFinderAsVO(find);
            return allValuesVOs;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Counts the rows of tabela that match criteria using native SQL. Example: tabela "T" with
     * criteria "A = 1" runs "SELECT COUNT(*) FROM T WHERE A = 1".
     */
    public Integer count(String tabela, String criteria) {
        JdbcWrapper jdbc = null;
        NativeSql sql = null;
        try {
            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();
            sql = new NativeSql(jdbc);
            // An empty criteria becomes " 1 = 1 " so the WHERE keyword always has a condition.
            // Criteria is appended as raw text, so it must be a complete SQL condition.
            sql.appendSql("SELECT COUNT(*) ")
                    .appendSql("FROM ")
                    .appendSql(tabela)
                    .appendSql(" WHERE ")
                    .appendSql((StringUtils.isEmpty(criteria) ? " 1 = 1 " : criteria));
            ResultSet rs = sql.executeQuery();
            // COUNT(*) returns a single row, so its first column is the count. The final return of
            // 0 is reached only if no row comes back.
            if(rs.next()) {
                return rs.getInt(1);
            }
            JdbcUtils.closeResultSet(rs);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // Runs on every path, including the early return inside the try, so the statement and
            // the JDBC session are always released.
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }
        return 0;
    }

    /**
     * Copies page and perPage from the request into the finder's Pagination object. How pages are
     * numbered is decided by FinderWrapper.
     */
    private void addPaginacao(FinderWrapper find, PageRequest pageRequest) {
        FinderWrapper.Pagination pagination = new FinderWrapper.Pagination();
        pagination.setPage(pageRequest.getPage());
        pagination.setPageSize(pageRequest.getPerPage());
        find.setPagination(pagination);
    }

}
