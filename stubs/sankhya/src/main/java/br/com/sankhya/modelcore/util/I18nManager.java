// Stand-in for the ERP host's translations: one locale (pt_BR) and descriptions as stored.
package br.com.sankhya.modelcore.util;

import java.math.BigDecimal;
import java.sql.Connection;

public final class I18nManager {

    private static final I18nManager INSTANCE = new I18nManager();

    private I18nManager() {
    }

    public static I18nManager getInstance() {
        return INSTANCE;
    }

    public String getLocaleAtual() {
        return "pt_BR";
    }

    /** The description of an instance in a locale: the stored description, as there are no translations. */
    public String getDescricaoInstancia(Connection connection, BigDecimal nuInstancia, String nomeInstancia,
                                        String locale, String descricao) {
        return descricao;
    }

    /** The description of a field in a locale: the stored description, as there are no translations. */
    public String getDescricaoCampo(Connection connection, BigDecimal nuCampo, String tabela, String campo,
                                    String descricao) {
        return descricao;
    }
}
