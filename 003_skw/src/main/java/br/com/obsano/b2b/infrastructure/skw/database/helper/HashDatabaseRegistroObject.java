/*
 * Carries one record together with flags saying whether its key hash was missing from the cache or
 * its fields hash differed.
 */
package br.com.obsano.b2b.infrastructure.skw.database.helper;

import br.com.obsano.b2b.domain.database.registro.DatabaseRegistro;

public class HashDatabaseRegistroObject {
    public DatabaseRegistro registro;
    public boolean registroInexistente;
    public boolean registroAlterado;
}
