// Stand-in for the ERP host's dataset helpers: the attachment information header.
package br.com.sankhya.modelcore.util;

import java.sql.Timestamp;

public final class DatasetUtils {

    private DatasetUtils() {
    }

    public static class InformacoesAnexo {
        public String name;
        public int size;
        public String type;
        public Timestamp lastModifiedDate;
    }
}
