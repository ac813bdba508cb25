// Stand-in for the ERP host: the DAO of one entity - finds rows by key or by a where clause (table
// alias "this", ? parameters) and creates, updates and deletes them through the fluid VOs.
package br.com.sankhya.jape.wrapper;

import br.com.sankhya.jape.wrapper.fluid.FluidCreateVO;
import br.com.sankhya.jape.wrapper.fluid.FluidUpdateVO;
import br.com.sankhya.jape.wrapper.fluid.impl.FluidCreateVOImpl;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.standin.Jape;
import br.com.sankhya.standin.Row;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class JapeWrapper {
    private final String entityName;

    public JapeWrapper(String entityName) {
        this.entityName = entityName;
    }

    public DynamicVO findByPK(Object... key) throws Exception {
        return Jape.findByPK(entityName, key);
    }

    /** The first row that matches, or null. */
    public DynamicVO findOne(String where, Object... args) throws Exception {
        List<Row> rows = Jape.select(entityName, where, args, null, 1, 0);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public Collection<DynamicVO> find(String where, Object... args) throws Exception {
        return findAndOrderBy(where, null, args);
    }

    public Collection<DynamicVO> findAndOrderBy(String where, String orderBy, Object... args) throws Exception {
        return new ArrayList<>(Jape.select(entityName, where, args, orderBy, 0, 0));
    }

    public FluidCreateVO create() {
        return new FluidCreateVOImpl(entityName);
    }

    /** The stored row with the key, to change with set and write with update. */
    public FluidUpdateVO prepareToUpdateByPK(Object... key) throws Exception {
        Row row = Jape.findByPK(entityName, key);
        if (row == null) {
            throw new IllegalStateException("Registro não encontrado: " + entityName + Arrays.toString(Jape.keyValues(key)));
        }
        return prepareToUpdate(row);
    }

    public FluidUpdateVO prepareToUpdate(DynamicVO vo) {
        Row row = (Row) vo;
        return new FluidUpdateVO() {
            @Override
            public FluidUpdateVO set(String field, Object value) {
                row.setProperty(field, value);
                return this;
            }

            @Override
            public void update() throws Exception {
                Jape.update(entityName, row);
            }
        };
    }

    /** Deletes the row with the key; false when there is none. */
    public boolean delete(Object... key) throws Exception {
        Row row = Jape.findByPK(entityName, key);
        if (row != null) {
            Jape.delete(entityName, row);
        }
        return row != null;
    }
}
