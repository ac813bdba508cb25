/*
 * Repository for the field groupings of a portal table, loading rows by the table's portal and
 * table codes.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.agrupador;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class TabelaAgrupamentoObsanoRepository extends CodeRepository<TabelaAgrupamentoSkwEntity, TabelaAgrupamentoSkwID> {

    public List<TabelaAgrupamentoSkwEntity> findAllByTabelaID( TabelaSkwID tabelaSkwID ) {
        // The array order must follow the placeholders: the portal code binds to CODCGP, and the
        // table code binds to CODCTL.
        return super.findByCriteria( "CODCGP = ? AND CODCTL = ?",
                new Object[] { tabelaSkwID.getCodPortal(), tabelaSkwID.getCodTabela() } );
    }

}
