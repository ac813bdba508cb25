/*
 * Holds one summary line of a saved order, fixed once the with factory returns because there are
 * no setters. valor is typed Object, so readers must cast it themselves. mascara and grupo travel
 * with it for the consumer to use, and ordem is kept as a BigDecimal.
 */
package br.com.obsano.b2b.domain.portal.pedido.salvar;

import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoID;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoMascaraType;

import java.math.BigDecimal;

public class SalvarPedidoResumo {
    
    private NovoPedidoResumoID id;
    
    private String descricao;
    
    private TabelaCampoMascaraType mascara;
    
    /**
     * Any type may be stored; nothing here checks it against mascara.
     */
    private Object valor;
    
    private String grupo;
    
    private BigDecimal ordem;

    private SalvarPedidoResumo(NovoPedidoResumoID id, String descricao, TabelaCampoMascaraType mascara, Object valor, String grupo, BigDecimal ordem) {
        this.id = id;
        this.descricao = descricao;
        this.mascara = mascara;
        this.valor = valor;
        this.grupo = grupo;
        this.ordem = ordem;
    }
    
    /**
     * Passes each argument straight through; null for any of them is accepted and returned as null
     * by its getter.
     */
    public static SalvarPedidoResumo with(NovoPedidoResumoID id, String descricao, TabelaCampoMascaraType mascara, Object valor, String grupo, BigDecimal ordem) {
        return new SalvarPedidoResumo(id, descricao, mascara, valor, grupo, ordem);
    }

	public NovoPedidoResumoID getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}

	public TabelaCampoMascaraType getMascara() {
		return mascara;
	}

	public Object getValor() {
		return valor;
	}

	public String getGrupo() {
		return grupo;
	}

	public BigDecimal getOrdem() {
		return ordem;
	}
    
    
}
