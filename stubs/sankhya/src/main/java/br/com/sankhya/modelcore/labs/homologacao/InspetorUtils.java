// Stand-in for the ERP host's environment inspector: the database dialect of the stand-in's database.
package br.com.sankhya.modelcore.labs.homologacao;

import br.com.sankhya.standin.Database;

public final class InspetorUtils {

    private InspetorUtils() {
    }

    public static boolean isOracleDb() {
        return Database.dialect() == 0;
    }
}
