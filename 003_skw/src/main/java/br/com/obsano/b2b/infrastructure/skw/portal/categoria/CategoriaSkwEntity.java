/*
 * Maps rows of table ZDBCAT, each a category of a portal, and converts them into Categoria
 * aggregates. The composite key lives in CategoriaSkwID, while this class holds the level, active
 * flag, order, name, parent code, filter and display rule. The @Instances annotation declares a
 * category screen with a self-relation that links a category to its parent through CODCATORIGEM.
 * toAggregate is the one path from a row to the domain.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.categoria;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.categoria.Categoria;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaID;
import br.com.obsano.b2b.infrastructure.skw.portal.categoria.types.GrauSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Instances;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * The relation joins a child's CODCGP and CODCATORIGEM to a parent's CODCGP and CODCAT. Its form
 * filter offers only parents from the same portal with GRAU below 3, so a parent is level 1 or 2
 * and the tree stops at level 3.
 */
@Instances(
        instances = {
                @Instance(
                        name = "ZdnCategoria",
                        description = "Categorias",
                        relationships = @Relation(
                                toEntity = CategoriaSkwEntity.class,
                                expression = "@ref-param[description=Categoria pai] @form-filter[CODCGP = form.CODCGP AND GRAU < 3]",
                                qualifier = "ZdnCategoria1",
                                remove = false,
                                fields = {
                                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                        @RelationField(localName = "CODCATORIGEM", targetName = "CODCAT")
                                }
                        )
                ),
                @Instance(
                        name = "ZdnCategoria1",
                        description = "Categoria",
                        parent = "ZdnCategoria"
                )
        }
)
@Table(name = "ZDBCAT", description = "Categorias", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODCAT")
public class CategoriaSkwEntity extends SkwEntity<CategoriaSkwID, Categoria> {

    // The form hides this field. Its three options match the three levels that
    // CategoriaObsanoGateway.findAll queries by GRAU.
    @Field(
            name = "GRAU",
            description = "Grau",
            dataType = DataType.INTEIRO,
            order = 3,
            properties = {
                    @FieldProperty(name = "visivel", value = "N"),
                    @FieldProperty(name = "UITabName", value = "__main")
            },
            options = {
                    @FieldOption(value = "1", description = "Grau 1"),
                    @FieldOption(value = "2", description = "Grau 2"),
                    @FieldOption(value = "3", description = "Grau 3")
            }
    )
    private GrauSkwType grau;

    // CategoriaObsanoGateway.findAll loads only rows whose value is 'S'. A null value becomes an
    // inactive aggregate in toAggregate.
    @Field(
            name = "ATIVO",
            description = "Ativo",
            dataType = DataType.TEXTO,
            order = 1,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            }
    )
    private CheckboxSkwType ativo;

    // Required, and held as text rather than a number; it is passed to the aggregate unchanged.
    @Field(
            name = "ORDEM",
            description = "Ordem",
            dataType = DataType.TEXTO,
            order = 2,
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private String ordem;

    // Required; the only field here flagged as the presentation value.
    @Field(
            name = "NOME",
            description = "Nome",
            dataType = DataType.TEXTO,
            order = 3,
            isPresentation = true,
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private String nome;

    // Holds the CODCAT of the parent category; the gateway's level-2 and level-3 queries select
    // children by this column.
    @Field(
            name = "CODCATORIGEM",
            description = "Categoria pai",
            dataType = DataType.INTEIRO,
            order = 4
    )
    private BigDecimal codigoOrigem;

    // Long text copied into the aggregate as is; nothing here reads it.
    @Field(
            name = "FILTRO",
            description = "Filtro",
            dataType = DataType.TEXTO_LONGO,
            order = 5
    )
    private String filtro;

    // CategoriaObsanoGateway.checkRule hides a category when this text is non-blank and
    // TabelaRegraExibicaoHelper.permiteExibir rejects it. A null or blank rule always shows the
    // category.
    @Field(
            name = "REGRA",
            description = "Regra",
            dataType = DataType.TEXTO_LONGO,
            order = 6
    )
    private String regra;

    // Leaves every field, including the id, unset.
    public CategoriaSkwEntity() {}

    // Passes the key to SkwEntity and copies the remaining values without checks.
    private CategoriaSkwEntity(final CategoriaSkwID id,
                               final GrauSkwType grau,
                               final CheckboxSkwType ativo,
                               final String ordem,
                               final String nome,
                               final BigDecimal codigoOrigem,
                               final String filtro,
                               final String regra) {
        super(id);

        this.grau = grau;
        this.ativo = ativo;
        this.ordem = ordem;
        this.nome = nome;
        this.codigoOrigem = codigoOrigem;
        this.filtro = filtro;
        this.regra = regra;
    }

    @Override
    public Categoria toAggregate() {
        // Ids are rebuilt as strings from the key, so codes 5 and 12 give PortalID "5" and
        // CategoriaID ("5", "12"). A null ativo becomes false, but grau is read without a null
        // check, so a row with no level fails here.
        final PortalID portalID = PortalID.from(String.valueOf(this.getId().getCodPortal()));
        final CategoriaID categoriaID = CategoriaID.from(portalID, String.valueOf(this.getId().getCodCategoria()));
        return Categoria.with(categoriaID, this.getOrdem(), this.getAtivo() != null && this.getAtivo().asBoolean(), this.getNome(), this.getCodigoOrigem(), this.getFiltro(), this.getRegra(), this.getGrau().getType());
    }

    public CheckboxSkwType getAtivo() {
        return ativo;
    }

    public String getOrdem() {
        return ordem;
    }

    public String getNome() {
        return nome;
    }

    public BigDecimal getCodigoOrigem() {
        return codigoOrigem;
    }

    public String getFiltro() {
        return filtro;
    }

    public String getRegra() {
        return regra;
    }
    
    public GrauSkwType getGrau() {
		return grau;
	}
}
