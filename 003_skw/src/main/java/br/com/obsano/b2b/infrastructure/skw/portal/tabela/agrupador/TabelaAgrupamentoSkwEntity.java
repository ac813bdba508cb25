/*
 * Persistence mapping for one field grouping of a portal table, stored in ZDBGTB with manually
 * assigned keys rather than sequence-generated ones. The key columns live in
 * TabelaAgrupamentoSkwID, and this entity adds only the ordering column. toAggregate converts a
 * row into the domain TabelaAgrupamento.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.agrupador;

import br.com.obsano.b2b.domain.portal.tabela.agrupador.TabelaAgrupamento;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

@Instance( name = "ZdnTabelaAgrupamento", description = "Agrupamento de campos" )
@Table( name = "ZDBGTB", description = "Agrupador de campos da tabela", sequenceType = SequenceType.MANUAL )
public class TabelaAgrupamentoSkwEntity extends SkwEntity<TabelaAgrupamentoSkwID, TabelaAgrupamento> {

    @Field( name = "ORDEM", description = "Ordem", dataType = DataType.INTEIRO, order = 4 )
    private BigDecimal ordem;

    private TabelaAgrupamentoSkwEntity( TabelaAgrupamentoSkwID tabelaAgrupadorSkwID,
                                        BigDecimal ordem ) {
        super( tabelaAgrupadorSkwID );

        this.ordem = ordem;
    }

    /**
     * Leaves both the id and ordem unset, so toAggregate on such an instance fails inside
     * getId().toIdentifier() until they are filled.
     */
    public TabelaAgrupamentoSkwEntity() { }

    public static TabelaAgrupamentoSkwEntity with( TabelaAgrupamentoSkwID tabelaAgrupadorSkwID,
                                                   BigDecimal ordem ) {
        return new TabelaAgrupamentoSkwEntity( tabelaAgrupadorSkwID, ordem );
    }

    @Override
    public TabelaAgrupamento toAggregate() {
        // A null ORDEM becomes 1. intValue drops any fraction, so 2.7 becomes 2, and it keeps only
        // the low 32 bits of values too large for an int.
        return TabelaAgrupamento.with(
                getId().toIdentifier(),
                ordem != null ? ordem.intValue() : 1
        );
    }

    public BigDecimal getOrdem() { return ordem; }

}
