/*
 * Holds a single DynamicVO that can be replaced later through setVo; with passes it through
 * unchecked, so it may be null.
 */
package br.com.obsano.b2b.domain.portal.formulario.automacao;

import br.com.sankhya.jape.vo.DynamicVO;

public class RetornoAutomacao {

    private DynamicVO vo;

    private RetornoAutomacao(DynamicVO vo) {
        this.vo = vo;
    }

    public static RetornoAutomacao with(DynamicVO vo) {
        final var aRetornoAutomacao = new RetornoAutomacao(vo);

        return aRetornoAutomacao;
    }

    public DynamicVO getVo() {
        return vo;
    }

    public void setVo(DynamicVO vo) {
        this.vo = vo;
    }
}
