/*
 * Adds no members; the findById and findByCriteria calls used by the gateway come from
 * CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido;

import io.codetec.persistence.CodeRepository;

public class GrupoUsuarioNovoPedidoCodeRepository extends CodeRepository<GrupoUsuarioNovoPedidoSkwEntity, GrupoUsuarioNovoPedidoSkwID> {

}
