// Stand-in for the ERP host: makes the key of a row being inserted (attached to an entity's key).
package br.com.sankhya.jape;

import br.com.sankhya.jape.event.KeyGenerateEvent;

import java.io.Serializable;

public interface KeyGenerator extends Serializable {
    Object generateKey(KeyGenerateEvent event) throws PersistenceException;
}
