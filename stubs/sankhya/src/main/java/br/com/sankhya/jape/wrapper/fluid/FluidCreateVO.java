// Stand-in for the ERP host: the fields of a row to insert; save inserts it.
package br.com.sankhya.jape.wrapper.fluid;

import br.com.sankhya.jape.vo.DynamicVO;

public interface FluidCreateVO {
    FluidCreateVO set(String field, Object value);

    DynamicVO save() throws Exception;
}
