package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.event.ModifingFields;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;

import java.math.BigDecimal;

/**
 * Listener padrao para ser utilizado nas operacoes de insercao e atualizacao registros da entidade {@code ZdnCategoria}
 */
public class ZdnCategoriaListener extends PersistenceEventAdapter {

    private static final long serialVersionUID = 1L;
    private static final String CODCATORIGEM = "CODCATORIGEM";
    private static final String GRAU = "GRAU";

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {

        DynamicVO vo = (DynamicVO) event.getVo();
        // Null and zero both mean no origin, so the category becomes a root at GRAU 1.
        if (vo.asBigDecimalOrZero(CODCATORIGEM).compareTo(BigDecimal.ZERO) == 0) {
            vo.setProperty(GRAU, BigDecimal.ONE);
        } else {
            BigDecimal grauOrigem = findGrauOrigem(vo);
            // A child sits one level below its origin: an origin with GRAU 2 gives GRAU 3.
            vo.setProperty(GRAU, grauOrigem.add(BigDecimal.ONE));
        }

    }

    @Override
    public void beforeUpdate(PersistenceEvent event) throws Exception {

        DynamicVO newVo = (DynamicVO) event.getVo();
        DynamicVO oldVo = (DynamicVO) event.getOldVO();
        ModifingFields modifingFields = event.getModifingFields();

        // GRAU is recomputed only when the origin changes; other updates keep the stored value.
        if (modifingFields.isModifing(CODCATORIGEM)) {

            BigDecimal grauOrigem;
            if (newVo.asBigDecimalOrZero(CODCATORIGEM).compareTo(BigDecimal.ZERO) == 0) {
                // Sem no de origem: a categoria passa a ser raiz (grau 1)
                grauOrigem = BigDecimal.ZERO;
            } else {
                grauOrigem = findGrauOrigem(newVo);
            }
            
            boolean linked = isLinked(newVo);
            BigDecimal newGrau = grauOrigem.add(BigDecimal.ONE);
            BigDecimal oldGrau = oldVo.asBigDecimal(GRAU);

            // Sub-categories keep their stored GRAU, so a category that has them may only move to
            // an origin at the same depth. For example, old GRAU 3 under a new origin with GRAU 2
            // stays 3 and is allowed.
            if (linked && newGrau.compareTo(oldGrau) != 0) {
                throw new Exception("Não é possível alterar a hierarquia desta categoria, pois ela possuí sub-categorias vinculdas a ela.");
            }

            newVo.setProperty(GRAU, newGrau);

        }
    }

    /**
     * Busca o grau do nó de origem
     * 
     * @return grau do nó de origem
     */
    private BigDecimal findGrauOrigem(DynamicVO vo) throws Exception {
        BigDecimal codCgp = vo.asBigDecimal("CODCGP");
        BigDecimal codCatOrigem = vo.asBigDecimal(CODCATORIGEM);
        JapeWrapper dao = JapeFactory.dao("ZdnCategoria");
        // The lookup key is CODCGP plus the origin's code, in that order.
        DynamicVO voRef = dao.findByPK(codCgp, codCatOrigem);
        return voRef.asBigDecimal(GRAU);
    }

    /**
     * Verifica se possui vinculos como Nó de Origem
     * 
     * @return se existe alguma categoria vinculada a esta como nó de origem
     */
    private boolean isLinked(DynamicVO vo) throws Exception {
        BigDecimal codCgp = vo.asBigDecimal("CODCGP");
        BigDecimal codCat = vo.asBigDecimal("CODCAT");
        JapeWrapper dao = JapeFactory.dao("ZdnCategoria");
        // Any category in the same CODCGP that names this one as its origin counts as a
        // sub-category.
        DynamicVO voRef = dao.findOne("CODCGP = ? AND CODCATORIGEM = ?", codCgp, codCat);
        return voRef != null;
    }

}
