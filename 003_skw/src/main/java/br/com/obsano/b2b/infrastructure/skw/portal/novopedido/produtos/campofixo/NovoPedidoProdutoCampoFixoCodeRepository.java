/*
 * A repository typed to the fixed-field entity and its four-column key, with no members of its
 * own.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo;

import io.codetec.persistence.CodeRepository;

public class NovoPedidoProdutoCampoFixoCodeRepository
        extends CodeRepository<NovoPedidoProdutoCampoFixoSkwEntity, NovoPedidoProdutoCampoFixoSkwID> {
}
