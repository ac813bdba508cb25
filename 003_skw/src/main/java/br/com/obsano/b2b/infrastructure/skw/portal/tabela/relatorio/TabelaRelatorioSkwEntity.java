/*
 * Maps table ZDBRTB, where each row is a report attached to a portal table, to the domain
 * TabelaRelatorio. The annotations describe the columns and a key sequence filled automatically on
 * CODRTB. They also declare three relations: the parameter form chosen by CODFRM, the report
 * referenced by NURFE, and the report's parameter rows keyed by portal, table and report code. The
 * with factory fills the columns and the key, and setParametros attaches the parameter set.
 * toAggregate then converts the whole, parameters included, into the domain object.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorioID;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.parametro.TabelaRelatorioParametro;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.types.TabelaRelatorioExibicaoType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.parametro.TabelaRelatorioParametroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.types.TabelaRelatorioExibicaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.relatorio.RelatorioSkwEntity;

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

/**
 * The form relation's filter matches forms of type 'PA' in the same portal, and the parameter
 * relation matches rows with the same portal, table and report codes. Only the parameter relation
 * sets remove to true.
 */
@Instance(
        name = "ZdnTabelaRelatorio",
        description = "Relatórios",
        relationships = {
                @Relation(
                        toEntity = FormularioSkwEntity.class,
                        expression = "@ref-param[description=Filtro] @form-filter[this.TIPO = 'PA'  AND this.CODCGP = form.CODCGP ]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM")
                        }
                ),
                @Relation(
                        toEntity = RelatorioSkwEntity.class,
                        remove = false,
                        fields = @RelationField(localName = "NURFE", targetName = "NURFE")
                ),
                @Relation(
                        toEntity = TabelaRelatorioParametroSkwEntity.class,
                        expression = "@ref-param[description= Parâmetros]@form-filter[ this.CODCGP  = form.CODCGP  AND this.CODCTL = form.CODCTL AND this.CODRTB = form.CODRTB]",
                        remove = true,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CODRTB", targetName = "CODRTB")
                        }
                )
        }
)
@Table(name = "ZDBRTB", description = "Relatórios", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODRTB")
public class TabelaRelatorioSkwEntity extends SkwEntity<TabelaRelatorioSkwID, TabelaRelatorio> {

    // Required, marked as the presentation field and placed on the main UI tab.
    @Field(
            name = "NOME" ,
            description = "Nome",
            dataType = DataType.TEXTO,
            order = 4,
            isPresentation = true,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "__main")
            }
    )
    private String nome;

    // Required title on the main tab, separate from the presentation name.
    @Field(
            name = "TITULO" ,
            description = "Título",
            dataType = DataType.TEXTO,
            order = 5,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "__main")
            }
    )
    private String titulo;

    // Links to the report entity through the NURFE relation. It is required, and toAggregate calls
    // toString on it without a null check.
    @Field(
            name = "NURFE",
            description = "Relatório",
            dataType = DataType.INTEIRO,
            order = 6,
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private BigDecimal nuRelatorio;

    // Required; toAggregate converts it to an Integer with intValue, which drops any fraction, so
    // 7.9 becomes 7, and a null stays null.
    @Field(
            name = "ORDEM" ,
            description = "Ordem",
            dataType = DataType.INTEIRO,
            order = 7,
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private BigDecimal ordem;

    // Optional form holding the report's parameters; when it is null, toAggregate passes a null
    // FormularioID.
    @Field(
            name = "CODFRM" ,
            description = "Formulario (Parâmetros)",
            dataType = DataType.INTEIRO,
            order = 8
    )
    private BigDecimal formularioID;

    // Optional long text holding the display rule, passed to the domain object unchanged.
    @Field(
            name = "REGRA" ,
            description = "Regra de exibição",
            dataType = DataType.TEXTO_LONGO,
            order = 9
    )
    private String regra;

    // Stored as R for records or T for the top of the table; toAggregate falls back to REGISTROS
    // when it is null.
    @Field(
            name = "LOCALEXIBICAO" ,
            description = "Local de exibição",
            dataType = DataType.TEXTO,
            order = 10,
            options = {
                    @FieldOption(value = "R", description = "Registros", order = 1),
                    @FieldOption(value = "T", description = "Topo da tabela", order = 2)
            },
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "__main")
            }
    )
    private TabelaRelatorioExibicaoSkwType localExibicao;

    // Not an annotated column and not set by either constructor. It must be attached with
    // setParametros before toAggregate, which dereferences it without a null check.
    private SkwEntitySet<TabelaRelatorioParametroSkwEntity, TabelaRelatorioParametro> parametros;

    // Leaves every field of this class null.
    public TabelaRelatorioSkwEntity() { }

    // Private, so instances carrying values are created through with.
    private TabelaRelatorioSkwEntity(final TabelaRelatorioSkwID tabelaRelatorioSkwID,
                                     final String nome,
                                     final String titulo,
                                     final BigDecimal nuRelatorio,
                                     final BigDecimal ordem,
                                     final BigDecimal formularioID,
                                     final String regra,
                                     final TabelaRelatorioExibicaoSkwType localExibicao) {
        super(tabelaRelatorioSkwID);
        this.nome = nome;
        this.titulo = titulo;
        this.nuRelatorio = nuRelatorio;
        this.ordem = ordem;
        this.formularioID = formularioID;
        this.regra = regra;
        this.localExibicao = localExibicao;
    }

    // Builds an entity from its key and columns; parametros is left null until setParametros is
    // called.
    public static TabelaRelatorioSkwEntity with(final TabelaRelatorioSkwID tabelaRelatorioSkwID,
                                                final String nome,
                                                final String titulo,
                                                final BigDecimal nuRelatorio,
                                                final BigDecimal ordem,
                                                final BigDecimal formularioID,
                                                final String regra,
                                                final TabelaRelatorioExibicaoSkwType localExibicao) {
        return new TabelaRelatorioSkwEntity(tabelaRelatorioSkwID, nome, titulo, nuRelatorio, ordem, formularioID, regra, localExibicao);
    }

    @Override
    public TabelaRelatorio toAggregate() {
        // The domain id is rebuilt from the three key parts, and its portal is reused below for
        // the form id.
        final TabelaRelatorioID id = this.getId().toIdentifier();
        final String nuRelatorio = this.nuRelatorio.toString();

        Integer ordem = null;
        if (this.ordem != null) {
            ordem = this.ordem.intValue();
        }

        // Example: a formularioID of 12 gives FormularioID.from with the report's own portal and
        // "12"; a null display location maps to REGISTROS.
        final TabelaRelatorioExibicaoType localExibicao = this.getLocalExibicao() != null ? this.getLocalExibicao().getType() : TabelaRelatorioExibicaoType.REGISTROS;
        final FormularioID formularioID = this.formularioID != null ? FormularioID.from(id.getTabelaID().getPortalID(),this.formularioID.toString()) : null;

        final TabelaRelatorio relatorio = TabelaRelatorio.with(id, this.nome, this.titulo, nuRelatorio, ordem, this.regra, formularioID, localExibicao);
        // Each parameter row is converted through the set's own toAggregate, so the set attached
        // at this moment is the one the domain object gets.
        relatorio.setParametros(this.getParametros().toAggregate());
        return relatorio;
    }

    public String getNome() {
        return nome;
    }

    public String getTitulo() {
        return titulo;
    }

    public BigDecimal getNuRelatorio() {
        return nuRelatorio;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public BigDecimal getFormularioID() {
        return formularioID;
    }

    public String getRegra() {
        return regra;
    }

    public TabelaRelatorioExibicaoSkwType getLocalExibicao() {
        return localExibicao;
    }

    public SkwEntitySet<TabelaRelatorioParametroSkwEntity, TabelaRelatorioParametro> getParametros() {
        return parametros;
    }

    // Replaces the whole parameter set; the set is only read later, when toAggregate runs.
    public void setParametros(SkwEntitySet<TabelaRelatorioParametroSkwEntity, TabelaRelatorioParametro> parametros) {
        this.parametros = parametros;
    }
}
