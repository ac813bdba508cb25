/*
 * Maps one "Novo pedido" configuration row of table ZDBNPD, whose CODNPD key comes from an
 * automatic sequence, to and from the NovoPedido domain aggregate. Annotated fields describe each
 * column, its option codes and the screen tab or group it appears in. The class-level relations
 * tie the row to forms, tables, table fields, a financial location, a Java module and child
 * collections keyed by CODCGP, CODNPD and PERFIL. from() builds an entity from an aggregate
 * through with() and the private constructor, and attaches only the persistence-field children.
 * toAggregate() goes the other way: it defaults empty checkboxes, turns numeric keys into strings
 * and converts every child set that setters have attached.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnline;
import br.com.obsano.b2b.domain.portal.novopedido.persistencia.NovoPedidoCampoPersistencia;
import br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo.NovoPedidoProdutoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.produto.campoflexivel.NovoPedidoProdutoCampoFlex;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.dinamico.NovoPedidoProdutoPrecoDinamicoParametro;
import br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo.NovoPedidoProjetoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumo;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoApresentacaoDescontoType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoPrePedidoType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoEstoqueType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoImagemAlternativaType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoLocalType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoPrecificacaoType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoVisualizacaoType;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeCampoFixo;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo.NovoPedidoProdutoCampoFixoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel.NovoPedidoProdutoCampoFlexSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico.NovoPedidoProdutoPrecoDinamicoParametroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto.NovoPedidoProjetoCampoFixoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.NovoPedidoResumoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types.NovoPedidoApresentacaoDescontoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types.NovoPedidoPrePedidoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types.NovoPedidoProdutoEstoqueSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types.NovoPedidoProdutoImagemAlternativaSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types.NovoPedidoProdutoLocalSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types.NovoPedidoProdutoPrecificacaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types.NovoPedidoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types.NovoPedidoVisualizacaoPadraoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.unidades.ProdutoUnidadeCampoFixoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.local.LocalFinanceiroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.moduloadicional.ModuloAdicionalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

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
import java.util.ArrayList;
import java.util.List;

/**
 * Each relation names a target entity and pairs local columns with target columns. Its expression
 * text carries a description and, for form and table lookups, a form-filter that limits candidates
 * to rows of the same CODCGP. Relations that share a target are told apart by a qualifier name and
 * by the local key column each uses. Lookups to forms, tables, table fields, location and module
 * carry remove = false, while the collections keyed by CODCGP, CODNPD and PERFIL carry remove =
 * true. Only the orders-placed and cart-history relations omit include-in-deep-copy=true.
 */
