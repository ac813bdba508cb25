/*
 * Persistence hook that rejects a save when an entity's presentation field is being changed to a
 * value starting with a space. It applies only to fields whose type code is 1, and never to
 * entities backed by the TDDCAM table. Entities without a presentation field pass unchecked.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.entityLoader;

import br.com.sankhya.jape.PersistenceException;
import br.com.sankhya.jape.dao.EntityPropertyDescriptor;
import br.com.sankhya.jape.event.ModifingFields;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.metadata.DataTransformer;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.util.troubleshooting.SKError;
import br.com.sankhya.util.troubleshooting.TSLevel;

public class B2BDataTransformerAdapter implements DataTransformer {

    private static int MAIUSCULO = 0;
    private static int MINUSCULO = 1;
    private static int NORMAL = 2;

    public void transform(PersistenceEvent event) throws Exception {
        String presentationFieldName = event.getEntity().getPresentationFieldName();
        String entityName = event.getEntity().getName();
        if (presentationFieldName != null) {
            ModifingFields modifingFields = event.getModifingFields();
            boolean utilizaPadrao = true;
            // utilizaPadrao turns false only when the entity object registered under the entity's
            // own name maps to TDDCAM.
            if (entityName != null && event.getEntity().getEntityObject(entityName) != null) {
                utilizaPadrao = event.getEntity().getEntityObject(entityName).getTable().equals("TDDCAM") ? false : utilizaPadrao;
            }

            if (modifingFields.isModifing(presentationFieldName) && utilizaPadrao) {
                EntityPropertyDescriptor epd = (EntityPropertyDescriptor) event.getTargetDAO().getSQLProvider().getPersistentFieldsByName().get(presentationFieldName);
                // Only fields of type code 1 are checked; other types pass whatever their first
                // character.
                if (epd.getField().getType() == 1) {
                    DynamicVO vo = (DynamicVO) event.getVo();
                    String newValue = vo.asString(presentationFieldName);
                    // Only the first character is tested, and only against a plain space. Example:
                    // " ABC" raises CORE_E02095, while "ABC " and an empty value pass.
                    if (newValue != null && newValue.length() > 0 && " ".equals(String.valueOf(newValue.charAt(0)))) {
                        throw (PersistenceException) SKError.registry(TSLevel.ERROR, "CORE_E02095", new PersistenceException("O valor do campo \"" + event.getEntity().getName() + "->" + epd.getField().getDescription() + "\" não pode começar com espaço em branco."));
                    }
                }
            }

        }
    }
}
