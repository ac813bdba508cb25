// Stand-in for the ERP host: told when the entities of a metadata provider are loaded
// (registered with Database.addMetaDataListener).
package br.com.sankhya.jape.event;

import br.com.sankhya.jape.metadata.EntityMetaData;
import br.com.sankhya.jape.metadata.MetaDataLoadException;
import br.com.sankhya.jape.metadata.MetaDataProvider;

public interface MetaDataProviderListener {
    void afterLoadEntity(EntityMetaData entity) throws MetaDataLoadException;

    void afterLoadProvider(MetaDataProvider provider) throws MetaDataLoadException;
}
