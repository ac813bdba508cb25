// Stand-in for the ERP host: the checked error of its business layer.
package br.com.sankhya.modelcore;

public class MGEModelException extends Exception {
    public MGEModelException(String message) {
        super(message);
    }

    public MGEModelException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Throws the error as it is when it already is one, else wrapped. */
    public static void throwMe(Throwable e) throws MGEModelException {
        if (e instanceof MGEModelException) {
            throw (MGEModelException) e;
        }
        throw new MGEModelException(e.getMessage(), e);
    }
}
