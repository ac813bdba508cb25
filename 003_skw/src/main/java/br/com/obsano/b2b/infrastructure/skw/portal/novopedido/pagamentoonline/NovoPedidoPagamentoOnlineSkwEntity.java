/*
 * Maps one online-payment row of table ZDBPGO to and from the domain payment aggregate. The
 * annotations declare the columns and an automatic sequence on CODPGO. They also link the row to
 * its payment method through the portal and method codes, and to its installment rows through all
 * four key columns. The repository fills the installments with setParcelas after load. toAggregate
 * then turns the key, the fields and the installments into the domain object, so it relies on
 * parcelas having been set first.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline;

import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnline;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.parcela.NovoPedidoPagamentoOnlineParcela;
import br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.MeioPagamentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.MeioPagamentoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.parcela.NovoPedidoPagamentoOnlineParcelaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.types.NovoPedidoPagamentoOnlineSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.SkwEntitySet;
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

@Instance(
        name = "ZdnNovoPedidoPagamentoOnline",
        description = "Pagamento online",
        relationships = {
                @Relation(toEntity = MeioPagamentoSkwEntity.class, remove = false, fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODMPG", targetName = "CODMPG")
                }),
                @Relation(toEntity = NovoPedidoPagamentoOnlineParcelaSkwEntity.class, remove = true, expression = "@ref-param[description=Parcelas; include-in-deep-copy=true]", fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                        @RelationField(localName = "PERFIL", targetName = "PERFIL"),
                        @RelationField(localName = "CODPGO", targetName = "CODPGO")
                })
        }
)
@Table(name = "ZDBPGO", description = "Pagamento online", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODPGO")
public class NovoPedidoPagamentoOnlineSkwEntity extends SkwEntity<NovoPedidoPagamentoOnlineSkwID, NovoPedidoPagamentoOnline> {
    // Marked as the row's presentation value and required; with(...) fills it.
    @Field(
            name = "NOME",
            description = "Nome",
            dataType = DataType.TEXTO,
            isPresentation = true,
            order = 1,
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private String nome;

    // Stored as text and limited to the CC and PX options; the wrapper type's getType() gives the
    // domain payment type used in toAggregate.
    @Field(
            name = "TIPO",
            description = "Tipo",
            dataType = DataType.TEXTO,
            order = 2,
            properties = @FieldProperty(name = "requerido", value = "S"),
            options = {
                    @FieldOption(value = "CC", description = "Cartão de crédito", order = 1),
                    @FieldOption(value = "PX", description = "Pix", order = 2),
            }
    )
    private NovoPedidoPagamentoOnlineSkwType tipo;

    // Raw method code. toAggregate pairs it with the portal code from this row's key to build the
    // payment-method identifier, matching the CODCGP and CODMPG relation fields.
    @Field(
            name = "CODMPG",
            description = "Meio de pagamento",
            dataType = DataType.INTEIRO,
            order = 3,
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private BigDecimal meioPagamentoID;

    // Not an annotated column; it is only set through setMeioPagamento and is not read by
    // toAggregate.
    private MeioPagamentoSkwEntity meioPagamento;

    // Optional S/N flag; toAggregate treats a null value as installments not allowed.
    @Field(
            name = "PERMITEPARCELA",
            description = "Permite parcelamento",
            dataType = DataType.TEXTO,
            order = 4,
            options = {
                    @FieldOption(value = "S", description = "Sim"),
                    @FieldOption(value = "N", description = "Não")
            }
    )
    private CheckboxSkwType permiteParcelamento;

    @Field(
            name = "REGRA",
            description = "Regra",
            dataType = DataType.TEXTO_LONGO,
            order = 5
    )
    private String regra;

    // Not a column either; it is filled through setParcelas, for example by the repository's
    // postLoad.
    private SkwEntitySet<NovoPedidoPagamentoOnlineParcelaSkwEntity, NovoPedidoPagamentoOnlineParcela> parcelas;

    // Sets only the key, name and type; the method code, installment flag, rule and parcelas stay
    // null until their setters run.
    private NovoPedidoPagamentoOnlineSkwEntity(
            NovoPedidoPagamentoOnlineSkwID id,
            String nome,
            NovoPedidoPagamentoOnlineSkwType tipo
    ) {
        super(id);

        this.nome = nome;
        this.tipo = tipo;
    }

    public static NovoPedidoPagamentoOnlineSkwEntity with(
            NovoPedidoPagamentoOnlineSkwID id,
            String nome,
            NovoPedidoPagamentoOnlineSkwType tipo
    ) {
        return new NovoPedidoPagamentoOnlineSkwEntity(id, nome, tipo);
    }

    // Builds the aggregate from the key's domain identifier, the name, the type and the
    // installments. For example, a row with portal code 12 and CODMPG 3 gets its payment-method
    // identifier from MeioPagamentoSkwID.with(12, 3). A null PERMITEPARCELA gives false; otherwise
    // asBoolean() decides. getTipo() and parcelas are dereferenced without checks, so both must be
    // set first.
    @Override
    public NovoPedidoPagamentoOnline toAggregate() {
        NovoPedidoPagamentoOnlineSkwID id = this.getId();

        return NovoPedidoPagamentoOnline.withMeioPagamento(
                id.toIdentifier(),
                this.getNome(),
                this.getTipo().getType(),
                MeioPagamentoSkwID.with(id.getCodPortal(), this.getMeioPagamentoID()).toIdentifier(),
                this.permiteParcelamento != null && this.permiteParcelamento.asBoolean(),
                this.regra,
                this.parcelas.toAggregate()
        );
    }

    // Each setter returns this, so calls can be chained after with(...).
    public NovoPedidoPagamentoOnlineSkwEntity setMeioPagamentoID(BigDecimal meioPagamentoID) {
        this.meioPagamentoID = meioPagamentoID;
        return this;
    }

    public NovoPedidoPagamentoOnlineSkwEntity setMeioPagamento(MeioPagamentoSkwEntity meioPagamento) {
        this.meioPagamento = meioPagamento;
        return this;
    }

    public NovoPedidoPagamentoOnlineSkwEntity setPermiteParcelamento(CheckboxSkwType permiteParcelamento) {
        this.permiteParcelamento = permiteParcelamento;
        return this;
    }

    // Chained like the other setters; the value stored is what getValueOrEmpty returns for the
    // given set, and that is what toAggregate later reads.
    public NovoPedidoPagamentoOnlineSkwEntity setParcelas(SkwEntitySet<NovoPedidoPagamentoOnlineParcelaSkwEntity, NovoPedidoPagamentoOnlineParcela> parcelas) {
        this.parcelas = SkwEntitySet.getValueOrEmpty(parcelas);
        return this;
    }

    // The public no-argument constructor sets no field here.
    public NovoPedidoPagamentoOnlineSkwEntity() {
    }

    public String getNome() {
        return nome;
    }

    public NovoPedidoPagamentoOnlineSkwType getTipo() {
        return tipo;
    }

    public BigDecimal getMeioPagamentoID() {
        return meioPagamentoID;
    }

    public MeioPagamentoSkwEntity getMeioPagamento() {
        return meioPagamento;
    }

    public CheckboxSkwType getPermiteParcelamento() {
        return permiteParcelamento;
    }

    public String getRegra() {
        return regra;
    }

    public SkwEntitySet<NovoPedidoPagamentoOnlineParcelaSkwEntity, NovoPedidoPagamentoOnlineParcela> getParcelas() {
        return parcelas;
    }
}
