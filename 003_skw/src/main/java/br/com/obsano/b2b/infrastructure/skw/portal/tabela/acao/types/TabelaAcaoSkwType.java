/*
 * Translates between the one-letter action kind codes, "R" for record and "T" for screen, and the
 * domain TabelaAcaoType values. Both of methods scan the two options built in the static block and
 * throw a RuntimeException when none matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.types;

import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class TabelaAcaoSkwType extends OptionList<TabelaAcaoType> {

    private static final Set<TabelaAcaoSkwType> OPTIONS;
    static {
        OPTIONS = new HashSet<>();
        OPTIONS.add( new TabelaAcaoSkwType( "R", "Registro", TabelaAcaoType.REGISTRO ) );
        OPTIONS.add( new TabelaAcaoSkwType( "T", "Tela", TabelaAcaoType.TELA ) );
    }

    public TabelaAcaoSkwType( String value, String description, TabelaAcaoType type ) {
        super( value, description, type );
    }

    /**
     * Matching ignores case, so "t" returns the screen option, while null or an unknown code such
     * as "X" throws.
     */
    public static TabelaAcaoSkwType of( String value ) {
        for( TabelaAcaoSkwType optionValue : OPTIONS ) {
            if( optionValue.getValue().equalsIgnoreCase( value ) ) return optionValue;
        }

        throw new RuntimeException( "Tipo não identificado." );
    }

    public static TabelaAcaoSkwType of( TabelaAcaoType type ) {
        for( TabelaAcaoSkwType optionValue : OPTIONS ) {
            if( optionValue.getType().equals( type ) ) return optionValue;
        }

        throw new RuntimeException( "Tipo não identificado." );
    }

}
