/*
 * Holds a product's registration data as an aggregate root keyed by ProdutoCadastroID. The with
 * factory sets every scalar field and flag at once, while the kit component list is left null and
 * must be attached later through setComponentesKit. Grade and kit settings are independent flag
 * and configuration ID pairs, and nothing here checks that a configuration ID is present when its
 * flag is true. Apart from the component list, no field can change after construction.
 */
package br.com.obsano.b2b.domain.portal.produto;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.produto.componentes.ProdutoComponenteKit;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;
import java.util.List;

public class ProdutoCadastro extends AggregateRoot<ProdutoCadastroID> {
    
    private String descricao;
    
    private String unidadePadrao;
    
    private String localEstoque;
    
    /**
     * Kept as text rather than a number, so any caller doing arithmetic must parse it first.
     */
    private String quantidadeMultipla;
    
    private String categoriaID;
    
    private String categoriaDescricao;
    
    /**
     * Read through isGrade(), which shares this field's name; the same pattern holds for isKit.
     */
    private boolean isGrade;
    
    private String configuracaoGradeID;
    
    private BigDecimal decimaisParaValor;
    
    private boolean isKit;
    
    private String configuracaoKitID;
    
    private boolean somaPrecoComponentesKit;
    
    private boolean utilizaPrecoPersonalzadoComponenteKit;
    
    /**
     * Null after with; only setComponentesKit fills it, storing the given list by reference.
     */
    private List<ProdutoComponenteKit> componentesKit;

    private ProdutoCadastro(ProdutoCadastroID produtoCadastroID, String descricao, String unidadePadrao, String localEstoque,
    		String quantidadeMultipla, String categoriaID, String categoriaDescricao, boolean isGrade, String configuracaoGradeID,
    		BigDecimal decimaisParaValor, boolean isKit, String configuracaoKitID, boolean somaPrecoComponentesKit, boolean utilizaPrecoPersonalzadoComponenteKit) {
        // The ID goes only to the superclass constructor; this class keeps no field of its own for
        // it.
        super(produtoCadastroID);
        this.descricao = descricao;
        this.unidadePadrao = unidadePadrao;
        this.localEstoque = localEstoque;
        this.quantidadeMultipla = quantidadeMultipla;
        this.categoriaID = categoriaID;
        this.categoriaDescricao = categoriaDescricao;
        this.isGrade = isGrade;
        this.configuracaoGradeID = configuracaoGradeID;
        this.decimaisParaValor = decimaisParaValor;
        this.isKit = isKit;
        this.configuracaoKitID = configuracaoKitID;
        this.somaPrecoComponentesKit = somaPrecoComponentesKit;
        this.utilizaPrecoPersonalzadoComponenteKit = utilizaPrecoPersonalzadoComponenteKit;
    }
    
    /**
     * Argument order mirrors the constructor. Runs of adjacent String and boolean parameters mean
     * a swap compiles silently; passing isKit and somaPrecoComponentesKit in each other's place,
     * for example, is not detected.
     */
    public static ProdutoCadastro with(ProdutoCadastroID produtoCadastroID, String descricao, String unidadePadrao, String localEstoque,
    		String quantidadeMultipla, String categoriaID, String categoriaDescricao, boolean isGrade, String configuracaoGradeID
    		, BigDecimal decimaisParaValor,  boolean isKit, String configuracaoKitID, boolean somaPrecoComponentesKit, boolean utilizaPrecoPersonalzadoComponenteKit) {
        return new ProdutoCadastro(produtoCadastroID, descricao, unidadePadrao, localEstoque, quantidadeMultipla, categoriaID, categoriaDescricao, isGrade,
        		configuracaoGradeID, decimaisParaValor, isKit, configuracaoKitID, somaPrecoComponentesKit, utilizaPrecoPersonalzadoComponenteKit);
    }

    @Override
    public void validate(ValidationHandler handler) {
        
    }

	public String getDescricao() {
		return descricao;
	}

	public String getUnidadePadrao() {
		return unidadePadrao;
	}

	public String getLocalEstoque() {
		return localEstoque;
	}

	public String getQuantidadeMultipla() {
		return quantidadeMultipla;
	}

	public String getCategoriaID() {
		return categoriaID;
	}

	public String getCategoriaDescricao() {
		return categoriaDescricao;
	}

	public boolean isGrade() {
		return isGrade;
	}

	public String getConfiguracaoGradeID() {
		return configuracaoGradeID;
	}

	public BigDecimal getDecimaisParaValor() {
		return decimaisParaValor;
	}

	/**
	 * Returns null until setComponentesKit has been called.
	 */
	public List<ProdutoComponenteKit> getComponentesKit() {
		return componentesKit;
	}

	/**
	 * Replaces any earlier list; passing null returns the product to its initial state.
	 */
	public void setComponentesKit(List<ProdutoComponenteKit> componentesKit) {
		this.componentesKit = componentesKit;
	}

	public boolean isKit() {
		return isKit;
	}

	public String getConfiguracaoKitID() {
		return configuracaoKitID;
	}

	public boolean isSomaPrecoComponentesKit() {
		return somaPrecoComponentesKit;
	}

	public boolean isUtilizaPrecoPersonalzadoComponenteKit() {
		return utilizaPrecoPersonalzadoComponenteKit;
	}
	
	
}
