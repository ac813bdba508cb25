package br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido;

import io.codetec.persistence.CodeRepository;

/**
 * Persistence repository for UsuarioNovoPedidoSkwEntity rows keyed by UsuarioNovoPedidoSkwID,
 * adding nothing to CodeRepository's inherited operations.
 */
public class UsuarioNovoPedidoCodeRepository extends CodeRepository<UsuarioNovoPedidoSkwEntity, UsuarioNovoPedidoSkwID> {

}
