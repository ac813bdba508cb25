/*
 * Repository for `NovoPedidoProjetoCampoFixoSkwEntity` keyed by `NovoPedidoProjetoCampoFixoSkwID`,
 * with only inherited `CodeRepository` behaviour.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto;

import io.codetec.persistence.CodeRepository;

public class NovoPedidoProjetoCampoFixoCodeRepository extends CodeRepository<NovoPedidoProjetoCampoFixoSkwEntity, NovoPedidoProjetoCampoFixoSkwID> {
}
