package br.com.obsano.b2b.infrastructure.skw.database.ejb;

import br.com.sankhya.ws.ServiceContext;

/**
 * Sync database admin operations. Implementations answer through the ServiceContext, not a return
 * value.
 */
public interface DatabaseProvider {

    void criar(final ServiceContext ctx);

    void atualizar(final ServiceContext ctx);

    void remover(final ServiceContext ctx);

    void limparCache(final ServiceContext ctx);

    void sincronizar(final ServiceContext ctx);

}
