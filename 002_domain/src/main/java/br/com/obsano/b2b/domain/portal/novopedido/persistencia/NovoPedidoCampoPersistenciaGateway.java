/*
 * Declares an interface with no members, so implementations need provide no methods.
 */
package br.com.obsano.b2b.domain.portal.novopedido.persistencia;

public interface NovoPedidoCampoPersistenciaGateway {
}
