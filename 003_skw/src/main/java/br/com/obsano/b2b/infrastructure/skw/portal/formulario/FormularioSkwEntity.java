/*
 * Maps the ZDBFRM form table and builds the domain Formulario from a loaded row. The annotations
 * declare the columns, an automatic sequence on CODFRM, a main instance with its relations to
 * pages, fields, conditionals, records, the Java module, argument passing and automations, and two
 * child instances of that main instance. The row's key is the FormularioSkwID held by the base
 * class, while the title, public key, type and four child sets are read by toAggregate. The child
 * sets are read through getters that turn a null set into an empty one, so a partly filled entity
 * still converts.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario;

import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.argumento.FormularioArgumento;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicional;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPagina;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.argumento.FormularioArgumentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.FormularioCondicionalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.types.FormularioSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.moduloadicional.ModuloAdicionalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.SkwEntitySet;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Instances;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.PresentationType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

import static br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwConstants.CODCGP;
import static br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwConstants.CODFRM;
import static br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwConstants.CODMODULO;
import static br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwConstants.INSTANCE_DESCRIPTION;
import static br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwConstants.INSTANCE_NAME;
import static br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwConstants.INSTANCE_NAME_1;
import static br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwConstants.INSTANCE_NAME_2;
import static br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwConstants.NOME;
import static br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwConstants.TIPO;

/**
 * Every child relation except the Java module joins on both CODCGP and CODFRM, because the form
 * key is that pair; a form's children are the rows sharing its portal code and form code. remove
 * is true on those six relations and false only on the module relation, which joins on CODMODULO
 * alone. The include-in-deep-copy flag appears on pages, conditionals, module, arguments and
 * automations, but not on fields or records.
 */
