/*
 * Declares the repository for the price parameter entity, typed by its composite key; it adds
 * nothing to the generic base.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico;

import io.codetec.persistence.CodeRepository;

public class NovoPedidoProdutoPrecoDinamicoParametroObsanoRepository
        extends CodeRepository<NovoPedidoProdutoPrecoDinamicoParametroSkwEntity, NovoPedidoProdutoPrecoDinamicoParametroSkwID> {
}
