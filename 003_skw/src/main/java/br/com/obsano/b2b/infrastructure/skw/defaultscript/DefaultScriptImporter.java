/*
 * Imports a bundled JSON script into portal records. The constructor loads the script array once,
 * together with the locally changed records from DefaultScriptHelper. Each entry point opens a
 * JapeSession, calls disableForeignKeys and runs every portal import in its own execWithTX call.
 * Inside that call, the recursive execute(codPortal, array) turns each JSON object that has an
 * entityClass into a column/value map, converting values in getFieldValueTyped. persistEntity then
 * creates or updates the row unless a change record marks it deleted or locally edited. The static
 * ENTITY_TO_CLASS map and the INSERT_BY_DEFAULT_SCRIPT session property are reset around every
 * portal run.
 */
package br.com.obsano.b2b.infrastructure.skw.defaultscript;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.bmp.PersistentLocalEntity;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.util.FinderWrapper;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.vo.EntityVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.skw.environment.utils.FileUtil;
import br.com.obsano.b2b.infrastructure.skw.configuration.loader.ClassloaderMap;
import br.com.obsano.b2b.infrastructure.skw.utils.ConvertUtils;
import br.com.obsano.b2b.infrastructure.skw.utils.ResourceUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sankhya.util.JsonUtils;
import com.sankhya.util.StringUtils;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.metadata.FieldMetadata;
import io.codetec.persistence.metadata.RelationMetadata;
import io.codetec.persistence.type.DataType;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DefaultScriptImporter {
    /**
     * Classpath resource read through ResourceUtil.getRequiredResourceAsStream. Its top level is
     * parsed as a JSON array of objects, and each object is read for a defaultScriptKey and
     * optionally an entityClass.
     */
    private static final String DEFAULT_SCRIPT_PATH = "code/defaultscript/defaultscript.json";

    /**
     * Key of the JapeSession property that is true only while execute(codPortal, ...) runs under
     * one of the entry points. It is reset in a finally block, so a failing import does not leave
     * it set.
     */
    public static final String INSERT_BY_DEFAULT_SCRIPT = "br.com.obsano.b2b.infrastructure.skw.defaultscript.DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT";
    /**
     * Maps each imported entity's name to its class. It is static, so all instances share it. It
     * is cleared before every portal run and filled as execute visits entityClass objects, so
     * after a run it holds only that portal's entities.
     */
    public static final HashMap<String, Class<?>> ENTITY_TO_CLASS = new HashMap<>();

    /**
     * Change records read once at construction. persistEntity compares their _primaryKey objects
     * with each row's key to skip deleted rows and to keep locally updated fields.
     */
    public final JsonArray ENTITIES_CHANGED;
    /**
     * Parsed script, read once here and reused unchanged by every portal import of this instance.
     */
    private final JsonArray portalConfiguration;

    public DefaultScriptImporter() throws Exception {
        this.ENTITIES_CHANGED = DefaultScriptHelper.getEntitiesChanged();

        InputStream defaultScriptStream = ResourceUtil.getRequiredResourceAsStream(DEFAULT_SCRIPT_PATH);
        String json = FileUtil.readStream(defaultScriptStream);

        this.portalConfiguration = JsonUtils.convertStringToJsonArray(json);
    }

    /**
     * Creates one portal and imports the whole script into it in a single transaction. The new
     * code from getNewCodPortal is taken inside that transaction, right before the import.
     */
    public void addNewPortal() throws Exception {
        DatabaseHelper databaseHelper = new DatabaseHelper(true);

        JapeSession.SessionHandle sessionHandle = null;
        try {
            sessionHandle = JapeSession.open();
            // Called before any transaction opens. The outer finally calls enableForeignKeys and
            // closes the session whether or not the import throws.
            databaseHelper.disableForeignKeys();

            try {
                sessionHandle.execWithTX(() -> {
                    BigDecimal codPortal = this.getNewCodPortal();
                    DefaultScriptImporter.ENTITY_TO_CLASS.clear();

                    JapeSession.putProperty(DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT, true);
                    this.execute(codPortal, this.portalConfiguration);
                });
            } finally {
                // The reset sits in its own inner finally, so the flag is cleared before foreign
                // keys are re-enabled and the session is closed.
                JapeSession.putProperty(DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT, false);
            }
        } finally {
            databaseHelper.enableForeignKeys();
            JapeSession.close(sessionHandle);
        }

    }

    /**
     * Runs one pass per top-level script entry. Each existing portal whose DEFAULTSCRIPTKEY equals
     * the entry's defaultScriptKey gets its own execWithTX call, and when none matches a new
     * portal code is taken. Each of those calls imports the full configuration array, not only the
     * current entry. The force flag is only passed to DatabaseHelper.
     */
    public void execute(boolean force) throws Exception {
        DatabaseHelper databaseHelper = new DatabaseHelper(force);

        System.out.println("[B2B] Iniciando importação do script padrão(force: " + force + ")..");

        EntityFacade entityFacade = EntityFacadeFactory.getDWFFacade();

        JapeSession.SessionHandle sessionHandle = null;
        try {
            sessionHandle = JapeSession.open();
            databaseHelper.disableForeignKeys();


            for(JsonElement jsonElement : this.portalConfiguration) {
                String defaultScriptKey = JsonUtils.getString(jsonElement.getAsJsonObject(), "defaultScriptKey");
                System.out.println("[B2B] Inserindo script padrão -> " + defaultScriptKey);

                // Example: the script has keys "A" and "B", and portals 3 and 5 are tagged "A". In
                // the pass for "A", portals 3 and 5 each receive one import. The pass for "B"
                // finds no portal and creates a new one.
                ArrayList<BigDecimal> portals = this.getElegiblePortals(entityFacade, defaultScriptKey);

                for(BigDecimal codPortal : portals) {
                    sessionHandle.execWithTX(() -> {

                        try {
                            DefaultScriptImporter.ENTITY_TO_CLASS.clear();
                            JapeSession.putProperty(DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT, true);
                            this.execute(codPortal, this.portalConfiguration);

                        } finally {
                            JapeSession.putProperty(DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT, false);
                        }

                    });
                }

                if (portals.isEmpty()) {
                    // Unlike in addNewPortal, the new code is computed before the transaction that
                    // uses it is opened.
                    BigDecimal codPortal = this.getNewCodPortal();

                    sessionHandle.execWithTX(() -> {

                        try {
                            DefaultScriptImporter.ENTITY_TO_CLASS.clear();
                            JapeSession.putProperty(DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT, true);
                            this.execute(codPortal, this.portalConfiguration);

                        } finally {
                            JapeSession.putProperty(DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT, false);
                        }

                    });
                }

                System.out.println("[B2B] Finalizando script padrão -> " + defaultScriptKey);
            }
        } finally {
            databaseHelper.enableForeignKeys();
            JapeSession.close(sessionHandle);
            System.out.println("[B2B] Finalizando importação do script padrão..");
        }

    }

    /**
     * Recursive import of one JSON array under a fixed portal code. Each object with a non-empty
     * entityClass is loaded through the B2B class loader, mapped to a column/value map and
     * persisted. Then every array-valued attribute of that object is imported the same way with
     * the same codPortal, so a parent row is written before its children. Objects without an
     * entityClass are skipped together with their nested arrays.
     */
    public void execute(BigDecimal codPortal, JsonArray portalConfiguration) throws Exception {
        EntityFacade entityFacade = EntityFacadeFactory.getDWFFacade();

        for(JsonElement jsonElement : portalConfiguration) {

            String entityClassName = JsonUtils.getString(jsonElement.getAsJsonObject(), "entityClass");

            if (StringUtils.getEmptyAsNull(entityClassName) != null) {

                Class<?> entityClass = ClassloaderMap.getInstance().getB2bClassloader().loadClass(entityClassName);

                SkwEntity skwEntity = (SkwEntity)entityClass.newInstance();
                DefaultScriptImporter.ENTITY_TO_CLASS.put(skwEntity.getInstance().getName(), entityClass);

                List<FieldMetadata> fieldsMetadataList = skwEntity.getFieldsMetadata();

                HashMap<String, Object> valueObjectInstance = new HashMap<>();

                for(FieldMetadata fieldMetadata : fieldsMetadataList) {
                    // JSON keys are matched by Java field name, while the map is keyed by the
                    // @Field column name. For example, a field nuItem annotated NUITEM reads
                    // "nuItem" from the JSON and is stored under NUITEM.
                    String fieldName = fieldMetadata.getReflectionField().getName();
                    JsonElement jsonFieldValue = jsonElement.getAsJsonObject().get(fieldName);

                    Field[] fieldAnnotation = fieldMetadata.getReflectionField().getAnnotationsByType(Field.class);
                    if (fieldAnnotation.length > 0) {
                        String skwFieldName = fieldAnnotation[0].name();

                        if (jsonFieldValue != null && !jsonFieldValue.isJsonNull()) {
                            // Arrays hold child entities and are imported recursively below
                            if (!jsonFieldValue.isJsonArray()) {
                                Object value;
                                // When the JSON holds a non-null scalar for a field named
                                // codPortal (any case), the portal being imported replaces that
                                // value. If the key is absent or null, the column is set to null
                                // by the else branch instead.
                                if ("codPortal".equalsIgnoreCase(fieldName)) {
                                    value = codPortal;
                                } else {
                                    value = this.getFieldValueTyped(skwFieldName, fieldAnnotation[0], jsonFieldValue, skwEntity.getInstance().getRelationships());
                                }

                                valueObjectInstance.put(skwFieldName, value);
                            }
                        } else {
                            // Absent or null keys are still stored as explicit nulls. On update,
                            // persistEntity therefore clears that column unless a matching local
                            // change record removes it from the map.
                            valueObjectInstance.put(skwFieldName, null);
                        }
                    }
                }

                // The entity name comes from getInstance().getName(), the same key under which the
                // class was recorded in ENTITY_TO_CLASS.
                this.persistEntity(entityFacade, entityClass, skwEntity.getInstance().getName(), valueObjectInstance);

                for(Map.Entry<String, JsonElement> jsonAttribute : jsonElement.getAsJsonObject().entrySet()) {
                    if (jsonAttribute.getValue().isJsonArray()) {
                        this.execute(codPortal, jsonAttribute.getValue().getAsJsonArray());
                    }
                }
            }
        }

    }

    /**
     * Returns the CODCGP of each ZdnPortal whose DEFAULTSCRIPTKEY equals key, in finder order. The
     * list is empty when no portal carries the key.
     */
    public ArrayList<BigDecimal> getElegiblePortals(EntityFacade entityFacade, String key) throws Exception {
        ArrayList<BigDecimal> list = new ArrayList<>();

        FinderWrapper finder = new FinderWrapper("ZdnPortal", "this.DEFAULTSCRIPTKEY = ? ");
        finder.setFinderArguments(new Object[]{key});

        Collection<DynamicVO> portalColl = entityFacade.findByDynamicFinderAsVO(finder);

        for(DynamicVO portalVO : portalColl) {
            list.add(portalVO.asBigDecimal("CODCGP"));
        }

        return list;
    }

    /**
     * The next code is the highest CODCGP in ZDBCGP below 99900, plus one. For example, a highest
     * code of 41 gives 42. Codes at or above that bound are ignored when picking it.
     */
    private BigDecimal getNewCodPortal() throws Exception {
        return NativeSql.getBigDecimal("nullValue(MAX(CODCGP), 0) + 1 ", "ZDBCGP", "CODCGP < 99900");
    }

    private Object getFieldValueTyped(String skwFieldName, Field annotationField, JsonElement jsonObjectValue, List<RelationMetadata> relationships) throws Exception {
        if (jsonObjectValue == null) {
            return null;
        } else if (jsonObjectValue.isJsonNull()) {
            return null;
        } else {
            // Relations to native entities are resolved from their names to the native keys
            for(RelationMetadata relationship : relationships) {
                RelationField[] relationFields = relationship.getRelationFields();
                if (relationFields != null) {
                    for(RelationField relationField : relationFields) {
                        if (relationField.localName().equalsIgnoreCase(skwFieldName)) {
                            // A target instance is created only to ask whether it is native and
                            // what its entity name is.
                            SkwEntity relationEntity = relationship.getToEntity().newInstance();
                            if (relationEntity.isNative()) {
                                String nativeEntityName = relationEntity.getInstance().getName();

                                EntityFacade entityFacade = EntityFacadeFactory.getDWFFacade();

                                if ("Instancia".equalsIgnoreCase(nativeEntityName)) {
                                    FinderWrapper finder = new FinderWrapper("Instancia", "NOMEINSTANCIA = ? ");
                                    finder.setFinderArguments(new Object[]{jsonObjectValue.getAsString()});

                                    Collection<DynamicVO> coll = entityFacade.findByDynamicFinderAsVO(finder);
                                    BigDecimal nuInstancia = null;
                                    Iterator instanciaIterator = coll.iterator();
                                    // If several instances share the name, only the first one
                                    // returned is used.
                                    if (instanciaIterator.hasNext()) {
                                        DynamicVO vo = (DynamicVO)instanciaIterator.next();
                                        nuInstancia = vo.asBigDecimal("NUINSTANCIA");
                                    }

                                    if (nuInstancia != null) {
                                        return nuInstancia;
                                    }

                                    throw new Exception("Instancia " + jsonObjectValue.getAsString() + " não encontrada!");
                                }

                                if ("Campo".equalsIgnoreCase(nativeEntityName)) {
                                    // Expected as TABLE.FIELD
                                    String[] campoData = jsonObjectValue.getAsString().split("\\.");
                                    if (campoData.length != 2) {
                                        throw new Exception("Comportamento do campo NUCAMPO inesperado!");
                                    }

                                    FinderWrapper finder = new FinderWrapper("Campo", "NOMETAB = ? AND NOMECAMPO = ? ");
                                    finder.setFinderArguments(new Object[]{campoData[0], campoData[1]});

                                    Collection<DynamicVO> coll = entityFacade.findByDynamicFinderAsVO(finder);
                                    BigDecimal nuCampo = null;
                                    Iterator campoIterator = coll.iterator();
                                    if (campoIterator.hasNext()) {
                                        DynamicVO vo = (DynamicVO)campoIterator.next();
                                        nuCampo = vo.asBigDecimal("NUCAMPO");
                                    }

                                    if (nuCampo != null) {
                                        return nuCampo;
                                    }

                                    throw new Exception("Campo " + jsonObjectValue.getAsString() + " não encontrado!");
                                }
                            }
                            // This exits only the inner loop after the first matching relation
                            // field; the outer loop still checks the remaining relationships. A
                            // non-native target, or a native one with another name, falls through
                            // to plain type conversion.
                            break;
                        }
                    }
                }
            }

            DataType type = annotationField.dataType();
            // Conversion by the declared Java type: BigDecimal columns parse the JSON number,
            // char[] columns take the string's characters, and byte[] columns expect Base64 text.
            // Anything else becomes a String, except TEXTO_LONGO, which also becomes a char array.
            if (type.getClassOfType().equals(BigDecimal.class)) {
                return jsonObjectValue.getAsBigDecimal();
            } else if (type.getClassOfType().equals(char[].class)) {
                return jsonObjectValue.getAsString().toCharArray();
            } else if (type.getClassOfType().equals(byte[].class)) {
                return ConvertUtils.convertBase64ToArrByte(jsonObjectValue.getAsString());
            } else {
                return annotationField.dataType().equals(DataType.TEXTO_LONGO) ? jsonObjectValue.getAsString().toCharArray() : jsonObjectValue.getAsString();
            }
        }
    }

    /**
     * Writes one row found by the primary key built from values. A row marked deleted in
     * ENTITIES_CHANGED is left alone. When no row matches, a new one is created from the entity's
     * default value object with every value. Otherwise each found row receives the values, minus
     * the fields named in the first matching updated change record.
     */
    private void persistEntity(EntityFacade entityFacade, Class<?> entityClass, String entityName, HashMap<String, Object> values) throws Exception {
        DefaultScriptPKHandler.DefaultScriptPK primaryKey = DefaultScriptPKHandler.getEntityPrimaryKeyByMap(entityClass, values);
        Collection<PersistentLocalEntity> entityColl = EntityFacadeFactory.getDWFFacade().findByDynamicFinder(primaryKey.getFinderWrapper());


        // Records marked as deleted are not imported again
        for (JsonElement entityChanged : ENTITIES_CHANGED) {
            JsonObject jsonObject = entityChanged.getAsJsonObject();
            String operation = JsonUtils.getString(jsonObject, "_operation");
            // A change record without _operation counts as updated.
            operation = (operation == null) ? "updated" : operation;

            if ("deleted".equalsIgnoreCase(operation)) {
                JsonObject entityChangedPK = jsonObject.getAsJsonObject("_primaryKey");

                // This uses JsonObject equality, so a record's _primaryKey must use the same Java
                // field names and string values that DefaultScriptPKHandler puts in
                // primaryKeyAsJson, for example {"nuItem":"1"}.
                if (entityChangedPK.equals(primaryKey.primaryKeyAsJson)) {
                    return;
                }
            }
        }

        JsonObject entityWithChanges = null;

        for (JsonElement entityChanged : ENTITIES_CHANGED) {
            JsonObject jsonObject = entityChanged.getAsJsonObject();
            String operation = JsonUtils.getString(jsonObject, "_operation");
            operation = (operation == null) ? "updated" : operation;

            if (!"updated".equalsIgnoreCase(operation)) {
                continue;
            }

            JsonObject entityChangedPK = jsonObject.getAsJsonObject("_primaryKey");

            if (entityChangedPK.equals(primaryKey.primaryKeyAsJson)) {
                entityWithChanges = entityChanged.getAsJsonObject();
                break;
            }
        }

        // The create branch ignores local change records, so every script value, explicit nulls
        // included, goes into the new row.
        if (entityColl.isEmpty()) {

            DynamicVO vo = (DynamicVO)entityFacade.getDefaultValueObjectInstance(entityName);
            Iterator<Map.Entry<String, Object>> entryIterator = values.entrySet().iterator();

            while(entryIterator.hasNext()) {
                Map.Entry<String, Object> entry = entryIterator.next();
                vo.setProperty(entry.getKey(), entry.getValue());
            }

            entityFacade.createEntity(entityName, (EntityVO)vo);
        } else {

            // Fields changed locally keep their current values
            if (entityWithChanges != null) {
                for (Iterator<Map.Entry<String, Object>> iterator = values.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry<String, Object> entry = iterator.next();
                    // Map keys are column names, and DefaultScriptHelper converts each one to the
                    // name used in the change record before the check. Matching entries are
                    // removed from the values map itself, so the map passed in is altered.
                    String fieldNameEntity = DefaultScriptHelper.getFieldNameFromInstance(entityName, entry.getKey());
                    if (entityWithChanges.has(fieldNameEntity)) {
                        iterator.remove();
                    }
                }
            }

            // Every row returned by the key finder is updated alike. Key fields with null values
            // are left out of the where clause, so a partial key can match more than one row.
            for(PersistentLocalEntity persistentLocalEntity : entityColl) {
                DynamicVO vo = (DynamicVO)persistentLocalEntity.getValueObject();

                for(Map.Entry<String, Object> entry : values.entrySet()) {
                    vo.setProperty(entry.getKey(), entry.getValue());
                }

                persistentLocalEntity.setValueObject((EntityVO)vo);
            }
        }

    }
}
