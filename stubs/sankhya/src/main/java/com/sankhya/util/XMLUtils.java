// Stand-in for the ERP host's XML helpers over JDOM 1.
package com.sankhya.util;

import org.jdom.Element;

import java.sql.Timestamp;

public final class XMLUtils {

    private XMLUtils() {
    }

    /** The trimmed text of the named child; null when there is no such child. */
    public static String getContentChildAsString(Element e, String child) {
        Element c = e.getChild(child);
        return c == null ? null : c.getTextTrim();
    }

    public static Timestamp getContentChildAsTimeStamp(Element e, String child) {
        return TimeUtils.buildTimestamp(getContentChildAsString(e, child));
    }

    public static Timestamp getAttributeAsTimestamp(Element e, String attribute) {
        return TimeUtils.buildTimestamp(e.getAttributeValue(attribute));
    }
}
