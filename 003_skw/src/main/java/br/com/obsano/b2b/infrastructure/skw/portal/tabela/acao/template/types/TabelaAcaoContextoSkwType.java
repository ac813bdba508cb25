/*
 * Maps each action kind to the template subclass that performs it, and builds that subclass by
 * reflection. getAcao looks up the mapped class's public constructor that takes a
 * TabelaAcaoSkwEntity and invokes it with the given configuration, so every mapped class needs
 * such a constructor. The result is cast unchecked to the caller's type parameter. Because of
 * erasure, a wrong expected type surfaces as a ClassCastException where the caller uses the value,
 * not inside getAcao.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.template.types;

import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.FinanceiroImpressaoBoletoAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.FinanceiroImpressaoNFSeAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.FinanceiroImpressaoNotaAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.FinanceiroXmlNFSeAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.FinanceiroXmlNotaAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.custom.TabelaCustomAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.template.TabelaAcaoTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.template.TabelaAcaoTemplateInterface;

import java.lang.reflect.Constructor;

public enum TabelaAcaoContextoSkwType implements TabelaAcaoTemplateInterface {

    /**
     * A new action kind needs a constant here that names a TabelaAcaoTemplate subclass.
     */
    CUSTOM( TabelaCustomAcao.class ),

    PARCEIRO_FINANCEIRO_BOLETO( FinanceiroImpressaoBoletoAcao.class ),
    PARCEIRO_FINANCEIRO_NOTA( FinanceiroImpressaoNotaAcao.class ),
    PARCEIRO_FINANCEIRO_XML( FinanceiroXmlNotaAcao.class ),

    PARCEIRO_FINANCEIRO_NFSE( FinanceiroImpressaoNFSeAcao.class ),
    PARCEIRO_FINANCEIRO_XML_NFSE( FinanceiroXmlNFSeAcao.class ),

    ;

    /**
     * Set once per constant when the enum is initialised, and read on every getAcao call.
     */
    private Class<? extends TabelaAcaoTemplate> classAcao;

    TabelaAcaoContextoSkwType( Class<? extends TabelaAcaoTemplate> classAcao ) {
        this.classAcao = classAcao;
    }

    @Override
    public <T extends TabelaAcaoTemplate> T getAcao( TabelaAcaoSkwEntity configuracao ) {
        try {
            // getConstructor only sees public constructors, so a class whose (TabelaAcaoSkwEntity)
            // constructor is not public ends in the IllegalStateException below.
            Constructor constructor = classAcao.getConstructor( TabelaAcaoSkwEntity.class );
            // A new instance is created on every call, and nothing is cached between calls.
            return (T) constructor.newInstance( configuracao );

        } catch( Exception e ) {
            // Any reflective step that throws, including the action's own constructor, is
            // reported to the caller together with the mapped class name.
            throw new IllegalStateException( "Cannot create action " + classAcao.getName(), e );
        }
    }

}
