/*
 * Port through which the domain asks an outside store to sync, clear the cache of, create, update
 * or remove a database, each call keyed by DatabaseID.
 */
package br.com.obsano.b2b.domain.database;

public interface DatabaseGateway {

    void sincronizarDatabase(final DatabaseID anId, final String databaseDefinition);

    Integer limparCacheDatabase(final DatabaseID anId);

    /**
     * Takes exactly the same parameter list as atualizarDatabase; hashDefinition is the only
     * parameter not declared final.
     */
    void criarDatabase(final DatabaseID anId, final String titulo, final String descricao, final String tipo, final String chave, String hashDefinition, final String nomeCampo, final String[] camposIds, final String[] chavesIds, final String[] instanciasIds);

    void atualizarDatabase(final DatabaseID anId, final String titulo, final String descricao, final String tipo, final String chave, String hashDefinition, final String nomeCampo, final String[] camposIds, final String[] chavesIds, final String[] instanciasIds);

    void removerDatabase(final DatabaseID anId);
}
