/*
 * Translates between the one-letter selection codes stored for an action and the domain
 * TabelaAcaoSelecaoType values. The three options are built once in the static block. of(String)
 * matches codes ignoring case, so "u" and "U" both give the single-record option, and
 * of(TabelaAcaoSelecaoType) matches by domain type. Either lookup throws a RuntimeException when
 * nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.types;

import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoSelecaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class TabelaAcaoSelecaoSkwType extends OptionList<TabelaAcaoSelecaoType> {

    /**
     * HashSet iteration order is unspecified, but each code and each type appears only once, so
     * the order never changes which option a lookup returns.
     */
    private static final Set<TabelaAcaoSelecaoSkwType> OPTIONS;
    static {
        OPTIONS = new HashSet<>();
        OPTIONS.add( new TabelaAcaoSelecaoSkwType( "U", "Único registro", TabelaAcaoSelecaoType.UNICA ) );
        OPTIONS.add( new TabelaAcaoSelecaoSkwType( "M", "Múltiplos registros", TabelaAcaoSelecaoType.MULTIPLA ) );
        OPTIONS.add( new TabelaAcaoSelecaoSkwType( "N", "Nenhum", TabelaAcaoSelecaoType.NENHUM ) );
    }

    public TabelaAcaoSelecaoSkwType( String value, String description, TabelaAcaoSelecaoType type ) {
        super( value, description, type );
    }

    /**
     * A null value matches nothing, because equalsIgnoreCase returns false for null, so it ends in
     * the exception below.
     */
    public static TabelaAcaoSelecaoSkwType of( String value ) {
        for( TabelaAcaoSelecaoSkwType optionValue : OPTIONS ) {
            if( optionValue.getValue().equalsIgnoreCase( value ) ) return optionValue;
        }

        throw new RuntimeException( "Tipo não identificado." );
    }

    public static TabelaAcaoSelecaoSkwType of( TabelaAcaoSelecaoType type ) {
        for( TabelaAcaoSelecaoSkwType optionValue : OPTIONS ) {
            if( optionValue.getType().equals( type ) ) return optionValue;
        }

        throw new RuntimeException( "Tipo não identificado." );
    }

}
