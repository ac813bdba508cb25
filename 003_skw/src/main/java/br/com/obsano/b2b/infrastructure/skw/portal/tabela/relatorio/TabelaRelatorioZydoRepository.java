/*
 * Loads report rows for portal tables and, after each load, attaches that report's parameter rows
 * fetched through TabelaRelatorioParametroRepository. An aggregate built from a loaded entity
 * therefore carries its parameters.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.helper.TabelaRegraExibicaoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.parametro.TabelaRelatorioParametroRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.parametro.TabelaRelatorioParametroSkwEntity;

import io.codetec.persistence.CodeRepository;
import io.codetec.persistence.SkwEntitySet;

import java.util.List;
import java.util.Map;

public class TabelaRelatorioZydoRepository  extends CodeRepository<TabelaRelatorioSkwEntity, TabelaRelatorioSkwID> {

    private final TabelaRelatorioParametroRepository tabelaRelatorioParametroRepository;

    public TabelaRelatorioZydoRepository(TabelaRelatorioParametroRepository tabelaRelatorioParametroRepository) {
        this.tabelaRelatorioParametroRepository = tabelaRelatorioParametroRepository;
    }

    /**
     * Lists every report of one table; the placeholders bind the portal code, then the table code.
     */
    public List<TabelaRelatorioSkwEntity> findAllByTabelaID(TabelaSkwID tabelaSkwID) {
        return super.findByCriteria("CODCGP = ? AND CODCTL = ?", new Object[]{tabelaSkwID.getCodPortal(), tabelaSkwID.getCodTabela()});
    }

    /**
     * Passes the display rule, table and index map unchanged to TabelaRegraExibicaoHelper.
     */
    public boolean permissaoExibir(String regra, String tabela, Map<String, Object> mapIndices) {
        return TabelaRegraExibicaoHelper.permiteExibir(regra, tabela, mapIndices);
    }

    @Override
    protected void postLoad(TabelaRelatorioSkwEntity skwEntity) {
        List<TabelaRelatorioParametroSkwEntity> parametroSkwEntities = tabelaRelatorioParametroRepository.findAllByTabelaRelatorioID(skwEntity.getId());
        skwEntity.setParametros(SkwEntitySet.from(parametroSkwEntities));
    }

}
