/*
 * Builds a primary-key descriptor for an SkwEntity class from one of three sources: an identifier
 * object, a column/value map or a DynamicVO. Each public method passes its one source to
 * getEntityPrimaryKey, which finds the key fields through the superclass's idClass field. It
 * returns a DefaultScriptPK holding the where clause, its positional values, a FinderWrapper for
 * findByDynamicFinder and a JSON form used to match change records. Key fields with a null value
 * are omitted, so a key can be partial, and null is returned when no key field has a value.
 */
package br.com.obsano.b2b.infrastructure.skw.defaultscript;

import br.com.sankhya.jape.util.FinderWrapper;
import br.com.sankhya.jape.vo.DynamicVO;

import com.google.gson.JsonObject;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.type.OptionList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class DefaultScriptPKHandler {

    /**
     * The identifier is read by reflection with the id class's declared fields, so it must be an
     * instance of that id class.
     */
    public static DefaultScriptPKHandler.DefaultScriptPK getEntityPrimaryKeyByIdentifier(Class<?> entityClass, Object identifier) throws Exception {
        return getEntityPrimaryKey(entityClass, identifier, null, null);
    }

    /**
     * The map is keyed by column names, as built by DefaultScriptImporter.execute.
     */
    public static DefaultScriptPKHandler.DefaultScriptPK getEntityPrimaryKeyByMap(Class<?> entityClass, HashMap<String, Object> values) throws Exception {
        return getEntityPrimaryKey(entityClass, null, values, null);
    }

    /**
     * VO properties are read by column name.
     */
    public static DefaultScriptPKHandler.DefaultScriptPK getEntityPrimaryKeyByVO(Class<?> entityClass, DynamicVO vo) throws Exception {
        return getEntityPrimaryKey(entityClass, null, null, vo);
    }

    /**
     * One source is expected to be non-null; if several are given, the identifier wins, then the
     * map, then the VO. The entity class's direct superclass must declare a field named idClass,
     * whose value on a new instance is the class that lists the key fields.
     */
    private static DefaultScriptPKHandler.DefaultScriptPK getEntityPrimaryKey(Class<?> entityClass, Object identifier, HashMap<String, Object> values, DynamicVO vo) throws Exception {
        java.lang.reflect.Field fieldIdRootClass = entityClass.getSuperclass().getDeclaredField("idClass");
        fieldIdRootClass.setAccessible(true);

        SkwEntity entity = (SkwEntity)entityClass.newInstance();

        String where = "";
        ArrayList<Object> pkValues = new ArrayList<>();

        JsonObject primaryKeyAsJson = new JsonObject();

        // Only fields declared directly on the id class are seen, in the order reflection returns
        // them. That order also sets the order of the where clause and of the values.
        java.lang.reflect.Field[] idFields = ((Class)fieldIdRootClass.get(entity)).getDeclaredFields();
        for(java.lang.reflect.Field pkField : idFields) {
            Field[] fieldAnnotation = pkField.getAnnotationsByType(Field.class);
            if (fieldAnnotation.length > 0) {
                String fieldName = fieldAnnotation[0].name();
                pkField.setAccessible(true);
                Object pkFieldValue = null;
                if (identifier != null) {
                    pkFieldValue = pkField.get(identifier);
                    // Key fields typed as OptionList are unwrapped to their stored value. Only
                    // types whose direct superclass is OptionList are recognized.
                    if (pkFieldValue != null && pkField.getType().getSuperclass().equals(OptionList.class)) {
                        OptionList optionList = (OptionList)pkFieldValue;
                        pkFieldValue = optionList.getValue();
                    }
                } else if (values != null) {
                    pkFieldValue = values.get(fieldName);
                } else if (vo != null) {
                    pkFieldValue = vo.getProperty(fieldName);
                }

                if (pkFieldValue != null) {
                    where = where + fieldName + " = ? AND ";
                    pkValues.add(pkFieldValue);
                    // JSON keys are Java field names and the values are strings, because toString
                    // is applied. persistEntity compares this shape with the _primaryKey of change
                    // records.
                    primaryKeyAsJson.addProperty(pkField.getName(), pkFieldValue.toString());
                }
            }
        }

        if (pkValues.isEmpty()) {
            return null;
        } else {
            where = where.substring(0, where.lastIndexOf("AND"));
            DefaultScriptPK primaryKey = new DefaultScriptPK();
            primaryKey.setEntityName(entity.getInstance().getName());
            primaryKey.setValues(pkValues.toArray());
            primaryKey.setWhere(where);
            primaryKey.setPrimaryKeyAsJson(primaryKeyAsJson);
            // The finder is built from the entity name, where clause and values stored just above,
            // so it queries exactly the fields recorded in this key.
            primaryKey.setFinderWrapper(new FinderWrapper(primaryKey.getEntityName(), primaryKey.getWhere(), primaryKey.getValues()));
            return primaryKey;
        }


    }

    /**
     * Value holder for one computed key. Its fields are public and also exposed through getters
     * and setters, and nothing here keeps them consistent after later setter calls.
     */
    public static class DefaultScriptPK {
        public String entityName;
        public String where;
        public Object[] values;
        public FinderWrapper finderWrapper;
        public JsonObject primaryKeyAsJson;

        public String getEntityName() {
            return this.entityName;
        }

        public String getWhere() {
            return this.where;
        }

        public Object[] getValues() {
            return this.values;
        }

        public FinderWrapper getFinderWrapper() {
            return this.finderWrapper;
        }

        public JsonObject getPrimaryKeyAsJson() {
            return this.primaryKeyAsJson;
        }

        public void setEntityName(String entityName) {
            this.entityName = entityName;
        }

        public void setWhere(String where) {
            this.where = where;
        }

        public void setValues(Object[] values) {
            this.values = values;
        }

        public void setFinderWrapper(FinderWrapper finderWrapper) {
            this.finderWrapper = finderWrapper;
        }

        public void setPrimaryKeyAsJson(JsonObject primaryKeyAsJson) {
            this.primaryKeyAsJson = primaryKeyAsJson;
        }

        /**
         * Field-by-field equality over all five members. The values are compared with
         * Arrays.deepEquals, while finderWrapper and primaryKeyAsJson use their own equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof DefaultScriptPK)) {
                return false;
            } else {
                DefaultScriptPK other = (DefaultScriptPK)o;
                // canEqual lets a subclass that overrides it refuse equality with plain
                // DefaultScriptPK instances, so the comparison stays symmetric.
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    entityNameCheck: {
                        Object this$entityName = this.getEntityName();
                        Object other$entityName = other.getEntityName();
                        if (this$entityName == null) {
                            if (other$entityName == null) {
                                break entityNameCheck;
                            }
                        } else if (this$entityName.equals(other$entityName)) {
                            break entityNameCheck;
                        }

                        return false;
                    }

                    Object this$where = this.getWhere();
                    Object other$where = other.getWhere();
                    if (this$where == null) {
                        if (other$where != null) {
                            return false;
                        }
                    } else if (!this$where.equals(other$where)) {
                        return false;
                    }

                    if (!Arrays.deepEquals(this.getValues(), other.getValues())) {
                        return false;
                    } else {
                        Object this$finderWrapper = this.getFinderWrapper();
                        Object other$finderWrapper = other.getFinderWrapper();
                        if (this$finderWrapper == null) {
                            if (other$finderWrapper != null) {
                                return false;
                            }
                        } else if (!this$finderWrapper.equals(other$finderWrapper)) {
                            return false;
                        }

                        Object this$primaryKeyAsJson = this.getPrimaryKeyAsJson();
                        Object other$primaryKeyAsJson = other.getPrimaryKeyAsJson();
                        if (this$primaryKeyAsJson == null) {
                            if (other$primaryKeyAsJson != null) {
                                return false;
                            }
                        } else if (!this$primaryKeyAsJson.equals(other$primaryKeyAsJson)) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }

        protected boolean canEqual(Object other) {
            return other instanceof DefaultScriptPK;
        }

        @Override
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            Object $entityName = this.getEntityName();
            result = result * PRIME + ($entityName == null ? 43 : $entityName.hashCode());
            Object $where = this.getWhere();
            result = result * PRIME + ($where == null ? 43 : $where.hashCode());
            result = result * PRIME + Arrays.deepHashCode(this.getValues());
            Object $finderWrapper = this.getFinderWrapper();
            result = result * PRIME + ($finderWrapper == null ? 43 : $finderWrapper.hashCode());
            Object $primaryKeyAsJson = this.getPrimaryKeyAsJson();
            result = result * PRIME + ($primaryKeyAsJson == null ? 43 : $primaryKeyAsJson.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "DefaultScriptPKHandler.DefaultScriptPK(entityName=" + this.getEntityName() + ", where=" + this.getWhere() + ", values=" + Arrays.deepToString(this.getValues()) + ", finderWrapper=" + this.getFinderWrapper() + ", primaryKeyAsJson=" + this.getPrimaryKeyAsJson() + ")";
        }
    }
}
