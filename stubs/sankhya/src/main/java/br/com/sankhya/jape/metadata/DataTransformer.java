// Stand-in for the ERP host: named on an entity (setDataTransformerName); runs before each insert
// and update of that entity.
package br.com.sankhya.jape.metadata;

import br.com.sankhya.jape.event.PersistenceEvent;

public interface DataTransformer {
    void transform(PersistenceEvent event) throws Exception;
}
