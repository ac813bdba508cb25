package br.com.obsano.b2b.infrastructure.skw.sankhya.nota.item;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemNotaObsanoRepository {

    /**
     * Copies the found items into a new list. Any exception is only printed and gives null, not an
     * empty list, so callers must check for null.
     */
    public List<DynamicVO> findItemsAsDynamicVO(final String criteria) {

        JapeSession.SessionHandle hnd = null;
        try {
            // Abre uma sessão JAPE
            hnd = JapeSession.open();

            // Recupera o wrapper para a entidade "ItemNota"
            JapeWrapper itemNotaDAO = JapeFactory.dao("ItemNota");

            // Executa a consulta e recupera os resultados como DynamicVO
            Collection<DynamicVO> itemNotaVO = itemNotaDAO.find(criteria);

            return new ArrayList<>(itemNotaVO);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            // Fecha a sessão em qualquer um dos casos
            JapeSession.close(hnd);
        }

        return null;
    }
}