@Instances(
        instances = {
                @Instance(
                        name = INSTANCE_NAME,
                        description = INSTANCE_DESCRIPTION,
                        relationships = {
                                @Relation(
                                        toEntity = FormularioPaginaSkwEntity.class,
                                        expression = "@ref-param[description=Páginas; include-in-deep-copy=true]",
                                        fields = {
                                                @RelationField(localName = CODCGP, targetName = CODCGP),
                                                @RelationField(localName = CODFRM, targetName = CODFRM)
                                        },
                                        remove = true
                                ),
                                @Relation(
                                        toEntity = FormularioCampoSkwEntity.class,
                                        expression = "@ref-param[description=Campos]",
                                        fields = {
                                                @RelationField(localName = CODCGP, targetName = CODCGP),
                                                @RelationField(localName = CODFRM, targetName = CODFRM)
                                        },
                                        remove = true
                                ),
                                @Relation(
                                        toEntity = FormularioCondicionalSkwEntity.class,
                                        expression = "@ref-param[description=Condicionais; include-in-deep-copy=true]",
                                        fields = {
                                                @RelationField(localName = CODCGP, targetName = CODCGP),
                                                @RelationField(localName = CODFRM, targetName = CODFRM)
                                        },
                                        remove = true
                                ),
                                @Relation(
                                        toEntity = FormularioRegistroSkwEntity.class,
                                        expression = "@ref-param[description=Registros]",
                                        fields = {
                                                @RelationField(localName = CODCGP, targetName = CODCGP),
                                                @RelationField(localName = CODFRM, targetName = CODFRM)
                                        },
                                        remove = true
                                ),
                                @Relation(
                                        toEntity = ModuloAdicionalSkwEntity.class,
                                        expression = "@ref-param[include-in-deep-copy=true]",
                                        fields = {
                                                @RelationField(localName = CODMODULO, targetName = "CODMODULO")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = FormularioArgumentoSkwEntity.class,
                                        expression = "@ref-param[description=Passagem de argumentos; include-in-deep-copy=true]",
                                        fields = {
                                                @RelationField(localName = CODCGP, targetName = CODCGP),
                                                @RelationField(localName = CODFRM, targetName = CODFRM)
                                        },
                                        remove = true
                                ),
                                @Relation(
                                        toEntity = FormularioAutomacaoSkwEntity.class,
                                        expression = "@ref-param[description=Automações; include-in-deep-copy=true]",
                                        fields = {
                                                @RelationField(localName = CODCGP, targetName = CODCGP),
                                                @RelationField(localName = CODFRM, targetName = CODFRM)
                                        },
                                        remove = true
                                )
                        }
                ),
                @Instance(
                    name = INSTANCE_NAME_1,
                    description = INSTANCE_DESCRIPTION,
                    parent = INSTANCE_NAME
                ),
                @Instance(
                    name = INSTANCE_NAME_2,
                    description = INSTANCE_DESCRIPTION,
                    parent = INSTANCE_NAME
                )
        }
)
@Table(
        name = FormularioSkwConstants.TABLE_NAME,
        description = FormularioSkwConstants.TABLE_DESCRIPTION,
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = CODFRM
)
public class FormularioSkwEntity extends SkwEntity<FormularioSkwID, Formulario> {

    // NOME holds the title; it is marked required, is the presentation field and sits on the
    // __main tab, and toAggregate passes it as the aggregate's title.
    @Field(
            name = NOME,
            description = "Título",
            dataType = DataType.TEXTO,
            isPresentation = true,
            order = 3,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "UITabName", value = "__main")
            }
    )
    private String titulo;

    // CHAVEFORMPB is the key FormularioObsanoGateway.findByChave searches by, together with TIPO =
    // FP, ATIVO = S and the portal code; it carries no required property, so a form may have none.
    @Field(
            name = "CHAVEFORMPB",
            description = "Chave formulário",
            dataType = DataType.TEXTO,
            order = 4
    )
    private String chaveFormularioPublico;

    // Stored as S or N; findByChave only matches S. toAggregate does not copy this value into the
    // aggregate.
    @Field(
            name = "ATIVO",
            description = "Ativo",
            dataType = DataType.TEXTO,
            order = 5,
            presentationType = PresentationType.OPTIONS,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            }
    )
    private CheckboxSkwType ativo;

    // Required column with ten allowed codes; toAggregate hands the aggregate the result of
    // getType() on this value, so tipo must be set before converting. FP is the code findByChave
    // filters on.
    @Field(
            name = TIPO,
            description = "Usado como",
            dataType = DataType.TEXTO,
            order = 6,
            presentationType = PresentationType.OPTIONS,
            options = {
                    @FieldOption(value = "FR", description = "Formulário padrão", order = 1),
                    @FieldOption(value = "FP", description = "Formulário público", order = 2),
                    @FieldOption(value = "PP", description = "Formulário de pré-pedido", order = 3),
                    @FieldOption(value = "FO", description = "Filtro obrigatório", order = 4),
                    @FieldOption(value = "CK", description = "Checkout", order = 5),
                    @FieldOption(value = "FT", description = "Filtro de tabela", order = 6),
                    @FieldOption(value = "CP", description = "Calculadora de produto", order = 7),
                    @FieldOption(value = "SA", description = "Solicitação de acesso", order = 8),
                    @FieldOption(value = "PA", description = "Parâmetro de ação/dashboard/relatório", order = 9),
                    @FieldOption(value = "SF", description = "Sub-formulário", order = 10),
            },
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private FormularioSkwType tipo;

    // Integer module code; it is also the local side of the relation to ModuloAdicionalSkwEntity,
    // which joins on CODMODULO alone.
    @Field(
            name = CODMODULO,
            description = "Módulo java",
            dataType = DataType.INTEIRO,
            order = 7
    )
    private BigDecimal moduloJavaID;

    // Free-text Java class name; like the module code, it is exposed by a getter but not passed to
    // the aggregate.
    @Field(
            name = "CLASSE",
            description = "Classe java",
            dataType = DataType.TEXTO,
            order = 8
    )
    private String classe;

    // The four child sets carry no column annotation; paginas, campos, condicionais and argumentos
    // are the only sets toAggregate copies, and the record and automation relations have no field
    // here.
    private SkwEntitySet<FormularioPaginaSkwEntity, FormularioPagina> paginas;

    private SkwEntitySet<FormularioCampoSkwEntity, FormularioCampo> campos;

    private SkwEntitySet<FormularioCondicionalSkwEntity, FormularioCondicional> condicionais;

    private SkwEntitySet<FormularioArgumentoSkwEntity, FormularioArgumento> argumentos;

    // The no-argument constructor leaves every field null; the set getters still return empty sets
    // in that state.
    public FormularioSkwEntity() {

    }

    // Only the key, title and type are set; the public key, active flag, module, class and child
    // sets stay null until they are set.
    private FormularioSkwEntity(final FormularioSkwID id,
                                final String titulo,
                                final FormularioSkwType tipo) {
        super(id);
        this.titulo = titulo;
        this.tipo = tipo;
    }

    // Static factory over the private constructor; for example with(id, "Pedido", tipo) yields an
    // entity whose child set getters return empty sets.
    public static FormularioSkwEntity with(
            final FormularioSkwID id, final String titulo,
            final FormularioSkwType tipo) {
        return new FormularioSkwEntity(id, titulo, tipo);
    }

    // Builds the aggregate from the domain id converted by FormularioSkwID.toIdentifier, the
    // title, the public key and the type code, then attaches pages, fields, conditionals and
    // arguments. The sets come through the getters, so a null set arrives as an empty one rather
    // than null. Ativo, module code and class are left out. A null tipo makes getType() throw a
    // NullPointerException.
    @Override
    public Formulario toAggregate() {
        final Formulario formulario = Formulario.with(
                this.getId().toIdentifier(),
                this.getTitulo(),
                this.getChaveFormularioPublico(),
                this.getTipo().getType()
        );

        formulario.setPaginas(this.getPaginas());
        formulario.setCampos(this.getCampos());
        formulario.setCondicionais(this.getCondicionais());
        formulario.setArgumentos(this.getArgumentos());

        return formulario;
    }

    // Getter and setter both turn null into an empty set, so paginas can be read without a null
    // check.
    public SkwEntitySet<FormularioPaginaSkwEntity, FormularioPagina> getPaginas() {
        return SkwEntitySet.getValueOrEmpty(this.paginas);
    }

    // Returns this so set calls can be chained, as in entity.setPaginas(p).setCampos(c).
    public FormularioSkwEntity setPaginas(final SkwEntitySet<FormularioPaginaSkwEntity, FormularioPagina> paginas) {
        this.paginas = SkwEntitySet.getValueOrEmpty(paginas);
        return this;
    }

    // Same null-to-empty rule as the pages; the campos relation has no include-in-deep-copy flag.
    public SkwEntitySet<FormularioCampoSkwEntity, FormularioCampo> getCampos() {
        return SkwEntitySet.getValueOrEmpty(this.campos);
    }

    public FormularioSkwEntity setCampos(final SkwEntitySet<FormularioCampoSkwEntity, FormularioCampo> campos) {
        this.campos = SkwEntitySet.getValueOrEmpty(campos);
        return this;
    }

    // Conditionals follow the same rule: null in, empty set out, and the setter returns this for
    // chaining.
    public SkwEntitySet<FormularioCondicionalSkwEntity, FormularioCondicional> getCondicionais() {
        return SkwEntitySet.getValueOrEmpty(this.condicionais);
    }

    public FormularioSkwEntity setCondicionais(final SkwEntitySet<FormularioCondicionalSkwEntity, FormularioCondicional> condicionais) {
        this.condicionais = SkwEntitySet.getValueOrEmpty(condicionais);
        return this;
    }

    // A null field is read as an empty set. The setter stores the set exactly as given.
    public SkwEntitySet<FormularioArgumentoSkwEntity, FormularioArgumento> getArgumentos() {
        return SkwEntitySet.getValueOrEmpty(this.argumentos);
    }

    // Unlike the other three set methods, this one returns void, so it cannot be used inside a
    // chain.
    public void setArgumentos(final SkwEntitySet<FormularioArgumentoSkwEntity, FormularioArgumento> argumentos) {
        this.argumentos = argumentos;
    }

    // The plain getters return the stored value, which is null when it was never set, as after the
    // no-argument constructor.
    public String getTitulo() {
        return this.titulo;
    }

    // tipo is the wrapper type; the aggregate receives its getType() result.
    public FormularioSkwType getTipo() {
        return this.tipo;
    }

    // toAggregate passes this as the aggregate's third argument; it may be null after with().
    public String getChaveFormularioPublico() {
        return chaveFormularioPublico;
    }

    // Returned as the wrapper type, not as the S or N text.
    public CheckboxSkwType getAtivo() {
        return ativo;
    }

    // Null for an entity built with with(), which never sets it.
    public BigDecimal getModuloJavaID() {
        return moduloJavaID;
    }

    // Null for an entity built with with(); toAggregate never reads it.
    public String getClasse() {
        return classe;
    }

}
