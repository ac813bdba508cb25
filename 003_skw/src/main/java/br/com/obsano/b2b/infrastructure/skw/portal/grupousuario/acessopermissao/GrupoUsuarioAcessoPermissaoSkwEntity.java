/*
 * Maps one row of the ZDBGUP table, which holds a user group's access and permission on one menu
 * item. The key columns come from GrupoUsuarioAcessoPermissaoSkwID, and this class adds the menu
 * item, permission and control columns. Annotations describe the table, its sequence and a
 * relation to the menu item entity, which the persistence framework reads. The aggregate
 * conversion declared by SkwEntity is overridden here.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao;

import br.com.obsano.b2b.domain.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissao;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.types.GrupoUsuarioAcessoPermissaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * The relation joins to ItemMenuSkwEntity on three same-named columns. CODCGP and PERFIL come from
 * the identifier's key and CODITM from this entity, so a row points at the menu item of the same
 * portal and profile. The expression filters the target form on matching PERFIL and forces the
 * reference to be one-to-one.
 */
@Instance(
        name = "ZdnGrupoUsuarioAcessoPermissao",
        description = "Acessos e permissões de grupo de usuários",
        relationships = @Relation(
                toEntity = ItemMenuSkwEntity.class,
                expression = "@form-filter[this.PERFIL = form.PERFIL]@ref-param[force-one-to-one=true]",
                remove = false,
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "PERFIL", targetName = "PERFIL"),
                        @RelationField(localName = "CODITM", targetName = "CODITM"),
                }
        )
)
@Table(
        name = "ZDBGUP",
        description = "Acessos e permissões de grupo",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODGUP"
)
public class GrupoUsuarioAcessoPermissaoSkwEntity
        extends SkwEntity<GrupoUsuarioAcessoPermissaoSkwID, GrupoUsuarioAcessoPermissao> {

    // Marked required through the "requerido" property, because the item menu relation depends on
    // CODITM.
    @Field(
            name = "CODITM",
            description = "Item de Menu",
            dataType = DataType.INTEIRO,
            order = 0,
            properties = {
                    @FieldProperty(name = "requerido", value = "S")
            }
    )
    private BigDecimal codItemMenu;

    // Declared as a TEXTO column but held as GrupoUsuarioAcessoPermissaoSkwType, so values pass
    // through that type between the stored text and the field.
    @Field(
            name = "PERMISSAO",
            description = "Permissão",
            dataType = DataType.TEXTO,
            order = 1
    )
    private GrupoUsuarioAcessoPermissaoSkwType permissao;

    @Field(
            name = "CONTROLE",
            description = "Controle",
            dataType = DataType.TEXTO,
            order = 2
    )
    private String controle;

    // Leaves the key and all three columns null.
    public GrupoUsuarioAcessoPermissaoSkwEntity() {
    }

    // The only constructor that fills the fields; the key is handed to the SkwEntity base before
    // the columns are set.
    private GrupoUsuarioAcessoPermissaoSkwEntity(
            final GrupoUsuarioAcessoPermissaoSkwID id,
            final BigDecimal codItemMenu,
            final GrupoUsuarioAcessoPermissaoSkwType permissao,
            final String controle
    ) {
        super(id);
        this.codItemMenu = codItemMenu;
        this.permissao = permissao;
        this.controle = controle;
    }

    @Override
    public GrupoUsuarioAcessoPermissao toAggregate() {
        return null;
    }

    public BigDecimal getCodItemMenu() {
        return codItemMenu;
    }

    public GrupoUsuarioAcessoPermissaoSkwType getPermissao() {
        return permissao;
    }

    public String getControle() {
        return controle;
    }
}
