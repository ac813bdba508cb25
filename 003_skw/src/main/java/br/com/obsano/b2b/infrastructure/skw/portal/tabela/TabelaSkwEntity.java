/*
 * Maps one portal table definition from ZDBTAB, keyed by portal code (CODCGP) plus table code
 * (CODCTL), and converts it into the Tabela domain aggregate. Scalar columns are declared field by
 * field and filled by the with factories. The linked instance, child sets, indexes and
 * pkFiltroData are not columns here and arrive only through setters. toAggregate reads the
 * instance name, turns numeric ids into strings and S/N checkboxes into booleans, and attaches the
 * child collections. So the id, instanciaID, instancia and the argument, report and variable sets
 * must all be in place before it is called.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela;

import br.com.obsano.b2b.domain.portal.tabela.Tabela;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.portal.tabela.agrupador.TabelaAgrupamento;
import br.com.obsano.b2b.domain.portal.tabela.argumento.TabelaArgumento;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampo;
import br.com.obsano.b2b.domain.portal.tabela.indice.Indice;
import br.com.obsano.b2b.domain.portal.tabela.ordenacao.TabelaOrdenacao;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatus;
import br.com.obsano.b2b.domain.portal.tabela.variavel.TabelaVariavel;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.agrupador.TabelaAgrupamentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento.TabelaArgumentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico.TabelaHistoricoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.TabelaRelatorioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel.TabelaVariavelSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaSkwEntity;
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
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;
import java.util.Set;

/**
 * Declares the base instance ZdnTabela with its relations, then nineteen more instances,
 * ZdnTabela1 to ZdnTabela19, each naming ZdnTabela as parent and declaring no relations of its
 * own. Most relations join on the composite key CODCGP plus CODCTL, so each child row belongs to
 * one portal table. The instance and the Java module join on a single foreign column, and the two
 * form links join on CODCGP plus a form column. Owned child rows carry remove = true, while
 * records this row only points at (instance, module, forms, default ordering) carry remove =
 * false.
 */
@Instances(instances = {
        @Instance(name = "ZdnTabela", description = "Tabelas", relationships = {
                @Relation(toEntity = TabelaAcaoSkwEntity.class,
                        expression = "@ref-param[description=Ações;"
                                    + " include-in-deep-copy=true]",
                        remove = true,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                        }
                ),
                @Relation(toEntity = TabelaCampoSkwEntity.class, remove = true,
                        expression = "@ref-param[description=Campos;"
                                    + " include-in-deep-copy=true]",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                        }
                ),
                @Relation(toEntity = TabelaOrdenacaoSkwEntity.class,
                        qualifier = "ZdnTabelaOrdenacao",
                        remove = true,
                        expression = "@ref-param[description=Ordenações;" +
                                    " include-in-deep-copy=true]",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                        }
                ),
                @Relation(toEntity = TabelaStatusSkwEntity.class,
                        expression = "@ref-param[description=Status;" +
                                    " include-in-deep-copy=true]", remove = true,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                        }
                ),
                @Relation(toEntity = TabelaArgumentoSkwEntity.class, remove = true,
                        expression = "@ref-param[description=Argumentos;" +
                                    " include-in-deep-copy=true]",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                        }
                ),
                @Relation(toEntity = InstanciaSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true]",
                        fields = @RelationField(localName = "NUINSTANCIA", targetName = "NUINSTANCIA")
                ),
                @Relation(toEntity = ModuloAdicionalSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true]",
                        fields = @RelationField(localName = "CODMODULO", targetName = "CODMODULO")
                ),
                @Relation(toEntity = FormularioSkwEntity.class,
                        qualifier = "ZdnFormulario",
                        expression = "@ref-param[description=Filtro;" +
                                    " include-in-deep-copy=true] this.TIPO = 'FT'",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFRM", targetName = "CODFRM")
                        }
                ),
                @Relation(toEntity = TabelaAgrupamentoSkwEntity.class, remove = true,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                        }
                ),
                @Relation(toEntity = TabelaRelatorioSkwEntity.class, remove = true,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                        }
                ),
                @Relation(toEntity = FormularioSkwEntity.class, qualifier = "ZdnFormulario1",
                        expression = "@ref-param[description=Novo registro;" +
                                    " include-in-deep-copy=true] @form-filter[this.CODCGP = form.CODCGP]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODFNR", targetName = "CODFRM")
                        }
                ),
                @Relation(toEntity = TabelaHistoricoSkwEntity.class, qualifier = "ZdnTabelaHistorico",
                        expression = "@ref-param[description=Histórico de Pesquisa] @form-filter[this.CODCGP = form.CODCGP AND this.CODCTL = form.CODCTL]",
                        remove = true,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                        }
                ),
                @Relation(toEntity = TabelaOrdenacaoSkwEntity.class, qualifier = "ZdnTabelaOrdenacao1",
                        expression = "@ref-param[description=Ordenação Tabela] @form-filter[this.CODCGP = form.CODCGP AND this.CODCTL = form.CODCTL AND this.TIPO = 'P']",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL"),
                                @RelationField(localName = "CODORTPAD", targetName = "CODORT"),
                        }
                ),
                @Relation(toEntity = TabelaVariavelSkwEntity.class, remove = true,
                        expression = "@ref-param[description=Variáveis;" +
                                    " include-in-deep-copy=true]",
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "CODCTL", targetName = "CODCTL")
                        }
                ),
        }),
        @Instance(name = "ZdnTabela1", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela2", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela3", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela4", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela5", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela6", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela7", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela8", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela9", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela10", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela11", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela12", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela13", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela14", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela15", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela16", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela17", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela18", description = "Tabelas", parent = "ZdnTabela"),
        @Instance(name = "ZdnTabela19", description = "Tabelas", parent = "ZdnTabela"),
})
@Table(
        name = "ZDBTAB", description = "Tabelas",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODCTL"
)
public class TabelaSkwEntity extends SkwEntity<TabelaSkwID, Tabela> {

