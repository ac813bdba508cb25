/*
 * Maps a TSIRFE row, exposed as the "Relatorio" instance, to an entity keyed by RelatorioSkwID
 * with the aggregate type left as Object. DESCRICAO is declared with Field as a TEXTO column,
 * rather than with NativeField as in the other entities. Instances are built through the with
 * factory.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.relatorio;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeTable;
import io.codetec.persistence.type.DataType;

@NativeInstance(name = "Relatorio", description = "Relatório")
@NativeTable(name = "TSIRFE")
public class RelatorioSkwEntity extends SkwEntity<RelatorioSkwID, Object> {

    @Field(name = "DESCRICAO", dataType = DataType.TEXTO)
    private String descricao;

    public RelatorioSkwEntity() {}

    private RelatorioSkwEntity(RelatorioSkwID relatorioSkwID, String descricao) {
        super(relatorioSkwID);
        this.descricao = descricao;
    }

    /**
     * Pairs a report key with its description; the private constructor passes the key to the base
     * class.
     */
    public static RelatorioSkwEntity with(RelatorioSkwID relatorioSkwID, String descricao) {
        return new RelatorioSkwEntity(relatorioSkwID, descricao);
    }

    @Override
    public <A> A toAggregate() {
        return null;
    }

    public String getDescricao() {
        return descricao;
    }

}
