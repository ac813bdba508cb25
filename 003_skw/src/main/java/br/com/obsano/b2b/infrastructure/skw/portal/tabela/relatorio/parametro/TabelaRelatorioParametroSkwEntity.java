/*
 * Maps a ZDBPRT row, one parameter definition of a table report, and converts it to the domain
 * TabelaRelatorioParametro. Besides the required ORIGEM code, the row holds an optional context
 * code, fixed text, and form and field codes, which the gateway reads according to the origin.
 * Relationships declared on the class link the row to its form and form field through shared
 * portal and form codes.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.parametro;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.parametro.TabelaRelatorioParametro;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.parametro.TabelaRelatorioParametroID;
import br.com.obsano.b2b.domain.portal.types.ContextoType;
import br.com.obsano.b2b.domain.portal.types.OrigemType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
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
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * The form relation limits candidate forms to the same portal, TIPO 'PA', and the CODFRM on the
 * ZDBRTB row with this row's portal, table and report codes. The field relation then narrows
 * fields to that form, joining on portal, form and field codes.
 */
@Instance(
        name = "ZdnTabelaRelatorioParametro",
        description = "Parâmetros relatório",
        relationships = {
                @Relation(
                        toEntity = FormularioSkwEntity.class,
                        expression = "@ref-param[description=Formulário]@form-filter[ this.CODCGP = form.CODCGP " +
                                "AND TIPO = 'PA' AND (this.CODFRM  = (SELECT CODFRM FROM ZDBRTB WHERE CODCGP = form" +
                                ".CODCGP AND  CODCTL = form.CODCTL AND  CODRTB = form.CODRTB))]",
                        remove = false,
                        fields = {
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
                @Relation(
                        toEntity = FormularioCampoSkwEntity.class,
                        expression = "@ref-param[description=Campos]@form-filter[ this.CODFRM  = form.CODFRM  AND this" +
                                ".CODCGP = form.CODCGP]",
                        remove = false,
                        fields = {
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
        }
)
@Table(
        name = "ZDBPRT",
        description = "Parâmetros Relatório",
        sequenceType = SequenceType.MANUAL
)
public class TabelaRelatorioParametroSkwEntity extends SkwEntity<TabelaRelatorioParametroSkwID, TabelaRelatorioParametro> {

    // A required column: toAggregate dereferences it without a null check, so a row with no ORIGEM
    // cannot be converted.
    @Field(
            name = "ORIGEM",
            description = "Origem",
            dataType = DataType.TEXTO,
            order = 5,
            options = {
                    @FieldOption(value = "FA", description = "Formulário"),
                    @FieldOption(value = "CT", description = "Contexto"),
                    @FieldOption(value = "VF", description = "Valor Fixo"),
                    @FieldOption(value = "TI", description = "Tabela (ID)")
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private OrigemSkwType origem;

    // Has no requerido property, so it may be empty; toAggregate maps an empty value to a null
    // ContextoType.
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
            name = "VALOR",
            description = "Valor fixo",
            dataType = DataType.TEXTO,
            order = 7
    )
    private String valor;

    // Form code within the row's portal; without it toAggregate builds neither a form ID nor a
    // field ID.
    @Field(
            name = "CODFRM",
            description = "Formulário",
            dataType = DataType.INTEIRO,
            order = 8
    )
    private BigDecimal formularioID;

    // A field code on a row without a form code is dropped in toAggregate.
    @Field(
            name = "CODCFR",
            description = "Campo do formulário",
            dataType = DataType.INTEIRO,
            order = 9
    )
    private BigDecimal campoFormularioID;

    public TabelaRelatorioParametroSkwEntity() {
    }

    private TabelaRelatorioParametroSkwEntity(TabelaRelatorioParametroSkwID tabelaRelatorioParametroSkwID, OrigemSkwType origem, ContextoSkwType contexto, String valor, BigDecimal formularioID, BigDecimal campoFormularioID) {
        super(tabelaRelatorioParametroSkwID);
        this.origem = origem;
        this.contexto = contexto;
        this.valor = valor;
        this.formularioID = formularioID;
        this.campoFormularioID = campoFormularioID;
    }

    // Static factory over the private constructor; the values are stored as given, without
    // validation.
    public static TabelaRelatorioParametroSkwEntity with(TabelaRelatorioParametroSkwID tabelaRelatorioParametroSkwID, OrigemSkwType origem, ContextoSkwType contexto, String valor, BigDecimal formularioID, BigDecimal campoFormularioID) {
        return new TabelaRelatorioParametroSkwEntity(tabelaRelatorioParametroSkwID, origem, contexto, valor, formularioID, campoFormularioID);
    }

    // Builds the domain IDs from the numeric codes' toString. For example, CODFRM 12 and CODCFR 3
    // become FormularioID (portal, "12") and FormularioCampoID (that form, "3"). A code stored
    // with a scale, such as 12.0, would yield "12.0" instead.
    @Override
    public TabelaRelatorioParametro toAggregate() {
        TabelaRelatorioParametroID id = getId().toIdentifier();
        OrigemType origemType = origem.getType();
        ContextoType contextoType = contexto != null ? contexto.getType() : null;
        // The form's portal is taken from this parameter's own key, not from a separate column.
        FormularioID formularioID = this.formularioID != null ? FormularioID.from(id.getTabelaRelatorioID().getTabelaID().getPortalID(), this.formularioID.toString()) : null;
        FormularioCampoID campoID = campoFormularioID != null && formularioID != null
                ? FormularioCampoID.from(formularioID, campoFormularioID.toString())
                : null;
        return TabelaRelatorioParametro.with(
                id,
                origemType,
                contextoType,
                valor,
                formularioID,
                campoID
        );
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

    public BigDecimal getFormularioID() {
        return formularioID;
    }

    public BigDecimal getCampoFormularioID() {
        return campoFormularioID;
    }
}
