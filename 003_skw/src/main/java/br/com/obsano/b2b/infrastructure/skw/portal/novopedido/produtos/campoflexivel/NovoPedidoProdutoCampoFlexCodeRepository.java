/*
 * Binds the framework CodeRepository to the flexible-field entity and its composite key; the body
 * adds nothing.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel;

import io.codetec.persistence.CodeRepository;

public class NovoPedidoProdutoCampoFlexCodeRepository extends CodeRepository<NovoPedidoProdutoCampoFlexSkwEntity, NovoPedidoProdutoCampoFlexSkwID> {
}
