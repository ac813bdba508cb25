/*
 * Translates the one-letter data-type codes of table variables between their SKW form and
 * TabelaVariavelTipoType. The static block builds the OPTIONS set before any of() call can run.
 * Lookup by code or by domain type walks the set until the first match and otherwise throws a
 * RuntimeException.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel.types;

import br.com.obsano.b2b.domain.portal.tabela.variavel.types.TabelaVariavelTipoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class TabelaVariavelTipoSkwType extends OptionList<TabelaVariavelTipoType> {

    /**
     * The codes here are distinct letters and each domain type is listed once; keep it that way,
     * since the HashSet order would decide which duplicate wins.
     */
    private static final Set<TabelaVariavelTipoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add( new TabelaVariavelTipoSkwType("C", "Texto Longo", TabelaVariavelTipoType.TEXTO_LONGO) );
        OPTIONS.add( new TabelaVariavelTipoSkwType("D", "Data", TabelaVariavelTipoType.DATA) );
        OPTIONS.add( new TabelaVariavelTipoSkwType("F", "Número Decimal", TabelaVariavelTipoType.NUMERO_DECIMAL) );
        OPTIONS.add( new TabelaVariavelTipoSkwType("H", "Data e Hora", TabelaVariavelTipoType.DATA_HORA) );
        OPTIONS.add( new TabelaVariavelTipoSkwType("I", "Número Inteiro", TabelaVariavelTipoType.NUMERO_INTEIRO) );
        OPTIONS.add( new TabelaVariavelTipoSkwType("S", "Texto Curto", TabelaVariavelTipoType.TEXTO_CURTO) );
        OPTIONS.add( new TabelaVariavelTipoSkwType("T", "Hora", TabelaVariavelTipoType.HORA) );
    }

    /**
     * Instances built outside the static block are not added to OPTIONS, so neither of() can
     * return them.
     */
    public TabelaVariavelTipoSkwType(String value, String description, TabelaVariavelTipoType type) {
        super(value, description, type);
    }

    public static TabelaVariavelTipoSkwType of(String value) {
        for (TabelaVariavelTipoSkwType optionValue : OPTIONS) {
            if ( optionValue.getValue().equalsIgnoreCase(value) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * A null type never equals an entry's type and so leads to the exception.
     */
    public static TabelaVariavelTipoSkwType of(TabelaVariavelTipoType type) {
        for (TabelaVariavelTipoSkwType optionValue : OPTIONS) {
            if ( optionValue.getType().equals(type) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
