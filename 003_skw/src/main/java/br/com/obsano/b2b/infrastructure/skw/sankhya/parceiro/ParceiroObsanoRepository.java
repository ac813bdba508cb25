package br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ParceiroObsanoRepository {

    /**
     * criteria is handed to findOne unchanged. Any exception is printed, and null is returned.
     */
    public DynamicVO findByIdAsDynamicVO(final String criteria) {

        JapeSession.SessionHandle hnd = null;
        try {
            // Abre uma sessão JAPE
            hnd = JapeSession.open();

            // Recupera o wrapper para a tabela "Parceiro" (CODPARC é o PK)
            JapeWrapper parceiroDAO = JapeFactory.dao("Parceiro");

            // Executa a consulta e recupera o resultado como um DynamicVO
            DynamicVO parceiroVO = parceiroDAO.findOne(criteria);

            return parceiroVO;

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            // Fecha a sessão em qualquer um dos casos
            JapeSession.close(hnd);
        }

        return null;
    }

    /**
     * criteria may match several partners. orderBy is used as the ordering clause, and no query
     * parameters are bound, so all values must already be inside criteria.
     */
    public List<DynamicVO> findByIdAsDynamicVOList(final String criteria, final String orderBy) {

        JapeSession.SessionHandle hnd = null;
        try {
            // Abre uma sessão JAPE
            hnd = JapeSession.open();

            // Recupera o wrapper para a tabela "Parceiro" (CODPARC é o PK)
            JapeWrapper parceiroDAO = JapeFactory.dao("Parceiro");

            // Executa a consulta ordenada e recupera os resultados como DynamicVO
            Collection<DynamicVO> parceirosVO = parceiroDAO.findAndOrderBy(criteria, orderBy, new Object[0]);

            return new ArrayList<>(parceirosVO);

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Erro ao consultar parceiros", e);

        } finally {

            // Fecha a sessão em qualquer um dos casos
            JapeSession.close(hnd);
        }
    }
}
