/*
 * Maps one ZDBCNP row, a field mapping of a new-order setup, between the database and the
 * NovoPedidoCampoPersistencia aggregate. from builds the row from the aggregate together with an
 * in-memory field definition. toAggregate goes the other way and needs that definition already
 * attached, either by from or by the repository's postLoad lookup. The key columns live in
 * NovoPedidoCampoPersistenciaSkwID, while the annotations here declare the other columns and the
 * links to forms, form fields and the field dictionary.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia;

import br.com.obsano.b2b.domain.portal.novopedido.persistencia.NovoPedidoCampoPersistencia;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.types.ContextoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.types.OrigemSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import com.sankhya.util.StringUtils;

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
 * Three links: to the form by portal and form code, filtered to the forms that the matching ZDBNPD
 * row (same portal, new-order code and profile) names as its pre-order form (CODFRMPRPD) or its
 * checkout form (CODFRMCKOUT); to the fields of that form by portal, form and form field code; and
 * to the field dictionary by NUCAMPO, limited to fields of tables TGFCAB and TGFITE.
 */
@Instance(
        name = "ZdnNovoPedidoCampoPersistencia",
        description = "Campos de persistência",
        relationships = {
                @Relation(
                        toEntity = FormularioSkwEntity.class,
                        expression = "@ref-param[description=Formulário]@form-filter[ " +
                                "this.CODCGP = form.CODCGP " +
                                "AND (this.CODFRM  = (SELECT CODFRMPRPD FROM ZDBNPD WHERE CODCGP=form.CODCGP AND CODNPD=form.CODNPD AND PERFIL = form.PERFIL ) " +
                                "OR this.CODFRM = (SELECT CODFRMCKOUT FROM ZDBNPD WHERE CODCGP=form.CODCGP AND CODNPD=form.CODNPD AND PERFIL = form.PERFIL ) ) ]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM")
                        }),
                @Relation(
                        toEntity = FormularioCampoSkwEntity.class,
                        expression = "@ref-param[description=Campos]@form-filter[ this.CODFRM  = form.CODFRM  AND this.CODCGP = form.CODCGP]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                                @RelationField(localName = "CODCFR", targetName = "CODCFR"),
                        }
                ),
                @Relation(
                        toEntity = CampoSkwEntity.class,
                        expression = "this.NOMETAB IN ('TGFCAB','TGFITE')",
                        remove = false,
                        fields = @RelationField(localName = "NUCAMPO", targetName = "NUCAMPO")
                )
        }
)
@Table(name = "ZDBCNP", description = "Campos de persistência", sequenceType = SequenceType.MANUAL)
public class NovoPedidoCampoPersistenciaSkwEntity extends SkwEntity<NovoPedidoCampoPersistenciaSkwID, NovoPedidoCampoPersistencia> {

