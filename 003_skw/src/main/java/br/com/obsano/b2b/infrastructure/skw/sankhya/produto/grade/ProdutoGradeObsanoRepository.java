/*
 * Looks up one product grade configuration as a raw DynamicVO through a short-lived Jape session.
 * On any exception it prints the stack trace and returns null, so a null result can mean a failure
 * as well as a missing row.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.produto.grade;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;

public class ProdutoGradeObsanoRepository {

    public DynamicVO findByIdAsDynamicVO(String id) {
        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();

            JapeWrapper configuracaoGradeDAO = JapeFactory.dao("ConfiguracaoGradeProduto");

            // The String id is converted by BigDecimalUtils.buildByString before it is used as the
            // primary key of "ConfiguracaoGradeProduto".
            return configuracaoGradeDAO.findByPK(BigDecimalUtils.buildByString(id));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on failure, so the session opened above is released on both
            // paths.
            JapeSession.close(hnd);
        }
    }

}
