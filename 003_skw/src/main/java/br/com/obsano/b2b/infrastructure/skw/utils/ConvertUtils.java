package br.com.obsano.b2b.infrastructure.skw.utils;

import com.sankhya.util.Base64Impl;
import com.sankhya.util.StringUtils;

public class ConvertUtils {

    private ConvertUtils() {

    }

    /**
     * Método para converter um array de bytes em Base64
     *
     * @param document
     * @throws Exception
     */
    public static String convertArrByteToBase64(byte[] document) throws Exception {
        // A null array gives an empty string, not null.
        String converted = "";
        if (document != null) {
            converted = Base64Impl.encode(document);
            // Strips line breaks from the encoder output so the result is one line.
            converted = converted.replace("\n", "");
        }

        return converted;
    }

    /**
     * Método para converter um documento em Base64 para um array de bytes
     *
     * @param base64
     * @throws Exception
     */
    public static byte[] convertBase64ToArrByte(String base64) throws Exception {

        // Null or empty input gives an empty array without decoding.
        if (StringUtils.getEmptyAsNull(base64) != null) {
            return Base64Impl.decode(base64);
        }
        return new byte[0];
    }

}
