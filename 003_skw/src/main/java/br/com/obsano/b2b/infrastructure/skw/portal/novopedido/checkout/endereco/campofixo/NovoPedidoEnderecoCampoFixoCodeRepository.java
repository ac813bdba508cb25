/*
 * Repository that binds the ZDBCFE entity to its four-part composite key type and adds no members
 * of its own.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo;

import io.codetec.persistence.CodeRepository;

public class NovoPedidoEnderecoCampoFixoCodeRepository extends CodeRepository<NovoPedidoEnderecoCampoFixoSkwEntity, NovoPedidoEnderecoCampoFixoSkwID> {
}
