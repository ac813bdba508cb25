/*
 * Maps rows of table ZDBPNP to parameters for dynamic product pricing in a new order, and converts
 * them into the domain parameter. The key lives in the separate ID class, and the annotated fields
 * below hold the remaining columns. with() builds an entity from a key and the plain values.
 * toAggregate() converts the key first, because the portal inside it is needed to rebuild the form
 * and field identifiers from the stored numeric codes. The two declared relations link each row to
 * a form and to one of that form's fields through the shared CODCGP, CODFRM and CODCFR columns.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.dinamico.NovoPedidoProdutoPrecoDinamicoParametro;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.dinamico.NovoPedidoProdutoPrecoDinamicoParametroID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico.types.NovoPedidoProdutoPrecoDinamicoParametroSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.types.ContextoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.types.OrigemSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;
import java.util.Objects;

import static io.codetec.persistence.type.DataType.INTEIRO;
import static io.codetec.persistence.type.DataType.TEXTO;

/**
 * sequenceType MANUAL fits a key whose four parts are all set through the ID class, by with() or
 * from(), rather than by a counter.
 */
@Table(name = "ZDBPNP", description = "Parâmetros para preço dinâmico", sequenceType = SequenceType.MANUAL)
@Instance(name = "ZdnNovoPedidoPrecoDinamico", description = "Parâmetros para preço dinâmico", relationships = {
        @Relation(toEntity = FormularioSkwEntity.class, expression = "@ref-param[description=Formulário]"
                + "@form-filter[ this.CODCGP = form.CODCGP AND (this.CODFRM  = (SELECT CODFRMPRPD FROM ZDBNPD WHERE CODCGP=form.CODCGP AND CODNPD=form.CODNPD AND PERFIL = form.PERFIL ) ) ]", remove = false, fields =
                {
                        @RelationField(
                                localName = "CODCGP",
                                targetName = "CODCGP"
                        ),
                        @RelationField(
                                localName = "CODFRM",
                                targetName = "CODFRM"
                        )
                }
        ),
       @Relation(toEntity = FormularioCampoSkwEntity.class, expression = "@ref-param[description=Campos]"
            + "@form-filter[ this.CODFRM  = form.CODFRM  AND this.CODCGP = form.CODCGP]", remove = false, fields =
               {
                       @RelationField(
                               localName = "CODCGP",
                               targetName = "CODCGP"
                       ),
                       @RelationField(
                               localName = "CODFRM",
                               targetName = "CODFRM"
                       ),
                       @RelationField(
                               localName = "CODCFR",
                               targetName = "CODCFR"
                       )
               }
       )
})
public class NovoPedidoProdutoPrecoDinamicoParametroSkwEntity
        extends SkwEntity<NovoPedidoProdutoPrecoDinamicoParametroSkwID, NovoPedidoProdutoPrecoDinamicoParametro> {

    // Column orders continue at 5 because orders 1 to 4 belong to the four key columns in the ID
    // class.
    @Field(name = "DESCRICAO", description = "Descrição", dataType = TEXTO, order = 5)
    private String descricao;

    // The type is required and is stored as a single letter. toAggregate() calls getType() on it
    // with no null check, so a row without TIPO cannot be converted.
    @Field(name = "TIPO", description = "Tipo", dataType = TEXTO, order = 6,
            options = {
                @FieldOption(value = "S", description = "Texto"),
                @FieldOption(value = "I", description = "Inteiro"),
                @FieldOption(value = "F", description = "Decimal"),
                @FieldOption(value = "D", description = "Data")
            },
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private NovoPedidoProdutoPrecoDinamicoParametroSkwType tipo;

    // The origin is required, like TIPO, and toAggregate() also dereferences it directly. The
    // options are two-letter codes: FP (pre-order form), CT (context), VF (fixed value) and TN
    // (payment method).
    @Field(name = "ORIGEM", description = "Origem", dataType = TEXTO, order = 7,
            options = {
                @FieldOption(value = "FP", description = "Formulário Pré-Pedido"),
                @FieldOption(value = "CT", description = "Contexto"),
                @FieldOption(value = "VF", description = "Valor Fixo"),
                @FieldOption(value = "TN", description = "Forma de Pagamento")
            },
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private OrigemSkwType origem;

    // The context has no "requerido" property, so it may be absent. toAggregate() passes null on
    // to the domain in that case.
    @Field(name = "CONTEXTO", description = "Contexto", dataType = TEXTO, order = 8,
            options = {
                @FieldOption(value = "U", description = "Usuário"),
                @FieldOption(value = "P", description = "Parceiro"),
                @FieldOption(value = "C", description = "Contato"),
                @FieldOption(value = "V", description = "Vendedor")
            }
    )
    private ContextoSkwType contexto;

    // The form code is kept as the raw numeric column value. with() never sets it, so an entity
    // built that way converts to a parameter with no form field.
    @Field(name = "CODFRM", description = "Formulário", dataType = INTEIRO, order = 9)
    private BigDecimal formularioID;

    // The field code is only meaningful together with CODFRM. toAggregate() ignores it whenever
    // the form code is null.
    @Field(name = "CODCFR", description = "Campo do formulário", dataType = INTEIRO, order = 10)
    private BigDecimal campoFormularioID;

    // The fixed value is held as text whatever TIPO says, so a decimal parameter still stores
    // something like "1.5" as a string here.
    @Field(name = "VALOR", description = "Valor fixo", dataType = TEXTO, order = 11)
    private String valorFixo;

    // The public no-arg constructor leaves every field, including the key, null.
    public NovoPedidoProdutoPrecoDinamicoParametroSkwEntity() { }

    private NovoPedidoProdutoPrecoDinamicoParametroSkwEntity(final NovoPedidoProdutoPrecoDinamicoParametroSkwID novoPedidoProdutoPrecoDinamicoParametroID, final String descricao, final NovoPedidoProdutoPrecoDinamicoParametroSkwType tipo, final OrigemSkwType origem, final ContextoSkwType contexto, final String valorFixo) {
        super(novoPedidoProdutoPrecoDinamicoParametroID);
        this.descricao = descricao;
        this.tipo = tipo;
        this.origem = origem;
        this.contexto = contexto;
        this.valorFixo = valorFixo;
    }

    // The factory sets the key, description, type, origin, context and fixed value. The form and
    // field codes stay null.
    public static NovoPedidoProdutoPrecoDinamicoParametroSkwEntity with(final NovoPedidoProdutoPrecoDinamicoParametroSkwID novoPedidoProdutoPrecoDinamicoParametroID, final String descricao, final NovoPedidoProdutoPrecoDinamicoParametroSkwType tipo, final OrigemSkwType origem, final ContextoSkwType contexto, final String valorFixo) {
        return new NovoPedidoProdutoPrecoDinamicoParametroSkwEntity(novoPedidoProdutoPrecoDinamicoParametroID, descricao, tipo, origem, contexto, valorFixo);
    }

    @Override
    public NovoPedidoProdutoPrecoDinamicoParametro toAggregate() {
        // The key is converted first because the form identifier below takes its portal from the
        // new order inside the key, not from a column of its own.
        final NovoPedidoProdutoPrecoDinamicoParametroID id = getId().toIdentifier();

        // Example: with CODFRM 12 this yields FormularioID.from(portal, "12"). BigDecimal.toString
        // gives "12" for an integer value.
        final FormularioID formularioID = Objects.nonNull(this.formularioID) ?
                FormularioID.from(id.getNovoPedidoID().getPortalID(), this.formularioID.toString()) : null;
        // Both codes are needed. With CODFRM 12 and CODCFR 3 the result is
        // FormularioCampoID.from(that form, "3"), but with CODFRM null the result is null even
        // when CODCFR is set.
        final FormularioCampoID formularioCampoID = Objects.isNull(formularioID) || Objects.isNull(this.campoFormularioID) ?
                null : FormularioCampoID.from(formularioID, this.campoFormularioID.toString());

        return NovoPedidoProdutoPrecoDinamicoParametro.with(
                id,
                this.descricao,
                this.tipo.getType(),
                this.origem.getType(),
                Objects.nonNull(this.contexto) ? this.contexto.getType() : null,
                this.valorFixo,
                formularioCampoID
        );
    }

    public String getDescricao() {
        return descricao;
    }

    public NovoPedidoProdutoPrecoDinamicoParametroSkwType getTipo() {
        return tipo;
    }

    public OrigemSkwType getOrigem() {
        return origem;
    }

    public ContextoSkwType getContexto() {
        return contexto;
    }

    public String getValorFixo() {
        return valorFixo;
    }

    // Returns the raw column value, not the FormularioID that toAggregate() derives from it.
    public BigDecimal getFormularioID() {
        return formularioID;
    }

    public BigDecimal getCampoFormularioID() {
        return campoFormularioID;
    }
}
