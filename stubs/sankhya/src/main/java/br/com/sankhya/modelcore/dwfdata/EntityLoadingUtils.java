// Stand-in for the ERP host: hooks of the entity loader. The stand-in loads every entity on first
// use from the database's own metadata, so there is nothing more to configure or preload.
package br.com.sankhya.modelcore.dwfdata;

import br.com.sankhya.jape.metadata.EntityMetaData;
import br.com.sankhya.jape.metadata.MetaDataProvider;

public final class EntityLoadingUtils {
    private EntityLoadingUtils() {
    }

    public static void configureEntity(EntityMetaData entity) {
    }

    public static void loadAdditionalEntities(MetaDataProvider provider) {
    }
}
