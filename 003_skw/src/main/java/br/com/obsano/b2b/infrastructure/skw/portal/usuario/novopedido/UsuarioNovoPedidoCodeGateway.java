/*
 * Implements UsuarioNovoPedidoGateway by converting domain ids to the Skw key form, querying
 * UsuarioNovoPedidoCodeRepository, and turning each returned entity back into a UsuarioNovoPedido
 * aggregate. findById looks up one row by its full four-part key. findByUsuario matches rows on
 * the first three key parts and returns each new order allowed for that user.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.novopedido.UsuarioNovoPedido;
import br.com.obsano.b2b.domain.portal.usuario.novopedido.UsuarioNovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.usuario.novopedido.UsuarioNovoPedidoID;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwID;

import java.util.List;

/**
 * Classe que representa a implementação do gateway para consultas dos
 * novos pedidos associados ao usuário
 *
 */
public class UsuarioNovoPedidoCodeGateway implements UsuarioNovoPedidoGateway {

	private final UsuarioNovoPedidoCodeRepository usuarioNovoPedidoRepository;

	public UsuarioNovoPedidoCodeGateway(UsuarioNovoPedidoCodeRepository usuarioNovoPedidoRepository) {
		this.usuarioNovoPedidoRepository = usuarioNovoPedidoRepository;
	}
	
   
  @Override
  public UsuarioNovoPedido findById(UsuarioNovoPedidoID id) {
    // Splits the domain id into the four key columns; see UsuarioNovoPedidoSkwID.from for the
    // conversion.
    UsuarioNovoPedidoSkwID usuarioNovoPedidoSkwID = UsuarioNovoPedidoSkwID.from(id);
    
    UsuarioNovoPedidoSkwEntity entity = usuarioNovoPedidoRepository.findById(usuarioNovoPedidoSkwID);
    
    return entity.toAggregate();
  }

	@Override
	public List<UsuarioNovoPedido> findByUsuario(PortalUsuarioID usuarioID) {

		// The PERFIL column is bound through getValue, which gives the stored code rather than the
		// enum object itself.
		PortalUsuarioSkwID usuarioSkwID = PortalUsuarioSkwID.from(usuarioID);

		// Portal, user and profile together pick the user's rows.
		List<UsuarioNovoPedidoSkwEntity> entities = usuarioNovoPedidoRepository
				.findByCriteria("CODCGP = ? AND CODUSU = ? AND PERFIL = ?",
						new Object[] {usuarioSkwID.getCodPortal(), usuarioSkwID.getCodUsuario(), usuarioSkwID.getPerfil().getValue()});
		
		// If no rows match, toAggregate gets an empty list and returns an empty list.
		return UsuarioNovoPedidoSkwEntity.toAggregate(entities);
	}

}
