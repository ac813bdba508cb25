/*
 * Composite primary key of the user's new-order rows, made of portal, user, profile and new-order
 * code. The PkField order runs from 1 to 4, and each part is bound to a column by @Field. from
 * converts a domain UsuarioNovoPedidoID into this form, turning the portal and user ids into
 * BigDecimal and the PerfilType into PerfilSkwType.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido;

import br.com.obsano.b2b.domain.portal.usuario.novopedido.UsuarioNovoPedidoID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class UsuarioNovoPedidoSkwID extends SkwIdentifier {
	
	@PkField(order = 1)
	@Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
	private BigDecimal codPortal;
	
  @PkField(order = 2)
  @Field(name = "CODUSU", description = "Cód. Usuário", dataType = DataType.INTEIRO, order = -2)
  private BigDecimal codUsuario;
	
  /**
   * Stored as text, with only P (Parceiro) and V (Vendedor) declared as options.
   */
  @PkField(order = 3)
  @Field(name = "PERFIL", description = "Perfil", dataType = DataType.TEXTO, order = -1, options = {
      @FieldOption(value = "P", description = "Parceiro", order = 1), @FieldOption(value = "V", description = "Vendedor", order = 2) 
  })
  private PerfilSkwType perfil; 

  @PkField(order = 4)
  @Field(name = "CODNPD", description = "Novo pedido", dataType = DataType.INTEIRO, order = -3)
  private BigDecimal codNovoPedido;
  
  /**
   * No-argument form whose fields can then be filled one at a time through the setters.
   */
  public UsuarioNovoPedidoSkwID() {}

	
	public UsuarioNovoPedidoSkwID(BigDecimal codPortal, BigDecimal codUsuario, PerfilSkwType perfil, BigDecimal codNovoPedido) {
		this.codPortal = codPortal;
    this.codUsuario = codUsuario;
    this.perfil = perfil;
    this.codNovoPedido = codNovoPedido;
	}
	
	public static UsuarioNovoPedidoSkwID with(BigDecimal codPortal, BigDecimal codUsuario, PerfilSkwType perfil, BigDecimal codNovoPedido) {
		return new UsuarioNovoPedidoSkwID(codPortal, codUsuario, perfil, codNovoPedido);
	}
	
	
	public static UsuarioNovoPedidoSkwID from(UsuarioNovoPedidoID id) {

    // The portal and user ids must hold numeric values, or the BigDecimal conversion fails.
    BigDecimal portalId = new BigDecimal(id.getUsuarioID().getPortalID().getValue());
    BigDecimal usuarioId = new BigDecimal(id.getUsuarioID().getId());
    PerfilType perfil = id.getUsuarioID().getPerfil();
    // The new-order code is already a BigDecimal and is used as is.
    BigDecimal codNovoPedido = id.getCodNovoPedido();
    
		// PerfilSkwType.of converts the domain profile for storage. The entity's toAggregate goes
		// the other way through getType.
		return UsuarioNovoPedidoSkwID.with(portalId, usuarioId, PerfilSkwType.of(perfil), codNovoPedido);
	}


  public BigDecimal getCodPortal() {
		return codPortal;
	}

	public void setCodPortal(BigDecimal codPortal) {
		this.codPortal = codPortal;
	}
	

  public BigDecimal getCodUsuario() {
    return codUsuario;
  }

  public void setCodUsuario(BigDecimal codUsuario) {
    this.codUsuario = codUsuario;
  }


  public PerfilSkwType getPerfil() {
    return perfil;
  }

  public void setPerfil(PerfilSkwType perfil) {
    this.perfil = perfil;
  }


  public BigDecimal getCodNovoPedido() {
    return codNovoPedido;
  }
  
  public void setCodNovoPedido(BigDecimal codNovoPedido) {
    this.codNovoPedido = codNovoPedido;
  }
	
}
