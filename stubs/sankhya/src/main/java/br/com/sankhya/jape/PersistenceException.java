// Stand-in for the ERP host: the checked error of the data layer.
package br.com.sankhya.jape;

public class PersistenceException extends Exception {
    public PersistenceException(String message) {
        super(message);
    }

    public PersistenceException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Throws the error as it is when it already is one, else wrapped. */
    public static void throwMe(Throwable e) throws PersistenceException {
        if (e instanceof PersistenceException) {
            throw (PersistenceException) e;
        }
        throw new PersistenceException(e.getMessage(), e);
    }
}
