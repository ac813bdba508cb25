/*
 * Maps one row of the ZDBNHC cart-history table to and from the domain
 * NovoPedidoHistoricoCarrinho. from() takes the domain cart plus a cart code, builds the
 * four-column key with NovoPedidoHistoricoCarrinhoSkwID.with, turns the form and registro IDs into
 * BigDecimal columns and always stamps the status as EM_ANDAMENTO. toAggregate() goes the other
 * way, rebuilding PortalID, FormularioID, FormularioRegistroID and NovoPedidoID from the key and
 * columns and converting the item list. The item list is not a mapped column, so it must be filled
 * through setItensCarrinho before toAggregate is called. Fluent setters for user, status,
 * conclusion date and nuNota let later updates be chained on a loaded row.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho;

import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.type.NovoPedidoHistoricoCarrinhoStatusType;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinho;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.type.NovoPedidoHistoricoCarrinhoStatusSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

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
import java.sql.Timestamp;
import java.time.Instant;
import java.util.List;

/**
 * Every relation joins on CODCGP first. The two FormularioSkwEntity relations are told apart only
 * by qualifier and by local column (CODFRMPP for pre-pedido, CODFRMCK for checkout), and the two
 * registro relations likewise add CODRFRPP or CODRFRCK. The item relation joins on all four key
 * columns, so items belong to exactly one cart row, and it is the only relation marked remove =
 * true.
 */
@Instance(
        name = "ZdnCarrinho",
        description = "Carrinho (Portal b2b)",
        relationships = {
            @Relation(
                    toEntity = PortalUsuarioSkwEntity.class,
                    remove = false,
                    fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "PERFIL", targetName = "PERFIL"),
                        @RelationField(localName = "CODUSU", targetName = "CODUSU")
                    }),
            @Relation(
                    toEntity = FormularioSkwEntity.class,
                    qualifier = "ZdnFormulario",
                    remove = false,
                    fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODFRMPP", targetName = "CODFRM")
                    }),
            @Relation(
                    toEntity = FormularioSkwEntity.class,
                    qualifier = "ZdnFormulario1",
                    remove = false,
                    fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODFRMCK", targetName = "CODFRM")
                    }),
            @Relation(
                    toEntity = FormularioRegistroSkwEntity.class,
                    qualifier = "ZdnFormularioRegistro",
                    remove = false,
                    fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODFRMPP", targetName = "CODFRM"),
                        @RelationField(localName = "CODRFRPP", targetName = "CODRFR")
                    }),
            @Relation(
                    toEntity = FormularioRegistroSkwEntity.class,
                    qualifier = "ZdnFormularioRegistro1",
                    remove = false,
                    fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODFRMCK", targetName = "CODFRM"),
                        @RelationField(localName = "CODRFRCK", targetName = "CODRFR")
                    }),
            @Relation(
                    toEntity = NovoPedidoHistoricoCarrinhoItemSkwEntity.class,
                    remove = true,
                    fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                        @RelationField(localName = "PERFIL", targetName = "PERFIL"),
                        @RelationField(localName = "CODNHC", targetName = "CODNHC")
                    })
        })
