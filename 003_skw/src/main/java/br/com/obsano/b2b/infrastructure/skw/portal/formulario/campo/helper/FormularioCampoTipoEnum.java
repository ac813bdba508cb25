/*
 * Maps each form field type to where its value is kept on a FormularioRegistroCampoSkwEntity.
 * Every constant names a column, gives the Java class of the stored value, and has a setter and
 * getter that convert raw input into that class. Text is stored as a String or a char array, and
 * numbers are converted through BigDecimalUtil. Date, date-time and hour strings go through the
 * shared getDate parser, using the patterns declared after the constants. BLOB accepts nothing and
 * returns null for both class and value.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.helper;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoSkwEntity;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.StringUtils;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public enum FormularioCampoTipoEnum implements FormularioCampoTipoInterface {
    TEXT {
        public String getColuna() {
            return "TEXTO";
        }

        public void setValor(FormularioRegistroCampoSkwEntity campoRegistro, Object valor) {
            // Raw input goes through getNullAsEmpty first, so the entity receives a String
            // whatever type valor has.
            campoRegistro.setTextoCurto(StringUtils.getNullAsEmpty(valor));
        }

        public Class getClasse() {
            return String.class;
        }

        public Object getValor(FormularioRegistroCampoSkwEntity campoRegistro) {
            return campoRegistro.getTextoCurto();
        }
    },
    CLOB {
        public String getColuna() {
            return "TEXTO_LONGO";
        }

        public void setValor(FormularioRegistroCampoSkwEntity campoRegistro, Object valor) {
            String valorStr = StringUtils.getNullAsEmpty(valor);
            // The long-text column holds a char array rather than a String, matching the
            // char[].class returned by getClasse.
            char[] valorArr = StringUtils.toCharArray(valorStr);
            campoRegistro.setTextoLongo(valorArr);
        }

        public Class getClasse() {
            return char[].class;
        }

        public Object getValor(FormularioRegistroCampoSkwEntity campoRegistro) {
            return campoRegistro.getTextoLongo();
        }
    },
    INTEGER {
        public String getColuna() {
            return "NUMERO_INTEIRO";
        }

        public void setValor(FormularioRegistroCampoSkwEntity campoRegistro, Object valor) {
            // Conversion is left to BigDecimalUtil and no rounding happens here. INTEGER and
            // DECIMAL therefore differ only in the column they write.
            BigDecimal valorNumber = BigDecimalUtil.getBigDecimal(valor);
            campoRegistro.setNumeroInteiro(valorNumber);
        }

        public Class getClasse() {
            return BigDecimal.class;
        }

        public Object getValor(FormularioRegistroCampoSkwEntity campoRegistro) {
            return campoRegistro.getNumeroInteiro();
        }
    },
    DECIMAL {
        public String getColuna() {
            return "NUMERO_DECIMAL";
        }

        public void setValor(FormularioRegistroCampoSkwEntity campoRegistro, Object valor) {
            BigDecimal valorNumber = BigDecimalUtil.getBigDecimal(valor);
            campoRegistro.setNumeroDecimal(valorNumber);
        }

        public Class getClasse() {
            return BigDecimal.class;
        }

        public Object getValor(FormularioRegistroCampoSkwEntity campoRegistro) {
            return campoRegistro.getNumeroDecimal();
        }
    },
    DATE {
        public String getColuna() {
            return "DATA";
        }

        public void setValor(FormularioRegistroCampoSkwEntity campoRegistro, Object valor) {
            String dataStr = StringUtils.getNullAsEmpty(valor);
            // Empty input leaves the stored date untouched instead of clearing it.
            if (StringUtils.isNotEmpty(dataStr)) {
                Date data = getDate(dataStr, DATE_FORMAT);
                // Unlike DATE_TIME and HOUR, a string that does not fit dd/MM/yyyy clears the date
                // instead of throwing.
                if (data != null) {
                    campoRegistro.setData(new Timestamp(data.getTime()));
                }else{
                    campoRegistro.setData(null);
                }
            }
        }

        public Class getClasse() {
            return Timestamp.class;
        }

        public Object getValor(FormularioRegistroCampoSkwEntity campoRegistro) {
            return campoRegistro.getData();
        }
    },
    DATE_TIME {
        public String getColuna() {
            return "DATA_HORA";
        }

        public void setValor(FormularioRegistroCampoSkwEntity campoRegistro, Object valor) {
            String dataStr = StringUtils.getNullAsEmpty(valor);
            if (StringUtils.isNotEmpty(dataStr)) {
                // A value that is already a Timestamp is stored as it is, without the parse step.
                if (valor instanceof Timestamp) {
                    campoRegistro.setDataHora((Timestamp) valor);
                } else {
                    // Strings must match dd/MM/yyyy HH:mm:ss. Text carrying only a date fails to
                    // parse and raises IllegalArgumentException.
                    Date data = getDate(dataStr, DATE_TIME_FORMAT);
                    if (data == null) {
                        throw new IllegalArgumentException("Valor de data inv\u00e1lido: " + dataStr);
                    }
                    campoRegistro.setDataHora(new Timestamp(data.getTime()));
                }
            }
        }

        public Class getClasse() {
            return Timestamp.class;
        }

        public Object getValor(FormularioRegistroCampoSkwEntity campoRegistro) {
            return campoRegistro.getDataHora();
        }
    },
    HOUR {
        public String getColuna() {
            return "HORA";
        }

        public void setValor(FormularioRegistroCampoSkwEntity campoRegistro, Object valor) {
            String horaStr = StringUtils.getNullAsEmpty(valor);
            if (StringUtils.isNotEmpty(horaStr)) {
                // A string such as "14:30" parses to a Date carrying only that time of day.
                // TimeUtils.getHoraDecimal then turns it into the BigDecimal kept in the hour
                // column.
                Date hora = getDate(horaStr, TIME_FORMAT);
                if (hora == null) {
                    throw new IllegalArgumentException("Valor de hora inv\u00e1lido: " + horaStr);
                }
                Timestamp horaTmsp = new Timestamp(hora.getTime());
                BigDecimal horaBgd = TimeUtils.getHoraDecimal(horaTmsp);
                campoRegistro.setHora(horaBgd);
            }
        }

        public Class getClasse() {
            return BigDecimal.class;
        }

        public Object getValor(FormularioRegistroCampoSkwEntity campoRegistro) {
            return campoRegistro.getHora();
        }
    },
    BLOB {
        public String getColuna() {
            return "BINARIO";
        }

        // Binary content is not handled by this method, and the input is ignored.
        public void setValor(FormularioRegistroCampoSkwEntity campoRegistro, Object valor) {
        }

        public Class getClasse() {
            // Callers that use getClasse must allow for a null result from this constant.
            return null;
        }

        public Object getValor(FormularioRegistroCampoSkwEntity campoRegistro) {
            return null;
        }
    };

    /**
     * HH is the 24-hour clock and ss requires seconds, so a value without seconds is rejected.
     */
    private static final String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss";
    private static final String DATE_FORMAT = "dd/MM/yyyy";
    private static final String TIME_FORMAT = "HH:mm";

    /**
     * Parses formattedDate with the given pattern, then formats the result and parses it again
     * with the formatter set to the default time zone, returning the second result. A new
     * SimpleDateFormat is built on each call, so the constants share no formatter state. Any
     * failure, including a ParseException on text that does not fit the pattern, prints the stack
     * trace and returns null. DATE turns that null into a cleared value, while DATE_TIME and HOUR
     * throw.
     */
    private static Date getDate(String formattedDate, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = sdf.parse(formattedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.parse(sdf.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
