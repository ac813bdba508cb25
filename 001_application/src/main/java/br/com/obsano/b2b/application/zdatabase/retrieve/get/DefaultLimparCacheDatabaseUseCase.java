/*
 * Clears a database's cache through the gateway and reports the number the gateway returns.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.domain.database.DatabaseGateway;

public class DefaultLimparCacheDatabaseUseCase extends LimparCacheDatabaseUseCase {
    private final DatabaseGateway gateway;

    public DefaultLimparCacheDatabaseUseCase(final DatabaseGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public LimparCacheDatabaseCountOutput execute(LimparCacheDatabaseCommand command) {
        // The Integer from the gateway goes to the Integer overload of from; if it is null, the
        // output holds null.
        Integer registrosApagados = this.gateway.limparCacheDatabase(command.getDatabaseID());

        return LimparCacheDatabaseCountOutput.from(registrosApagados);
    }
}
