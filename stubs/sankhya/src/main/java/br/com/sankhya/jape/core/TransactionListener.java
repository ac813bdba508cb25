// Stand-in for the ERP host: told when a Jape transaction starts and before it commits.
package br.com.sankhya.jape.core;

public interface TransactionListener {
    void onStartTx() throws Exception;

    void beforeCommit() throws Exception;

    void start();
}
