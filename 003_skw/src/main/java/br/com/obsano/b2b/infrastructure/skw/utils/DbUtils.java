/*
 * Reads the database kind and version from the DWF facade's data source descriptor. Each check
 * catches its own exceptions, prints the stack trace and falls back to false or 0, so isOracle11g
 * returns false whenever a lookup fails.
 */
package br.com.obsano.b2b.infrastructure.skw.utils;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;

public class DbUtils {

    private DbUtils() {

    }

    public static boolean isOracle() {
        boolean isOracleDb = false;
        try {
            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            int dialectDB = dwfFacade.getDSDescriptor().getDialect();
            // dialect 0 is Oracle
            isOracleDb = (0 == dialectDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOracleDb;
    }

    public static int getMajorVersion() {
        int version = 0;
        try {
            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            version = dwfFacade.getDSDescriptor().getDatabaseVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Performs two separate facade lookups and is true only for dialect 0 with major version
     * exactly 11; a version of 12 returns false.
     */
    public static boolean isOracle11g() {
        boolean isOracle = isOracle();
        int dbVersion = getMajorVersion();
        return isOracle && dbVersion == 11;
    }
}
