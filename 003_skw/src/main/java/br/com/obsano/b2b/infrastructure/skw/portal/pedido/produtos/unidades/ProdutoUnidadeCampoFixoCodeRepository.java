/*
 * Repository for the fixed unit field rows, keyed by their four-column composite identifier.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.unidades;

import io.codetec.persistence.CodeRepository;

public class ProdutoUnidadeCampoFixoCodeRepository extends CodeRepository<ProdutoUnidadeCampoFixoSkwEntity, ProdutoUnidadeCampoFixoSkwID> {
}