@Table(name = "ZDBNHC", description = "Histórico Carrinho", sequenceType = SequenceType.MANUAL)
public class NovoPedidoHistoricoCarrinhoSkwEntity
        extends SkwEntity<
                NovoPedidoHistoricoCarrinhoSkwID, NovoPedidoCarrinho> {

    // Together with CODCGP and PERFIL this forms the join to PortalUsuarioSkwEntity; from() leaves
    // it null, so it is only filled through setCodUsuario.
    @Field(
            name = "CODUSU",
            description = "Cód. Usuário",
            dataType = DataType.INTEIRO,
            order = 1,
            properties = {
                @FieldProperty(name = "readOnly", value = "S"),
                @FieldProperty(name = "UITabName", value = "__main")
            })
    private BigDecimal codUsuario;

    // No Java code in this class assigns this field; it has only a getter, and its value comes
    // from the field's declared expression.
    @Field(
            name = "DHALTUSU",
            description = "Data da última alteração",
            dataType = DataType.DATA_HORA,
            order = 2,
            expression = "getDateTime();",
            properties = {
                @FieldProperty(name = "readOnly", value = "S"),
                @FieldProperty(name = "UITabName", value = "__main")
            })
    private Timestamp dtAltUsu;

    // Holds one of the three codes listed in the options; from() always starts it from
    // EM_ANDAMENTO, and the setter accepts the domain status type and converts it through
    // NovoPedidoHistoricoCarrinhoStatusSkwType.of.
    @Field(
            name = "STATUS",
            description = "Status",
            dataType = DataType.TEXTO,
            order = 3,
            options = {
                @FieldOption(value = "EA", description = "Em aberto"),
                @FieldOption(value = "EX", description = "Excluído"),
                @FieldOption(value = "CO", description = "Concluído"),
            },
            properties = {
                @FieldProperty(name = "readOnly", value = "S"),
                @FieldProperty(name = "UITabName", value = "__main")
            })
    private NovoPedidoHistoricoCarrinhoStatusSkwType
            novoPedidoHistoricoCarrinhoStatusSkwType;

    // Set either with an explicit timestamp or stamped with the current instant by the no-argument
    // setDtConclusao; not carried into the aggregate.
    @Field(
            name = "DHCONCLUSAO",
            description = "Data do encerramento",
            dataType = DataType.DATA_HORA,
            order = 4,
            properties = {
                @FieldProperty(name = "readOnly", value = "S"),
                @FieldProperty(name = "UITabName", value = "__main")
            })
    private Timestamp dtConclusao;

    // Paired with CODRFRPP: toAggregate only builds the pre-pedido IDs when this is non-null, and
    // then calls toString on the registro column, so the registro must also be set whenever this
    // one is.
    @Field(
            name = "CODFRMPP",
            description = "Formulário pré-pedido",
            dataType = DataType.INTEIRO,
            order = 3,
            properties = {
                @FieldProperty(name = "readOnly", value = "S"),
                @FieldProperty(
                        name = "UIGroupName",
                        value = "Formulário pré-pedido")
            })
    private BigDecimal formularioPrePedidoID;

    // Registro half of the pre-pedido pair; read only when CODFRMPP is present, and then it must
    // not be null.
    @Field(
            name = "CODRFRPP",
            description = "Registro Formulário pré-pedido",
            dataType = DataType.INTEIRO,
            order = 4,
            properties = {
                @FieldProperty(name = "readOnly", value = "S"),
                @FieldProperty(
                        name = "UIGroupName",
                        value = "Formulário pré-pedido")
            })
    private BigDecimal regitroformularioPrePedidoID;

    // Paired with CODRFRCK under the same rule as the pre-pedido pair: when this is non-null,
    // toAggregate also reads the registro column with toString.
    @Field(
            name = "CODFRMCK",
            description = "Formulário checkout",
            dataType = DataType.INTEIRO,
            order = 5,
            properties = {
                @FieldProperty(name = "readOnly", value = "S"),
                @FieldProperty(
                        name = "UIGroupName",
                        value = "Formulário checkout")
            })
    private BigDecimal formularioCheckoutID;

    // Registro half of the checkout pair; read only when CODFRMCK is present, and then it must not
    // be null.
    @Field(
            name = "CODRFRCK",
            description = "Registro Formulário checkout",
            dataType = DataType.INTEIRO,
            order = 6,
            properties = {
                @FieldProperty(name = "readOnly", value = "S"),
                @FieldProperty(
                        name = "UIGroupName",
                        value = "Formulário checkout")
            })
    private BigDecimal regitroformularioCheckoutID;

    // Carries the domain forma de pagamento ID; toAggregate turns it back into a string, or passes
    // null when the column is empty.
    @Field(
            name = "CODTIPNEG",
            description = "Forma de Pagamento",
            dataType = DataType.INTEIRO,
            order = 6,
            properties = {
                    @FieldProperty(name = "readOnly", value = "S"),
                    @FieldProperty(
                            name = "UIGroupName",
                            value = "Formulário checkout")
            })
    private BigDecimal tipoNegocicaoID;

    // Filled only through setNuNota; toAggregate does not pass it to the domain cart.
    @Field(
            name = "NUNOTA",
            description = "Número único",
            dataType = DataType.INTEIRO,
            order = 7,
            properties = {
                @FieldProperty(name = "readOnly", value = "S"),
                @FieldProperty(name = "UITabName", value = "__main")
            })
    private BigDecimal nuNota;

    // Not annotated as a column, so nothing here loads it; toAggregate hands whatever list was set
    // to NovoPedidoHistoricoCarrinhoItemSkwEntity.toAggregateList.
    private List<NovoPedidoHistoricoCarrinhoItemSkwEntity> itensCarrinho;

    // Leaves every field, the key included, null until the persistence layer or the setters fill
    // it.
    public NovoPedidoHistoricoCarrinhoSkwEntity() {
        super();
    }

    // Only reached through with(); codUsuario, dtAltUsu, dtConclusao, nuNota and itensCarrinho
    // stay null here.
    private NovoPedidoHistoricoCarrinhoSkwEntity(
            final NovoPedidoHistoricoCarrinhoSkwID id,
            final BigDecimal formularioPrePedidoID,
            final BigDecimal regitroformularioPrePedidoID,
            final BigDecimal formularioCheckoutID,
            final BigDecimal regitroformularioCheckoutID,
            final NovoPedidoHistoricoCarrinhoStatusSkwType
                    novoPedidoHistoricoCarrinhoStatusSkwType,
            final BigDecimal tipoNegocicaoID) {
        super(id);
        this.formularioPrePedidoID = formularioPrePedidoID;
        this.regitroformularioPrePedidoID = regitroformularioPrePedidoID;
        this.formularioCheckoutID = formularioCheckoutID;
        this.regitroformularioCheckoutID = regitroformularioCheckoutID;
        this.novoPedidoHistoricoCarrinhoStatusSkwType =
                novoPedidoHistoricoCarrinhoStatusSkwType;
        this.tipoNegocicaoID = tipoNegocicaoID;
    }

    // Rebuilds the domain cart from the key and columns; the status, dates, user and nuNota are
    // not part of what is returned.
    @Override
    public NovoPedidoHistoricoCarrinho toAggregate() {

        // This PortalID becomes the parent of both FormularioIDs below, so both forms resolve
        // within the cart's own portal.
        PortalID portalID =
                PortalID.from(
                        this.getId()
                                .getCodPortal()
                                .toString());

        // When CODFRMPP is null both pre-pedido IDs stay null and the domain cart receives a null
        // pre-pedido registro.
        FormularioID formularioPrePedidoID = null;
        FormularioRegistroID formularioRegistroPrePedidoID = null;

        if (this.getFormularioPrePedidoID() != null) {
            formularioPrePedidoID =
                    FormularioID.from(
                            portalID, this.getFormularioPrePedidoID().toString());
            formularioRegistroPrePedidoID =
                    FormularioRegistroID.from(
                            formularioPrePedidoID,
                            this.getRegitroformularioPrePedidoID()
                                    .toString());

        }

        // Same pattern for checkout: a null CODFRMCK leaves both checkout IDs null.
        FormularioID formularioCheckoutID = null;
        FormularioRegistroID formularioRegistroCheckoutID = null;

        if (this.getFormularioCheckoutID() != null) {
            formularioCheckoutID =
                    FormularioID.from(
                            portalID, this.getFormularioCheckoutID().toString());
            formularioRegistroCheckoutID =
                    FormularioRegistroID.from(
                            formularioCheckoutID,
                            this.getRegitroformularioCheckoutID()
                                    .toString());
        }

        // Builds a second PortalID from the same key column rather than reusing portalID, so the
        // value matches; the perfil comes through getType of the stored PerfilSkwType.
        NovoPedidoID novoPedidoID =
                NovoPedidoID.from(
                        PortalID.from(
                                this.getId()
                                        .getCodPortal()
                                        .toString()),
                        this.getId()
                                .getCodNovoPedido()
                                .toString(),
                        this.getId().getPerfil().getType());

        // The cart's own ID comes from the key's toIdentifier, so it is rebuilt the same way as
        // novoPedidoID above.
        return NovoPedidoHistoricoCarrinho.with(
                this.getId().toIdentifier(),
                novoPedidoID,
                formularioRegistroPrePedidoID,
                formularioRegistroCheckoutID,
                this.getTipoNegocicaoID() != null ? this.getTipoNegocicaoID().toString() : null,
                NovoPedidoHistoricoCarrinhoItemSkwEntity.toAggregateList(
                        this.getItensCarrinho()));
    }

    // Full factory; every other creation path in this class ends here.
    public static NovoPedidoHistoricoCarrinhoSkwEntity with(
            final NovoPedidoHistoricoCarrinhoSkwID id,
            final BigDecimal formularioPrePedidoID,
            final BigDecimal regitroformularioPrePedidoID,
            final BigDecimal formularioCheckoutID,
            final BigDecimal regitroformularioCheckoutID,
            final NovoPedidoHistoricoCarrinhoStatusSkwType status,
            final BigDecimal tipoNegocicaoID) {
        return new NovoPedidoHistoricoCarrinhoSkwEntity(
                id,
                formularioPrePedidoID,
                regitroformularioPrePedidoID,
                formularioCheckoutID,
                regitroformularioCheckoutID,
                status,
                tipoNegocicaoID);
    }

    // Variant without a key: it passes a null id to the constructor, so the key must be supplied
    // some other way before the row is identified.
    public static NovoPedidoHistoricoCarrinhoSkwEntity with(
            final BigDecimal formularioPrePedidoID,
            final BigDecimal regitroformularioPrePedidoID,
            final BigDecimal formularioCheckoutID,
            final BigDecimal regitroformularioCheckoutID,
            final NovoPedidoHistoricoCarrinhoStatusSkwType status,
            final BigDecimal tipoNegocicaoID) {
        return with(
                null,
                formularioPrePedidoID,
                regitroformularioPrePedidoID,
                formularioCheckoutID,
                regitroformularioCheckoutID,
                status,
                tipoNegocicaoID);
    }

    // Converts a domain cart into a row under the caller's codCarrinho. For example, a portal
    // value "7" and a pedido id "15" yield a key of (7, 15, perfil, codCarrinho).
    public static NovoPedidoHistoricoCarrinhoSkwEntity from(
            final NovoPedidoHistoricoCarrinho novoPedidoHistoricoCarrinho,
            final String codCarrinho) {

        FormularioID formularioPrePedidoID = null;
        FormularioRegistroID formularioRegistroPrePedidoID = null;

        FormularioID formularioCheckoutID = null;
        FormularioRegistroID formularioRegistroCheckoutID = null;

        // The form ID is taken from the registro ID's own getFormularioID, so the form and
        // registro columns always come from the same pair.
        if (novoPedidoHistoricoCarrinho.getPrePedidoFormularioRegistroID()
                != null) {
            formularioPrePedidoID =
                    novoPedidoHistoricoCarrinho
                            .getPrePedidoFormularioRegistroID()
                            .getFormularioID();
            formularioRegistroPrePedidoID =
                    novoPedidoHistoricoCarrinho
                            .getPrePedidoFormularioRegistroID();
        }

        if (novoPedidoHistoricoCarrinho.getCheckoutFormularioRegistroID()
                != null) {
            formularioCheckoutID =
                    novoPedidoHistoricoCarrinho
                            .getCheckoutFormularioRegistroID()
                            .getFormularioID();
            formularioRegistroCheckoutID =
                    novoPedidoHistoricoCarrinho
                            .getCheckoutFormularioRegistroID();
        }

        // The portal and pedido codes are parsed from the domain strings through
        // BigDecimalUtils.buildByString.
        BigDecimal codPortal =
                BigDecimalUtils.buildByString(
                        novoPedidoHistoricoCarrinho
                                .getNovoPedidoID()
                                .getPortalID()
                                .getValue());

        BigDecimal codNovoPedido =
                BigDecimalUtils.buildByString(
                        novoPedidoHistoricoCarrinho.getNovoPedidoID().getId());

        // Converts the domain perfil into the stored type that the key and the item relation join
        // on.
        PerfilSkwType perfil =
                PerfilSkwType.of(
                        novoPedidoHistoricoCarrinho.getNovoPedidoID().getPerfil());

        NovoPedidoHistoricoCarrinhoSkwID novoPedidoHistoricoCarrinhoSkwID =
                NovoPedidoHistoricoCarrinhoSkwID.with(
                        codPortal, codNovoPedido, perfil, codCarrinho);

        // The ternaries pass null to buildByString whenever the domain cart has no registro for
        // that side. The status is always EM_ANDAMENTO here, whatever state the domain cart is in.
        return with(
                novoPedidoHistoricoCarrinhoSkwID,
                BigDecimalUtils.buildByString(formularioPrePedidoID != null ? formularioPrePedidoID.getId() : null),
                BigDecimalUtils.buildByString(formularioRegistroPrePedidoID != null ? formularioRegistroPrePedidoID.getId() : null),
                BigDecimalUtils.buildByString(formularioCheckoutID != null ? formularioCheckoutID.getId() : null),
                BigDecimalUtils.buildByString(formularioRegistroCheckoutID != null ? formularioRegistroCheckoutID.getId() : null),
                NovoPedidoHistoricoCarrinhoStatusSkwType.of(NovoPedidoHistoricoCarrinhoStatusType.EM_ANDAMENTO),
                BigDecimalUtils.buildByString(novoPedidoHistoricoCarrinho.getFormaPagamentoID()));
    }

    public BigDecimal getCodUsuario() {
        return codUsuario;
    }

    public Timestamp getDtAltUsu() {
        return dtAltUsu;
    }

    // This setter and the other setters below that return this allow chained updates on one row.
    public NovoPedidoHistoricoCarrinhoSkwEntity setCodUsuario(
            BigDecimal codUsuario) {
        this.codUsuario = codUsuario;
        return this;
    }

    public NovoPedidoHistoricoCarrinhoSkwEntity setDtConclusao(
            Timestamp dtConclusao) {
        this.dtConclusao = dtConclusao;
        return this;
    }

    public BigDecimal getFormularioPrePedidoID() {
        return formularioPrePedidoID;
    }

    public BigDecimal getRegitroformularioPrePedidoID() {
        return regitroformularioPrePedidoID;
    }

    public BigDecimal getFormularioCheckoutID() {
        return formularioCheckoutID;
    }

    public BigDecimal getRegitroformularioCheckoutID() {
        return regitroformularioCheckoutID;
    }

    public List<NovoPedidoHistoricoCarrinhoItemSkwEntity> getItensCarrinho() {
        return itensCarrinho;
    }

    public NovoPedidoHistoricoCarrinhoStatusSkwType
            getNovoPedidoHistoricoCarrinhoStatusSkwType() {
        return novoPedidoHistoricoCarrinhoStatusSkwType;
    }

    public Timestamp getDtConclusao() {
        return dtConclusao;
    }

    // Takes the domain status type, not the stored one, and converts it, so callers never build
    // the stored code themselves.
    public NovoPedidoHistoricoCarrinhoSkwEntity
            setNovoPedidoHistoricoCarrinhoStatusSkwType(
                    NovoPedidoHistoricoCarrinhoStatusType
                            novoPedidoHistoricoCarrinhoStatusType) {
        this.novoPedidoHistoricoCarrinhoStatusSkwType =
                NovoPedidoHistoricoCarrinhoStatusSkwType.of(
                        novoPedidoHistoricoCarrinhoStatusType);
        return this;
    }

    // Overload that stamps the conclusion time with the current instant instead of taking one.
    public NovoPedidoHistoricoCarrinhoSkwEntity setDtConclusao() {
        this.dtConclusao = Timestamp.from(Instant.now());
        return this;
    }

    // Stores the given list reference; it must be called before toAggregate for items to reach the
    // domain cart.
    public void setItensCarrinho(
            List<NovoPedidoHistoricoCarrinhoItemSkwEntity> itensCarrinho) {
        this.itensCarrinho = itensCarrinho;
    }

    public BigDecimal getNuNota() {
        return nuNota;
    }

    public NovoPedidoHistoricoCarrinhoSkwEntity setNuNota(
            BigDecimal nuNota) {
        this.nuNota = nuNota;
        return this;
    }

    public BigDecimal getTipoNegocicaoID() {
        return tipoNegocicaoID;
    }

    // These setters return void, unlike the fluent ones above, so they cannot be chained.
    public void setFormularioPrePedidoID(BigDecimal formularioPrePedidoID) {
        this.formularioPrePedidoID = formularioPrePedidoID;
    }

    public void setRegitroformularioPrePedidoID(BigDecimal regitroformularioPrePedidoID) {
        this.regitroformularioPrePedidoID = regitroformularioPrePedidoID;
    }

    public void setFormularioCheckoutID(BigDecimal formularioCheckoutID) {
        this.formularioCheckoutID = formularioCheckoutID;
    }

    public void setRegitroformularioCheckoutID(BigDecimal regitroformularioCheckoutID) {
        this.regitroformularioCheckoutID = regitroformularioCheckoutID;
    }

    public void setTipoNegocicaoID(BigDecimal tipoNegocicaoID) {
        this.tipoNegocicaoID = tipoNegocicaoID;
    }
}
