/*
 * Repository for kit component rows, typed by the component entity and its six-part key; its
 * postLoad hook leaves loaded entities unchanged.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.produto.componentes;

import io.codetec.persistence.CodeRepository;

public class ProdutoComponenteKitRepository extends CodeRepository<ProdutoComponenteKitSkwEntity, ProdutoComponenteKitSkwID> {

    @Override
    protected void postLoad(ProdutoComponenteKitSkwEntity skwEntity) {

    }

}
