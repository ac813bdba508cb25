/*
 * Empty result returned once a removal call completes; it holds no data.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

public class RemoverDatabaseOutput {

    public static RemoverDatabaseOutput from() {
        return new RemoverDatabaseOutput();
    }

}
