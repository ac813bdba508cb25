/*
 * Reads report parameter entities filtered by the key of the report that owns them.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.parametro;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.TabelaRelatorioSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class TabelaRelatorioParametroRepository  extends CodeRepository<TabelaRelatorioParametroSkwEntity, TabelaRelatorioParametroSkwID> {

    /**
     * Binds the portal, table and report codes in placeholder order, so the result holds every
     * parameter key of that one report.
     */
    public List<TabelaRelatorioParametroSkwEntity> findAllByTabelaRelatorioID(TabelaRelatorioSkwID tabelaRelatorioSkwID) {
        return super.findByCriteria("CODCGP = ? AND CODCTL = ? AND CODRTB = ? ", new Object[]{tabelaRelatorioSkwID.getCodPortal(), tabelaRelatorioSkwID.getCodTabela(), tabelaRelatorioSkwID.getCodRelatorio()});
    }


}
