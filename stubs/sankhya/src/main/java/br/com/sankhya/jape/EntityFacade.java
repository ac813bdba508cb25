// Stand-in for the ERP host: the entity facade - finds, creates and removes entity rows through the
// data layer, and hands out JDBC access and the database's description.
package br.com.sankhya.jape;

import br.com.sankhya.jape.bmp.PersistentLocalEntity;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.util.FinderWrapper;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.vo.EntityVO;
import br.com.sankhya.standin.Database;
import br.com.sankhya.standin.Jape;
import br.com.sankhya.standin.Row;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class EntityFacade {

    public JdbcWrapper getJdbcWrapper() {
        return new JdbcWrapper();
    }

    public DSDescriptor getDSDescriptor() {
        return new DSDescriptor();
    }

    /** An empty VO of the entity, to fill and hand to createEntity. */
    public EntityVO getDefaultValueObjectInstance(String entityName) {
        return new Row(entityName);
    }

    public PersistentLocalEntity createEntity(String entityName, EntityVO vo) throws Exception {
        Row row = (Row) vo;
        return new PersistentLocalEntity(entityName, Jape.insert(entityName, row));
    }

    /** The row with the key (values, Object[] or EntityPrimaryKey); PersistenceException when there is none. */
    public PersistentLocalEntity findEntityByPrimaryKey(String entityName, Object key) throws Exception {
        Row row = Jape.findByPK(entityName, key);
        if (row == null) {
            throw new PersistenceException("Registro não encontrado: " + entityName + Arrays.toString(Jape.keyValues(key)));
        }
        return new PersistentLocalEntity(entityName, row);
    }

    public EntityVO findEntityByPrimaryKeyAsVO(String entityName, Object key) throws Exception {
        return findEntityByPrimaryKey(entityName, key).getValueObject();
    }

    public Collection<PersistentLocalEntity> findByDynamicFinder(FinderWrapper finder) throws Exception {
        Collection<PersistentLocalEntity> result = new ArrayList<>();
        for (DynamicVO vo : findByDynamicFinderAsVO(finder)) {
            result.add(new PersistentLocalEntity(finder.getEntity(), (Row) vo));
        }
        return result;
    }

    public Collection<DynamicVO> findByDynamicFinderAsVO(FinderWrapper finder) throws Exception {
        int max = finder.getMaxResults();
        int offset = 0;
        if (finder.getPagination() != null && finder.getPagination().getPageSize() > 0) {
            max = finder.getPagination().getPageSize();
            offset = finder.getPagination().getPage() * max;
        }
        return new ArrayList<>(Jape.select(finder.getEntity(), finder.getCriteria(), finder.getFinderArguments(),
                finder.getOrderBy(), max, offset));
    }

    /** Removes every row the finder finds, one by one (each removal fires its events). */
    public int removeByCriteria(FinderWrapper finder) throws Exception {
        Collection<DynamicVO> rows = findByDynamicFinderAsVO(finder);
        for (DynamicVO vo : rows) {
            Jape.delete(finder.getEntity(), (Row) vo);
        }
        return rows.size();
    }

    /** The database behind the facade: dialect 0 Oracle, 1 SQL Server. */
    public static class DSDescriptor {
        public int getDialect() {
            return Database.dialect();
        }

        /** The major version of the database. */
        public int getDatabaseVersion() throws SQLException {
            return Database.connection().getMetaData().getDatabaseMajorVersion();
        }
    }
}
