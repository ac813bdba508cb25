/*
 * Exports a portal's configuration as a JSON tree. Each record found is written field by field as
 * strings, and then its relationships to child entities are followed by recursing with identifiers
 * built from that record. The entry method wraps a portal id in a PortalSkwID and hands off to the
 * generic execute. That method relies on reflection over entity metadata, id classes and
 * OptionList types. getFieldValueTyped prepares each column value, dropping fields not flagged for
 * the default script and turning Instancia and Campo keys into names.
 */
package br.com.obsano.b2b.infrastructure.skw.defaultscript;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.util.FinderWrapper;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.utils.ConvertUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.metadata.FieldMetadata;
import io.codetec.persistence.metadata.InstanceMetadata;
import io.codetec.persistence.metadata.RelationMetadata;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.OptionList;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class DefaultScriptExporter {

    /**
     * These names are matched case-sensitively against the related entity's instance name.
     * Matching children, and everything below them, are left out of the export.
     */
    public static final ArrayList<String> ENTITIES_IGNORED = new ArrayList();

    static {
        ENTITIES_IGNORED.add("ZdnPedido");
        ENTITIES_IGNORED.add("ZdnUsuario");
        ENTITIES_IGNORED.add("ZdnNotificacao");
        ENTITIES_IGNORED.add("ZdnNotificacaoDestinatario");
        ENTITIES_IGNORED.add("ZdnUsuarioAcessoPermissao");
        ENTITIES_IGNORED.add("ZdnUsuarioContato");
        ENTITIES_IGNORED.add("ZdnFormularioRegistro");
        ENTITIES_IGNORED.add("ZdnFormularioRegistroCampo");
        ENTITIES_IGNORED.add("ZdnTabelaHistorico");
        ENTITIES_IGNORED.add("ZdnCarrinho");
        ENTITIES_IGNORED.add("ZdnCarrinhoItem");
    }

    /**
     * codPortal is set by reflection, so renaming that field fails at runtime with
     * NoSuchFieldException.
     */
    public JsonArray execute(BigDecimal idPortal) throws Exception {
        PortalSkwID identifier = new PortalSkwID();
        Field codPortalField = PortalSkwID.class.getDeclaredField("codPortal");
        codPortalField.setAccessible(true);
        codPortalField.set(identifier, idPortal);

        return this.execute(PortalSkwEntity.class, identifier);
    }

    /**
     * Returns one JSON object per record found for the identifier. Each object holds entityClass,
     * every field, and one array per followed relationship, keyed by the target entity name and
     * produced by calling this method again.
     */
    public JsonArray execute(Class<? extends SkwEntity> entityClass, Object identifier) throws Exception {
        JsonArray entityConfiguration = new JsonArray();

        // This blank instance only supplies field and relationship metadata; the record values
        // come from the DynamicVO objects.
        SkwEntity entity = entityClass.newInstance();

        DefaultScriptPKHandler.DefaultScriptPK primaryKey = DefaultScriptPKHandler.getEntityPrimaryKeyByIdentifier(entityClass, identifier);
        FinderWrapper finder = primaryKey.getFinderWrapper();

        System.out.println("[B2B] Buscando dados da entidade -> " + finder.getEntity());

        Collection<DynamicVO> voColl = EntityFacadeFactory.getDWFFacade().findByDynamicFinderAsVO(finder);
        List<FieldMetadata> fields = entity.getFieldsMetadata();

        for (DynamicVO vo : voColl) {
            System.out.println("[B2B] Exportando " + entityClass + " identificado por " + primaryKey.getValues());
            JsonObject configuration = new JsonObject();
            entityConfiguration.add(configuration);

            InstanceMetadata instanceMetadata = entity.getInstance();
            List<RelationMetadata> relationships = instanceMetadata.getRelationships();
            configuration.addProperty("entityClass", entityClass.getCanonicalName());
            for (FieldMetadata fd : fields) {
                String fieldName = fd.getReflectionField().getName();
                Object fieldValue = this.getFieldValueTyped(fd.getReflectionField(), vo.getProperty(fd.getName()), relationships);
                // Every value is stored through toString, so numbers and option values become JSON
                // strings, and null becomes JSON null.
                configuration.addProperty(fieldName, fieldValue == null ? null : fieldValue.toString());
            }

            if (relationships != null) {

                for (RelationMetadata relationship : relationships) {
                    Class<? extends SkwEntity> clazz = relationship.getToEntity();
                    SkwEntity relationshipEntity = clazz.newInstance();
                    // Native entities are never exported as children; they only serve as name
                    // lookups in getFieldValueTyped.
                    if (relationshipEntity.isNative()) {
                        continue;
                    }
                    // idClass is read from the direct superclass, so the entity class must extend
                    // the class that declares it.
                    Field fieldId = clazz.getSuperclass().getDeclaredField("idClass");
                    fieldId.setAccessible(true);
                    Class fieldIdClass = (Class) fieldId.get(relationshipEntity);
                    ArrayList<Field> fieldsRelationshipPk = new ArrayList();
                    for (Field field : fieldIdClass.getDeclaredFields()) {
                        if (field.getAnnotationsByType(PkField.class).length > 0) {
                            fieldsRelationshipPk.add(field);
                        }
                    }

                    RelationField[] relationFields = relationship.getRelationFields();
                    // Only joins covering fewer fields than the target's primary key are followed.
                    // For example, a target with two @PkField fields joined on one of them is
                    // exported as children sharing that value, while a join on both is skipped.
                    if (relationFields == null || relationFields.length >= fieldsRelationshipPk.size()) continue;
                    Object relationshipIdentifier = fieldIdClass.newInstance();

                    // Each join column fills the key field whose @Field name equals its target
                    // name, ignoring case, with the current record's local column value. Key
                    // fields with no join column keep their default.
                    for (RelationField relationField : relationFields) {
                        for (Field pkRelationField : fieldsRelationshipPk) {
                            io.codetec.persistence.annotation.Field annotationField = pkRelationField.getAnnotation(io.codetec.persistence.annotation.Field.class);
                            if (annotationField == null || !annotationField.name().equalsIgnoreCase(relationField.targetName()))
                                continue;
                            // When no option's code matches the stored value, the key field stays
                            // unset.
                            if (pkRelationField.getType().getSuperclass().equals(OptionList.class)) {
                                // Option list keys are resolved through the type's static OPTIONS set
                                Field optionsList = pkRelationField.getType().getDeclaredField("OPTIONS");
                                optionsList.setAccessible(true);
                                Set<Object> optionListSet = (Set<Object>) optionsList.get(null);
                                for (Object optionListObject : optionListSet) {
                                    OptionList optionList = (OptionList) optionListObject;
                                    if (!optionList.getValue().equalsIgnoreCase(vo.asString(relationField.localName())))
                                        continue;
                                    pkRelationField.setAccessible(true);
                                    pkRelationField.set(relationshipIdentifier, optionListObject);
                                    break;
                                }
                                continue;
                            }
                            pkRelationField.setAccessible(true);
                            pkRelationField.set(relationshipIdentifier, vo.getProperty(relationField.localName()));
                        }
                    }
                    // The ignore check runs only after the identifier is built, so an ignored
                    // child still costs the reflection work but no query.
                    if (ENTITIES_IGNORED.contains(relationshipEntity.getInstance().getName())) continue;

                    final JsonArray objRelationShip = this.execute(clazz, relationshipIdentifier);
                    configuration.add(relationshipEntity.getInstance().getName(), objRelationShip);
                }
            }
        }

        return entityConfiguration;
    }

    public Object getFieldValueTyped(Field field, Object value, List<RelationMetadata> relationships) throws Exception {
        if (value == null) {
            return null;
        }


        Object toReturn;
        if (field.getType().equals(byte[].class)) {
            byte[] byteArray = (byte[]) value;
            toReturn = ConvertUtils.convertArrByteToBase64(byteArray);
        } else {
            toReturn = value;
        }

        io.codetec.persistence.annotation.Field[] fieldAnnotation = field.getAnnotationsByType(io.codetec.persistence.annotation.Field.class);

        if (fieldAnnotation.length > 0) {
            if (!fieldAnnotation[0].defaultScript()) {
                return null;
            } else if (fieldAnnotation[0].dataType().equals(DataType.TEXTO_LONGO)) {
                // This reads the original value as a char array, replacing any byte-array
                // conversion done above.
                toReturn  = new String((char[]) value);
            } else {
                if (relationships == null || relationships.isEmpty()) return toReturn;
                String fieldName = fieldAnnotation[0].name();
                for (RelationMetadata relationship : relationships) {
                    RelationField[] relationFields = relationship.getRelationFields();
                    if (relationFields == null) continue;


                    for (RelationField relationField : relationFields) {
                        // The break below ends only this relationship's scan, so a later
                        // relationship using the same local name can still replace the result.
                        if (!relationField.localName().equalsIgnoreCase(fieldName)) continue;
                        SkwEntity relationEntity = relationship.getToEntity().newInstance();
                        if (relationEntity.isNative()) {
                            String nativeEntityName = relationEntity.getInstance().getName();
                            EntityFacade dwf = EntityFacadeFactory.getDWFFacade();
                            if ("Instancia".equalsIgnoreCase(nativeEntityName)) {
                                // For Instancia, the key is replaced by the instance's
                                // NOMEINSTANCIA.
                                DynamicVO instanciaVO = (DynamicVO) dwf.findEntityByPrimaryKeyAsVO("Instancia", new Object[]{value});
                                toReturn = instanciaVO.asString("NOMEINSTANCIA");
                                break;
                            }
                            if ("Campo".equalsIgnoreCase(nativeEntityName)) {
                                DynamicVO campoVO = (DynamicVO) dwf.findEntityByPrimaryKeyAsVO("Campo", new Object[]{value});
                                // For Campo, the result is NOMETAB and NOMECAMPO joined by a dot,
                                // as in TABLE.FIELD.
                                toReturn = campoVO.asString("NOMETAB") + "." + campoVO.asString("NOMECAMPO");
                            }
                        }
                        break;

                    }
                }
            }
        }

        return toReturn;

    }

}
