/*
 * A second repository with the same entity and key types as
 * `NovoPedidoProjetoCampoFixoCodeRepository`, adding no members.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto;

import io.codetec.persistence.CodeRepository;

public class NovoPedidoProjetoCampoFixoObsanoRepository
    extends CodeRepository<NovoPedidoProjetoCampoFixoSkwEntity, NovoPedidoProjetoCampoFixoSkwID> {}