    // Required display name (requerido = S), marked as the row's presentation field and shown on
    // the __main tab.
    @Field(
            name = "NOME", description = "Nome", dataType = DataType.TEXTO, order = 0,
            isPresentation = true, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UITabName", value = "__main")
    }
    )
    private String nome;

    // Active flag stored as S or N. toAggregate turns it into a boolean that is true only when its
    // type equals CheckboxType.SIM, and a null value becomes false.
    @Field(
            name = "ATIVO", description = "Ativo", dataType = DataType.TEXTO,
            order = 1,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1), @FieldOption(value = "N", description = "Não", order = 2)
            },
            properties = @FieldProperty(name = "UITabName", value = "__main")
    )
    private CheckboxSkwType ativo;

    // Required key of the linked instance record through the NUINSTANCIA relation. toAggregate
    // calls toString on it without a null check, so any row that reaches toAggregate needs it set.
    @Field(
            name = "NUINSTANCIA", description = "Instância",
            dataType = DataType.INTEIRO, order = 2,
            properties = @FieldProperty(name = "requerido", value = "S")
    )
    private java.math.BigDecimal instanciaID;

    // Optional id of the filter form, joined with CODCGP through the ZdnFormulario relation, whose
    // expression limits the form to TIPO = 'FT'. toAggregate passes it on as a string, or null
    // when unset.
    @Field(
            name = "CODFRM", description = "Formulário (Filtro)",
            dataType = DataType.INTEIRO, order = 3
    )
    private java.math.BigDecimal formularioFiltroID;

    // S/N flag for multiple selection, stored in column MULTSELCAO. It is read through
    // getPermiteSelecaoMultipla, and toAggregate turns it into a boolean with null meaning false.
    @Field(
            name = "MULTSELCAO", description = "Permite mútipla seleção",
            dataType = DataType.TEXTO, order = 4,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            }
    )
    private CheckboxSkwType permiteSelecaoMultipla;

    // Optional Java module id, joined on CODMODULO. toAggregate checks it for null before calling
    // toString, so an unset module reaches the aggregate as null.
    @Field(
            name = "CODMODULO", description = "Módulo Java",
            dataType = DataType.INTEIRO, order = 5
    )
    private java.math.BigDecimal moduloJavaID;

    // Linked instance record; it is not a mapped column and is filled only by setInstancia.
    // toAggregate reads getNomeInstancia from it directly, so it throws a NullPointerException
    // while this is null.
    private InstanciaSkwEntity instancia;

    // Free-text Java class name, passed to the aggregate unchanged.
    @Field(
            name = "CLASSE", description = "Classe Java",
            dataType = DataType.TEXTO, order = 6
    )
    private String classe;

    // Long-text filter (TEXTO_LONGO), kept on the entity and read through getFiltro. The Tabela
    // built by toAggregate is made without it.
    @Field(
            name = "FILTRO", description = "Filtro",
            dataType = DataType.TEXTO_LONGO, order = 7
    )
    private String filtro;

    // Optional id of the form used to add a new record, shown on the Novo registro tab. The
    // ZdnFormulario1 relation joins it with CODCGP onto the form's CODFRM, so a value of 12 here
    // matches the form whose CODFRM is 12 in the same portal. The eleven-argument with overload
    // leaves it null.
    @Field(
            name = "CODFNR", description = "Formulário (Novo registro)",
            dataType = DataType.INTEIRO, order = 8,
            properties = @FieldProperty(name = "UITabName", value = "Novo registro")
    )
    private java.math.BigDecimal formularioNovoRegistroID;

    // S/N flag for recording search history. getSalvarHistorico substitutes N for null, but
    // toAggregate reads the field itself, so a null field still yields false there.
    @Field(
            name = "HISTPESQ", description = "Registrar histórico de busca",
            dataType = DataType.TEXTO, order = 4,
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            },
            properties = @FieldProperty(name = "UITabName", value = "__main")
    )
    private CheckboxSkwType salvarHistorico;

    // Optional code of the default ordering. The ZdnTabelaOrdenacao1 relation maps it onto CODORT
    // of an ordering with the same CODCGP and CODCTL, and its form filter offers only orderings
    // with TIPO = 'P'.
    @Field(
            name = "CODORTPAD", description = "Cód. Ordenação Padrão",
            dataType = DataType.INTEIRO, order = 9
    )
    private java.math.BigDecimal codOrdenacaoPadrao;

    // Label for the add-new-record action, shown on the Novo registro tab and passed to the
    // aggregate as is.
    @Field(
            name = "DESCRFNR", description = "Descrição para adicionar (Novo registro)",
            dataType = DataType.TEXTO, order = 10,
            properties = @FieldProperty(name = "UITabName", value = "Novo registro")
    )
    private String descrNovoRegistro;

    // Child fields of the table. Both the getter and the setter route through
    // SkwEntitySet.getValueOrEmpty, as do those for status, acoes and ordenacoes.
    private SkwEntitySet<TabelaCampoSkwEntity, TabelaCampo> campos;

    private SkwEntitySet<TabelaStatusSkwEntity, TabelaStatus> status;

    private SkwEntitySet<TabelaAcaoSkwEntity, TabelaAcao> acoes;

    private SkwEntitySet<TabelaOrdenacaoSkwEntity, TabelaOrdenacao> ordenacoes;

    // Argument children. Neither accessor goes through getValueOrEmpty, and toAggregate calls
    // toAggregate on the stored set directly, so it must be set before conversion. relatorios and
    // variaveis follow the same rule.
    private SkwEntitySet<TabelaArgumentoSkwEntity, TabelaArgumento> argumentos;

    // Grouping children, stored and returned as given. toAggregate does not copy them into the
    // Tabela.
    private SkwEntitySet<TabelaAgrupamentoSkwEntity, TabelaAgrupamento> agrupamentos;

    private SkwEntitySet<TabelaRelatorioSkwEntity, TabelaRelatorio> relatorios;

    private SkwEntitySet<TabelaVariavelSkwEntity, TabelaVariavel> variaveis;

    // Unmapped string carried only through its own getter and setter; toAggregate does not read
    // it.
    private String pkFiltroData;

    // Indexes, not a mapped column. toAggregate hands this set to Tabela as it stands, null
    // included.
    private Set<Indice> indices;

    // Leaves every field null. Before toAggregate, a caller must still supply the id, instanciaID,
    // instancia and the argument, report and variable sets.
    public TabelaSkwEntity() {
    }

    // Sets scalar columns only. Child sets, instancia, indices and pkFiltroData stay null until
    // their setters run.
    private TabelaSkwEntity(
            final TabelaSkwID id,
            final String nome,
            final CheckboxSkwType ativo,
            final java.math.BigDecimal instanciaID,
            final java.math.BigDecimal moduloJavaID,
            final String classe,
            final String filtro,
            final java.math.BigDecimal formularioFiltroID,
            final java.math.BigDecimal formularioNovoRegistroID,
            final CheckboxSkwType salvarHistorico,
            final java.math.BigDecimal codOrdenacaoPadrao,
            final String descrNovoRegistro
    ) {
        // Passes the composite key to SkwEntity, from which toAggregate reads it back through
        // getId().
        super(id);
        this.nome = nome;
        this.ativo = ativo;
        this.instanciaID = instanciaID;
        this.moduloJavaID = moduloJavaID;
        this.classe = classe;
        this.filtro = filtro;
        this.formularioFiltroID = formularioFiltroID;
        this.formularioNovoRegistroID = formularioNovoRegistroID;
        this.salvarHistorico = salvarHistorico;
        this.codOrdenacaoPadrao = codOrdenacaoPadrao;
        this.descrNovoRegistro = descrNovoRegistro;
    }

    // Overload without a new-record form; it forwards null for formularioNovoRegistroID. It takes
    // 11 arguments and the full overload takes 12, so the argument count decides which one is
    // called.
    public static TabelaSkwEntity with(
            final TabelaSkwID id,
            final String nome,
            final CheckboxSkwType ativo,
            final java.math.BigDecimal instanciaID,
            final java.math.BigDecimal moduloJavaID,
            final String classe,
            final String filtro,
            final java.math.BigDecimal formularioFiltroID,
            final CheckboxSkwType salvarHistorico,
            final java.math.BigDecimal codOrdenacaoPadrao,
            final String descrNovoRegistro
    ) {
        return new TabelaSkwEntity(
                id, nome, ativo, instanciaID, moduloJavaID, classe, filtro, formularioFiltroID, null,
                salvarHistorico, codOrdenacaoPadrao, descrNovoRegistro
        );
    }

    // Full overload, forwarding every scalar value in the private constructor's parameter order.
    public static TabelaSkwEntity with(
            final TabelaSkwID id,
            final String nome,
            final CheckboxSkwType ativo,
            final java.math.BigDecimal instanciaID,
            final java.math.BigDecimal moduloJavaID,
            final String classe,
            final String filtro,
            final java.math.BigDecimal formularioFiltroID,
            final java.math.BigDecimal formularioNovoRegistroID,
            final CheckboxSkwType salvarHistorico,
            final java.math.BigDecimal codOrdenacaoPadrao,
            final String descrNovoRegistro
    ) {
        return new TabelaSkwEntity(
                id, nome, ativo, instanciaID, moduloJavaID, classe, filtro, formularioFiltroID,
                formularioNovoRegistroID, salvarHistorico, codOrdenacaoPadrao, descrNovoRegistro
        );
    }

    // Builds the Tabela from the scalar columns, then attaches the child collections. Numeric ids
    // become decimal strings through toString or String.valueOf; an instanciaID of 5, for example,
    // is passed as "5", while null optional ids stay null. Each S/N column becomes true only when
    // its type is CheckboxType.SIM, and false for null or any other type.
    @Override
    public Tabela toAggregate() {
        // Arguments follow Tabela.with's order, not the field order. The instance name and the
        // multiple-selection and active flags come before instanciaID. Several neighbouring
        // arguments share a type, such as the three booleans and the string ids, so reordering
        // them would swap values without a compile error.
        final Tabela tabela = Tabela.with(getId().toIdentifier(), getNome(), this.instancia.getNomeInstancia(),
                getPermiteSelecaoMultipla() != null ? CheckboxType.SIM.equals(getPermiteSelecaoMultipla().getType()) : false,
                getAtivo() != null ? CheckboxType.SIM.equals(getAtivo().getType()) : false, this.instanciaID.toString(),
                this.moduloJavaID == null ? null : getModuloJavaID().toString(),
                getClasse(), this.formularioFiltroID != null ? String.valueOf(this.formularioFiltroID) : null,
                getFormularioNovoRegistroID() != null ? String.valueOf(getFormularioNovoRegistroID()) : null,
                this.salvarHistorico != null ? CheckboxType.SIM.equals(this.salvarHistorico.getType()) : false,
                getCodOrdenacaoPadrao() != null ? String.valueOf(getCodOrdenacaoPadrao()) : null,
                getDescrNovoRegistro()
        );

        // Campos, status, acoes and ordenacoes go across as the SkwEntitySet objects their getters
        // return, while argumentos, relatorios and variaveis are converted below with their own
        // toAggregate.
        tabela.setCampos(getCampos());
        tabela.setStatus(getStatus());
        tabela.setAcoes(getAcoes());
        tabela.setOrdenacoes(getOrdenacoes());
        // Indices go across as the raw Set, possibly null.
        tabela.setIndices(getIndices());
        // These three calls need non-null sets, because their getters return the field with no
        // fallback.
        tabela.setArgumentos(getArgumentos().toAggregate());
        tabela.setRelatorios(getRelatorios().toAggregate());
        tabela.setVariaveis(getVariaveis().toAggregate());

        return tabela;
    }

    public String getNome() {
        return nome;
    }

    public java.math.BigDecimal getInstanciaID() {
        return instanciaID;
    }

    public java.math.BigDecimal getModuloJavaID() {
        return moduloJavaID;
    }

    public String getClasse() {
        return classe;
    }

    public CheckboxSkwType getAtivo() {
        return ativo;
    }

    public String getFiltro() {
        return filtro;
    }

    public java.math.BigDecimal getFormularioFiltroID() {
        return formularioFiltroID;
    }

    public SkwEntitySet<TabelaCampoSkwEntity, TabelaCampo> getCampos() {
        return SkwEntitySet.getValueOrEmpty(campos);
    }

    // Returns this so calls can be chained. Only the setters of the four wrapped sets do so; every
    // other setter returns void.
    public TabelaSkwEntity setCampos(
            final SkwEntitySet<TabelaCampoSkwEntity, TabelaCampo> campos
    ) {
        this.campos = SkwEntitySet.getValueOrEmpty(campos);
        return this;
    }

    public SkwEntitySet<TabelaStatusSkwEntity, TabelaStatus> getStatus() {
        return SkwEntitySet.getValueOrEmpty(status);
    }

    public TabelaSkwEntity setStatus(
            final SkwEntitySet<TabelaStatusSkwEntity, TabelaStatus> status
    ) {
        this.status = SkwEntitySet.getValueOrEmpty(status);
        return this;
    }

    public SkwEntitySet<TabelaAcaoSkwEntity, TabelaAcao> getAcoes() {
        return SkwEntitySet.getValueOrEmpty(acoes);
    }

    public TabelaSkwEntity setAcoes(
            final SkwEntitySet<TabelaAcaoSkwEntity, TabelaAcao> acoes
    ) {
        this.acoes = SkwEntitySet.getValueOrEmpty(acoes);
        return this;
    }

    public SkwEntitySet<TabelaOrdenacaoSkwEntity, TabelaOrdenacao> getOrdenacoes() {
        return SkwEntitySet.getValueOrEmpty(ordenacoes);
    }

    public TabelaSkwEntity setOrdenacoes(
            final SkwEntitySet<TabelaOrdenacaoSkwEntity, TabelaOrdenacao> ordenacoes
    ) {
        this.ordenacoes = SkwEntitySet.getValueOrEmpty(ordenacoes);
        return this;
    }

    public Set<Indice> getIndices() {
        return indices;
    }

    public void setIndices(final Set<Indice> indices) {
        this.indices = indices;
    }

    public InstanciaSkwEntity getInstancia() {
        return this.instancia;
    }

    // Must be called before toAggregate, which reads the instance name from this object.
    public void setInstancia(final InstanciaSkwEntity instancia) {
        this.instancia = instancia;
    }

    // Returns the raw field, possibly null, unlike getCampos.
    public SkwEntitySet<TabelaArgumentoSkwEntity, TabelaArgumento> getArgumentos() {
        return this.argumentos;
    }

    public SkwEntitySet<TabelaVariavelSkwEntity, TabelaVariavel> getVariaveis() {
        return this.variaveis;
    }

    public void setArgumentos(
            final SkwEntitySet<TabelaArgumentoSkwEntity, TabelaArgumento> argumentos
    ) {
        this.argumentos = argumentos;
    }

    public void setVariaveis(
            final SkwEntitySet<TabelaVariavelSkwEntity, TabelaVariavel> variaveis
    ) {
        this.variaveis = variaveis;
    }

    public CheckboxSkwType getPermiteSelecaoMultipla() {
        return this.permiteSelecaoMultipla;
    }

    public String getPkFiltroData() {
        return pkFiltroData;
    }

    public void setPkFiltroData(String pkFiltroData) {
        this.pkFiltroData = pkFiltroData;
    }

    public SkwEntitySet<TabelaAgrupamentoSkwEntity, TabelaAgrupamento> getAgrupamentos() {
        return agrupamentos;
    }

    public void setAgrupamentos(SkwEntitySet<TabelaAgrupamentoSkwEntity, TabelaAgrupamento> agrupamentos) {
        this.agrupamentos = agrupamentos;
    }

    public SkwEntitySet<TabelaRelatorioSkwEntity, TabelaRelatorio> getRelatorios() {
        return relatorios;
    }

    public void setRelatorios(SkwEntitySet<TabelaRelatorioSkwEntity, TabelaRelatorio> relatorios) {
        this.relatorios = relatorios;
    }

    public java.math.BigDecimal getFormularioNovoRegistroID() {
        return formularioNovoRegistroID;
    }

    public CheckboxSkwType getSalvarHistorico() {
        // Substitutes CheckboxSkwType.of("N") when the column is null, so callers always get a
        // value. toAggregate does not use this getter and reads the field instead.
        return salvarHistorico == null ? CheckboxSkwType.of("N") : salvarHistorico;
    }

    public java.math.BigDecimal getCodOrdenacaoPadrao() {
        return codOrdenacaoPadrao;
    }

    public String getDescrNovoRegistro() {
        return descrNovoRegistro;
    }
}
