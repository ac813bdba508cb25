/*
 * Builds a standard order from the portal cart. NovoPedidoB2B produces the header and item models,
 * CentralVendasObsanoB2BHelper creates the note and returns its number, and the note is then
 * reloaded by that number to read its total and build a summary. calcular and salvar run the same
 * steps, including creating the note; salvar also attaches the loaded note record to the result.
 * Each returns a set holding exactly one generated order, and any failure is printed and rethrown
 * as RuntimeException.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.CentralVendasCabecalhoObsanoB2B;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.CentralVendasItemObsanoB2B;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.CentralVendasObsanoB2BHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.helper.NovoPedidoResumoHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NovoPedidoPadrao {

	public static Set<NovoPedidoGerado> calcular(NovoPedidoContexto novoPedidoContexto,
			NovoPedidoSkwEntity configuracao, CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository) {
		final Set<NovoPedidoGerado> pedidoGerados = new HashSet<>();
		try {
			// The header is built first and the items next; the helper receives both before criar
			// creates the note and returns its NUNOTA.
			final NovoPedidoB2B novoPedidoB2B = new NovoPedidoB2B(configuracao, novoPedidoContexto);
			final CentralVendasCabecalhoObsanoB2B cabecalhoObsanoB2B = novoPedidoB2B.buildCabecalho();
			final List<CentralVendasItemObsanoB2B> itemObsanoB2Bs = novoPedidoB2B.buildItems();

			final CentralVendasObsanoB2BHelper b2bHelper = new CentralVendasObsanoB2BHelper();
			b2bHelper.inicializarCabecalho(cabecalhoObsanoB2B);
			b2bHelper.inicializarItems(itemObsanoB2Bs);
			final BigDecimal nuNota = b2bHelper.criar();

			// The note is looked up by a where-clause string; number 1234, for example, gives
			// "NUNOTA = 1234".
			final DynamicVO notaVO = cabecalhoNotaObsanoRepository.findByIdAsDynamicVO("NUNOTA = " + nuNota);

			// Dereferences the cart and its checkout directly, so a context without either fails
			// here with NullPointerException, which is wrapped below.
			pedidoGerados.add(NovoPedidoGerado.from(nuNota.toString(),
					notaVO.asBigDecimal("VLRNOTA"),
					novoPedidoContexto.getCarrinho().getCheckout().getTipoNegociacaoID(),
					novoPedidoContexto.getCarrinho().getCheckout().getEnderecoID(),
					novoPedidoContexto.getCarrinho().getItems(), NovoPedidoResumoHelper.build(notaVO, configuracao)));

			return pedidoGerados;

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	public static Set<NovoPedidoGerado> salvar(NovoPedidoContexto novoPedidoContexto,
			NovoPedidoSkwEntity configuracao, CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository) {
		final Set<NovoPedidoGerado> pedidoGerados = new HashSet<>();
		try {
			final NovoPedidoB2B novoPedidoB2B = new NovoPedidoB2B(configuracao, novoPedidoContexto);
			final CentralVendasCabecalhoObsanoB2B cabecalhoObsanoB2B = novoPedidoB2B.buildCabecalho();
			final List<CentralVendasItemObsanoB2B> itemObsanoB2Bs = novoPedidoB2B.buildItems();

			final CentralVendasObsanoB2BHelper b2bHelper = new CentralVendasObsanoB2BHelper();
			b2bHelper.inicializarCabecalho(cabecalhoObsanoB2B);
			b2bHelper.inicializarItems(itemObsanoB2Bs);
			final BigDecimal nuNota = b2bHelper.criar();

			final DynamicVO notaVO = cabecalhoNotaObsanoRepository.findByIdAsDynamicVO("NUNOTA = " + nuNota);

			NovoPedidoGerado novoPedidoGerado = NovoPedidoGerado.from(nuNota.toString(),
					notaVO.asBigDecimal("VLRNOTA"),
					novoPedidoContexto.getCarrinho().getCheckout().getTipoNegociacaoID(),
					novoPedidoContexto.getCarrinho().getCheckout().getEnderecoID(),
					novoPedidoContexto.getCarrinho().getItems(), NovoPedidoResumoHelper.build(notaVO, configuracao));
			
			// The only difference from calcular: the reloaded note record travels with the result.
			novoPedidoGerado.setVo(notaVO);
			
			pedidoGerados.add(novoPedidoGerado);

			return pedidoGerados;

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

}
