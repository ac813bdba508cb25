/*
 * Persistence repository for the fixed-field rows of ZDBCFT, keyed by the four-column composite
 * identifier, adding no methods to CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo;

import io.codetec.persistence.CodeRepository;

public class NovoPedidoTipoNegociacaoCampoFixoObsanoRepository extends
        CodeRepository<NovoPedidoTipoNegociacaoCampoFixoSkwEntity, NovoPedidoTipoNegociacaoCampoFixoSkwID> {
}
