/*
 * Composite key of a table grouping: portal code, table code and group name, mapped to CODCGP,
 * CODCTL and GRUPO in that primary-key order. toIdentifier rebuilds the nested domain identifier,
 * first a PortalID from the portal code, then a TabelaID from that ID and the table code, then the
 * grouping ID with the group name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.agrupador;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.agrupador.TabelaAgrupadorID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class TabelaAgrupamentoSkwID extends SkwIdentifier {

    @PkField( order = 1 )
    @Field( name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1 )
    private BigDecimal codPortal;

    @PkField( order = 2 )
    @Field( name = "CODCTL", description = "Cód. Tabela", dataType = DataType.INTEIRO, order = 2 )
    private BigDecimal codTabela;

    @PkField( order = 3 )
    @Field( name = "GRUPO", description = "Nome agrupamento", dataType = DataType.TEXTO, order = 3, isPresentation = true )
    private String grupo;

    /**
     * Leaves every key field null, so toIdentifier throws until they are set.
     */
    public TabelaAgrupamentoSkwID() { }

    private TabelaAgrupamentoSkwID( BigDecimal codPortal,
                                    BigDecimal codTabela,
                                    String grupo ) {

        this.codPortal = codPortal;
        this.codTabela = codTabela;
        this.grupo = grupo;
    }

    /**
     * Performs no checks, so null parts are accepted here and fail later in toIdentifier.
     */
    public static TabelaAgrupamentoSkwID with( BigDecimal codPortal, BigDecimal codTabela, String grupo ) {
        return new TabelaAgrupamentoSkwID( codPortal, codTabela, grupo );
    }

    public TabelaAgrupadorID toIdentifier() {
        // BigDecimal.toString keeps scale, so a code stored as 5.0 yields "5.0", and a null code
        // throws NullPointerException here.
        PortalID portalID = PortalID.from( codPortal.toString() );

        TabelaID tabelaID = TabelaID.from( portalID, codTabela.toString() );

        return TabelaAgrupadorID.from( tabelaID, grupo );
    }

    public BigDecimal getCodPortal() { return codPortal; }

    public BigDecimal getCodTabela() { return codTabela; }

    public String getGrupo() { return grupo; }

}
