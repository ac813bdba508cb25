/*
 * Converts between the domain Pedido and its row in table ZDBPED. The class annotations declare
 * the columns, the lookups to user, partner, contact and salesperson, and the child relations to
 * items and arguments, while the four key columns live in PedidoSkwID. from(Pedido) turns the
 * aggregate's string IDs into BigDecimal columns and passes them through the public with overloads
 * into the private constructor. toAggregate() walks back, turning each number into its string
 * form.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido;

import br.com.obsano.b2b.domain.portal.novopedido.pedido.Pedido;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.PedidoID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos.PedidoArgumentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;
import java.sql.Timestamp;

import static br.com.obsano.b2b.application.utils.BigDecimalUtils.buildByString;
import static io.codetec.persistence.type.DataType.DATA_HORA;
import static io.codetec.persistence.type.DataType.DECIMAL;
import static io.codetec.persistence.type.DataType.INTEIRO;
import static io.codetec.persistence.type.DataType.TEXTO;

/**
 * The four lookups are flagged remove = false and join on one to three shared columns; the contact
 * lookup uses CODPARC plus CODCONTATO, so a contact is matched within the order's partner. The two
 * child relations are flagged remove = true and join on the full four-column key declared in
 * PedidoSkwID.
 */
@Instance(name = "ZdnPedido", description = "Pedidos (Portal b2b)", relationships = {
        @Relation(toEntity = PortalUsuarioSkwEntity.class, remove = false, fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL"),
                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
        }),
        @Relation(toEntity = ParceiroSkwEntity.class, remove = false, fields = {
                @RelationField(localName = "CODPARC", targetName = "CODPARC"),
        }),
        @Relation(toEntity = ContatoSkwEntity.class, remove = false, fields = {
                @RelationField(localName = "CODPARC", targetName = "CODPARC"),
                @RelationField(localName = "CODCONTATO", targetName = "CODCONTATO"),
        }),
        @Relation(toEntity = VendedorSkwEntity.class, remove = false, fields = {
                @RelationField(localName = "CODVEND", targetName = "CODVEND"),
        }),

        @Relation(toEntity = PedidoItemSkwEntity.class,
                expression = "@ref-param[description=Itens do pedido]",
                remove = true, fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL"),
                @RelationField(localName = "NUNOTA", targetName = "NUNOTA"),
        }),

        @Relation(toEntity = PedidoArgumentoSkwEntity.class,
                expression = "@ref-param[description=Argumentos do pedido]",
                remove = true, fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL"),
                @RelationField(localName = "NUNOTA", targetName = "NUNOTA"),
        }),
})
@Table(name = "ZDBPED", description = "Pedidos feitos via Portal b2b", sequenceType = SequenceType.MANUAL)
public class PedidoSkwEntity extends SkwEntity<PedidoSkwID, Pedido> {

