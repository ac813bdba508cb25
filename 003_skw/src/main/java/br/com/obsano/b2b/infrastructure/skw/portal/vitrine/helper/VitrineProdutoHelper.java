/*
 * Turns a page of table records into showcase products, one product for each record in the order
 * the records arrive. For each record, the first index value is read as the product code, and the
 * matching product entity is loaded. Its sale units are built next, and a context unit is picked
 * from them. The product then gets fixed-field references, flexible fields from the configuration,
 * and a single item for the chosen unit. `setUnidades` runs before `buildItems` because
 * `buildItems` reads the units back through `getUnidades`.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.helper;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoFlex;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoItem;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoReferencia;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.NovoPedidoProdutoPreco;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.NovoPedidoProdutoUnidade;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampo;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineProduto;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo.NovoPedidoProdutoCampoFixoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel.NovoPedidoProdutoCampoFlexSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.helper.NovoPedidoProdutoUnidadeHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VitrineProdutoHelper {
	public static List<VitrineProduto> buildLista(
			TabelaDados<TabelaRegistro> dados,
			NovoPedidoSkwEntity configuracao,
			ProdutoObsanoRepository produtoCodeRepository,
			TabelaRegistroGateway registroTabelaGateway,
			TabelaCampoGateway tabelaCampoGateway) throws Exception {

		final List<VitrineProduto> produtos = new ArrayList<>();
		for (TabelaRegistro dado : dados.getItems()) {

			// Only the first index of the record is used as the product key. A record with no
			// index fails here, and a non-numeric value fails when `new BigDecimal(id)` parses it.
			final String id = dado.getIndices().iterator().next().getValor().toString();

			final ProdutoSkwEntity produtoSkwEntity =
					produtoCodeRepository.findById(
							ProdutoSkwID.with(new BigDecimal(id)));

			final List<NovoPedidoProdutoUnidade> unidades =
					NovoPedidoProdutoUnidadeHelper.buildUnidades(
							produtoSkwEntity,
							configuracao,
							registroTabelaGateway);

			// The context unit is the unit flagged as default, otherwise the first unit, otherwise
			// the product's own default unit; see `buildContextoProduto`.
			final NovoPedidoProdutoContexto novoPedidoProdutoContexto =
					buildContextoProduto(id, produtoSkwEntity.getUnidadePadrao(), unidades, dado);

			final VitrineProduto vitrineProduto = VitrineProduto.from(
					dado,
					produtoSkwEntity.getUnidadePadrao());
			vitrineProduto.setUnidades(unidades);
			vitrineProduto.setReferencias(buildReferencias(configuracao, dado));
			vitrineProduto.setFlexiveis(buildFlexiveis(configuracao, dado, tabelaCampoGateway));
			// This reads the units through the product just built, so it must stay after
			// `setUnidades`, or the item would be built without them.
			vitrineProduto.setItems(buildItems(novoPedidoProdutoContexto, vitrineProduto.getUnidades(), produtoSkwEntity));

			produtos.add(vitrineProduto);
		}

		return produtos;
	}

	/**
	 * Always returns a list holding exactly one item for the product, tied to the unit named in
	 * the context. The item's price is built with every field null, so no price is carried at this
	 * stage.
	 */
	public static List<NovoPedidoProdutoItem> buildItems(NovoPedidoProdutoContexto novoPedidoProdutoContexto,
														 List<NovoPedidoProdutoUnidade> unidades,
														 ProdutoSkwEntity produtoSkwEntity) {
		List<NovoPedidoProdutoItem> items = new ArrayList<>();
		NovoPedidoProdutoUnidade unidade = NovoPedidoProdutoUnidadeHelper.findUnidade(novoPedidoProdutoContexto.getUnidade(), unidades);
		NovoPedidoProdutoPreco preco = NovoPedidoProdutoPreco.from(null, null, null, null, null, null, null, null);
		NovoPedidoProdutoItem item = NovoPedidoProdutoItem.from(produtoSkwEntity.getId().getCodProd().toString(), produtoSkwEntity.getDescricao(), unidade, preco);
		items.add(item);

		return items;
	}

	/**
	 * Follows the order of the configured fixed fields, not the record's field order. For each
	 * fixed field, only the first record value whose mapping equals the field code as text is
	 * kept. Fixed fields with no matching value are left out. For example, field code 12 matches a
	 * record value mapped as "12".
	 */
	private static List<NovoPedidoProdutoReferencia> buildReferencias(NovoPedidoSkwEntity configuracao,
																	  TabelaRegistro dado) {
		final List<NovoPedidoProdutoReferencia> referencias = new ArrayList<>();
		for (NovoPedidoProdutoCampoFixoSkwEntity campoFixo :
				configuracao.getProdutoCamposFixos().getList()) {
			for (TabelaRegistroCampo registro : dado.getValores()) {
				if (registro.getMapeamentoCampo().equals(campoFixo.getCodCampo().toString())) {
					referencias.add(
							NovoPedidoProdutoReferencia.from(
									campoFixo.getId().getReferencia().getType(),
									registro.getValor()));
					break;
				}
			}
		}

		return referencias;
	}

	/**
	 * A missing flexible-field configuration gives an empty list. For each configured flexible
	 * field and each record value mapped to its code, the fields of that field's table are loaded
	 * for the current portal licence. A value is added only when one of those table fields has an
	 * id equal to the mapping, and that field's description becomes the label. The gateway is
	 * queried once per match. The inner loop has no break, so several record values with the same
	 * mapping each add an entry.
	 */
	private static List<NovoPedidoProdutoFlex> buildFlexiveis(NovoPedidoSkwEntity configuracao,
															  TabelaRegistro dado,
															  TabelaCampoGateway tabelaCampoGateway) {
		final List<NovoPedidoProdutoFlex> flexiveis = new ArrayList<>();
		if (configuracao.getProdutoCamposFlexiveis() != null) {
			for (NovoPedidoProdutoCampoFlexSkwEntity campoFlex :
					configuracao.getProdutoCamposFlexiveis().getList()) {
				for (TabelaRegistroCampo registro : dado.getValores()) {
					if (registro.getMapeamentoCampo().equals(campoFlex.getCodCampo().toString())) {
						PortalLicense license = PortalLicense.getCurrent();
						PortalID portalID = license.getPortalID().toIdentifier();
						TabelaID tabelaID = TabelaID.from(portalID, campoFlex.getCodTabela().toString());
						List<TabelaCampo> lstTabelaCampo = tabelaCampoGateway.findByTabelaId(tabelaID);
						for(TabelaCampo tabelaCampo : lstTabelaCampo){
							if(registro.getMapeamentoCampo().equals(tabelaCampo.getId().getId())) {
								flexiveis.add(
										NovoPedidoProdutoFlex.from(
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
	 * The unit falls back to `unidadePadrao` when the list is null or empty, or when no unit is
	 * found. The other values passed are a fixed `BigDecimal.ONE` and two zeros. Example: with
	 * units [CX, UN(default)] the context unit is UN, and with [CX, UN] and no default it is CX.
	 */
	private static NovoPedidoProdutoContexto buildContextoProduto(String id,
																  String unidadePadrao,
																  List<NovoPedidoProdutoUnidade> unidades,
																  TabelaRegistro dado) {

		String unidade = unidadePadrao;
		if (unidades != null && !unidades.isEmpty()) {
			NovoPedidoProdutoUnidade unidadeContexto = getUnidadeContexto(unidadePadrao, unidades);
			unidade = unidadeContexto != null ? unidadeContexto.getId().getId() : unidadePadrao;
		}

		final NovoPedidoProdutoContexto contextoProduto = NovoPedidoProdutoContexto.from(
				id, unidade, BigDecimal.ONE, BigDecimal.ZERO, BigDecimal.ZERO, dado);

		return contextoProduto;
	}

	private static NovoPedidoProdutoUnidade getUnidadeContexto(String unidadePadrao,
										  List<NovoPedidoProdutoUnidade> unidades) {
		try {
			// The argument to `orElse` is evaluated eagerly, so `get(0)` runs even when a default
			// unit exists. Any exception, such as from an empty list or a null element, is caught
			// and yields null, which makes the caller use `unidadePadrao`.
			NovoPedidoProdutoUnidade unidade =
					unidades.stream()
							.filter(u -> u.isPadrao())
							.findFirst()
							.orElse(unidades.get(0));
			return unidade;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
