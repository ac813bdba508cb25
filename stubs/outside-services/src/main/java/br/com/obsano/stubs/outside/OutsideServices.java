// Starts the replacements for the outside web services for a run of the program on this machine:
// the database sync service and the CEP lookup, on the ports given (default 8090 and 8091), and
// prints the URLs to set as b2b.database.sync.url and b2b.cep.url.
package br.com.obsano.stubs.outside;

public final class OutsideServices {

    private OutsideServices() {
    }

    public static void main(String[] args) throws Exception {
        DatabaseSyncServer sync = new DatabaseSyncServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        CepServer cep = new CepServer(args.length > 1 ? Integer.parseInt(args[1]) : 8091);
        System.out.println("b2b.database.sync.url=" + sync.url());
        System.out.println("b2b.cep.url=" + cep.url());
        Thread.currentThread().join();
    }
}
