/*
 * Persistent entity for table ZDBAFR, where each row is one automation of a portal form, keyed by
 * FormularioAutomacaoSkwID, with CODAFR filled by an automatic sequence. The @Instance annotation
 * links each row to its instance, to its automation-field rows over the full three-column key, and
 * to an additional module. toAggregate turns a row into a registration or Java-module
 * FormularioAutomacao, depending on TIPO.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.types.FormularioAutomacaoType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.types.FormularioAutomacaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.moduloadicional.ModuloAdicionalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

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
 * The field relation joins on all three key columns (CODCGP, CODFRM, CODAFR), so it reaches only
 * the fields of this one automation. It is the only relation declared with remove = true; the
 * instance and module relations use remove = false.
 */
@Instance(
        name = "ZdnFormularioAutomacao",
        description = "Automacoes do Formulario",
        relationships = {
                @Relation(
                        toEntity = InstanciaSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true]",
                        fields = @RelationField(localName = "NUINSTANCIA", targetName = "NUINSTANCIA")
                ),
                @Relation(
                        toEntity = FormularioAutomacaoCampoSkwEntity.class,
                        expression = "@ref-param[description=Campos da Automação; include-in-deep-copy=true]",
                        remove = true,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                                @RelationField(localName = "CODAFR", targetName = "CODAFR")
                        }
                ),
                @Relation(
                        toEntity = ModuloAdicionalSkwEntity.class,
                        remove = false,
                        fields = @RelationField(localName = "CODMODULO", targetName = "CODMODULO")
                )

        }
)
@Table(name = "ZDBAFR", description = "Automacoes do Formulario", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODAFR")
public class FormularioAutomacaoSkwEntity extends SkwEntity<FormularioAutomacaoSkwID, FormularioAutomacao> {

    // Required title, marked as the presentation field of the row.
    @Field(name = "TITULO", description = "Título", dataType = DataType.TEXTO, isPresentation = true, order = 4,
            properties = {@FieldProperty(name = "requerido", value = "S")})
    private String titulo;

    // TIPO accepts CD, EM and MJ, but toAggregate only converts the values whose domain type is
    // CADASTRO or MODULO_JAVA. Any other value ends in the IllegalArgumentException at the end of
    // that method.
    @Field(name = "TIPO", description = "Tipo", dataType = DataType.TEXTO, order = 5,
            options = {
                    @FieldOption(value = "CD", description = "Cadastro", order = 1),
                    @FieldOption(value = "EM", description = "Envio de email", order = 2),
                    @FieldOption(value = "MJ", description = "Módulo Java", order = 3),
            }, properties = {@FieldProperty(name = "requerido", value = "S")})
    private FormularioAutomacaoSkwType tipo;

    // Required instance number. The CADASTRO aggregate carries it, and the gateway later resolves
    // it to an Instancia.
    @Field(name = "NUINSTANCIA", description = "Instância", dataType = DataType.INTEIRO, order = 6,
            properties = {@FieldProperty(name = "requerido", value = "S")})
    private BigDecimal instanciaId;

    // Optional flag. toAggregate treats a null value as inactive, and the gateway's queries only
    // return rows with ATIVO = 'S'.
    @Field(name = "ATIVO", description = "Ativo", dataType = DataType.TEXTO, order = 7,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            })
    private CheckboxSkwType ativo;

    // Module code for the MJ type, shown on the "Módulo Java" tab and passed only into the
    // MODULO_JAVA aggregate.
    @Field(name = "CODMODULO", description = "Módulo Java", dataType = DataType.INTEIRO, order = 8, defaultScript = false
            , properties = {
            @FieldProperty(name = "UITabName", value = "Módulo Java")
    })
    private BigDecimal codModulo;

    // Class name for the MJ type, placed on the same tab as CODMODULO and likewise used only by
    // the MODULO_JAVA branch.
    @Field(name = "CLASSE", description = "Classe", dataType = DataType.TEXTO, order = 9, defaultScript = false,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Módulo Java")
            })
    private String classe;

    public FormularioAutomacaoSkwEntity() { }

    private FormularioAutomacaoSkwEntity(
            FormularioAutomacaoSkwID id, String titulo,
            FormularioAutomacaoSkwType tipo, BigDecimal instanciaId,
            CheckboxSkwType ativo, BigDecimal codModulo, String classe) {
        super(id);
        this.titulo = titulo;
        this.tipo = tipo;
        this.instanciaId = instanciaId;
        this.ativo = ativo;
        this.codModulo = codModulo;
        this.classe = classe;
    }

    // Rebuilds the domain id chain from the numeric key through String conversions. For codPortal
    // 1, codFormulario 5 and codAutomacao 3, it builds PortalID "1", then FormularioID(portal,
    // "5"), then FormularioAutomacaoID(form, "3"). A null TIPO causes a NullPointerException at
    // the first type check.
    @Override
    public FormularioAutomacao toAggregate() {
        final PortalID portalID = PortalID.from(String.valueOf(this.getId().getCodPortal()));

        final FormularioID formularioID = FormularioID.from(portalID, String.valueOf(this.getId().getCodFormulario()));

        final FormularioAutomacaoID formularioAutomacaoID = FormularioAutomacaoID.from(formularioID, String.valueOf(this.getId().getCodAutomacao()));

        // The registration branch keeps the instance id and drops the module code and class.
        if (FormularioAutomacaoType.CADASTRO.equals(this.getTipo().getType())) {
            return FormularioAutomacao.withCadastro(formularioAutomacaoID, this.getTitulo(), this.getAtivo() != null && this.getAtivo().asBoolean(), this.getInstanciaId());
        }

        // The Java-module branch keeps the module code and class and drops the instance id.
        if (FormularioAutomacaoType.MODULO_JAVA.equals(this.getTipo().getType())) {
            return FormularioAutomacao.withModuloJava(formularioAutomacaoID, this.getTitulo(), this.getAtivo() != null && this.getAtivo().asBoolean(), this.getCodModulo(), this.getClasse());
        }
        // Reached for any TIPO whose type is neither CADASTRO nor MODULO_JAVA.
        throw new IllegalArgumentException("Não foi possível identificar a automação de formulário.");
    }

    public String getTitulo() {
        return titulo;
    }

    public CheckboxSkwType getAtivo() {
        return ativo;
    }

    public FormularioAutomacaoSkwType getTipo() {
        return tipo;
    }

    public BigDecimal getInstanciaId() {
        return instanciaId;
    }

    public BigDecimal getCodModulo() {
        return codModulo;
    }

    public String getClasse() {
        return classe;
    }
}