@Instance(name = "ZdnNovoPedido", description = "Novo pedido", relationships = {
        @Relation(toEntity = FormularioSkwEntity.class, expression = "@ref-param[description=Formulário/Filtro Pré-Pedido; include-in-deep-copy=true] @form-filter[this.CODCGP = form.CODCGP AND  this.TIPO IN('PP','FO')] ",
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODFRMPRPD", targetName = "CODFRM"),
                }, remove = false),
        @Relation(toEntity = FormularioSkwEntity.class, qualifier = "ZdnFormulario1", expression = "@ref-param[description=Formulário Checkout; include-in-deep-copy=true] @form-filter[ this.TIPO = 'CK'  AND this.CODCGP = form.CODCGP ]",
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODFRMCKOUT", targetName = "CODFRM"),
                }, remove = false),
        @Relation(toEntity = FormularioSkwEntity.class, qualifier = "ZdnFormulario2", expression = "@ref-param[description=Formulário Seletor; include-in-deep-copy=true] @form-filter[ this.TIPO = 'CP' AND this.CODCGP = form.CODCGP ]",
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODFRMVOL", targetName = "CODFRM"),
                }, remove = false),
        @Relation(toEntity = TabelaSkwEntity.class, expression = "@ref-param[description=Tabela de Produtos; include-in-deep-copy=true] @form-filter[this.CODCGP = form.CODCGP]",
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODCTLPROD", targetName = "CODCTL"),
                }, remove = false),
        @Relation(toEntity = TabelaSkwEntity.class, qualifier = "ZdnTabela1", expression = "@ref-param[description=Tabela de Unidade; include-in-deep-copy=true] @form-filter[this.CODCGP = form.CODCGP]",
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODCTLVOL", targetName = "CODCTL"),
                }, remove = false),
        @Relation(toEntity = TabelaSkwEntity.class, qualifier = "ZdnTabela2", expression = "@ref-param[description=Tabela de Endereço; include-in-deep-copy=true] @form-filter[this.CODCGP = form.CODCGP]",
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODCTLEND", targetName = "CODCTL"),
                }, remove = false),
        @Relation(toEntity = TabelaSkwEntity.class, qualifier = "ZdnTabela3", expression = "@ref-param[description=Tabela de Tipo de Negociação; include-in-deep-copy=true] @form-filter[this.CODCGP = form.CODCGP]",
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODCTLNEG", targetName = "CODCTL"),
                }, remove = false),
        @Relation(toEntity = TabelaSkwEntity.class, qualifier = "ZdnTabela4", expression = "@ref-param[description=Tabela de Imagens Alternativas; include-in-deep-copy=true] @form-filter[this.CODCGP = form.CODCGP]",
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODCTLIMG", targetName = "CODCTL"),
                }, remove = false),
        @Relation(toEntity = LocalFinanceiroSkwEntity.class, expression = "@ref-param[include-in-deep-copy=true]", fields = @RelationField(localName = "CODLOCAL", targetName = "CODLOCAL"), remove = false),
        @Relation(toEntity = ModuloAdicionalSkwEntity.class, expression = "@ref-param[include-in-deep-copy=true]", fields = @RelationField(localName = "CODMODULO", targetName = "CODMODULO"), remove = false),

        @Relation(toEntity = NovoPedidoProdutoCampoFixoSkwEntity.class, expression = "@ref-param[description=Campos fixos de produto; include-in-deep-copy=true]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),
        @Relation(toEntity = NovoPedidoProdutoCampoFlexSkwEntity.class, expression = "@ref-param[description=Campos flexíveis de produto; include-in-deep-copy=true]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),
        @Relation(toEntity = NovoPedidoEnderecoCampoFixoSkwEntity.class, expression = "@ref-param[description=Campos fixos de endereço; include-in-deep-copy=true]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),
        @Relation(toEntity = NovoPedidoCampoPersistenciaSkwEntity.class, expression = "@ref-param[description=Campos de persistência; include-in-deep-copy=true]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),
        @Relation(toEntity = NovoPedidoResumoSkwEntity.class, expression = "@ref-param[description=Resumo; include-in-deep-copy=true]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),
        @Relation(toEntity = PedidoSkwEntity.class, expression = "@ref-param[description=Pedidos realizados]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),
        @Relation(toEntity = NovoPedidoProjetoCampoFixoSkwEntity.class, expression = "@ref-param[description=Campos fixos projeto; include-in-deep-copy=true]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),

        // Campos unidades
        @Relation(toEntity = TabelaCampoSkwEntity.class, qualifier = "ZdnTabelaCampo", expression = "@ref-param[description=Descrição Unidade; include-in-deep-copy=true]@form-filter[ this.CODCTL = form.CODCTLVOL AND this.CODCGP = form.CODCGP AND TIPO = 'S']",
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODCTLVOL", targetName = "CODCTL"),
                        @RelationField(localName = "CODDESCRVOL", targetName = "CODCTB"),
                }, remove = false),
        @Relation(toEntity = TabelaCampoSkwEntity.class, qualifier = "ZdnTabelaCampo3", expression = "@ref-param[description=Chave Unidade; include-in-deep-copy=true]@form-filter[this.CODCTL = form.CODCTLVOL AND this.CODCGP = form.CODCGP AND TIPO = 'S' ]",
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODCTLVOL", targetName = "CODCTL"),
                        @RelationField(localName = "CODCHAVEVOL", targetName = "CODCTB"),
                }, remove = false),
        @Relation(toEntity = TabelaCampoSkwEntity.class, qualifier = "ZdnTabelaCampo4", expression = "@ref-param[description=Tipo Seletor; include-in-deep-copy=true]@form-filter[this.CODCTL = form.CODCTLVOL AND this.CODCGP = form.CODCGP AND TIPO = 'S' ]",
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "CODCTLVOL", targetName = "CODCTL"),
                        @RelationField(localName = "TIPSELETOR", targetName = "CODCTB"),
                }, remove = false),

        @Relation(toEntity = NovoPedidoTipoNegociacaoCampoFixoSkwEntity.class, expression = "@ref-param[description=Campos fixos de tipo de negociação; include-in-deep-copy=true]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),
        @Relation(toEntity = NovoPedidoProdutoPrecoDinamicoParametroSkwEntity.class, expression = "@ref-param[description=Parâmetros procedure (Preço/Estoque); include-in-deep-copy=true]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),
        @Relation(toEntity = NovoPedidoWidgetSkwEntity.class, expression = "@ref-param[description=Widgets; include-in-deep-copy=true]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),
        @Relation(toEntity = NovoPedidoHistoricoCarrinhoSkwEntity.class, expression = "@ref-param[description=Histórico carrinho]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),
        @Relation(toEntity = ProdutoUnidadeCampoFixoSkwEntity.class, expression = "@ref-param[description=Campos fixos de unidades; include-in-deep-copy=true]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),
        @Relation(toEntity = NovoPedidoPagamentoOnlineSkwEntity.class, expression = "@ref-param[description=Pagamento online; include-in-deep-copy=true]", fields = {
                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                @RelationField(localName = "CODNPD", targetName = "CODNPD"),
                @RelationField(localName = "PERFIL", targetName = "PERFIL")
        }, remove = true),
}

)
@Table(name = "ZDBNPD", description = "Novo pedido", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODNPD")
public class NovoPedidoSkwEntity extends SkwEntity<NovoPedidoSkwID, NovoPedido> {

    // Presentation column marked required. from() copies the aggregate title as it is, and
    // toAggregate hands it back unchanged, with no trimming or null default.
    @Field(name = "TITULO", isPresentation = true, description = "Título", dataType = DataType.TEXTO, properties = {
            @FieldProperty(name = "requerido", value = "S")
    }, order = 4)
    private String titulo;

    // Stored as S or N. toAggregate reads an empty column as false but does not write a default
    // back, unlike most checkboxes, which it overwrites with N; getConfirmarPedido can therefore
    // still return null after conversion.
    @Field(name = "CONFPED", description = "Confirmar pedido de forma automática", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    }, properties = {
            @FieldProperty(name = "UITabName", value = "__main")
    }, order = 5)
    private CheckboxSkwType confirmarPedido;

    // Pré-pedido

    @Field(name = "TIPOPREPED", description = "Tipo (Pré-Pedido)", dataType = DataType.TEXTO, order = 5, options = {
            @FieldOption(value = "FR", description = "Formulário"),
            @FieldOption(value = "FO", description = "Filtro obrigatório"),
            @FieldOption(value = "SF", description = "Nenhum")
    }, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UITabName", value = "Pré-pedido")
    })
    private NovoPedidoPrePedidoSkwType prePedidoSkwType;

    // Key of the pre-order form or filter, joined through the first FormularioSkwEntity relation.
    // That relation only offers forms of the same CODCGP whose TIPO is PP or FO. The key is
    // optional: from() converts it only when the aggregate value is not null, and toAggregate
    // passes null back as null.
    @Field(name = "CODFRMPRPD", description = "Formuário/Filtro (Pré-Pedido)", dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "UITabName", value = "Pré-pedido")
    }, order = 6)
    private BigDecimal formularioPrePedidoID;

    // Seleção de produtos

    @Field(name = "CODCTLPROD", description = "Tabela (Produtos)", dataType = DataType.INTEIRO, order = 7, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    })
    private BigDecimal tabelaProdutoID;

    // One of the view flags next to COLUNA4, COLUNA5 and MODOLISTA. toAggregate replaces a null
    // here with an N checkbox and stores it in the field, so the entity itself changes during
    // conversion.
    @Field(name = "COLUNA1", description = "1 coluna", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Visualização"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 8)
    private CheckboxSkwType colunaUm;

    // Same handling as COLUNA1. from() fills it from isHabilitaVizualizacaoQuatroColunas, and
    // toAggregate defaults it to N when empty.
    @Field(name = "COLUNA4", description = "4 colunas", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Visualização"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 10)
    private CheckboxSkwType colunaQuatro;

    // Same handling as COLUNA1. from() fills it from isHabilitaVizualizacaoCincoColunas, and
    // toAggregate defaults it to N when empty.
    @Field(name = "COLUNA5", description = "5 colunas", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Visualização"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 11)
    private CheckboxSkwType colunaCinco;

    // Optional key into the alternative-images table, matched through the ZdnTabela4 relation
    // within the same CODCGP. from() converts getTabelaImagensAlternativas only when it is not
    // null. toAggregate hands the value over as text under the name tabelaImagemAlternativa.
    @Field(name = "CODCTLIMG", description = "Tabela (Imagens alternativas)", order = 12, dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "UIGroupName", value = "Detalhe"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    })
    private BigDecimal tabelaImagensAlternativasID;

    // Option codes R, A and U are described as repository, file and URL. from() leaves the field
    // null when the aggregate has no type, and toAggregate keeps that null instead of choosing a
    // default.
    @Field(name = "TIPOIMGALT", description = "Tipo (Imagens alternativas)", dataType = DataType.TEXTO, order = 13, options = {
            @FieldOption(value = "R", description = "Repositório"),
            @FieldOption(value = "A", description = "Arquivo"),
            @FieldOption(value = "U", description = "URL")
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Detalhe"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    })
    private NovoPedidoProdutoImagemAlternativaSkwType imagemAlternativaSkwType;

    // Cart-saving flag. from() writes S or N from isHabilitaSalvarCarrinho, and toAggregate
    // replaces a null with N before reading it.
    @Field(name = "HABCAR", description = "Salvar carrinho de compras", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Carrinho de compras"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 11)
    private CheckboxSkwType habilitaSalvarCarrinho;

    // Promotional-discount flag, defaulted to N by toAggregate. permiteDesconto does not look at
    // it; only DESCPERC and DESCVLR decide that result.
    @Field(name = "HABDESCPROM", description = "Habilita desconto promocional", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Precificação"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 11)
    private CheckboxSkwType habilitaDecontoPromocional;

    // Percentage-discount flag. It is one of the two inputs to permiteDesconto, which treats a
    // null column as off. toAggregate also stores an N default here when the column is empty.
    @Field(name = "DESCPERC", description = "Habilita desconto por percentual", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Precificação"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 12)
    private CheckboxSkwType habilitaDecontoPercentual;

    // Value-discount flag, the second input to permiteDesconto. Its null handling is the same as
    // DESCPERC.
    @Field(name = "DESCVLR", description = "Habilita desconto por valor", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Precificação"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 13)
    private CheckboxSkwType habilitaDecontoValor;

    // Required pricing mode, chosen from thirteen option codes. toAggregate calls getType on it
    // without a null check, so a row with this column empty throws a NullPointerException during
    // conversion. from() always calls NovoPedidoProdutoPrecificacaoSkwType.of with the aggregate's
    // type.
    @Field(name = "TIPPRECO", description = "Tipo de precificação", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "PARC", description = "Tabela por parceiro"),
            @FieldOption(value = "UNC", description = "Tabela única"),
            @FieldOption(value = "RVEND", description = "Tabela por região do vendedor"),
            @FieldOption(value = "RPARC", description = "Tabela por região do parceiro"),
            @FieldOption(value = "PERF", description = "Tabela por perfil"),
            @FieldOption(value = "NEG", description = "Tabela por tipo de negoc."),
            @FieldOption(value = "LOCAL", description = "Tabela por local"),
            @FieldOption(value = "NVEND", description = "Tabela por tipo de negoc./vendedor"),
            @FieldOption(value = "NVP", description = "Tabela por parceiro/tipo de Negoc./vendedor"),
            @FieldOption(value = "EPARC", description = "Tabela por parceiro/empresa"),
            @FieldOption(value = "PERS", description = "Personalizado (módulo java)"),
            @FieldOption(value = "DIN", description = "Preço dinâmico"),
            @FieldOption(value = "SQL", description = "Personalizado (SQL)"),
    }, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UIGroupName", value = "Precificação"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 14)
    private NovoPedidoProdutoPrecificacaoSkwType precificacaoSkwType;

    // Long text that is not required, sitting in the same Precificação group as TIPPRECO. The Java
    // field is called procedure, while the column description names it the pricing query. Both
    // conversion paths carry it over untouched.
    @Field(name = "PROCPRECO", description = "Query de precificação", dataType = DataType.TEXTO_LONGO, properties = {
            @FieldProperty(name = "requerido", value = "N"),
            @FieldProperty(name = "UIGroupName", value = "Precificação"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 15)
    private String procedure;

    // Stock display flag, defaulted to N by toAggregate and filled from isExibeEstoque by from().
    @Field(
            name = "EXBESTOQUE",
            description = "Exibe estoque",
            dataType = DataType.TEXTO,
            order = 15,
            options = {
                    @FieldOption(value = "S", description = "Sim"),
                    @FieldOption(value = "N", description = "Não")
            },
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Estoque"),
                    @FieldProperty(name = "UITabName", value = "Seleção de produtos")
            }
    )
    private CheckboxSkwType exibeEstoque;

    // Stock validation flag. Its null handling is the same as EXBESTOQUE.
    @Field(
            name = "VLDESTOQUE",
            description = "Valida estoque",
            dataType = DataType.TEXTO,
            order = 16,
            options = {
                    @FieldOption(value = "S", description = "Sim"),
                    @FieldOption(value = "N", description = "Não")
            },
            properties = {
                    @FieldProperty(name = "UIGroupName", value = "Estoque"),
                    @FieldProperty(name = "UITabName", value = "Seleção de produtos")
            }
    )
    private CheckboxSkwType validaEstoque;

    // Required stock mode. Like TIPPRECO, it is unwrapped with getType and no null check in
    // toAggregate, so an empty column fails there. from() always wraps the aggregate's
    // getEstoqueType.
    @Field(name = "TIPESTOQUE", description = "Tipo estoque", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "NV", description = "Não valida"),
            @FieldOption(value = "PERS", description = "Personalizado (módulo java)"),
            @FieldOption(value = "LOC", description = "Local"),
            @FieldOption(value = "EMP", description = "Empresa"),
            @FieldOption(value = "EPL", description = "Local/Empresa"),
            @FieldOption(value = "SQL", description = "Personalizado (SQL)")
    }, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UIGroupName", value = "Estoque"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 17)
    private NovoPedidoProdutoEstoqueSkwType estoqueSkwType;

    // Stock query text in the Estoque group. Neither with() nor toAggregate() handles it, and this
    // class declares no getter or setter for it.
    @Field(name = "PROCEST", description = "Query de estoque", dataType = DataType.TEXTO_LONGO, properties = {
            @FieldProperty(name = "requerido", value = "N"),
            @FieldProperty(name = "UIGroupName", value = "Estoque"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 18)
    private String procEstoque;

    // Required location mode. Unlike TIPPRECO and TIPESTOQUE, toAggregate checks it for null and
    // passes null on, so an empty column yields a null localType instead of an exception.
    @Field(name = "TIPLOCAL", description = "Tipo de local", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "FX", description = "Fixo"),
            @FieldOption(value = "CP", description = "Cadastro Produto"),
            @FieldOption(value = "CE", description = "Cadastro Empresa"),
            @FieldOption(value = "SP", description = "Cadastro Parceiro"),
            @FieldOption(value = "PF", description = "Preferência do Sistema (LOCALPADRAO)"),
            @FieldOption(value = "SL", description = "Sem local"),
            @FieldOption(value = "FS", description = "Local Padrão")
    }, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UIGroupName", value = "Local"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 32)
    private NovoPedidoProdutoLocalSkwType localSkwType;

    // Location number, described as the fixed location and matched to LocalFinanceiroSkwEntity by
    // CODLOCAL. It is optional on both paths: from() converts getLocalID only when present, and
    // toAggregate turns it into text or null.
    @Field(name = "CODLOCAL", description = "Local (Fixo)", dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "UIGroupName", value = "Local"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 34)
    private BigDecimal codLocal;

    // Unidade

    @Field(name = "CODCTLVOL", description = "Tabela (Unidade)", dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UIGroupName", value = "Unidade"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 18)
    private BigDecimal tabelaUnidadeID;

    // Required code of the key field inside the unit table. The ZdnTabelaCampo3 relation limits
    // choices to fields of the CODCTLVOL table, in the same CODCGP, with TIPO S. from() passes the
    // aggregate value straight to new BigDecimal, so that value must be present and numeric.
    @Field(name = "CODCHAVEVOL", description = "Campo Chave (Unidade)", dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UIGroupName", value = "Unidade"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 19)
    private BigDecimal codCampoChaveUnidade;

    // Required code of the description field inside the unit table, chosen through ZdnTabelaCampo
    // under the same TIPO S filter. Like CODCHAVEVOL, it is converted in from() without a null
    // check.
    @Field(name = "CODDESCRVOL", description = "Campo descrição (Unidade)", dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UIGroupName", value = "Unidade"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 20)
    private BigDecimal codCampoDescricaoUnidade;

    // Joined through ZdnTabelaCampo4 like the other unit fields. toAggregate exposes it as the
    // string codCampoTipoSeletorUnidade, and from() reads it back from
    // getCodCampoTipoSeletorUnidade, keeping null when that is absent.
    @Field(name = "TIPSELETOR", description = "Campo identificação Seletor (Unidade)", dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "UIGroupName", value = "Unidade"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos"),
            @FieldProperty(name = "visivel", value = "N")
            // Dedicated field to indicate unit selector type. Internal use only
    }, order = 21)
    private BigDecimal tipoSeletor;

    // Selector form key, matched through ZdnFormulario2, which only offers forms of the same
    // CODCGP with TIPO CP. It is optional on both conversion paths.
    @Field(name = "CODFRMVOL", description = "Formulário (Seletor)", dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "UIGroupName", value = "Unidade"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 22)
    private BigDecimal formularioSeletorID;

    // Personalização

    @Field(name = "TIPO", description = "Tipo", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "PAD", description = "Padrão"),
            @FieldOption(value = "PERS", description = "Personalizado"),
            @FieldOption(value = "VIT", description = "Vitrine")
    }, properties = {
            @FieldProperty(name = "UITabName", value = "__main"),
            @FieldProperty(name = "requerido", value = "S")
    }, order = 3)
    private NovoPedidoSkwType tipo;

    // Java module number, linked to ModuloAdicionalSkwEntity by CODMODULO. It is optional: from()
    // converts it only when present, and toAggregate turns it into text or null.
    @Field(name = "CODMODULO", description = "Módulo Java", dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "UITabName", value = "Personalização")
    }, order = 23)
    private BigDecimal codModulo;

    // Free text passed unchanged both ways. Nothing in this class checks it against the module
    // chosen in CODMODULO.
    @Field(name = "CLASSE", description = "Classe", dataType = DataType.TEXTO, properties = {
            @FieldProperty(name = "UITabName", value = "Personalização")
    }, order = 24)
    private String classe;

    // Checkout form key, matched through ZdnFormulario1 to forms of the same CODCGP with TIPO CK.
    // It is optional on both paths.
    @Field(name = "CODFRMCKOUT", description = "Formuário (Checkout)", dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "UITabName", value = "Checkout")
    }, order = 25)
    private BigDecimal formularioCheckoutID;

    // Option S has order 1 and N has order 2. toAggregate overwrites a null with N in the field,
    // while getEnvioAutomaticoCheckout returns N for null without storing it.
    @Field(name = "ENVIOAUTOCHECKOUT", description = "Envio automático (Checkout)", dataType = DataType.TEXTO, properties = {
            @FieldProperty(name = "UITabName", value = "Checkout")
    }, options = {
            @FieldOption(value = "S", description = "Sim", order = 1),
            @FieldOption(value = "N", description = "Não", order = 2)
    }, order = 26)
    private CheckboxSkwType envioAutomaticoCheckout;

    // S is marked as the default option. toAggregate follows that default by treating an empty
    // column as true, yet getEnviaEmailPedido still returns the raw null.
    @Field(name = "ENVIAEMAILPEDIDO", description = "Enviar e-mail para o usuário ao realizar pedido", dataType = DataType.TEXTO, properties = {
            @FieldProperty(name = "UITabName", value = "Checkout")
    }, options = {
            @FieldOption(value = "S", description = "Sim", order = 1, isDefault = true),
            @FieldOption(value = "N", description = "Não", order = 2)
    }, order = 39)
    private CheckboxSkwType enviaEmailPedido;

    // Required address-table key, matched through ZdnTabela2. from() converts getTabelaEnderecoID
    // with new BigDecimal and no null check, so that value must be present.
    @Field(name = "CODCTLEND", description = "Tabela (Endereço)", dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "UIGroupName", value = "Endereço"),
            @FieldProperty(name = "UITabName", value = "Checkout"),
            @FieldProperty(name = "requerido", value = "S")
    }, order = 26)
    private BigDecimal tabelaEnderecoID;

    // Partner-address option. toAggregate reads null as false without writing back, and the getter
    // substitutes an N checkbox for null, again without storing it.
    @Field(name = "ENDPARC", description = "Exibe opção endereço do Parceiro", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Endereço"),
            @FieldProperty(name = "UITabName", value = "Checkout")
    }, order = 27)
    private CheckboxSkwType apresentaEnderecoParceiro;

    // Pickup-at-location option, handled the same way as ENDPARC on both the aggregate path and
    // the getter.
    @Field(name = "ENDRETLOCAL", description = "Exibe opção 'Retirar no local'", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Endereço"),
            @FieldProperty(name = "UITabName", value = "Checkout")
    }, order = 28)
    private CheckboxSkwType apresentaRetirarNoLocal;

    // Required negotiation-type table key, matched through ZdnTabela3. Like CODCTLEND, it goes
    // through new BigDecimal in from() without a null check.
    @Field(name = "CODCTLNEG", description = "Tabela (Tipo de negociação)", dataType = DataType.INTEIRO, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UIGroupName", value = "Tipo de negociação"),
            @FieldProperty(name = "UITabName", value = "Checkout")
    }, order = 29)
    private BigDecimal tabelaTipoNegociacaoID;

    // Optional long text in the negotiation-type group. It is not a constructor parameter and is
    // not passed into the aggregate; getFiltroTipoNegociacao is its only accessor in this class.
    @Field(name = "FILTROCTLNEG", description = "Filtro (Tipo de negociação padrão)", dataType = DataType.TEXTO_LONGO, properties = {
            @FieldProperty(name = "requerido", value = "N"),
            @FieldProperty(name = "UIGroupName", value = "Tipo de negociação"),
            @FieldProperty(name = "UITabName", value = "Checkout")
    }, order = 30)
    private String filtroTipoNegociacao;

    // Desconto

    @Field(name = "APRESDESC", description = "Apresentação do desconto", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "I", description = "Incluir no preço do produto"),
            @FieldOption(value = "D", description = "Destacar no item da nota")
    }, properties = {
            @FieldProperty(name = "requerido", value = "S"),
            @FieldProperty(name = "UIGroupName", value = "Desconto"),
            @FieldProperty(name = "UITabName", value = "Checkout")
    }, order = 35)
    private NovoPedidoApresentacaoDescontoSkwType apresentacaoDescontoSkwType;

    // Visualização

    @Field(name = "MODOLISTA", description = "Tabela", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Visualização"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 36)
    private CheckboxSkwType modoLista;

    // Default view code. The descriptions of the options 1C, 4C, 5C and TB match those of COLUNA1,
    // COLUNA4, COLUNA5 and MODOLISTA. Both paths keep a null as null, so no default view is
    // invented.
    @Field(name = "MODOPADRAO", description = "Modo padrão", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "1C", description = "1 coluna", order = 1),
            @FieldOption(value = "4C", description = "4 colunas", order = 2),
            @FieldOption(value = "5C", description = "5 colunas", order = 3),
            @FieldOption(value = "TB", description = "Tabela", order = 4)
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Visualização"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 37)
    private NovoPedidoVisualizacaoPadraoSkwType modoVisualizacaoPadraoSkwType;

    // Favorites flag. toAggregate reads it as false when null without changing the field, and the
    // getter returns the raw value.
    @Field(name = "HABILITAFAVORITOS", description = "Habilita favoritos", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    }, properties = {
            @FieldProperty(name = "UIGroupName", value = "Visualização"),
            @FieldProperty(name = "UITabName", value = "Seleção de produtos")
    }, order = 38)
    private CheckboxSkwType habilitaFavoritos;

    // SkwEntitySet
    private SkwEntitySet<NovoPedidoProdutoCampoFixoSkwEntity, NovoPedidoProdutoCampoFixo> produtoCamposFixos;
    // Flexible product fields. The relation feeding this set and the one above share the CODCGP,
    // CODNPD and PERFIL key. toAggregate converts the set only when it has been attached.
    private SkwEntitySet<NovoPedidoProdutoCampoFlexSkwEntity, NovoPedidoProdutoCampoFlex> produtoCamposFlexiveis;
    // Address fixed fields. The set is null until setEnderecoCamposFixos is called, and
    // toAggregate then passes null to the aggregate.
    private SkwEntitySet<NovoPedidoEnderecoCampoFixoSkwEntity, NovoPedidoEnderecoCampoFixo> enderecoCamposFixos;
    // Persistence fields, the only child set that from() builds. It is created from each
    // persistence entry of the aggregate, in list order.
    private SkwEntitySet<NovoPedidoCampoPersistenciaSkwEntity, NovoPedidoCampoPersistencia> camposPersistencia;
    // Summary rows. toAggregate hands them to NovoPedido.setResumo, whose name differs from this
    // field's name.
    private SkwEntitySet<NovoPedidoResumoSkwEntity, NovoPedidoResumo> camposResumo;
    // Project fixed fields. toAggregate passes them to setProjetoCampoFixos, spelled differently
    // from this field's setter.
    private SkwEntitySet<NovoPedidoProjetoCampoFixoSkwEntity, NovoPedidoProjetoCampoFixo> projetoCamposFixos;
    // Negotiation-type fixed fields. The set is null until attached and is then converted by
    // toAggregate.
    private SkwEntitySet<NovoPedidoTipoNegociacaoCampoFixoSkwEntity, NovoPedidoTipoNegociacaoCampoFixo> tipoNegociacaoCamposFixos;
    // Parameters of the relation described as procedure parameters for price and stock. Like the
    // other sets, they reach the aggregate only when attached.
    private SkwEntitySet<NovoPedidoProdutoPrecoDinamicoParametroSkwEntity, NovoPedidoProdutoPrecoDinamicoParametro> precoDinamicoParametros;
    // Fixed unit fields, fed by the ProdutoUnidadeCampoFixoSkwEntity relation with the same
    // three-column key.
    private SkwEntitySet<ProdutoUnidadeCampoFixoSkwEntity, ProdutoUnidadeCampoFixo> produtoUnidadeCampoFixos;
    // Online payment settings. This is the last set that toAggregate converts.
    private SkwEntitySet<NovoPedidoPagamentoOnlineSkwEntity, NovoPedidoPagamentoOnline> pagamentosOnline;

    // Leaves every column and child set null. A later toAggregate call fills checkbox defaults but
    // still needs tipo, prePedidoSkwType, precificacaoSkwType and estoqueSkwType to be set.
    public NovoPedidoSkwEntity() {
    }

    // Reachable only through with(). The parameter order differs from the field order: modoLista
    // comes before the default view, and habilitaFavoritos and enviaEmailPedido come last. Adding
    // a column means keeping this signature, with() and the call in from() aligned.
    // filtroTipoNegociacao and procEstoque are not parameters.
    private NovoPedidoSkwEntity(NovoPedidoSkwID id, String titulo, CheckboxSkwType confirmarPedido, NovoPedidoSkwType tipo, BigDecimal formularioPrePedidoID,
                                BigDecimal tabelaProdutoID, NovoPedidoPrePedidoSkwType prePedidoSkwType,
                                CheckboxSkwType colunaUm, CheckboxSkwType colunaQuatro,
                                CheckboxSkwType colunaCinco, CheckboxSkwType habilitaSalvarCarrinho,
                                CheckboxSkwType habilitaDecontoPromocional, CheckboxSkwType modoLista,
                                NovoPedidoVisualizacaoPadraoSkwType modoPadraoSkwType, CheckboxSkwType habilitaDecontoPercentual,
                                CheckboxSkwType habilitaDecontoValor, NovoPedidoProdutoPrecificacaoSkwType precificacaoSkwType,
                                CheckboxSkwType exibeEstoque, CheckboxSkwType validaEstoque,
                                NovoPedidoProdutoEstoqueSkwType estoqueSkwType, BigDecimal tabelaUnidadeID,
                                BigDecimal codCampoChaveUnidade, BigDecimal codCampoDescricaoUnidade,
                                BigDecimal codModulo, String classe, BigDecimal formularioCheckoutID,
                                CheckboxSkwType envioAutomaticoCheckout, BigDecimal tabelaEnderecoID,
                                BigDecimal tabelaTipoNegociacaoID, NovoPedidoProdutoLocalSkwType localSkwType,
                                BigDecimal codLocal, NovoPedidoApresentacaoDescontoSkwType apresentacaoDescontoSkwType,
                                CheckboxSkwType apresentaEnderecoParceiro, CheckboxSkwType apresentaRetirarNoLocal,
                                BigDecimal tipoSeletor, BigDecimal formularioSeletorID, BigDecimal tabelaImagensAlternativasID,
                                NovoPedidoProdutoImagemAlternativaSkwType imagemAlternativaSkwType, String procedure,
                                CheckboxSkwType habilitaFavoritos, CheckboxSkwType enviaEmailPedido) {
        // Hands the key to SkwEntity; toAggregate later reads it back through getId().
        super(id);
        // Values are stored as given, with no defaults or null checks. Those are applied later, in
        // toAggregate and in a few getters.
        this.titulo = titulo;
        this.confirmarPedido = confirmarPedido;
        this.tipo = tipo;
        this.formularioPrePedidoID = formularioPrePedidoID;
        this.tabelaProdutoID = tabelaProdutoID;
        this.prePedidoSkwType = prePedidoSkwType;
        this.colunaUm = colunaUm;
        this.colunaQuatro = colunaQuatro;
        this.colunaCinco = colunaCinco;
        this.habilitaSalvarCarrinho = habilitaSalvarCarrinho;
        this.habilitaDecontoPromocional = habilitaDecontoPromocional;
        this.habilitaDecontoPercentual = habilitaDecontoPercentual;
        this.habilitaDecontoValor = habilitaDecontoValor;
        this.precificacaoSkwType = precificacaoSkwType;
        this.exibeEstoque = exibeEstoque;
        this.validaEstoque = validaEstoque;
        this.estoqueSkwType = estoqueSkwType;
        this.tabelaUnidadeID = tabelaUnidadeID;
        this.codCampoChaveUnidade = codCampoChaveUnidade;
        this.codCampoDescricaoUnidade = codCampoDescricaoUnidade;
        this.codModulo = codModulo;
        this.classe = classe;
        this.formularioCheckoutID = formularioCheckoutID;
        this.envioAutomaticoCheckout = envioAutomaticoCheckout;
        this.tabelaEnderecoID = tabelaEnderecoID;
        this.tabelaTipoNegociacaoID = tabelaTipoNegociacaoID;
        this.localSkwType = localSkwType;
        this.codLocal = codLocal;
        this.apresentacaoDescontoSkwType = apresentacaoDescontoSkwType;
        this.apresentaEnderecoParceiro = apresentaEnderecoParceiro;
        this.apresentaRetirarNoLocal = apresentaRetirarNoLocal;
        this.tipoSeletor = tipoSeletor;
        this.formularioSeletorID = formularioSeletorID;
        this.modoLista = modoLista;
        // The parameter is named modoPadraoSkwType, while the field is
        // modoVisualizacaoPadraoSkwType.
        this.modoVisualizacaoPadraoSkwType = modoPadraoSkwType;
        this.tabelaImagensAlternativasID = tabelaImagensAlternativasID;
        this.imagemAlternativaSkwType = imagemAlternativaSkwType;
        this.procedure = procedure;
        this.habilitaFavoritos = habilitaFavoritos;
        this.enviaEmailPedido = enviaEmailPedido;
    }

    // Builds the entity from the aggregate. Booleans become S or N checkboxes, domain types are
    // wrapped in their Skw counterparts and string keys become BigDecimal values. Only the
    // persistence-field children are attached.
    public static NovoPedidoSkwEntity from(NovoPedido novoPedido) {
        // Converts the aggregate identifier. toAggregate reverses this step with
        // getId().toIdentifier().
        var id = NovoPedidoSkwID.from(novoPedido.getId());
        // Arguments follow the order of with(), not the field order. Optional keys and types are
        // checked for null before conversion. tabelaProdutoID, tabelaUnidadeID,
        // codCampoChaveUnidade, codCampoDescricaoUnidade, tabelaEnderecoID and
        // tabelaTipoNegociacaoID go straight into new BigDecimal, so a null there throws. Each
        // boolean becomes of("S") when true and of("N") when false; for example,
        // isHabilitaFavoritos() false gives HABILITAFAVORITOS N.
        var novoPedidoSkwEntity = NovoPedidoSkwEntity.with(
                id,
                novoPedido.getTitulo(),
                CheckboxSkwType.of(novoPedido.isConfirmarPedido() ? "S" : "N"),
                NovoPedidoSkwType.of(novoPedido.getTipo()),
                novoPedido.getFormularioPrePedidoID() != null ? new BigDecimal(novoPedido.getFormularioPrePedidoID()) : null,
                new BigDecimal(novoPedido.getTabelaProdutoID()),
                NovoPedidoPrePedidoSkwType.of(novoPedido.getPrePedidoType()),
                CheckboxSkwType.of(novoPedido.isHabilitaVizualizacaoUmaColuna() ? "S" : "N"),
                CheckboxSkwType.of(novoPedido.isHabilitaVizualizacaoQuatroColunas() ? "S" : "N"),
                CheckboxSkwType.of(novoPedido.isHabilitaVizualizacaoCincoColunas() ? "S" : "N"),
                CheckboxSkwType.of(novoPedido.isHabilitaSalvarCarrinho() ? "S" : "N"),
                CheckboxSkwType.of(novoPedido.isHabilitaDecontoPromocional() ? "S" : "N"),
                CheckboxSkwType.of(novoPedido.isHabilitaVizualizacaoLista() ? "S" : "N"),
                novoPedido.getModoVisualizacaoPadraoType() != null ? NovoPedidoVisualizacaoPadraoSkwType.of(novoPedido.getModoVisualizacaoPadraoType()) : null,
                CheckboxSkwType.of(novoPedido.isHabilitaDescontoPercentual() ? "S" : "N"),
                CheckboxSkwType.of(novoPedido.isHabilitaDescontoValor() ? "S" : "N"),
                NovoPedidoProdutoPrecificacaoSkwType.of(novoPedido.getPrecificacaoType()),
                CheckboxSkwType.of(novoPedido.isExibeEstoque() ? "S" : "N"),
                CheckboxSkwType.of(novoPedido.isValidaEstoque() ? "S" : "N"),
                NovoPedidoProdutoEstoqueSkwType.of(novoPedido.getEstoqueType()),
                new BigDecimal(novoPedido.getTabelaUnidadeID()),
                new BigDecimal(novoPedido.getCodCampoChaveUnidade()),
                new BigDecimal(novoPedido.getCodCampoDescricaoUnidade()),
                novoPedido.getCodModulo() != null ? new BigDecimal(novoPedido.getCodModulo()) : null,
                novoPedido.getClasse(),
                novoPedido.getFormularioCheckoutID() != null ? new BigDecimal(novoPedido.getFormularioCheckoutID()) : null,
                CheckboxSkwType.of(novoPedido.isEnvioAutomaticoCheckout() ? "S" : "N"),
                new BigDecimal(novoPedido.getTabelaEnderecoID()),
                new BigDecimal(novoPedido.getTabelaTipoNegociacaoID()),
                NovoPedidoProdutoLocalSkwType.of(novoPedido.getLocalType()),
                novoPedido.getLocalID() != null ? new BigDecimal(novoPedido.getLocalID()) : null,
                NovoPedidoApresentacaoDescontoSkwType.of(novoPedido.getApresentacaoDescontoType()),
                CheckboxSkwType.of(novoPedido.isApresentaEnderecoParceiro() ? "S" : "N"),
                CheckboxSkwType.of(novoPedido.isApresentaRetirarNoLocal() ? "S" : "N"),
                novoPedido.getCodCampoTipoSeletorUnidade() != null ? new BigDecimal(novoPedido.getCodCampoTipoSeletorUnidade()) : null,
                novoPedido.getFormularioSeletorID() != null ? new BigDecimal(novoPedido.getFormularioSeletorID()) : null,
                novoPedido.getTabelaImagensAlternativas() != null ? new BigDecimal(novoPedido.getTabelaImagensAlternativas()) : null,
                novoPedido.getImagemAlternativaType() != null ? NovoPedidoProdutoImagemAlternativaSkwType.of(novoPedido.getImagemAlternativaType()) : null,
                novoPedido.getProcedure(),
                CheckboxSkwType.of(novoPedido.isHabilitaFavoritos() ? "S" : "N"),
                CheckboxSkwType.of(novoPedido.isEnviaEmailPedido() ? "S" : "N")
        );

        // Each domain entry is converted with NovoPedidoCampoPersistenciaSkwEntity.from, keeping
        // list order. getCamposPersistencia must not return null, because the for-each loop would
        // then throw. The other nine child sets stay null on the returned entity.
        var campoPersistenciaSkwEntities = new ArrayList<NovoPedidoCampoPersistenciaSkwEntity>();
        for (var novoPedidoCampoPersistencia : novoPedido.getCamposPersistencia())
            campoPersistenciaSkwEntities.add(NovoPedidoCampoPersistenciaSkwEntity.from(novoPedidoCampoPersistencia));
        // The set is wrapped once, after the loop, so it receives the complete list.
        var camposPersistencia = new SkwEntitySet<>(campoPersistenciaSkwEntities);
        novoPedidoSkwEntity.setCamposPersistencia(camposPersistencia);
        return novoPedidoSkwEntity;
    }

    // Public factory that forwards to the private constructor argument by argument. It adds no
    // checks or defaults, so a caller using it outside from() gets exactly the values it passes,
    // nulls included.
    public static NovoPedidoSkwEntity with(NovoPedidoSkwID id, String titulo, CheckboxSkwType confirmarPedido, NovoPedidoSkwType tipo, BigDecimal formularioPrePedidoID,
                                           BigDecimal tabelaProdutoID, NovoPedidoPrePedidoSkwType prePedidoSkwType,
                                           CheckboxSkwType colunaUm, CheckboxSkwType colunaQuatro, CheckboxSkwType colunaCinco,
                                           CheckboxSkwType habilitaSalvarCarrinho, CheckboxSkwType habilitaDecontoPromocional, CheckboxSkwType modoLista,
                                           NovoPedidoVisualizacaoPadraoSkwType modoVisualizacaoPadraoSkwType, CheckboxSkwType habilitaDecontoPercentual,
                                           CheckboxSkwType habilitaDecontoValor, NovoPedidoProdutoPrecificacaoSkwType precificacaoSkwType,
                                           CheckboxSkwType exibeEstoque, CheckboxSkwType validaEstoque, NovoPedidoProdutoEstoqueSkwType estoqueSkwType,
                                           BigDecimal tabelaUnidadeID, BigDecimal codCampoChaveUnidade, BigDecimal codCampoDescricaoUnidade,
                                           BigDecimal codModulo, String classe, BigDecimal formularioCheckoutID,
                                           CheckboxSkwType envioAutomaticoCheckout, BigDecimal tabelaEnderecoID,
                                           BigDecimal tabelaTipoNegociacaoID, NovoPedidoProdutoLocalSkwType localSkwType,
                                           BigDecimal codLocal, NovoPedidoApresentacaoDescontoSkwType apresentacaoDescontoSkwType,
                                           CheckboxSkwType apresentaEnderecoParceiro, CheckboxSkwType apresentaRetirarNoLocal,
                                           BigDecimal tipoSeletor, BigDecimal formularioSeletorID, BigDecimal tabelaImagensAlternativasID,
                                           NovoPedidoProdutoImagemAlternativaSkwType imagemAlternativaSkwType, String procedure,
                                           CheckboxSkwType habilitaFavoritos, CheckboxSkwType enviaEmailPedido) {
        // The order here must match the constructor signature. Swapping two checkbox arguments
        // would still compile but store each value under the wrong column.
        return new NovoPedidoSkwEntity(id, titulo, confirmarPedido, tipo, formularioPrePedidoID, tabelaProdutoID, prePedidoSkwType,
                colunaUm, colunaQuatro, colunaCinco, habilitaSalvarCarrinho, habilitaDecontoPromocional,
                modoLista, modoVisualizacaoPadraoSkwType, habilitaDecontoPercentual, habilitaDecontoValor, precificacaoSkwType,
                exibeEstoque, validaEstoque, estoqueSkwType, tabelaUnidadeID, codCampoChaveUnidade,
                codCampoDescricaoUnidade, codModulo, classe, formularioCheckoutID, envioAutomaticoCheckout,
                tabelaEnderecoID, tabelaTipoNegociacaoID, localSkwType, codLocal, apresentacaoDescontoSkwType,
                apresentaEnderecoParceiro, apresentaRetirarNoLocal, tipoSeletor, formularioSeletorID, tabelaImagensAlternativasID, imagemAlternativaSkwType,
                procedure, habilitaFavoritos, enviaEmailPedido);
    }

    // Converts the row into a NovoPedido in three stages. First it normalises nullable checkboxes,
    // then it turns numeric keys into strings and wrapper types into domain types. Finally it
    // converts each attached child set.
    @Override
    public NovoPedido toAggregate() {
        // Null checkboxes are replaced with N and written back to the fields. After this call,
        // getColunaUm, getModoLista, getExibeEstoque and the similar getters return N instead of
        // null.
        colunaUm = colunaUm == null ? CheckboxSkwType.of("N") : colunaUm;
        colunaQuatro = colunaQuatro == null ? CheckboxSkwType.of("N") : colunaQuatro;
        colunaCinco = colunaCinco == null ? CheckboxSkwType.of("N") : colunaCinco;
        modoLista = modoLista == null ? CheckboxSkwType.of("N") : modoLista;
        // The default view gets no fallback: an empty MODOPADRAO reaches the aggregate as null.
        NovoPedidoVisualizacaoType modoVisualizacaoPadraoType = modoVisualizacaoPadraoSkwType != null ? modoVisualizacaoPadraoSkwType.getType() : null;
        habilitaSalvarCarrinho = habilitaSalvarCarrinho == null ? CheckboxSkwType.of("N") : habilitaSalvarCarrinho;
        habilitaDecontoPercentual = habilitaDecontoPercentual == null ? CheckboxSkwType.of("N") : habilitaDecontoPercentual;
        habilitaDecontoValor = habilitaDecontoValor == null ? CheckboxSkwType.of("N") : habilitaDecontoValor;
        habilitaDecontoPromocional = habilitaDecontoPromocional == null ? CheckboxSkwType.of("N") : habilitaDecontoPromocional;
        exibeEstoque = exibeEstoque == null ? CheckboxSkwType.of("N") : exibeEstoque;
        validaEstoque = validaEstoque == null ? CheckboxSkwType.of("N") : validaEstoque;

        // Numeric keys become strings through BigDecimal.toString, so a CODFRMPRPD of 12 becomes
        // "12", and nulls stay null. These locals shadow the fields of the same name, so from here
        // on the BigDecimal columns are reached only through this.
        final String formularioPrePedidoID = this.formularioPrePedidoID != null ? this.formularioPrePedidoID.toString() : null;
        final String tabelaProdutoID = this.tabelaProdutoID != null ? this.tabelaProdutoID.toString() : null;
        final String tabelaUnidadeID = this.tabelaUnidadeID != null ? this.tabelaUnidadeID.toString() : null;
        final String codCampoChaveUnidade = this.codCampoChaveUnidade != null ? this.codCampoChaveUnidade.toString() : null;
        final String codCampoDescricaoUnidade = this.codCampoDescricaoUnidade != null ? this.codCampoDescricaoUnidade.toString() : null;
        final String codModulo = this.codModulo != null ? this.codModulo.toString() : null;
        final String formularioCheckoutID = this.formularioCheckoutID != null ? this.formularioCheckoutID.toString() : null;
        // Receives the same N default as the checkboxes above, written back to the field.
        envioAutomaticoCheckout = envioAutomaticoCheckout == null ? CheckboxSkwType.of("N") : envioAutomaticoCheckout;
        final String tabelaEnderecoID = this.tabelaEnderecoID != null ? this.tabelaEnderecoID.toString() : null;
        final String tabelaTipoNegociacaoID = this.tabelaTipoNegociacaoID != null ? this.tabelaTipoNegociacaoID.toString() : null;
        // Optional wrapper types are unwrapped with getType and stay null when the column is
        // empty. Unlike tipo, prePedidoSkwType, precificacaoSkwType and estoqueSkwType, they do
        // not throw.
        final NovoPedidoProdutoLocalType localType = localSkwType != null ? localSkwType.getType() : null;
        final String codLocal = this.codLocal != null ? this.codLocal.toString() : null;
        final NovoPedidoApresentacaoDescontoType apresentacaoDescontoType = apresentacaoDescontoSkwType != null ? apresentacaoDescontoSkwType.getType() : null;
        // TIPSELETOR reaches the aggregate under the name codCampoTipoSeletorUnidade.
        final String codCampoTipoSeletorUnidade = tipoSeletor != null ? tipoSeletor.toString() : null;
        final String formularioSeletorID = this.formularioSeletorID != null ? this.formularioSeletorID.toString() : null;
        // These two fall back to false without overwriting the fields, so their getters keep
        // returning the N substitute for an empty column.
        final boolean apresentaEnderecoParceiro = this.apresentaEnderecoParceiro != null ? this.apresentaEnderecoParceiro.asBoolean() : false;
        final boolean apresentaRetirarNoLocal = this.apresentaRetirarNoLocal != null ? this.apresentaRetirarNoLocal.asBoolean() : false;
        final String tabelaImagemAlternativa = tabelaImagensAlternativasID != null ? tabelaImagensAlternativasID.toString() : null;
        final NovoPedidoProdutoImagemAlternativaType imagemAlternativaType = imagemAlternativaSkwType != null ? imagemAlternativaSkwType.getType() : null;

        // The four required type columns are read with getType and no null check, so a row missing
        // TIPO, TIPOPREPED, TIPPRECO or TIPESTOQUE throws a NullPointerException here. CONFPED and
        // HABILITAFAVORITOS read null as false, while ENVIAEMAILPEDIDO reads null as true,
        // matching its default option S.
        var novoPedido = NovoPedido.with(getId().toIdentifier(), titulo, confirmarPedido != null ? confirmarPedido.asBoolean() : false,
                tipo.getType(), prePedidoSkwType.getType(), formularioPrePedidoID, tabelaProdutoID,
                colunaUm.asBoolean(), colunaQuatro.asBoolean(), colunaCinco.asBoolean(), habilitaSalvarCarrinho.asBoolean(), habilitaDecontoPromocional.asBoolean(),
                modoLista.asBoolean(), modoVisualizacaoPadraoType, precificacaoSkwType.getType(),
                habilitaDecontoPercentual.asBoolean(), habilitaDecontoValor.asBoolean(),
                estoqueSkwType.getType(), exibeEstoque.asBoolean(), validaEstoque.asBoolean(), tabelaUnidadeID,
                codCampoChaveUnidade, codCampoDescricaoUnidade, codModulo, classe, formularioCheckoutID,
                envioAutomaticoCheckout.asBoolean(), tabelaEnderecoID, tabelaTipoNegociacaoID,
                localType, codLocal, apresentacaoDescontoType, codCampoTipoSeletorUnidade, formularioSeletorID,
                apresentaEnderecoParceiro, apresentaRetirarNoLocal, tabelaImagemAlternativa, imagemAlternativaType, null,
                procedure, habilitaFavoritos != null && habilitaFavoritos.asBoolean(), enviaEmailPedido == null || enviaEmailPedido.asBoolean());
        // Each child set is converted only when attached. A missing set is passed on as null
        // rather than as an empty collection, so aggregate code has to handle null.
        novoPedido.setProdutoCamposFixos(getProdutoCamposFixos() != null ? getProdutoCamposFixos().toAggregate() : null);
        novoPedido.setProdutoCamposFlexiveis(getProdutoCamposFlexiveis() != null ? getProdutoCamposFlexiveis().toAggregate() : null);
        novoPedido.setEnderecoCamposFixos(getEnderecoCamposFixos() != null ? getEnderecoCamposFixos().toAggregate() : null);
        novoPedido.setCamposPersistencia(getCamposPersistencia() != null ? getCamposPersistencia().toAggregate() : null);
        // Entity and aggregate names differ here: projetoCamposFixos goes to setProjetoCampoFixos,
        // and camposResumo two lines below goes to setResumo.
        novoPedido.setProjetoCampoFixos(getProjetoCamposFixos() != null ? getProjetoCamposFixos().toAggregate() : null);
        novoPedido.setTipoNegociacaoCamposFixos(getTipoNegociacaoCamposFixos() != null ? getTipoNegociacaoCamposFixos().toAggregate() : null);
        novoPedido.setResumo(getCamposResumo() != null ? getCamposResumo().toAggregate() : null);
        novoPedido.setPrecoDinamicoParametros(getPrecoDinamicoParametros() != null ? getPrecoDinamicoParametros().toAggregate() : null);
        novoPedido.setProdutoUnidadeCampoFixos(getProdutoUnidadeCampoFixos() != null ? getProdutoUnidadeCampoFixos().toAggregate() : null);
        novoPedido.setPagamentosOnline(getPagamentosOnline() != null ? getPagamentosOnline().toAggregate() : null);
        return novoPedido;
    }

    // Returns the title exactly as stored, with no default.
    public String getTitulo() {
        return titulo;
    }

    // Raw wrapper, null for an empty column. Only toAggregate unwraps it, and it fails there if
    // the column is null.
    public NovoPedidoSkwType getTipo() {
        return tipo;
    }

    // Returns the BigDecimal column, whereas toAggregate exposes the same value to the aggregate
    // as a string.
    public BigDecimal getFormularioPrePedidoID() {
        return formularioPrePedidoID;
    }

    public BigDecimal getTabelaProdutoID() {
        return tabelaProdutoID;
    }

    // Returns null for an empty column until toAggregate has run, and the stored N default
    // afterwards.
    public CheckboxSkwType getColunaUm() {
        return colunaUm;
    }

    public CheckboxSkwType getColunaQuatro() {
        return colunaQuatro;
    }

    // Raw pre-order type wrapper. Like the other required types, it is unwrapped in toAggregate
    // without a null check.
    public NovoPedidoPrePedidoSkwType getPrePedidoSkwType() {
        return prePedidoSkwType;
    }

    // Null until toAggregate stores its N default. For a plain yes-or-no answer, permiteDesconto
    // already handles null.
    public CheckboxSkwType getHabilitaDecontoPercentual() {
        return habilitaDecontoPercentual;
    }

    public CheckboxSkwType getHabilitaDecontoValor() {
        return habilitaDecontoValor;
    }

    public NovoPedidoProdutoPrecificacaoSkwType getPrecificacaoSkwType() {
        return precificacaoSkwType;
    }

    // Null for an empty column before toAggregate, and the N default after it.
    public CheckboxSkwType getExibeEstoque() {
        return exibeEstoque;
    }

    public CheckboxSkwType getValidaEstoque() {
        return validaEstoque;
    }

    public BigDecimal getTabelaUnidadeID() {
        return tabelaUnidadeID;
    }

    // Code of the key field in the unit table, kept as BigDecimal here and as a string in the
    // aggregate.
    public BigDecimal getCodCampoChaveUnidade() {
        return codCampoChaveUnidade;
    }

    public BigDecimal getCodCampoDescricaoUnidade() {
        return codCampoDescricaoUnidade;
    }

    // True when DESCPERC or DESCVLR holds a value whose asBoolean is true; a null column counts as
    // off. For example, with DESCPERC null the result is exactly DESCVLR's asBoolean, and with
    // both null it is false. HABDESCPROM plays no part.
    public boolean permiteDesconto() {
        return (habilitaDecontoPercentual != null && habilitaDecontoPercentual.asBoolean())
                || (habilitaDecontoValor != null && habilitaDecontoValor.asBoolean());
    }

    public BigDecimal getCodModulo() {
        return codModulo;
    }

    public String getClasse() {
        return classe;
    }

    public NovoPedidoProdutoEstoqueSkwType getEstoqueSkwType() {
        return estoqueSkwType;
    }

    // Returns the attached set or null. It does not trigger loading.
    public SkwEntitySet<NovoPedidoProdutoCampoFixoSkwEntity, NovoPedidoProdutoCampoFixo> getProdutoCamposFixos() {
        return produtoCamposFixos;
    }

    public SkwEntitySet<NovoPedidoEnderecoCampoFixoSkwEntity, NovoPedidoEnderecoCampoFixo> getEnderecoCamposFixos() {
        return enderecoCamposFixos;
    }

    // Replaces the whole set. toAggregate converts whatever set is attached at the time it runs.
    public void setProdutoCamposFixos(SkwEntitySet<NovoPedidoProdutoCampoFixoSkwEntity, NovoPedidoProdutoCampoFixo> produtoCamposFixos) {
        this.produtoCamposFixos = produtoCamposFixos;
    }

    public void setEnderecoCamposFixos(SkwEntitySet<NovoPedidoEnderecoCampoFixoSkwEntity, NovoPedidoEnderecoCampoFixo> enderecoCamposFixos) {
        this.enderecoCamposFixos = enderecoCamposFixos;
    }

    public SkwEntitySet<NovoPedidoTipoNegociacaoCampoFixoSkwEntity, NovoPedidoTipoNegociacaoCampoFixo> getTipoNegociacaoCamposFixos() {
        return tipoNegociacaoCamposFixos;
    }

    // Replaces the negotiation-type set, which toAggregate hands to setTipoNegociacaoCamposFixos.
    public void setTipoNegociacaoCamposFixos(SkwEntitySet<NovoPedidoTipoNegociacaoCampoFixoSkwEntity, NovoPedidoTipoNegociacaoCampoFixo> tipoNegociacaoCamposFixos) {
        this.tipoNegociacaoCamposFixos = tipoNegociacaoCamposFixos;
    }

    public BigDecimal getFormularioCheckoutID() {
        return formularioCheckoutID;
    }

    // Substitutes an N checkbox for an empty column without storing it. toAggregate, by contrast,
    // writes that default into the field.
    public CheckboxSkwType getEnvioAutomaticoCheckout() {
        return envioAutomaticoCheckout == null ? CheckboxSkwType.of("N") : envioAutomaticoCheckout;
    }

    public BigDecimal getTabelaEnderecoID() {
        return tabelaEnderecoID;
    }

    public BigDecimal getTabelaTipoNegociacaoID() {
        return tabelaTipoNegociacaoID;
    }

    // Returns the set that from() builds. It is null on entities created through with() or the
    // no-argument constructor until setCamposPersistencia is called.
    public SkwEntitySet<NovoPedidoCampoPersistenciaSkwEntity, NovoPedidoCampoPersistencia> getCamposPersistencia() {
        return camposPersistencia;
    }

    public void setCamposPersistencia(SkwEntitySet<NovoPedidoCampoPersistenciaSkwEntity, NovoPedidoCampoPersistencia> camposPersistencia) {
        this.camposPersistencia = camposPersistencia;
    }

    // Returns the raw TIPSELETOR value, a column that is hidden through its visivel property.
    // toAggregate passes the same value on as text.
    @Deprecated
    public BigDecimal getTipoSeletor() {
        return tipoSeletor;
    }

    public BigDecimal getFormularioSeletorID() {
        return formularioSeletorID;
    }

    // Returns N for an empty column without storing it. toAggregate reads the same null as false.
    public CheckboxSkwType getApresentaEnderecoParceiro() {
        return apresentaEnderecoParceiro == null ? CheckboxSkwType.of("N") : apresentaEnderecoParceiro;
    }

    // Same substitution as getApresentaEnderecoParceiro, applied to the pickup option.
    public CheckboxSkwType getApresentaRetirarNoLocal() {
        return apresentaRetirarNoLocal == null ? CheckboxSkwType.of("N") : apresentaRetirarNoLocal;
    }

    // Raw location wrapper, which may be null. toAggregate tolerates that null.
    public NovoPedidoProdutoLocalSkwType getLocalSkwType() {
        return localSkwType;
    }

    public BigDecimal getCodLocal() {
        return codLocal;
    }

    public NovoPedidoApresentacaoDescontoSkwType getApresentacaoDescontoSkwType() {
        return apresentacaoDescontoSkwType;
    }

    // Summary set, or null when none is attached.
    public SkwEntitySet<NovoPedidoResumoSkwEntity, NovoPedidoResumo> getCamposResumo() {
        return camposResumo;
    }

    public void setCamposResumo(SkwEntitySet<NovoPedidoResumoSkwEntity, NovoPedidoResumo> camposResumo) {
        this.camposResumo = camposResumo;
    }

    public SkwEntitySet<NovoPedidoProjetoCampoFixoSkwEntity, NovoPedidoProjetoCampoFixo> getProjetoCamposFixos() {
        return projetoCamposFixos;
    }

    public void setProjetoCamposFixos(SkwEntitySet<NovoPedidoProjetoCampoFixoSkwEntity, NovoPedidoProjetoCampoFixo> projetoCamposFixos) {
        this.projetoCamposFixos = projetoCamposFixos;
    }

    public CheckboxSkwType getColunaCinco() {
        return colunaCinco;
    }

    public CheckboxSkwType getModoLista() {
        return modoLista;
    }

    // Raw default-view wrapper, null when MODOPADRAO is empty. No default is applied anywhere in
    // this class.
    public NovoPedidoVisualizacaoPadraoSkwType getModoVisualizacaoPadraoSkwType() {
        return modoVisualizacaoPadraoSkwType;
    }

    public SkwEntitySet<NovoPedidoProdutoPrecoDinamicoParametroSkwEntity, NovoPedidoProdutoPrecoDinamicoParametro> getPrecoDinamicoParametros() {
        return precoDinamicoParametros;
    }

    public void setPrecoDinamicoParametros(SkwEntitySet<NovoPedidoProdutoPrecoDinamicoParametroSkwEntity, NovoPedidoProdutoPrecoDinamicoParametro> precoDinamicoParametros) {
        this.precoDinamicoParametros = precoDinamicoParametros;
    }

    // Pricing query text as stored, carried unchanged by both conversion paths.
    public String getProcedure() {
        return procedure;
    }

    public SkwEntitySet<NovoPedidoProdutoCampoFlexSkwEntity, NovoPedidoProdutoCampoFlex> getProdutoCamposFlexiveis() {
        return produtoCamposFlexiveis;
    }

    public void setProdutoCamposFlexiveis(SkwEntitySet<NovoPedidoProdutoCampoFlexSkwEntity, NovoPedidoProdutoCampoFlex> produtoCamposFlexiveis) {
        this.produtoCamposFlexiveis = produtoCamposFlexiveis;
    }

    // The only accessor for FILTROCTLNEG. The value is never copied into the aggregate, so code
    // that needs the filter reads it from this entity.
    public String getFiltroTipoNegociacao() {
        return filtroTipoNegociacao;
    }

    public SkwEntitySet<ProdutoUnidadeCampoFixoSkwEntity, ProdutoUnidadeCampoFixo> getProdutoUnidadeCampoFixos() {
        return produtoUnidadeCampoFixos;
    }

    // Replaces the unit fixed-field set that toAggregate passes to setProdutoUnidadeCampoFixos.
    public void setProdutoUnidadeCampoFixos(SkwEntitySet<ProdutoUnidadeCampoFixoSkwEntity, ProdutoUnidadeCampoFixo> produtoUnidadeCampoFixos) {
        this.produtoUnidadeCampoFixos = produtoUnidadeCampoFixos;
    }

    // Raw value, which may be null even after toAggregate, because that method never writes a
    // default to this field.
    public CheckboxSkwType getConfirmarPedido() {
        return confirmarPedido;
    }

    // Raw value. toAggregate reads null as false without storing anything, so this can still
    // return null afterwards.
    public CheckboxSkwType getHabilitaFavoritos() {
        return habilitaFavoritos;
    }

    public SkwEntitySet<NovoPedidoPagamentoOnlineSkwEntity, NovoPedidoPagamentoOnline> getPagamentosOnline() {
        return pagamentosOnline;
    }

    // Attaches the online payment set, the last set that toAggregate converts.
    public void setPagamentosOnline(SkwEntitySet<NovoPedidoPagamentoOnlineSkwEntity, NovoPedidoPagamentoOnline> pagamentosOnline) {
        this.pagamentosOnline = pagamentosOnline;
    }

    // Null for an empty column until toAggregate stores the N default.
    public CheckboxSkwType getHabilitaSalvarCarrinho() {
        return habilitaSalvarCarrinho;
    }

    // Raw value, null for an empty column, although toAggregate treats that null as true. Callers
    // should check for null before calling asBoolean on the result.
    public CheckboxSkwType getEnviaEmailPedido() {
        return enviaEmailPedido;
    }
}
