// Stand-in for the ERP host: turns the data layer's SQL macros into the database's SQL
// (nullValue(a, b) -> COALESCE(a, b), valid in both dialects), and ALTER TABLE t DISABLE/ENABLE
// CONSTRAINT c (Oracle) or NOCHECK/WITH CHECK CHECK CONSTRAINT c (SQL Server) into H2's switch of
// the table's referential checks.
package br.com.sankhya.jape.sql;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MacroTranslator {
    private static final Pattern NULL_VALUE = Pattern.compile("(?i)\\bnullValue\\s*\\(");

    private static final Pattern DISABLE = Pattern.compile("(?i)^\\s*ALTER\\s+TABLE\\s+(\\w+)\\s+(?:DISABLE|NOCHECK)\\s+CONSTRAINT\\s+\\w+\\s*$");
    private static final Pattern ENABLE = Pattern.compile("(?i)^\\s*ALTER\\s+TABLE\\s+(\\w+)\\s+(?:ENABLE|WITH\\s+CHECK\\s+CHECK)\\s+CONSTRAINT\\s+\\w+\\s*$");

    private MacroTranslator() {
    }

    public static void translate(int dialect, StringBuffer sql) {
        String translated = translate(sql.toString());
        sql.setLength(0);
        sql.append(translated);
    }

    public static String translate(String sql) {
        sql = DISABLE.matcher(sql).replaceAll("ALTER TABLE $1 SET REFERENTIAL_INTEGRITY FALSE");
        sql = ENABLE.matcher(sql).replaceAll("ALTER TABLE $1 SET REFERENTIAL_INTEGRITY TRUE CHECK");
        return NULL_VALUE.matcher(sql).replaceAll(Matcher.quoteReplacement("COALESCE("));
    }
}
