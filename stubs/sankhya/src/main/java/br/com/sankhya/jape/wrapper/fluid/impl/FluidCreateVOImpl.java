// Stand-in for the ERP host: the fields of a new row of an entity; save inserts it through the data
// layer (firing its events) and returns the stored VO.
package br.com.sankhya.jape.wrapper.fluid.impl;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.fluid.FluidCreateVO;
import br.com.sankhya.standin.Jape;
import br.com.sankhya.standin.Row;

public class FluidCreateVOImpl implements FluidCreateVO {
    private final String entityName;
    private final Row row;

    public FluidCreateVOImpl(String entityName) {
        this.entityName = entityName;
        this.row = new Row(entityName);
    }

    @Override
    public FluidCreateVO set(String field, Object value) {
        row.setProperty(field, value);
        return this;
    }

    @Override
    public DynamicVO save() throws Exception {
        return Jape.insert(entityName, row);
    }
}
