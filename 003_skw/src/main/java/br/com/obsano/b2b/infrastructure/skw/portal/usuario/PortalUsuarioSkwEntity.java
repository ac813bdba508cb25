/*
 * Maps one row of table ZDBUSU, a portal user, between the persistence layer and the domain
 * PortalUsuario aggregate. The class annotations declare three named views of the same table. Each
 * view carries the same relations to the seller, user-contact, permission, group, new-order,
 * favourite-product, partner, contact and form entities, and the views differ only in their row
 * filter. The annotated fields hold the columns, and toAggregate and toAggregateSensitiveInfo read
 * them back out into two different shapes of PortalUsuario. The three password-change fields are
 * written together by setRequestChangePassword and nulled together by setCleanChangePassword, and
 * no other method here touches them.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContato;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.UsuarioNovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito.UsuarioProdutoFavoritoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.types.StatusSolicitacaoAcessoSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;
import br.com.obsano.b2b.infrastructure.skw.utils.ConvertUtils;
import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;

import com.sankhya.util.TimeUtils;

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
import java.sql.Timestamp;

/**
 * Three instances are declared over one table. ZdnUsuario keeps rows whose SA_ORIGEM is 'N', plus
 * rows with SA_STATUS 'A' and SA_EMAILCONFIRMADO 'S'. ZdnUsuario1 keeps rows with SA_ORIGEM 'S',
 * and ZdnUsuario2 has no expression at all. The filters overlap: a row with SA_ORIGEM 'S',
 * SA_STATUS 'A' and SA_EMAILCONFIRMADO 'S' satisfies both of the first two, while one with
 * SA_ORIGEM 'S' and SA_STATUS 'P' appears only in ZdnUsuario1. Each instance repeats the full
 * relationship list, so a change to one relation must be copied into all three.
 */
