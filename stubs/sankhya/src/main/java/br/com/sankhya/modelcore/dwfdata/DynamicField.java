// Stand-in for the ERP host: the description of one field of a dynamic entity, as the data
// dictionary gives it (kept as plain attributes).
package br.com.sankhya.modelcore.dwfdata;

import java.util.HashMap;
import java.util.Map;

public class DynamicField {
    private final String name;
    private final Map<String, Object> attributes = new HashMap<>();

    public DynamicField(String name, String columnName, int rawType) {
        this.name = name;
        attributes.put("column", columnName);
        attributes.put("rawType", rawType);
    }

    public String getName() {
        return name;
    }

    public void setUserObject(Object v) { attributes.put("userObject", v); }
    public void setExpression(String v) { attributes.put("expression", v); }
    public void setDescription(String v) { attributes.put("description", v); }
    public void setTransient(boolean v) { attributes.put("transient", v); }
    public void setSqlType(int v) { attributes.put("sqlType", v); }
    public void setLazyLoad(boolean v) { attributes.put("lazyLoad", v); }
    public void setSize(int v) { attributes.put("size", v); }
    public void setUserType(String v) { attributes.put("userType", v); }
    public void setOrder(int v) { attributes.put("order", v); }
    public void setShowInStructure(boolean v) { attributes.put("showInStructure", v); }
    public void setExternalKeyGen(boolean v) { attributes.put("externalKeyGen", v); }
    public void setCanTrim(boolean v) { attributes.put("canTrim", v); }
    public void setUnixTimestamp(boolean v) { attributes.put("unixTimestamp", v); }
    public void setDateOnly(boolean v) { attributes.put("dateOnly", v); }
    public void setZeroRestricted(boolean v) { attributes.put("zeroRestricted", v); }
    public void setNullWhenZero(boolean v) { attributes.put("nullWhenZero", v); }
}
