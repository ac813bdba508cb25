/*
 * Maps one row of table ZDBNPR to the NovoPedidoResumo domain object. A row is a summary line that
 * shows a chosen order-header field with a title, an optional mask, a group and a sort order. The
 * key comes from NovoPedidoResumoSkwID, whose NUCAMPO also joins to the field catalogue. The
 * field's name and type are not stored here but are read from the attached CampoSkwEntity, so that
 * entity must be set before toAggregate runs.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo;

import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumo;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types.TabelaCampoMascaraSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * Links NUCAMPO to the field catalogue, limited by the expression to fields whose NOMETAB is
 * TGFCAB.
 */
@Instance(name = "ZdnNovoPedidoResumo", description = "Resumo Pedido", relationships = {
    @Relation(
        toEntity = CampoSkwEntity.class,
        remove = false,
        expression = "this.NOMETAB IN ('TGFCAB')",
        fields = @RelationField(localName = "NUCAMPO", targetName = "NUCAMPO")
    )
})
@Table(name = "ZDBNPR", description = "Resumo Pedido", sequenceType = SequenceType.MANUAL)
public class NovoPedidoResumoSkwEntity extends SkwEntity<NovoPedidoResumoSkwID, NovoPedidoResumo> {

    @Field(
        name = "DESCRICAO",
        description = "Título",
        isPresentation = true,
        dataType = DataType.TEXTO,
        order = 5,
        properties = {
            @FieldProperty(name = "requerido", value = "S")
        }
    )
    private String descricao;

    // Stored as a one-letter code; when there is no mask, toAggregate passes null instead of a
    // type.
    @Field(
        name = "MASCARA",
        description = "Máscara",
        dataType = DataType.TEXTO,
        order = 6,
        options = {
            @FieldOption(value = "C", description = "Moeda", order = 1),
            @FieldOption(value = "F", description = "CPF/CNPJ", order = 2),
            @FieldOption(value = "P", description = "Telefone", order = 3),
            @FieldOption(value = "D", description = "Data", order = 4),
            @FieldOption(value = "H", description = "Data e hora", order = 5),
        }
    )
    private TabelaCampoMascaraSkwType mascara;

    @Field(name = "GRUPO", description = "Agrupamento", dataType = DataType.TEXTO, order = 7)
    private String grupo;

    // Sort position of the line, declared as an integer column but held as a BigDecimal.
    @Field(
        name = "ORDEM",
        description = "Ordem",
        dataType = DataType.INTEIRO,
        order = 8,
        properties = {
            @FieldProperty(name = "requerido", value = "S")
        }
    )
    private BigDecimal ordem;

    // Not a mapped column. NovoPedidoResumoObsanoRepository.postLoad fills it after a load, so it
    // stays null on instances built with with(...).
    private CampoSkwEntity campoSkw;

    public NovoPedidoResumoSkwEntity() {
    }

    private NovoPedidoResumoSkwEntity(NovoPedidoResumoSkwID id, String descricao, TabelaCampoMascaraSkwType mascara, String grupo, BigDecimal ordem) {
        super(id);
        this.descricao = descricao;
        this.mascara = mascara;
        this.grupo = grupo;
        this.ordem = ordem;
    }

    // Builds an entry without its field record, so setCampoSkw must be called before toAggregate.
    public static NovoPedidoResumoSkwEntity with(NovoPedidoResumoSkwID id, String descricao, TabelaCampoMascaraSkwType mascara, String grupo, BigDecimal ordem) {
        return new NovoPedidoResumoSkwEntity(id, descricao, mascara, grupo, ordem);
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TabelaCampoMascaraSkwType getMascara() {
        return this.mascara;
    }

    public String getGrupo() {
        return this.grupo;
    }

    public BigDecimal getOrdem() {
        return this.ordem;
    }

    // Combines the key, the stored columns and the attached field's name and type into the domain
    // object; a null campoSkw makes the getNome call throw NullPointerException.
    @Override
    public NovoPedidoResumo toAggregate() {
        return NovoPedidoResumo.with(
            getId().toIdentifier(),
            descricao,
            mascara != null ? mascara.getType() : null,
            grupo,
            campoSkw.getNome(),
            campoSkw.getTipoCampo(),
            ordem
        );
    }

    public CampoSkwEntity getCampoSkw() {
        return campoSkw;
    }

    public void setCampoSkw(CampoSkwEntity campoSkw) {
        this.campoSkw = campoSkw;
    }
}
