/*
 * Turns each record of a new-order product listing into a NovoPedidoProduto that carries units,
 * price, stock balance, location, reference and flexible fields, order items and a favourite flag.
 * buildLista resolves the pricing, location and stock strategies from the configuration once. For
 * each record it then loads the product by its first index value, builds its units through
 * NovoPedidoProdutoUnidadeHelper, and creates a per-product context whose unit and location feed
 * the price and stock calls. Order matters: the location is stored on the context before pricing
 * and stock run, and buildItems reads the context unit, the price result and the units already set
 * on the product.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.helper;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProduto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoFlex;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoItem;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoReferencia;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.NovoPedidoProdutoUnidade;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampo;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo.NovoPedidoProdutoCampoFixoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel.NovoPedidoProdutoCampoFlexSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque.NovoPedidoProdutoEstoque;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque.NovoPedidoProdutoEstoqueTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local.NovoPedidoProdutoLocalTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.NovoPedidoProdutoCalculo;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.NovoPedidoProdutoPrecoTemplate;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NovoPedidoProdutoHelper {

	/**
	 * Returns one product per record, in the order of dados.getItems(). Any exception from the
	 * repository, the strategies or the gateways propagates and aborts the whole list.
	 */
	public static List<NovoPedidoProduto> buildLista(NovoPedidoContexto novoPedidoContexto,
													 TabelaDados<TabelaRegistro> dados,
													 NovoPedidoSkwEntity configuracao,
													 ProdutoObsanoRepository produtoCodeRepository,
													 TabelaRegistroGateway registroTabelaGateway,
													 TabelaCampoGateway tabelaCampoGateway,
													 Set<TabelaArgumentoContexto> argumentoContextos) throws Exception {

		List<NovoPedidoProduto> produtos = new ArrayList<>();
		NovoPedidoProdutoPrecoTemplate precificacao = configuracao.getPrecificacaoSkwType().getTipoPrecificacao(novoPedidoContexto, configuracao);
		NovoPedidoProdutoLocalTemplate local = configuracao.getLocalSkwType().getLocal(novoPedidoContexto, configuracao);
		NovoPedidoProdutoEstoqueTemplate estoque = NovoPedidoProdutoEstoque.getTipoEstoque(novoPedidoContexto, configuracao);
		for (TabelaRegistro dado : dados.getItems()) {
			// The product code is the value of the record's first index. A record with no index
			// throws NoSuchElementException, and a non-numeric value makes new BigDecimal throw
			// NumberFormatException.
			String id = dado.getIndices().iterator().next().getValor().toString();
			ProdutoSkwEntity produtoSkwEntity = produtoCodeRepository.findById(ProdutoSkwID.with(new BigDecimal(id)));
			// Unit loading never throws here, because the unit helper returns an empty list on
			// error. With an empty list the context falls back to the product's default unit.
			List<NovoPedidoProdutoUnidade> unidades = NovoPedidoProdutoUnidadeHelper.buildUnidades(produtoSkwEntity, configuracao, registroTabelaGateway, argumentoContextos);
			NovoPedidoProdutoContexto novoPedidoProdutoContexto = buildContextoProduto(id, produtoSkwEntity.getUnidadePadrao(), unidades, dado);
			// The location is written into the context before calculaPreco and findEstoque, which
			// both receive that context. buildItems also copies it onto the fallback item.
			BigDecimal codLocal = local.buscaLocal(novoPedidoProdutoContexto, produtoSkwEntity);
			novoPedidoProdutoContexto.setLocal(codLocal);
			NovoPedidoProdutoCalculo calculo = precificacao.calculaPreco(novoPedidoProdutoContexto, produtoSkwEntity);
			BigDecimal saldo = estoque.findEstoque(novoPedidoProdutoContexto, produtoSkwEntity);
			NovoPedidoProduto novoPedidoProduto = NovoPedidoProduto.from(
					dado, calculo.getPreco(), saldo,
					produtoSkwEntity.getUnidadePadrao());
			novoPedidoProduto.setUnidades(unidades);
			novoPedidoProduto.setReferencias(buildReferencias(configuracao, dado));
			novoPedidoProduto.setFlexiveis(buildFlexiveis(configuracao, dado, tabelaCampoGateway));
			// Reads the units back from the product, so setUnidades must run before this line.
			novoPedidoProduto.setItems(buildItems(novoPedidoProdutoContexto, calculo, novoPedidoProduto.getUnidades(), produtoSkwEntity));
			novoPedidoProduto.setFavorito(produtoCodeRepository.isProdutoFavorito(produtoSkwEntity.getId().getCodProd()));
			produtos.add(novoPedidoProduto);
		}
		return produtos;
	}
	
	/**
	 * If the pricing result already holds items, they are returned as they are. Otherwise a single
	 * item is built from the product code, description, context unit and price, with the price tag
	 * and the context location. findUnidade returns null when the context unit is not in the list,
	 * and that null unit is passed on to the item.
	 */
	public static List<NovoPedidoProdutoItem> buildItems(NovoPedidoProdutoContexto novoPedidoProdutoContexto, 
														 NovoPedidoProdutoCalculo calculo,
														 List<NovoPedidoProdutoUnidade> unidades,
														 ProdutoSkwEntity produtoSkwEntity){
		List<NovoPedidoProdutoItem> items = new ArrayList<>();
		NovoPedidoProdutoUnidade unidade = NovoPedidoProdutoUnidadeHelper.findUnidade(novoPedidoProdutoContexto.getUnidade(), unidades);
		if (calculo.getItems() != null && !calculo.getItems().isEmpty()) {
			return calculo.getItems();
		}
		NovoPedidoProdutoItem item = NovoPedidoProdutoItem.from(produtoSkwEntity.getId().getCodProd().toString(), produtoSkwEntity.getDescricao(), unidade, calculo.getPreco());
		item.setTag(calculo.getTag());
		item.setLocal(novoPedidoProdutoContexto.getLocal());
		items.add(item);
		return items;
	}

	/**
	 * For each fixed field, in configuration order, the first record value whose mapping equals
	 * the field code becomes a reference of that field's type. Fields with no matching value are
	 * skipped, so the result can have fewer entries than the configuration.
	 */
	private static List<NovoPedidoProdutoReferencia> buildReferencias(NovoPedidoSkwEntity configuracao, TabelaRegistro dado) {
		List<NovoPedidoProdutoReferencia> referencias = new ArrayList<>();
		for(NovoPedidoProdutoCampoFixoSkwEntity campoFixo : configuracao.getProdutoCamposFixos().getList()){
			for(TabelaRegistroCampo registro : dado.getValores()){
				if(registro.getMapeamentoCampo().equals(campoFixo.getCodCampo().toString())){
					referencias.add(NovoPedidoProdutoReferencia.from(
							campoFixo.getId().getReferencia().getType(),
							registro.getValor()));
					break;
				}
			}
		}
		return referencias;
	}

	/**
	 * A null flexible-field configuration gives an empty list. For every record value matching a
	 * flexible field, the field definitions of that field's table are loaded to supply a
	 * description.
	 */
	private static List<NovoPedidoProdutoFlex> buildFlexiveis(NovoPedidoSkwEntity configuracao, TabelaRegistro dado, TabelaCampoGateway tabelaCampoGateway) {
		List<NovoPedidoProdutoFlex> flexiveis = new ArrayList<>();
		if(configuracao.getProdutoCamposFlexiveis() != null){
			for(NovoPedidoProdutoCampoFlexSkwEntity campoFlex : configuracao.getProdutoCamposFlexiveis().getList()){
				for (TabelaRegistroCampo registro : dado.getValores()) {
					if(registro.getMapeamentoCampo().equals(campoFlex.getCodCampo().toString())){
						// The portal is taken from the current authentication rather than from the
						// configuration.
						PortalAuthenticacao auth 		= PortalAuthenticacao.getCurrent();
						PortalID portalID 				= auth.getPortalID().toIdentifier();
						TabelaID tabelaID 				= TabelaID.from(portalID, campoFlex.getCodTabela().toString());
						// The table's field list is fetched again for each matching record value,
						// which means one gateway call per match.
						List<TabelaCampo> lstTabelaCampo = tabelaCampoGateway.findByTabelaId(tabelaID);

						for (TabelaCampo tabelaCampo : lstTabelaCampo){
							// A value is added only when its mapping also equals a field id of
							// that table. The break keeps it to one entry per record value and
							// flexible field.
							if(registro.getMapeamentoCampo().equals(tabelaCampo.getId().getId())){
								flexiveis.add(NovoPedidoProdutoFlex.from(
										registro.getMapeamentoCampo(),
										tabelaCampo.getDescricao(),
										registro.getValor(),
										campoFlex.getOrdem()));
								break;
							}
						}
					}
				}
			}
		}
		return flexiveis;
	}

	/**
	 * Chooses the working unit in this order: the unit flagged as default, then the first unit,
	 * then the product's default unit. For example, [CX, UN(default)] gives UN, [CX, PC] with no
	 * flag gives CX, and an empty list gives unidadePadrao. The context is then created with the
	 * constants ONE, ZERO and ZERO.
	 */
	private static NovoPedidoProdutoContexto buildContextoProduto(String id,
																  String unidadePadrao,
																  List<NovoPedidoProdutoUnidade> unidades,
																  TabelaRegistro dado) {
		String unidade = unidadePadrao;
		if(unidades != null && !unidades.isEmpty()){
			NovoPedidoProdutoUnidade unidadeContexto = getUnidadeContexto(unidadePadrao, unidades);
			unidade = unidadeContexto != null? unidadeContexto.getId().getId() : unidadePadrao;
		}
		NovoPedidoProdutoContexto contextoProduto = NovoPedidoProdutoContexto.from(
				id,
				unidade,
				BigDecimal.ONE, BigDecimal.ZERO, BigDecimal.ZERO, dado);
		return contextoProduto;
	}

	/**
	 * orElse evaluates unidades.get(0) eagerly, which is fine because the caller only calls this
	 * for a non-empty list. Any exception is printed and null is returned, and the caller then
	 * uses the default unit.
	 */
	private static NovoPedidoProdutoUnidade getUnidadeContexto(String unidadePadrao, List<NovoPedidoProdutoUnidade> unidades) {
		try {
			NovoPedidoProdutoUnidade unidade = unidades.stream()
					.filter(NovoPedidoProdutoUnidade::isPadrao)
					.findFirst()
					.orElse(unidades.get(0));
			return unidade;
		} catch (Exception e){
			e.printStackTrace();
			return null;
		}
	}

}
