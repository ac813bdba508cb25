// Stand-in for the ERP host: turns the data layer's SQL macros into the database's SQL
// (nullValue(a, b) -> COALESCE(a, b), valid in both dialects).
package br.com.sankhya.jape.sql;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MacroTranslator {
    private static final Pattern NULL_VALUE = Pattern.compile("(?i)\\bnullValue\\s*\\(");

    private MacroTranslator() {
    }

    public static void translate(int dialect, StringBuffer sql) {
        String translated = translate(sql.toString());
        sql.setLength(0);
        sql.append(translated);
    }

    public static String translate(String sql) {
        return NULL_VALUE.matcher(sql).replaceAll(Matcher.quoteReplacement("COALESCE("));
    }
}
