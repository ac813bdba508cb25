/*
 * Maps the ZDBUPF table, one row per favourite product of a portal user, to the domain
 * UsuarioProdutoFavorito. The composite key lives in UsuarioProdutoFavoritoSkwID and this class
 * adds only CODPROD. toAggregate builds the domain object from the key alone.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito;

import br.com.obsano.b2b.domain.portal.usuario.produtofavorito.UsuarioProdutoFavorito;
import br.com.obsano.b2b.domain.portal.usuario.produtofavorito.UsuarioProdutoFavoritoID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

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
 * The instance name is the one the repository passes to JapeFactory.dao. The relation ties CODPROD
 * to ProdutoSkwEntity with remove false. The table fills CODUPF by automatic sequence, so inserts
 * leave it unset.
 */
@Instance(
        name = "ZdnUsuarioProdutoFavorito",
        description = "Produtos favoritos do usuário",
        relationships = {
                @Relation(
                        toEntity = ProdutoSkwEntity.class,
                        remove = false,
                        expression = "@ref-param[include-in-deep-copy=true]",
                        fields = {
                                @RelationField(localName = "CODPROD", targetName = "CODPROD")
                        }
                )
        }
)
@Table(
        name = "ZDBUPF",
        description = "Produtos favoritos do usuário",
        sequenceType = SequenceType.AUTOMATIC,
        sequenceField = "CODUPF"
)
public class UsuarioProdutoFavoritoSkwEntity extends SkwEntity<UsuarioProdutoFavoritoSkwID, UsuarioProdutoFavorito> {

    // Order 5 places this field after the four key fields, which take orders 1 to 4. It is marked
    // required and read-only.
    @Field(
            name = "CODPROD",
            description = "Cód. Produto",
            dataType = DataType.INTEIRO,
            order = 5,
            properties = {
                    @FieldProperty(name = "requerido", value = "S"),
                    @FieldProperty(name = "readOnly", value = "S")
            }
    )
    private BigDecimal codProd;

    private UsuarioProdutoFavoritoSkwEntity(UsuarioProdutoFavoritoSkwID id) {
        super(id);
    }

    public UsuarioProdutoFavoritoSkwEntity() {

    }

    @Override
    public UsuarioProdutoFavorito toAggregate() {
        // codProd is not carried into the aggregate, and every key part must be non-null for
        // toIdentifier to succeed.
        UsuarioProdutoFavoritoID id = getId().toIdentifier();
        return UsuarioProdutoFavorito.with(id);
    }

    public BigDecimal getCodProd() {
        return codProd;
    }
}