    // Order values from 5 onward continue after the key columns, which take 1 to 4 in PedidoSkwID.
    // Every column here is marked readOnly.
    @Field(name = "CODUSU", description = "Cód. Usuário", dataType = INTEIRO, order = 5,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            })
    private BigDecimal codUsuario;

    @Field(name = "CODPARC", description = "Parceiro", dataType = INTEIRO, order = 6,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            })
    private BigDecimal codParceiro;

    @Field(name = "CODCONTATO", description = "Contato", dataType = INTEIRO, order = 7,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            })
    private BigDecimal codContato;

    @Field(name = "CODVEND", description = "Vendedor", dataType = INTEIRO, order = 8,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            })
    private BigDecimal codVendedor;

    // Filled from Pedido.getDhEntrada() in from and handed back as the same Timestamp in
    // toAggregate.
    @Field(name = "DHNEG", description = "Data/Hora Pedido", dataType = DATA_HORA, order = 10,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            })
    private Timestamp dhNeg;

    // from sets this from getIdPedidoOrigem(), and the shorter with overload leaves it null.
    // toAggregate does not pass it to Pedido.with.
    @Field(name = "NUNOTAORIG", description = "Número único de origem", dataType = INTEIRO, order = 11,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            })
    private BigDecimal nuNotaOrigem;

    @Field(name = "CODENDERECOENTREGA", description = "Cód. endereço de entrega", dataType = INTEIRO, order = 12,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            })
    private BigDecimal codEnderecoEntrega;

    // Text stored next to CODENDERECOENTREGA. The code and the text come from separate Pedido
    // getters and are copied independently, so nothing here keeps them consistent.
    @Field(name = "ENDERECOENTREGA", description = "Endereço de entrega", dataType = TEXTO, order = 13,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            })
    private String enderecoEntrega;

    @Field(name = "CODTIPOPAGAMENTO", description = "Cód. tipo de pagamento", dataType = INTEIRO, order = 14,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            })
    private BigDecimal codTipoPagamento;

    @Field(name = "TIPOPAGAMENTO", description = "Tipo de pagamento", dataType = TEXTO, order = 15,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            })
    private String tipoPagamento;


    // Kept apart from CODPARC: it is filled from getParceiroNotaID() rather than getParceiroID(),
    // so the two can differ.
    @Field(name = "CODPARCNOTA", description = "Parceiro (Nota)", dataType = INTEIRO, order = 16, properties = {@FieldProperty(name = "readOnly", value = "S")})
    private BigDecimal codParceiroNota;

    // The only DECIMAL column; the codes are INTEIRO. It is copied to and from Pedido as the same
    // BigDecimal, with no string conversion.
    @Field(name = "VALORTOTAL", description = "Valor total (R$)", dataType = DECIMAL, order = 17,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S")
            })
    private BigDecimal valorTotal;

    // Construtor padrão
    public PedidoSkwEntity() {}

    // Parameter order does not follow field order. codEnderecoEntrega and codTipoPagamento come
    // last, after valorTotal, so every caller must pass them in that trailing position.
    private PedidoSkwEntity(
            PedidoSkwID id,
            BigDecimal codUsuario,
            BigDecimal codParceiro,
            BigDecimal codContato,
            BigDecimal codVendedor,
            Timestamp dhNeg,
            BigDecimal nuNotaOrigem,
            String enderecoEntrega,
            String tipoPagamento,
            BigDecimal codParceiroNota,
            BigDecimal valorTotal, BigDecimal codEnderecoEntrega, BigDecimal codTipoPagamento) {
        // The key goes to SkwEntity; toAggregate later reads it back through getId().
        super(id);
        this.codUsuario = codUsuario;
        this.codParceiro = codParceiro;
        this.codContato = codContato;
        this.codVendedor = codVendedor;
        this.dhNeg = dhNeg;
        this.nuNotaOrigem = nuNotaOrigem;
        this.enderecoEntrega = enderecoEntrega;
        this.tipoPagamento = tipoPagamento;
        this.codParceiroNota = codParceiroNota;
        this.valorTotal = valorTotal;
        this.codEnderecoEntrega = codEnderecoEntrega;
        this.codTipoPagamento = codTipoPagamento;
    }

    // Overload for an order with no origin note. It forwards to the full with, passing null for
    // nuNotaOrigem.
    public static PedidoSkwEntity with(
            PedidoSkwID id,
            BigDecimal codUsuario,
            BigDecimal codParceiro,
            BigDecimal codContato,
            BigDecimal codVendedor,
            Timestamp dhNeg,
            String enderecoEntrega,
            String tipoPagamento,
            BigDecimal codParceiroNota,
            BigDecimal valorTotal, BigDecimal codEnderecoEntrega, BigDecimal codTipoPagamento) {

        return with(
                id,
                codUsuario,
                codParceiro,
                codContato,
                codVendedor,
                dhNeg,
                null,
                enderecoEntrega,
                tipoPagamento,
                codParceiroNota,
                valorTotal, codEnderecoEntrega, codTipoPagamento);
    }

    // Full factory. It only calls the private constructor, with no validation or defaulting.
    public static PedidoSkwEntity with(
            PedidoSkwID id,
            BigDecimal codUsuario,
            BigDecimal codParceiro,
            BigDecimal codContato,
            BigDecimal codVendedor,
            Timestamp dhNeg,
            BigDecimal nuNotaOrigem,
            String enderecoEntrega,
            String tipoPagamento,
            BigDecimal codParceiroNota,
            BigDecimal valorTotal, BigDecimal codEnderecoEntrega, BigDecimal codTipoPagamento) {

        return new PedidoSkwEntity(
                id,
                codUsuario,
                codParceiro,
                codContato,
                codVendedor,
                dhNeg,
                nuNotaOrigem,
                enderecoEntrega,
                tipoPagamento,
                codParceiroNota,
                valorTotal, codEnderecoEntrega, codTipoPagamento);
    }

    // Every string ID except the user ID goes through buildByString; the user ID uses new
    // BigDecimal directly. A null user ID therefore throws NullPointerException, and text such as
    // "abc" throws NumberFormatException, while "42" becomes 42. The key is built first by
    // PedidoSkwID.from, which also needs a numeric order number.
    public static PedidoSkwEntity from(Pedido pedido) {
        return with(
                PedidoSkwID.from(pedido.getId()),
                new BigDecimal(pedido.getUsuarioID()),
                buildByString(pedido.getParceiroID()),
                buildByString(pedido.getContatoID()),
                buildByString(pedido.getVendedorID()),

                pedido.getDhEntrada(),

                buildByString(pedido.getIdPedidoOrigem()),

                pedido.getEnderecoEntrega(),
                pedido.getTipoPagamento(),

                buildByString(pedido.getParceiroNotaID()),

                pedido.getValorTotal(), buildByString(pedido.getCodEnderecoEntrega()), buildByString(pedido.getCodTipoPagamento()));
    }

    @Override
    public Pedido toAggregate() {
        // Reverses from, field by field, into Pedido.with. The value and timestamp pass through
        // unchanged, and each code becomes its plain string form.
        return Pedido.with(
                getId().toIdentifier(),
                this.codUsuario.toString(),
                this.codParceiro == null ? null : this.codParceiro.toString(),
                this.codContato == null ? null : this.codContato.toString(),
                this.codVendedor == null ? null : this.codVendedor.toString(),
                this.dhNeg,
                this.enderecoEntrega,
                this.tipoPagamento,
                this.codParceiroNota == null ? null : this.codParceiroNota.toString(),
                this.valorTotal, this.codEnderecoEntrega == null ? null : this.codEnderecoEntrega.toString(), this.codTipoPagamento == null ? null : this.codTipoPagamento.toString());
    }

    // Getters

    public BigDecimal getCodUsuario() {
        return codUsuario;
    }

    public BigDecimal getCodParceiro() {
        return codParceiro;
    }

    public BigDecimal getCodContato() {
        return codContato;
    }

    public BigDecimal getCodVendedor() {
        return codVendedor;
    }

    public Timestamp getDhNeg() {
        return dhNeg;
    }

    // The only way to read the origin note number, since toAggregate leaves it out.
    public BigDecimal getNuNotaOrigem() {
        return nuNotaOrigem;
    }

    public String getEnderecoEntrega() {
        return enderecoEntrega;
    }

    public String getTipoPagamento() {
        return tipoPagamento;
    }

    public BigDecimal getValorTotal() {
        return valorTotal;
    }

    public BigDecimal getCodParceiroNota() {
        return codParceiroNota;
    }

    public BigDecimal getCodEnderecoEntrega() {
        return codEnderecoEntrega;
    }

    public BigDecimal getCodTipoPagamento() {
        return codTipoPagamento;
    }
}
