// Stand-in for the ERP host: the unchecked failure of the data layer's setup.
package br.com.sankhya.jape;

public class PersistenceError extends Error {
    public PersistenceError(String message) {
        super(message);
    }
}
