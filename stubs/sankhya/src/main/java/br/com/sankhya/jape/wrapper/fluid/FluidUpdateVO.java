// Stand-in for the ERP host: the changes to a stored row; update writes them.
package br.com.sankhya.jape.wrapper.fluid;

public interface FluidUpdateVO {
    FluidUpdateVO set(String field, Object value);

    void update() throws Exception;
}