    // Required column holding one of the five codes FP, FC, CT, VF or FR; toAggregate reads it
    // without a null check, so a loaded row must carry it.
    @Field(
            name = "ORIGEM",
            description = "Origem",
            dataType = DataType.TEXTO,
            order = 5,
            options = {
                    @FieldOption(value = "FP", description = "Formulário Pré-Pedido"),
                    @FieldOption(value = "FC", description = "Formulário Checkout"),
                    @FieldOption(value = "CT", description = "Contexto"),
                    @FieldOption(value = "VF", description = "Valor Fixo"),
                    @FieldOption(value = "FR", description = "Fórmula")
            },
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private OrigemSkwType origem;

    // Optional, unlike origem: toAggregate passes null when it is absent; the allowed codes are U,
    // P, C and V.
    @Field(
            name = "CONTEXTO",
            description = "Contexto",
            dataType = DataType.TEXTO,
            order = 6,
            options = {
                    @FieldOption(value = "U", description = "Usuário"),
                    @FieldOption(value = "P", description = "Parceiro"),
                    @FieldOption(value = "C", description = "Contato"),
                    @FieldOption(value = "V", description = "Vendedor")
            }
    )
    private ContextoSkwType contexto;

    @Field(
            name = "FORMULA",
            description = "Fórmula",
            dataType = DataType.TEXTO_LONGO,
            order = 10
    )
    private String formula;

    // Kept as free text; from fills it from the aggregate's fixed value and toAggregate returns it
    // unchanged.
    @Field(
            name = "VALOR",
            description = "Valor fixo",
            dataType = DataType.TEXTO,
            order = 7
    )
    private String valor;

    // from always writes zero here instead of a value taken from the aggregate, and toAggregate
    // never reads it.
    @Field(
            name = "CODFRM",
            description = "Formulário",
            dataType = DataType.INTEIRO,
            order = 7
    )
    private BigDecimal formularioID;

    // Integer column kept as BigDecimal while the aggregate carries it as a string, so from parses
    // it with new BigDecimal and toAggregate turns it back with toString, e.g. "15" to 15 and back
    // to "15"; null stays null both ways.
    @Field(
            name = "CODCFR",
            description = "Campo do formulário",
            dataType = DataType.INTEIRO,
            order = 9
    )
    private BigDecimal campoFormularioID;

    // Not annotated as a column, so it is never read from the row; it is filled by from or by the
    // repository, and toAggregate depends on it.
    private CampoSkwEntity campoSkw;

    public NovoPedidoCampoPersistenciaSkwEntity() {
    }

    private NovoPedidoCampoPersistenciaSkwEntity(NovoPedidoCampoPersistenciaSkwID id, OrigemSkwType origem, ContextoSkwType contexto, String valorFixo, BigDecimal formularioID, BigDecimal campoFormularioID, String formula) {
        super(id);
        this.origem = origem;
        this.contexto = contexto;
        this.valor = valorFixo;
        this.formularioID = formularioID;
        this.campoFormularioID = campoFormularioID;
        this.formula = formula;
    }

    // Converts the aggregate into a row entity: the key comes from
    // NovoPedidoCampoPersistenciaSkwID.from, origin and context go through their type lookups, and
    // the field definition is rebuilt from the aggregate's campo rather than loaded. The
    // aggregate's campo must be non-null and its ID must be numeric text, since it is parsed with
    // new BigDecimal.
    public static NovoPedidoCampoPersistenciaSkwEntity from(NovoPedidoCampoPersistencia novoPedidoCampoPersistencia) {
        NovoPedidoCampoPersistenciaSkwID id = NovoPedidoCampoPersistenciaSkwID.from(novoPedidoCampoPersistencia.getId());

        NovoPedidoCampoPersistenciaSkwEntity entity = NovoPedidoCampoPersistenciaSkwEntity.with(
                id,
                OrigemSkwType.of(novoPedidoCampoPersistencia.getOrigem()),
                ContextoSkwType.of(novoPedidoCampoPersistencia.getContexto()),
                novoPedidoCampoPersistencia.getValorFixo(),
                BigDecimal.ZERO,
                novoPedidoCampoPersistencia.getCampoFormularioID() != null ? new BigDecimal(novoPedidoCampoPersistencia.getCampoFormularioID()) : null,
                StringUtils.getNullAsEmpty(novoPedidoCampoPersistencia.getFormula())
        );

        // The calculated flag becomes the checkbox code "S" when true and "N" otherwise.
        entity.setCampoSkw(CampoSkwEntity.from(
                CampoSkwID.with(new BigDecimal(novoPedidoCampoPersistencia.getCampo().getId().getId())),
                novoPedidoCampoPersistencia.getCampo().getTabela(),
                novoPedidoCampoPersistencia.getCampo().getNome(),
                novoPedidoCampoPersistencia.getCampo().getDescricao(),
                novoPedidoCampoPersistencia.getCampo().getExpressao(),
                CheckboxSkwType.of(novoPedidoCampoPersistencia.getCampo().isCalculado() ? "S" : "N"),
                novoPedidoCampoPersistencia.getCampo().getTipoCampo()));
        return entity;
    }

    // Builds an entity from raw column values with no field definition attached; callers must set
    // campoSkw before calling toAggregate.
    public static NovoPedidoCampoPersistenciaSkwEntity with(NovoPedidoCampoPersistenciaSkwID id, OrigemSkwType origem, ContextoSkwType contexto, String valorFixo, BigDecimal formularioID, BigDecimal campoFormularioID, String formula) {
        return new NovoPedidoCampoPersistenciaSkwEntity(id, origem, contexto, valorFixo, formularioID, campoFormularioID, formula);
    }

    @Override
    public NovoPedidoCampoPersistencia toAggregate() {
        // The aggregate's factory takes its arguments in a different order than this class's
        // constructor: origin, form field ID as text, fixed value, context code, formula.
        NovoPedidoCampoPersistencia novoPedidoCampoPersistencia = NovoPedidoCampoPersistencia.with(
                this.getId().toIdentifier(),
                this.origem.getType(),
                this.campoFormularioID != null ? this.campoFormularioID.toString() : null,
                this.valor,
                this.contexto != null ? this.contexto.getType() : null,
                this.formula
        );

        // Throws NullPointerException when campoSkw was never set, as for an entity made only by
        // with.
        novoPedidoCampoPersistencia.setCampo(this.campoSkw.toAggregate());

        return novoPedidoCampoPersistencia;
    }

    public OrigemSkwType getOrigem() {
        return origem;
    }


    public ContextoSkwType getContexto() {
        return contexto;
    }

    public String getValor() {
        return valor;
    }

    public BigDecimal getCampoFormularioID() {
        return campoFormularioID;
    }

    public CampoSkwEntity getCampoSkw() {
        return campoSkw;
    }

    public void setCampoSkw(CampoSkwEntity campoSkw) {
        this.campoSkw = campoSkw;
    }

    public BigDecimal getFormularioID() {
        return formularioID;
    }

    public String getFormula() {
        return formula;
    }
}
