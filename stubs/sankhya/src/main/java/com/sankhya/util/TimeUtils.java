// Stand-in for the ERP host's date/time helpers: the members this project calls, doing what their names say.
package com.sankhya.util;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class TimeUtils {

    private static final String[] FORMATS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy"};

    private TimeUtils() {
    }

    /** A timestamp that holds a date only. */
    public static class OnlyDate extends Timestamp {
        private static final long serialVersionUID = 1L;

        public OnlyDate(long time) {
            super(time);
        }
    }

    public static Timestamp getNow() {
        return new Timestamp(System.currentTimeMillis());
    }

    public static String getNow(String format) {
        return new SimpleDateFormat(format).format(getNow());
    }

    /** Today at 00:00, in milliseconds. */
    public static long getToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Parses a date or date-time text (ISO or dd/MM/yyyy forms, or milliseconds). */
    public static Timestamp buildTimestamp(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        String v = s.trim();
        if (v.matches("\\d{9,}")) {
            return new Timestamp(Long.parseLong(v));
        }
        for (String f : FORMATS) {
            SimpleDateFormat fmt = new SimpleDateFormat(f);
            fmt.setLenient(false);
            try {
                return new Timestamp(fmt.parse(v).getTime());
            } catch (ParseException e) {
                // next format
            }
        }
        throw new IllegalArgumentException("Data inválida: " + s);
    }

    public static String formataYYYYMMDD(Timestamp t) {
        return t == null ? null : new SimpleDateFormat("yyyyMMdd").format(t);
    }

    /** The time of day as HHMM, e.g. 14:30 gives 1430. */
    public static BigDecimal getHoraDecimal(Timestamp t) {
        Calendar c = Calendar.getInstance();
        c.setTime(t);
        return BigDecimal.valueOf(c.get(Calendar.HOUR_OF_DAY) * 100L + c.get(Calendar.MINUTE));
    }

    /** Minutes from {@code b} to {@code a}. */
    public static long getDifferenceInMinutes(Timestamp a, Timestamp b) {
        return (a.getTime() - b.getTime()) / 60000L;
    }
}
