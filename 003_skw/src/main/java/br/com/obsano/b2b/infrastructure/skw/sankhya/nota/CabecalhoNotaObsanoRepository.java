package br.com.obsano.b2b.infrastructure.skw.sankhya.nota;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;

public class CabecalhoNotaObsanoRepository {

    /**
     * criteria is passed to findOne unchanged. The VO is returned after the finally block closes
     * the session. Any exception is rethrown wrapped in a RuntimeException.
     */
    public DynamicVO findByIdAsDynamicVO(final String criteria) {

        JapeSession.SessionHandle hnd = null;
        try {
            // Abre uma sessão JAPE
            hnd = JapeSession.open();

            // Recupera o wrapper para a entidade "CabecalhoNota"
            JapeWrapper cabecalhoNotaDAO = JapeFactory.dao("CabecalhoNota");

            // Executa a consulta e recupera o resultado como um DynamicVO
            DynamicVO cabecalhoNotaVO = cabecalhoNotaDAO.findOne(criteria);

            return cabecalhoNotaVO;

        } catch (Exception e) {
            throw new RuntimeException(e);

        } finally {

            // Fecha a sessão em qualquer um dos casos
            JapeSession.close(hnd);
        }
    }
}
