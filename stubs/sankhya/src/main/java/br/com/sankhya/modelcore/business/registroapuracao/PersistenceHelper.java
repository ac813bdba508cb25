// Stand-in for the ERP host: tells which database the data layer works on.
package br.com.sankhya.modelcore.business.registroapuracao;

import br.com.sankhya.standin.Database;

public final class PersistenceHelper {
    private PersistenceHelper() {
    }

    public static boolean isDatabaseOracle() {
        return Database.dialect() == 0;
    }
}