@Instances(
        instances = {
                @Instance(
                        name = "ZdnUsuario",
                        description = "Usuários",
                        expression = "ZdnUsuario.SA_ORIGEM = 'N' OR (ZdnUsuario.SA_STATUS = 'A' AND ZdnUsuario.SA_EMAILCONFIRMADO= 'S')",
                        relationships = {
                                @Relation(toEntity = VendedorSkwEntity.class, fields = @RelationField(localName = "CODVEND", targetName = "CODVEND"), remove = false),
                                @Relation(
                                        toEntity = UsuarioContatoSkwEntity.class,
                                        expression = "@ref-param[description=Parceiros e Contatos]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = true
                                ),
                                @Relation(
                                        toEntity = UsuarioAcessoPermissaoSkwEntity.class,
                                        expression = "@ref-param[description=Acessos e Permissões]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = true
                                ),
                                @Relation(
                                        toEntity = GrupoUsuarioSkwEntity.class,
                                        expression = "@ref-param[description=Grupo de Usuários]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODGUS", targetName = "CODGUS"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = UsuarioNovoPedidoSkwEntity.class,
                                        expression = "@ref-param[description=Novo pedido]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = UsuarioProdutoFavoritoSkwEntity.class,
                                        expression = "@ref-param[description=Produtos Favoritos]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = false
                                ),
                                @Relation(toEntity = ParceiroSkwEntity.class, fields = @RelationField(localName = "ULTIMOCODPARC", targetName = "CODPARC"), remove = false),
                                @Relation(
                                        toEntity = ContatoSkwEntity.class,
                                        fields = {
                                                @RelationField(localName = "ULTIMOCODPARC", targetName = "CODPARC"),
                                                @RelationField(localName = "ULTIMOCODCONTATO", targetName = "CODCONTATO")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = FormularioSkwEntity.class,
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "SA_CODFRM", targetName = "CODFRM")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = FormularioRegistroSkwEntity.class,
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "SA_CODFRM", targetName = "CODFRM"),
                                                @RelationField(localName = "SA_CODRFR", targetName = "CODRFR")
                                        },
                                        remove = false
                                )
                        }
                ),
                @Instance(
                        name = "ZdnUsuario1",
                        description = "Usuários1",
                        expression = "ZdnUsuario1.SA_ORIGEM = 'S'",
                        relationships = {
                                @Relation(toEntity = VendedorSkwEntity.class, fields = @RelationField(localName = "CODVEND", targetName = "CODVEND"), remove = false),
                                @Relation(
                                        toEntity = UsuarioContatoSkwEntity.class,
                                        expression = "@ref-param[description=Parceiros e Contatos]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = true
                                ),
                                @Relation(
                                        toEntity = UsuarioAcessoPermissaoSkwEntity.class,
                                        expression = "@ref-param[description=Acessos e Permissões]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = true
                                ),
                                @Relation(
                                        toEntity = GrupoUsuarioSkwEntity.class,
                                        expression = "@ref-param[description=Grupo de Usuários]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODGUS", targetName = "CODGUS"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = UsuarioNovoPedidoSkwEntity.class,
                                        expression = "@ref-param[description=Novo pedido]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = UsuarioProdutoFavoritoSkwEntity.class,
                                        expression = "@ref-param[description=Produtos Favoritos]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = false
                                ),
                                @Relation(toEntity = ParceiroSkwEntity.class, fields = @RelationField(localName = "ULTIMOCODPARC", targetName = "CODPARC"), remove = false),
                                @Relation(
                                        toEntity = ContatoSkwEntity.class,
                                        fields = {
                                                @RelationField(localName = "ULTIMOCODPARC", targetName = "CODPARC"),
                                                @RelationField(localName = "ULTIMOCODCONTATO", targetName = "CODCONTATO")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = FormularioSkwEntity.class,
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "SA_CODFRM", targetName = "CODFRM")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = FormularioRegistroSkwEntity.class,
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "SA_CODFRM", targetName = "CODFRM"),
                                                @RelationField(localName = "SA_CODRFR", targetName = "CODRFR")
                                        },
                                        remove = false
                                )
                        }
                ),
                @Instance(
                        name = "ZdnUsuario2",
                        description = "Usuários2",
                        relationships = {
                                @Relation(toEntity = VendedorSkwEntity.class, fields = @RelationField(localName = "CODVEND", targetName = "CODVEND"), remove = false),
                                @Relation(
                                        toEntity = UsuarioContatoSkwEntity.class,
                                        expression = "@ref-param[description=Parceiros e Contatos]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = true
                                ),
                                @Relation(
                                        toEntity = UsuarioAcessoPermissaoSkwEntity.class,
                                        expression = "@ref-param[description=Acessos e Permissões]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = true
                                ),
                                @Relation(
                                        toEntity = GrupoUsuarioSkwEntity.class,
                                        expression = "@ref-param[description=Grupo de Usuários]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODGUS", targetName = "CODGUS"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = UsuarioNovoPedidoSkwEntity.class,
                                        expression = "@ref-param[description=Novo pedido]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = UsuarioProdutoFavoritoSkwEntity.class,
                                        expression = "@ref-param[description=Produtos Favoritos]",
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "CODUSU", targetName = "CODUSU"),
                                                @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                        },
                                        remove = false
                                ),
                                @Relation(toEntity = ParceiroSkwEntity.class, fields = @RelationField(localName = "ULTIMOCODPARC", targetName = "CODPARC"), remove = false),
                                @Relation(
                                        toEntity = ContatoSkwEntity.class,
                                        fields = {
                                                @RelationField(localName = "ULTIMOCODPARC", targetName = "CODPARC"),
                                                @RelationField(localName = "ULTIMOCODCONTATO", targetName = "CODCONTATO")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = FormularioSkwEntity.class,
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "SA_CODFRM", targetName = "CODFRM")
                                        },
                                        remove = false
                                ),
                                @Relation(
                                        toEntity = FormularioRegistroSkwEntity.class,
                                        fields = {
                                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                                @RelationField(localName = "SA_CODFRM", targetName = "CODFRM"),
                                                @RelationField(localName = "SA_CODRFR", targetName = "CODRFR")
                                        },
                                        remove = false
                                )
                        }
                )
        }
)
@Table(name = "ZDBUSU", description = "Usuários", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODUSU")
public class PortalUsuarioSkwEntity extends SkwEntity<PortalUsuarioSkwID, PortalUsuario> {

    // region attributes

    // General
    @Field(name = "NOME", description = "Nome", dataType = DataType.TEXTO, order = 0, isPresentation = true, properties = @FieldProperty(name = "requerido", value = "S"))
    private String nome;
    // Stored as 'S' or 'N'. toAggregate checks for null before calling asBoolean, so a row with no
    // ATIVO value is reported to the domain as inactive (false).
    @Field(name = "ATIVO", description = "Ativo", dataType = DataType.TEXTO, order = 5, options = {
            @FieldOption(value = "S", description = "Sim", order = 1),
            @FieldOption(value = "N", description = "Não", order = 2)
    }, properties = @FieldProperty(name = "UITabName", value = "__main"))
    private CheckboxSkwType ativo;
    // Shares order 6 with CODGUS. Neither toAggregate nor toAggregateSensitiveInfo passes this
    // flag on, so it is reachable only through getAltSenhaLogin and setAltSenhaLogin.
    @Field(name = "ALTSENHALOGIN", description = "Mudar senha no próximo login", dataType = DataType.TEXTO, order = 6, options = {
            @FieldOption(value = "S", description = "Sim", order = 1),
            @FieldOption(value = "N", description = "Não", order = 2)
    }, properties = @FieldProperty(name = "UITabName", value = "__main"))
    private CheckboxSkwType altSenhaLogin;
    // Carries requerido 'S', as NOME and SENHA do, while CPF below does not. Both aggregate shapes
    // receive this value.
    @Field(name = "EMAIL", description = "Email", dataType = DataType.TEXTO, order = 2, properties = @FieldProperty(name = "requerido", value = "S"))
    private String email;
    // Holds whatever string setSenha receives, and nothing in this class transforms it. Neither
    // aggregate conversion carries it, so getSenha is its only way out of the entity.
    @Field(name = "SENHA", description = "Senha", dataType = DataType.TEXTO, order = 4, properties = @FieldProperty(name = "requerido", value = "S"))
    private String senha;
    // An optional column that reaches the domain only through toAggregateSensitiveInfo.
    @Field(name = "CPF", description = "CPF", dataType = DataType.TEXTO, order = 3)
    private String cpf;
    // Key of the VendedorSkwEntity relation declared in every instance (CODVEND to CODVEND).
    // setCodVendedor changes only this key and leaves the vendedor field below untouched, so the
    // two can disagree until setVendedor is called again.
    @Field(name = "CODVEND", description = "Vendedor", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codVendedor;
    // Has no @Field, so it is not a column of ZDBUSU. It holds only what setVendedor stores.
    private VendedorSkwEntity vendedor;
    // Joined with CODCGP and PERFIL to reach GrupoUsuarioSkwEntity.
    @Field(name = "CODGUS", description = "Grupo de Usuários", dataType = DataType.INTEIRO, order = 6)
    private BigDecimal codGus;
    // Like vendedor, this is not a column. setCodGus does not refresh it.
    private GrupoUsuarioSkwEntity grupoUsuarios;

    // Alteração de senha
    @Field(name = "CODSOLALTSENHA", description = "Código Alteração de Senha", dataType = DataType.TEXTO, order = 7, properties = @FieldProperty(name = "visivel", value = "N"))
    private String codSolicitacaoAlteracaoSenha;
    // This field, the request code above it and the expiry below are hidden (visivel 'N') and form
    // one password-change request. setRequestChangePassword writes all three, and
    // setCleanChangePassword nulls all three.
    @Field(name = "DTSOLALTSENHA", description = "Data Solicitação Alteração de Senha", dataType = DataType.DATA, order = 8, properties = @FieldProperty(name = "visivel", value = "N"))
    private Timestamp dtSolAltSenha;
    // Set to the request time plus two hours. This class never compares the expiry with the
    // current time; it only stores it and returns it through getDtExpAltSenha.
    @Field(name = "DTEXPALTSENHA", description = "Data Expiração Alteração de Senha", dataType = DataType.DATA, order = 9, properties = @FieldProperty(name = "visivel", value = "N"))
    private Timestamp dtExpAltSenha;

    // Notificações
    @Field(name = "RECEBENOTIFICACAO", description = "Abrir alerta notificações", dataType = DataType.TEXTO, order = 12, options = {
            @FieldOption(value = "S", description = "Sim", order = 1),
            @FieldOption(value = "N", description = "Não", order = 2)
    }, properties = @FieldProperty(name = "UITabName", value = "Notificação"))
    private CheckboxSkwType recebeNotificacao;

    // Auditoria
    @Field(name = "DTCRIUSU", description = "Data de criação do usuario", dataType = DataType.DATA_HORA, order = 10, properties = @FieldProperty(name = "readOnly", value = "S"))
    private Timestamp dtCriUsu;
    // Data do primeiro acesso
    @Field(name = "DTPRIACESSO", description = "Data do primeiro acesso", dataType = DataType.DATA_HORA, order = 11, properties = @FieldProperty(name = "readOnly", value = "S"))
    private Timestamp dtPrimeiroAcesso;
    // Declares the expression getDateTime(); and readOnly 'S'. No setter exists for it here, so
    // this class only reads it, through getDtAltUsu. It shares order 12 with RECEBENOTIFICACAO,
    // SA_DTCRIACAO and FONE.
    @Field(name = "DTALTUSU", description = "Data da última alteração", dataType = DataType.DATA_HORA, order = 12, expression = "getDateTime();", properties = @FieldProperty(name = "readOnly", value = "S"))
    private Timestamp dtAltUsu;

    // Solicitação de acesso
    @Field(name = "SA_DTCRIACAO", description = "Data de criação solicitação de acesso", dataType = DataType.DATA_HORA, order = 12, properties = {
            @FieldProperty(name = "readOnly", value = "S"),
            @FieldProperty(name = "UITabName", value = "Solicitação Acesso")
    })
    private Timestamp dtCriacaoSA;
    // Together with SA_DTCRIACAO, this brackets the access request. Neither has a setter, so
    // within this class they are filled only by the public constructor, and toAggregate forwards
    // both. It shares order 13 with FOTO.
    @Field(name = "SA_DTFINALIZACAO", description = "Data de finalização solicitação de acesso", dataType = DataType.DATA_HORA, order = 13, properties = {
            @FieldProperty(name = "readOnly", value = "S"),
            @FieldProperty(name = "UITabName", value = "Solicitação Acesso")
    })
    private Timestamp dtFinalizacaoSA;
    // Together with SA_STATUS 'A', this is one of the two conditions that admit into ZdnUsuario a
    // row whose SA_ORIGEM is not 'N'. In toAggregate, null maps to false and any other value goes
    // through asBoolean.
    @Field(name = "SA_EMAILCONFIRMADO", description = "Email foi confirmado", dataType = DataType.TEXTO, order = 14, options = {
            @FieldOption(value = "S", description = "Sim", order = 1),
            @FieldOption(value = "N", description = "Não", order = 2)
    }, properties = {
            @FieldProperty(name = "readOnly", value = "S"),
            @FieldProperty(name = "UITabName", value = "Solicitação Acesso")
    })
    private CheckboxSkwType emailConfirmadoSA;
    // Free text, passed unchanged to toAggregate.
    @Field(name = "SA_OBSERVACAO", description = "Observação", dataType = DataType.TEXTO, order = 15, properties = {
            @FieldProperty(name = "readOnly", value = "S"),
            @FieldProperty(name = "UITabName", value = "Solicitação Acesso")
    })
    private String observacaoSA;
    // Separates the first two instances: a row with 'N' always falls into ZdnUsuario, and a row
    // with 'S' always falls into ZdnUsuario1. Under SQL null rules, a null SA_ORIGEM matches
    // neither equality, so such a row enters ZdnUsuario only through the status-and-email branch
    // and never enters ZdnUsuario1. toAggregate turns null into false.
    @Field(name = "SA_ORIGEM", description = "Origem solicitação de acesso", dataType = DataType.TEXTO, order = 16, options = {
            @FieldOption(value = "S", description = "Sim", order = 1),
            @FieldOption(value = "N", description = "Não", order = 2)
    }, properties = {
            @FieldProperty(name = "readOnly", value = "S"),
            @FieldProperty(name = "UITabName", value = "Solicitação Acesso")
    })
    private CheckboxSkwType origemSA;
    // Eight codes, two of which ('CN' and 'NC') are two letters long. Only 'A' appears in the
    // instance filters. toAggregate passes getType() of this value to the domain, or null when the
    // field is null, rather than a default code.
    @Field(name = "SA_STATUS", description = "Status solicitação de acesso", dataType = DataType.TEXTO, order = 17, options = {
            @FieldOption(value = "P", description = "Pendente", order = 1),
            @FieldOption(value = "A", description = "Aprovado", order = 2),
            @FieldOption(value = "N", description = "Negado", order = 3),
            @FieldOption(value = "I", description = "Parceiro não identificado", order = 4),
            @FieldOption(value = "CN", description = "Contato não identificado", order = 5),
            @FieldOption(value = "C", description = "Aguardando confirmação email", order = 6),
            @FieldOption(value = "E", description = "Confirmação de email expirada", order = 7),
            @FieldOption(value = "NC", description = "Novo cliente", order = 8)
    }, properties = {
            @FieldProperty(name = "readOnly", value = "S"),
            @FieldProperty(name = "UITabName", value = "Solicitação Acesso")
    })
    private StatusSolicitacaoAcessoSkwType statusSA;
    // Hidden but not readOnly. Like the other access-request dates, it is set through the public
    // constructor and forwarded by toAggregate.
    @Field(name = "SA_DTENVIOCONFIRMACAO", description = "Data de envio da confirmação de email", dataType = DataType.DATA_HORA, order = 18, properties = @FieldProperty(name = "visivel", value = "N"))
    private Timestamp dtEnvioConfirmacaoSA;
    // A flag kept apart from the 'NC' status code. This class stores both and never updates one
    // from the other.
    @Field(name = "SA_NOVOCLIENTE", description = "Novo cliente", dataType = DataType.TEXTO, order = 19, options = {
            @FieldOption(value = "S", description = "Sim", order = 1),
            @FieldOption(value = "N", description = "Não", order = 2)
    }, properties = {
            @FieldProperty(name = "readOnly", value = "S"),
            @FieldProperty(name = "UITabName", value = "Solicitação Acesso")
    })
    private CheckboxSkwType novoClienteSA;
    // On its own, this joins ParceiroSkwEntity (to CODPARC). Paired with ULTIMOCODCONTATO, it
    // joins ContatoSkwEntity (to CODPARC and CODCONTATO). Neither aggregate receives it.
    @Field(name = "ULTIMOCODPARC", description = "Último parceiro logado", dataType = DataType.INTEIRO, order = 20, properties = @FieldProperty(name = "readOnly", value = "S"))
    private BigDecimal codUltimoParc;
    // Used in the contact relation only in combination with ULTIMOCODPARC.
    @Field(name = "ULTIMOCODCONTATO", description = "Último contato logado", dataType = DataType.INTEIRO, order = 21, properties = @FieldProperty(name = "readOnly", value = "S"))
    private BigDecimal codUltimoContato;

    // Formulário SA
    @Field(name = "SA_CODFRM", description = "Cód. Formulário", dataType = DataType.INTEIRO, order = 22, properties = {
            @FieldProperty(name = "readOnly", value = "S"),
            @FieldProperty(name = "UITabName", value = "Solicitação Acesso")
    })
    private BigDecimal codFormularioSA;
    // With CODCGP and SA_CODFRM, this forms the three-part key into FormularioRegistroSkwEntity.
    // SA_CODFRM with CODCGP alone reaches FormularioSkwEntity, so the registro relation needs both
    // codes set.
    @Field(name = "SA_CODRFR", description = "Cód. Registro Formulário", dataType = DataType.INTEIRO, order = 23, properties = {
            @FieldProperty(name = "readOnly", value = "S"),
            @FieldProperty(name = "UITabName", value = "Solicitação Acesso")
    })
    private BigDecimal codRegistroFormularioSA;

    // Not a column. It backs the UsuarioContatoSkwEntity relation keyed on CODCGP, CODUSU and
    // PERFIL, which is one of the two relations flagged remove = true. getContatos and setContatos
    // both route the value through SkwEntitySet.getValueOrEmpty.
    private SkwEntitySet<UsuarioContatoSkwEntity, UsuarioContato> contatos;

    // Rendered with UIType 'Phone'. It reaches the domain only in toAggregateSensitiveInfo.
    @Field(name = "FONE", description = "Telefone", dataType = DataType.TEXTO, order = 12, properties = @FieldProperty(name = "UIType", value = "Phone"))
    private String fone;
    // Raw image bytes (BINARIO, presented as IMAGE). toAggregateSensitiveInfo converts them to
    // Base64 text with ConvertUtils before handing them on.
    @Field(name = "FOTO", description = "Foto", dataType = DataType.BINARIO, order = 13, presentationType = PresentationType.IMAGE)
    private byte[] foto;

    // endregion

    public PortalUsuarioSkwEntity() {
    }

    // Fills the identity, nome, ativo, email and the access-request columns. Every other field
    // stays null, including senha, codVendedor, recebeNotificacao and the password-change trio, so
    // toAggregate later reports recebeNotificacao as false for an entity built this way.
    public PortalUsuarioSkwEntity(
            final PortalUsuarioSkwID id,
            final String nome,
            final CheckboxSkwType ativo,
            final String email,
            final Timestamp dtCriacaoSA,
            final Timestamp dtFinalizacaoSA,
            final CheckboxSkwType emailConfirmadoSA,
            final String observacaoSA,
            final CheckboxSkwType origemSA,
            final StatusSolicitacaoAcessoSkwType statusSA,
            final Timestamp dtEnvioConfirmacaoSA,
            final CheckboxSkwType novoClienteSA
    ) {
        // Java requires the superclass call to come first. toAggregate later reads this id back
        // through getId().
        super(id);

        // Each parameter is copied straight into its field without validation, so a null argument
        // stays null.
        this.nome = nome;
        this.ativo = ativo;
        this.email = email;
        this.dtCriacaoSA = dtCriacaoSA;
        this.dtFinalizacaoSA = dtFinalizacaoSA;
        this.emailConfirmadoSA = emailConfirmadoSA;
        this.observacaoSA = observacaoSA;
        this.origemSA = origemSA;
        this.statusSA = statusSA;
        this.dtEnvioConfirmacaoSA = dtEnvioConfirmacaoSA;
        this.novoClienteSA = novoClienteSA;
    }

    // Sets only the id, nome and codVendedor, leaving every flag and date null. Because it is
    // private, only code inside this class can call it.
    private PortalUsuarioSkwEntity(
            final PortalUsuarioSkwID id,
            final String nome,
            final BigDecimal codVendedor
    ) {
        // The superclass receives the id before any field is set, as in the public constructor.
        super(id);

        this.nome = nome;
        this.codVendedor = codVendedor;
    }

    // Builds the domain id first, then the aggregate. Each CheckboxSkwType gets a null check
    // before asBoolean, so a missing flag reads as false instead of throwing. The status is the
    // only optional value that stays null. Example: with ativo, recebeNotificacao and statusSA all
    // null, those three arguments become false, false and null.
    @Override
    public PortalUsuario toAggregate() {
        // String.valueOf turns the portal code into text for PortalID. toAggregateSensitiveInfo
        // repeats the same conversion, so both shapes build identical ids from one row.
        final PortalID portalID = PortalID.from(
                String.valueOf(this.getId().getCodPortal())
        );

        // The id has three parts: the portal, the user code as text, and getPerfil().getType() for
        // the profile.
        final PortalUsuarioID id = PortalUsuarioID.from(
                portalID,
                String.valueOf(this.getId().getCodUsuario()),
                this.getId().getPerfil().getType()
        );

        // The argument order must match PortalUsuario.with exactly. Several neighbouring
        // parameters share a type (five Timestamps, five booleans, four Strings), so swapping two
        // would still compile but would put data in the wrong place.
        return PortalUsuario.with(
                id,
                this.getNome(),
                this.getEmail(),
                this.getAtivo() != null && this.getAtivo().asBoolean(),
                this.getCodSolicitacaoAlteracaoSenha(),
                this.getDtSolAltSenha(),
                this.getDtExpAltSenha(),
                this.getRecebeNotificacao() != null && this.getRecebeNotificacao().asBoolean(),
                this.getDtCriacaoSA(),
                this.getDtFinalizacaoSA(),
                this.getEmailConfirmadoSA() != null && this.getEmailConfirmadoSA().asBoolean(),
                this.getObservacaoSA(),
                this.getOrigemSA() != null && this.getOrigemSA().asBoolean(),
                this.getStatusSA() != null ? this.getStatusSA().getType() : null,
                this.getDtEnvioConfirmacaoSA(),
                this.getNovoClienteSA() != null && this.getNovoClienteSA().asBoolean()
        );
    }

    // Produces a second, narrower PortalUsuario through withSensitiveInfo. It has the same id,
    // nome, email and notification flag, plus cpf, fone and the photo as Base64, but omits ativo
    // and every access-request field. The throws Exception clause lets checked exceptions from the
    // calls inside, such as the Base64 conversion, reach the caller.
    public PortalUsuario toAggregateSensitiveInfo() throws Exception {
        // Same id construction as in toAggregate, written more compactly.
        final PortalID portalID = PortalID.from(String.valueOf(this.getId().getCodPortal()));
        final PortalUsuarioID id = PortalUsuarioID.from(
                portalID,
                String.valueOf(this.getId().getCodUsuario()),
                this.getId().getPerfil().getType()
        );

        // The photo is encoded anew on every call, and getFoto() is passed to ConvertUtils as it
        // is, with no null check in this method.
        return PortalUsuario.withSensitiveInfo(
                id,
                this.getNome(),
                this.getEmail(),
                this.getRecebeNotificacao() != null && this.getRecebeNotificacao().asBoolean(),
                this.getCpf(),
                this.getFone(),
                ConvertUtils.convertArrByteToBase64(this.getFoto())
        );
    }

    // Opens a password-change window: the request time is now, the expiry is two hours later, and
    // the code comes from CryptUtils.generateRandonCode. Calling it again overwrites all three
    // fields, which replaces any earlier code. The method changes only the in-memory fields;
    // saving them is left to the caller.
    public void setRequestChangePassword() {
        this.dtSolAltSenha = TimeUtils.getNow();
        // 1000 * 60 * 60 * 2 is 7,200,000 ms (two hours). It is computed in int, well within
        // range, and then added to the long millisecond value. Example: a request at 10:00:00.000
        // expires at 12:00:00.000. getNow is called a second time here, so the expiry base can
        // trail dtSolAltSenha by a few milliseconds.
        this.dtExpAltSenha = new Timestamp(TimeUtils.getNow().getTime() + (1000 * 60 * 60 * 2)); // +2h
        this.codSolicitacaoAlteracaoSenha = CryptUtils.generateRandonCode();
    }

    // Nulls the code and both stamps together, so getDtExpAltSenha and
    // getCodSolicitacaoAlteracaoSenha both return null afterwards. Like setRequestChangePassword,
    // it only changes memory.
    public void setCleanChangePassword() {
        this.dtSolAltSenha = null;
        this.dtExpAltSenha = null;
        this.codSolicitacaoAlteracaoSenha = null;
    }

    public String getNome() {
        return nome;
    }

    public CheckboxSkwType getAtivo() {
        return ativo;
    }

    public BigDecimal getCodVendedor() {
        return codVendedor;
    }

    public VendedorSkwEntity getVendedor() {
        return this.vendedor;
    }

    public void setVendedor(final VendedorSkwEntity vendedor) {
        this.vendedor = vendedor;
    }

    // Returns the result of getValueOrEmpty rather than the raw field, so a null contatos field
    // reaches the caller in the same form that setContatos would store.
    public SkwEntitySet<UsuarioContatoSkwEntity, UsuarioContato> getContatos() {
        return SkwEntitySet.getValueOrEmpty(this.contatos);
    }

    // Returns this for chaining, as setGrupoUsuarios does; every other setter in this class
    // returns void.
    public PortalUsuarioSkwEntity setContatos(final SkwEntitySet<UsuarioContatoSkwEntity, UsuarioContato> contatos) {
        this.contatos = SkwEntitySet.getValueOrEmpty(contatos);
        return this;
    }

    public String getEmail() {
        return email;
    }

    // Returns the stored value unchanged. This is the only getter that exposes SENHA, because
    // neither conversion includes it.
    public String getSenha() {
        return senha;
    }

    public String getCpf() {
        return cpf;
    }

    public BigDecimal getCodGus() {
        return codGus;
    }

    public GrupoUsuarioSkwEntity getGrupoUsuarios() {
        return grupoUsuarios;
    }

    // Sets only the related object and leaves the CODGUS key as it was, so call setCodGus as well
    // when the group changes.
    public PortalUsuarioSkwEntity setGrupoUsuarios(GrupoUsuarioSkwEntity grupoUsuarios) {
        this.grupoUsuarios = grupoUsuarios;
        return this;
    }

    public String getCodSolicitacaoAlteracaoSenha() {
        return codSolicitacaoAlteracaoSenha;
    }

    public Timestamp getDtSolAltSenha() {
        return dtSolAltSenha;
    }

    // Expiry stamp written by setRequestChangePassword. It is null after setCleanChangePassword,
    // or when no request has been opened since the entity was built.
    public Timestamp getDtExpAltSenha() {
        return dtExpAltSenha;
    }

    public CheckboxSkwType getRecebeNotificacao() {
        return recebeNotificacao;
    }

    public Timestamp getDtCriUsu() {
        return dtCriUsu;
    }

    public Timestamp getDtAltUsu() {
        return dtAltUsu;
    }

    public Timestamp getDtCriacaoSA() {
        return dtCriacaoSA;
    }

    public Timestamp getDtFinalizacaoSA() {
        return dtFinalizacaoSA;
    }

    public CheckboxSkwType getEmailConfirmadoSA() {
        return emailConfirmadoSA;
    }

    public String getObservacaoSA() {
        return observacaoSA;
    }

    public CheckboxSkwType getOrigemSA() {
        return origemSA;
    }

    // May be null. toAggregate maps a null here to a null status rather than to a default code.
    public StatusSolicitacaoAcessoSkwType getStatusSA() {
        return statusSA;
    }

    public Timestamp getDtEnvioConfirmacaoSA() {
        return dtEnvioConfirmacaoSA;
    }

    public String getFone() {
        return fone;
    }

    // Returns the internal array itself, not a copy, so a caller that writes into it changes this
    // entity's photo.
    public byte[] getFoto() {
        return foto;
    }

    // Neither aggregate conversion uses this flag; it is read only through this getter.
    public CheckboxSkwType getAltSenhaLogin() {
        return altSenhaLogin;
    }

    public Timestamp getDtPrimeiroAcesso() {
        return dtPrimeiroAcesso;
    }

    public CheckboxSkwType getNovoClienteSA() {
        return novoClienteSA;
    }

    public BigDecimal getCodUltimoParc() {
        return codUltimoParc;
    }

    public BigDecimal getCodUltimoContato() {
        return codUltimoContato;
    }

    public BigDecimal getCodFormularioSA() {
        return codFormularioSA;
    }

    public BigDecimal getCodRegistroFormularioSA() {
        return codRegistroFormularioSA;
    }

    // Accepts null without checking, even though NOME is the presentation field and is marked
    // requerido.
    public void setNome(final String nome) {
        this.nome = nome;
    }

    // Passing null here makes toAggregate later report the user as inactive.
    public void setAtivo(CheckboxSkwType ativo) {
        this.ativo = ativo;
    }

    public void setAltSenhaLogin(CheckboxSkwType altSenhaLogin) {
        this.altSenhaLogin = altSenhaLogin;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    // Stores the argument exactly as given; no transformation happens in this class.
    public void setSenha(final String senha) {
        this.senha = senha;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    // Updates only the key, and the vendedor field keeps its previous object.
    public void setCodVendedor(final BigDecimal codVendedor) {
        this.codVendedor = codVendedor;
    }

    // Updates only the key, and grupoUsuarios keeps its previous object until setGrupoUsuarios is
    // called.
    public void setCodGus(BigDecimal codGus) {
        this.codGus = codGus;
    }

    // The field's readOnly property does not stop this setter, which writes the value directly.
    public void setDtCriUsu(Timestamp dtCriUsu) {
        this.dtCriUsu = dtCriUsu;
    }

    // Supplies the value that toAggregateSensitiveInfo later returns as the phone.
    public void setFone(String fone) {
        this.fone = fone;
    }

}
