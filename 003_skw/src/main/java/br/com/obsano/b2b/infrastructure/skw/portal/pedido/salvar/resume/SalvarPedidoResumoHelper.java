/*
 * Builds summary entries for an order: for each summary field listed in the configuration it
 * extracts a value from the order's DynamicVO using the field's type and name. It stores that
 * value with the field's id, description, mask, group and ordem.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.salvar.resume;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoResumo;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.helper.ExtrairValorVOHelper;

import java.util.HashSet;
import java.util.Set;

public class SalvarPedidoResumoHelper {
    public static Set<SalvarPedidoResumo> build(NovoPedido configuracao, DynamicVO pedidoSkwVO) {
        // A HashSet keeps no order, so the configuration's sequence is lost; each entry carries
        // its grupo and ordem values instead.
        Set<SalvarPedidoResumo> dados = new HashSet<>();
        configuracao.getResumo().stream().forEach(resumo -> {
          Object valor = ExtrairValorVOHelper.extrairtValor(
                  resumo.getTipoCampo(), pedidoSkwVO, resumo.getNomeCampo()
          );
          dados.add(SalvarPedidoResumo.with(
                  resumo.getId(),
                  resumo.getDescricao(),
                  resumo.getMascara(),
                  valor,
                  resumo.getGrupo(),
                  resumo.getOrdem()
          ));
        });
        return dados;
    }
}
