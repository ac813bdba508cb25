/*
 * Persists one user access-permission row in table ZDBUAP, keyed by UsuarioAcessoPermissaoSkwID,
 * with a menu item, a permission, a control text and an optional partner and contact. CODUAP, the
 * last key part, is named as the table's automatic sequence field. The private constructor sets
 * the key and the three descriptive fields. Partner and contact are assigned afterwards through
 * setters that return the entity.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao;

import br.com.obsano.b2b.domain.portal.usuario.acessopermissao.UsuarioAcessoPermissao;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.types.UsuarioAcessoPermissaoSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoSkwEntity;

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
 * The partner relation joins on CODPARC, and the contact relation needs both CODPARC and
 * CODCONTATO. The menu-item relation joins on portal, profile and item code, adds a form filter on
 * CODCGP and PERFIL, and forces a one-to-one reference. Every relation declares remove = false.
 */
@Instance(
        name = "ZdnUsuarioAcessoPermissao",
        description = "Acessos e permissões de usuário",
        relationships = {
                @Relation(toEntity = ParceiroSkwEntity.class,
                        remove = false,
                        fields = @RelationField(localName = "CODPARC", targetName = "CODPARC")),
                @Relation(toEntity = ContatoSkwEntity.class,
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODPARC", targetName = "CODPARC"),
                                @RelationField(localName = "CODCONTATO", targetName = "CODCONTATO")
                        }),
                @Relation(toEntity = ItemMenuSkwEntity.class,
                        expression = "@form-filter[CODCGP = form.CODCGP AND this.PERFIL = form.PERFIL]@ref-param[force-one-to-one=true]",
                        remove = false,
                        fields = {
                                @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                                @RelationField(localName = "PERFIL", targetName = "PERFIL"),
                                @RelationField(localName = "CODITM", targetName = "CODITM")
                        }
                )
        }

)
@Table(name = "ZDBUAP",
        description = "Acessos e permissões de usuário",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODUAP")
public class UsuarioAcessoPermissaoSkwEntity extends SkwEntity<UsuarioAcessoPermissaoSkwID, UsuarioAcessoPermissao> {

    // Flagged as required through the "requerido" property set to "S".
    @Field(name = "CODITM",
            description = "Item de Menu",
            dataType = DataType.INTEIRO,
            order = 0,
            properties = {@FieldProperty(name = "requerido", value = "S")})
    private BigDecimal codItemMenu;

    // Stored as text through the UsuarioAcessoPermissaoSkwType mapping.
    @Field(name = "PERMISSAO", description = "Permissão", dataType = DataType.TEXTO, order = 1)
    private UsuarioAcessoPermissaoSkwType permissao;

    @Field(name = "CONTROLE", description = "Controle", dataType = DataType.TEXTO, order = 2)
    private String controle;

    // Partner and contact both carry the UITabName property "Parceiro". Together they must match
    // the contact relation's two-column join.
    @Field(name = "CODPARC",
            description = "Parceiro",
            dataType = DataType.INTEIRO,
            order = 3,
            properties = {@FieldProperty(name = "UITabName", value = "Parceiro")})
    private BigDecimal codParceiro;

    @Field(name = "CODCONTATO",
            description = "Contato",
            dataType = DataType.INTEIRO,
            order = 4,
            properties = {@FieldProperty(name = "UITabName", value = "Parceiro")})
    private BigDecimal codContato;

    public UsuarioAcessoPermissaoSkwEntity() {
    }

    // The key is passed to the SkwEntity superclass. Partner and contact stay null here until
    // setCodParceiro or setCodContato runs.
    private UsuarioAcessoPermissaoSkwEntity(final UsuarioAcessoPermissaoSkwID id,
                                            final BigDecimal codItemMenu,
                                            final UsuarioAcessoPermissaoSkwType permissao,
                                            final String controle) {
        super(id);
        this.codItemMenu = codItemMenu;
        this.permissao = permissao;
        this.controle = controle;
    }

    @Override
    public UsuarioAcessoPermissao toAggregate() {
        return null;
    }

    public BigDecimal getCodItemMenu() {
        return codItemMenu;
    }

    public UsuarioAcessoPermissaoSkwType getPermissao() {
        return permissao;
    }

    public String getControle() {
        return controle;
    }

    public BigDecimal getCodParceiro() {
        return codParceiro;
    }

    // Returns this so calls can chain, for example entity.setCodParceiro(p).setCodContato(c).
    public UsuarioAcessoPermissaoSkwEntity setCodParceiro(BigDecimal codParceiro) {
        this.codParceiro = codParceiro;
        return this;
    }

    public BigDecimal getCodContato() {
        return codContato;
    }

    // Returns this, like setCodParceiro, so both optional fields can be set in one expression.
    public UsuarioAcessoPermissaoSkwEntity setCodContato(BigDecimal codContato) {
        this.codContato = codContato;
        return this;
    }
}
