/*
 * Maps a row of table ZDBUNP, keyed by portal, user, profile and new-order code, and converts it
 * to the domain UsuarioNovoPedido. The annotations tie each row to NovoPedidoSkwEntity through
 * CODCGP, PERFIL and CODNPD, with the form filter matching portal and profile. toAggregate
 * rebuilds the domain ids from the key alone. The list overload applies it to each entity in turn.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.novopedido.UsuarioNovoPedido;
import br.com.obsano.b2b.domain.portal.usuario.novopedido.UsuarioNovoPedidoID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.SequenceType;

import java.util.ArrayList;
import java.util.List;

@Instance(
    name = "ZdnUsuarioNovoPedido",
    description = "Novos pedidos permitidos",
    relationships = @Relation(toEntity = NovoPedidoSkwEntity.class, remove = false,
      expression = "@form-filter[CODCGP = form.CODCGP AND this.PERFIL = form.PERFIL]"
          + "@ref-param[force-one-to-one=true]",
      fields = { @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                 @RelationField(localName = "PERFIL", targetName = "PERFIL"),
                 @RelationField(localName = "CODNPD", targetName = "CODNPD") } )
)
@Table(name = "ZDBUNP", description = "Novo pedido", sequenceType = SequenceType.MANUAL, sequenceField = "CODNPD")
public class UsuarioNovoPedidoSkwEntity extends SkwEntity<UsuarioNovoPedidoSkwID, UsuarioNovoPedido> {

	public UsuarioNovoPedidoSkwEntity() {}
  
  public UsuarioNovoPedidoSkwEntity(UsuarioNovoPedidoSkwID id) {
    super(id);
  }

	@Override
  public UsuarioNovoPedido toAggregate() {
	  
	  
    // BigDecimal.toString keeps any scale, so a CODCGP of 12 yields "12" while 12.0 would yield
    // "12.0"; the same holds for the user code below.
    PortalID portalID = PortalID.from(getId().getCodPortal().toString());
    // The stored profile code (P or V) is mapped to its type by PerfilSkwType.
    PerfilType perfil = getId().getPerfil().getType();
    String codUsu = getId().getCodUsuario().toString();
    
    PortalUsuarioID usuarioID = PortalUsuarioID.from(portalID, codUsu, perfil);
    
    // Only the key is carried over; the domain object receives no other data from this row.
    return UsuarioNovoPedido.with(UsuarioNovoPedidoID.from(usuarioID, getId().getCodNovoPedido()));
    
	}
	
	// Keeps the input order and returns a new list; an empty input gives an empty list.
	public static List<UsuarioNovoPedido> toAggregate(List<UsuarioNovoPedidoSkwEntity> lstUsuarioNovoPedidoSkw) {
		List<UsuarioNovoPedido> lstUsuarioNovoPedido = new ArrayList<>();
		
		for (UsuarioNovoPedidoSkwEntity usuario : lstUsuarioNovoPedidoSkw) {
			lstUsuarioNovoPedido.add(usuario.toAggregate());
		}
		
		return lstUsuarioNovoPedido;
	}

}
