/*
 * Maps one row of table ZDBACF, an action run by a form conditional, and turns it into the
 * FormularioCondicionalAcao domain aggregate. The annotations declare the columns, the four
 * relations and the automatic sequence on CODACF. CODPFR and CODCFRDEST are read as plain numbers.
 * The repository's postLoad then sets the typed pagina, campoDestino and campos from them, so
 * toAggregate gives full results only after that hook has run.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao;

import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcao;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.campo.FormularioCondicionalAcaoCampo;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo.FormularioCondicionalAcaoCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.types.FormularioCondicionalAcaoFazerSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.moduloadicional.ModuloAdicionalSkwEntity;

import com.sankhya.util.StringUtils;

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
 * Each relation joins on CODCGP and CODFRM plus its own key. The page relation adds CODPFR, the
 * action-field relation adds CODCDF and CODACF, and the destination-field relation maps the local
 * CODCFRDEST to the target's CODCFR. The module relation joins on CODMODULO alone. Only the
 * action-field relation sets remove to true.
 */
@Instance(name = "ZdnFormularioCondicionalAcao",
        description = "Ações de condicional de formulário",
        relationships = {
                @Relation(
                        toEntity = FormularioPaginaSkwEntity.class,
                        remove = false,
                        expression = "@form-filter[CODCGP = form.CODCGP AND  CODFRM = form.CODFRM]",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                                @RelationField(localName = "CODPFR", targetName = "CODPFR"),
                        }
                ),
                @Relation(
                        toEntity = FormularioCondicionalAcaoCampoSkwEntity.class,
                        expression = "@ref-param[description=Campos]@form-filter[CODCGP = form.CODCGP AND  CODFRM = form.CODFRM]",
                        remove = true,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                                @RelationField(localName = "CODCDF", targetName = "CODCDF"),
                                @RelationField(localName = "CODACF", targetName = "CODACF"),
                        }
                ),
                @Relation(
                        toEntity = FormularioCampoSkwEntity.class,
                        expression = "@form-filter[this.CODCGP = form.CODCGP AND this.CODFRM = form.CODFRM]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM"),
                                @RelationField(localName = "CODCFRDEST", targetName = "CODCFR"),
                        }
                ),
                @Relation(toEntity = ModuloAdicionalSkwEntity.class,
                        remove = false,
                        fields = {@RelationField(localName = "CODMODULO", targetName = "CODMODULO")}
                ),
        }
)
@Table(
        name = "ZDBACF",
        description = "Ações de condicional de formulário",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODACF")
public class FormularioCondicionalAcaoSkwEntity extends SkwEntity<FormularioCondicionalAcaoSkwID, FormularioCondicionalAcao> {

    // The action type is stored as a text code from 1 to 12, each with a label, and 11 is the
    // default. postLoad checks its type to decide whether a destination field is attached.
    @Field(
            name = "ACAO",
            description = "Fazer",
            dataType = DataType.TEXTO,
            order = 0,
            options = {
                    @FieldOption(value = "1", description = "Exibir campo", order = 0),
                    @FieldOption(value = "2", description = "Ocultar campo", order = 1),
                    @FieldOption(value = "3", description = "Copiar valor", order = 2),
                    @FieldOption(value = "4", description = "Calcular valor", order = 3),
                    @FieldOption(value = "5", description = "Exigir", order = 4),
                    @FieldOption(value = "6", description = "Não exigir", order = 5),
                    @FieldOption(value = "7", description = "Ativar", order = 6),
                    @FieldOption(value = "8", description = "Desativar", order = 7),
                    @FieldOption(value = "9", description = "Definir máscara", order = 8),
                    @FieldOption(value = "10", description = "Pular página", order = 9),
                    @FieldOption(value = "11", description = "Ocultar página", order = 10, isDefault = true),
                    @FieldOption(value = "12", description = "Alterar título", order = 11),
            }
    )
    private FormularioCondicionalAcaoFazerSkwType fazer;

    // Raw page column. The typed pagina below is built from it by the repository's postLoad.
    @Field(name = "CODPFR", description = "Página", dataType = DataType.INTEIRO, order = 1,
            properties = @FieldProperty(name = "UITabName", value = "Página"))
    private BigDecimal paginaID;
    private FormularioPaginaSkwID pagina;

    // The gateway runs this text when it starts with func-Query( or func-Java(. A null value
    // reaches the domain as an empty string.
    @Field(name = "FORMULA", description = "Fórmula", dataType = DataType.TEXTO_LONGO, order = 2,
            properties = @FieldProperty(name = "UITabName", value = "Cálculo"))
    private String formula;

    // Raw destination field code. It stays on the entity for every action type, even when
    // campoDestino is left unset.
    @Field(name = "CODCFRDEST", description = "Campo destino", dataType = DataType.INTEIRO, order = 3,
            properties = @FieldProperty(name = "UITabName", value = "Cálculo"))
    private BigDecimal campoDestinoID;
    // Not a mapped column. It is filled from campoDestinoID by postLoad, only for CALCULAR_VALOR
    // actions.
    private FormularioCampoSkwID campoDestino;

    // The module and class that a func-Java formula runs.
    @Field(name = "CODMODULO", description = "Módulo Java", dataType = DataType.INTEIRO, order = 8, defaultScript = false,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Cálculo"),
                    @FieldProperty(name = "UIGroupName", value = "Personalização")
            })
    private BigDecimal codModulo;

    // Class name passed, together with codModulo, to the Java action that runs a func-Java
    // formula.
    @Field(name = "CLASSE", description = "Classe", dataType = DataType.TEXTO, order = 9, defaultScript = false,
            properties = {
                    @FieldProperty(name = "UITabName", value = "Cálculo"),
                    @FieldProperty(name = "UIGroupName", value = "Personalização")
            })
    private String classe;

    // Child action fields set by postLoad. Both accessors route the value through
    // SkwEntitySet.getValueOrEmpty.
    private SkwEntitySet<FormularioCondicionalAcaoCampoSkwEntity, FormularioCondicionalAcaoCampo> campos;

    // Leaves the key and all columns unset until they are filled from outside.
    public FormularioCondicionalAcaoSkwEntity() {
        super();
    }

    private FormularioCondicionalAcaoSkwEntity(FormularioCondicionalAcaoSkwID id, FormularioCondicionalAcaoFazerSkwType fazer) {
        super(id);
        this.fazer = fazer;
    }

    // Creates an entity with only its key and action type. Page, formula, destination, module and
    // class stay null until set.
    public static FormularioCondicionalAcaoSkwEntity with(FormularioCondicionalAcaoSkwID id, FormularioCondicionalAcaoFazerSkwType fazer) {
        return new FormularioCondicionalAcaoSkwEntity(id, fazer);
    }

    @Override
    public FormularioCondicionalAcao toAggregate() {
        FormularioCondicionalAcao acao = FormularioCondicionalAcao.with(
                getId().toIdentifier(), getFazer().getType()
        );
        acao.setPagina(getPagina() == null ? null : getPagina().toIdentifier());
        acao.setCampos(getCampos());
        acao.setFormula(StringUtils.getNullAsEmpty(getFormula()));
        acao.setCampoDestino(getCampoDestino() == null ? null : getCampoDestino().toIdentifier());
        acao.setCodModulo(getCodModulo() == null ? null : getCodModulo().toString());
        acao.setClasse(getClasse());
        return acao;
    }

    public FormularioCondicionalAcaoFazerSkwType getFazer() {
        return fazer;
    }

    public SkwEntitySet<FormularioCondicionalAcaoCampoSkwEntity, FormularioCondicionalAcaoCampo> getCampos() {
        return SkwEntitySet.getValueOrEmpty(campos);
    }

    public FormularioCondicionalAcaoSkwEntity setCampos(SkwEntitySet<FormularioCondicionalAcaoCampoSkwEntity, FormularioCondicionalAcaoCampo> campos) {
        this.campos = SkwEntitySet.getValueOrEmpty(campos);
        return this;
    }

    // Raw CODPFR value that postLoad reads to build pagina.
    public BigDecimal getPaginaID() {
        return paginaID;
    }

    public FormularioPaginaSkwID getPagina() {
        return pagina;
    }

    public void setPagina(FormularioPaginaSkwID pagina) {
        this.pagina = pagina;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public FormularioCampoSkwID getCampoDestino() {
        return campoDestino;
    }

    public void setCampoDestino(FormularioCampoSkwID campoDestino) {
        this.campoDestino = campoDestino;
    }

    // Raw CODCFRDEST value that postLoad reads to build campoDestino.
    public BigDecimal getCampoDestinoID() {
        return campoDestinoID;
    }

    public void setCodModulo(BigDecimal codModulo) {
        this.codModulo = codModulo;
    }

    public BigDecimal getCodModulo() {
        return codModulo;
    }

    public void setClasse(String classe) {
        this.classe = classe;
    }

    public String getClasse() {
        return classe;
    }

}
