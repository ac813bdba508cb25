/*
 * Reads the argument rows of one table by filtering on the portal and table codes that make up its
 * key.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class TabelaArgumentoObsanoRepository extends CodeRepository<TabelaArgumentoSkwEntity, TabelaArgumentoSkwID> {

    public List<TabelaArgumentoSkwEntity> findAllByTabelaID(TabelaSkwID tabelaSkwID) {
        // Placeholders bind in order: CODCGP takes the portal code and CODCTL takes the table
        // code.
        return super.findByCriteria("CODCGP = ? AND CODCTL = ?", tabelaSkwID.getCodPortal(), tabelaSkwID.getCodTabela());
    }
}
