/*
 * Metadata listener that finishes each entity after it loads. It runs the platform configuration,
 * installs B2BDataTransformerAdapter as its data transformer, and, unless the default script
 * template is active, builds its key through B2BAdditionalNumerationHelper. Once the provider
 * named mge-dwf has loaded, it also loads the platform's additional entities.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.entityLoader;

import br.com.sankhya.jape.event.MetaDataProviderListener;
import br.com.sankhya.jape.metadata.EntityMetaData;
import br.com.sankhya.jape.metadata.MetaDataLoadException;
import br.com.sankhya.jape.metadata.MetaDataProvider;
import br.com.sankhya.modelcore.dwfdata.EntityLoadingUtils;
import br.com.obsano.b2b.infrastructure.skw.defaultscript.DefaultScriptHelper;

public class B2BDynamicEntityLoader implements MetaDataProviderListener  {

    public void afterLoadEntity(EntityMetaData entity) throws MetaDataLoadException {
        EntityLoadingUtils.configureEntity(entity);
        entity.setDataTransformerName(B2BDataTransformerAdapter.class.getName());
        // defineEntityKey reports failures as an unchecked IllegalStateException, so they
        // propagate out of this method rather than as MetaDataLoadException.
        if (!DefaultScriptHelper.isDefaultScriptTemplate()) {
            B2BAdditionalNumerationHelper.defineEntityKey(entity);
        }
    }

    public void afterLoadProvider(MetaDataProvider provider) throws MetaDataLoadException {
        if ("mge-dwf".equals(provider.getName())) {
            EntityLoadingUtils.loadAdditionalEntities(provider);
        }
    }
}
