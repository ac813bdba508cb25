/*
 * Persistence entity for user groups in table ZDBGUS, keyed by GrupoUsuarioSkwID and holding a
 * name and an active flag. The annotations register an instance with two dependent relations and
 * two further instances that name it as parent. toAggregate turns a loaded row into the domain
 * GrupoUsuario, taking the domain ID from the key and reading the flag.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario;

import br.com.obsano.b2b.domain.portal.grupousuario.GrupoUsuario;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoSkwEntity;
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

/**
 * Both relations join on CODCGP, CODGUS and PERFIL, the full key, so each access/permission or
 * new-order child row belongs to one group within one portal and profile; both set remove = true.
 * ZdnGrupoUsuario1 and ZdnGrupoUsuario2 only reuse the description and point to ZdnGrupoUsuario as
 * parent.
 */
@Instances(instances = {
        @Instance(name = "ZdnGrupoUsuario",
                description = "Grupos de usuário",
                relationships = {
                        @Relation(toEntity = GrupoUsuarioAcessoPermissaoSkwEntity.class,
                                expression = "@ref-param[description=Acessos e Permissões]",
                                remove = true,
                                fields = {
                                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                        @RelationField(localName = "CODGUS", targetName = "CODGUS"),
                                        @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                }),
                        @Relation(toEntity = GrupoUsuarioNovoPedidoSkwEntity.class,
                                expression = "@ref-param[description=Novo Pedido]",
                                remove = true,
                                fields = {
                                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                        @RelationField(localName = "CODGUS", targetName = "CODGUS"),
                                        @RelationField(localName = "PERFIL", targetName = "PERFIL")
                                })
                }),
        @Instance(name = "ZdnGrupoUsuario1",
                description = "Grupos de usuário",
                parent = "ZdnGrupoUsuario"
        ),
        @Instance(name = "ZdnGrupoUsuario2",
                description = "Grupos de usuário",
                parent = "ZdnGrupoUsuario"
        )
})
@Table(name = "ZDBGUS",
        description = "Grupos de usuário",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODGUS")
public class GrupoUsuarioSkwEntity extends SkwEntity<GrupoUsuarioSkwID, GrupoUsuario> {

    // The only presentation field, marked requerido = "S". Its order 0 sits after the key fields,
    // which use negative orders.
    @Field(name = "NOME",
            description = "Nome",
            dataType = DataType.TEXTO,
            order = 0,
            isPresentation = true,
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            })
    private String nome;

    // Stored as text restricted to S or N and read into CheckboxSkwType; the UITabName property
    // places it on the "__main" tab.
    @Field(name = "ATIVO",
            description = "Ativo",
            dataType = DataType.TEXTO,
            order = 5,
            properties = {
                @FieldProperty(name = "UITabName", value = "__main")
            },
            options = {
                    @FieldOption(value = "S", description = "Sim", order = 1),
                    @FieldOption(value = "N", description = "Não", order = 2)
            })
    private CheckboxSkwType ativo;

    @Override
    public GrupoUsuario toAggregate() {
        // Needs the ID to be loaded; a null getId() throws NullPointerException here. An empty ATIVO
        // counts as inactive.
        return GrupoUsuario.with(getId().toIdentifier(), getNome(), getAtivo() != null && getAtivo().asBoolean());
    }

    // Passed through unchanged to the aggregate, so a row without NOME gives a group with a null
    // name.
    public String getNome() {
        return nome;
    }

    public CheckboxSkwType getAtivo() {
        return ativo;
    }
}
