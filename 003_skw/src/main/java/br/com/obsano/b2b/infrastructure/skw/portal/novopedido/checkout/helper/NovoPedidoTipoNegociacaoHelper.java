package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.helper;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacao;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacaoReferencia;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixo;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixoSkwEntity;

import io.codetec.persistence.SkwEntitySet;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the negotiation-type choices for a new order from table records. Each record's values are
 * matched to the configured fixed fields by field code, and the matches become typed references on
 * one `NovoPedidoTipoNegociacao` per record. It follows the same matching as the address helper,
 * without any extra appended entry.
 */
public class NovoPedidoTipoNegociacaoHelper {
  public NovoPedidoTipoNegociacaoHelper() {}

  /**
   * The output has exactly one entry per record, in record order. No entries are added beyond the
   * records.
   */
  public static List<NovoPedidoTipoNegociacao> buildLista(
      TabelaDados<TabelaRegistro> dados, NovoPedidoSkwEntity configuracao) {
    List<NovoPedidoTipoNegociacao> negociacoes = new ArrayList<>();

    SkwEntitySet<NovoPedidoTipoNegociacaoCampoFixoSkwEntity, NovoPedidoTipoNegociacaoCampoFixo>
        camposFixos = configuracao.getTipoNegociacaoCamposFixos();

    for (TabelaRegistro dado : dados.getItems()) {
      List<NovoPedidoTipoNegociacaoReferencia> referencias = new ArrayList<>();

      // References follow the configuration's fixed-field order. A field whose code matches no
      // value in the record is simply left out.
      for (NovoPedidoTipoNegociacaoCampoFixoSkwEntity campoFixo : camposFixos.getList()) {
        for (TabelaRegistroCampo registro : dado.getValores()) {
          // The numeric field code is compared as text with the value's mapping, so code 3 matches
          // mapping "3".
          if (registro.getMapeamentoCampo().equals(campoFixo.getCodCampo().toString())) {
            referencias.add(
                NovoPedidoTipoNegociacaoReferencia.from(
                    campoFixo.getId()
                        .getReferencia()
                        .getType(),
                    registro.getValor()));

            // Only the first matching value is used for each fixed field, so each field gives at
            // most one reference per record.
            break;
          }
        }
      }

      NovoPedidoTipoNegociacao novoPedidoTipoNegociacao = NovoPedidoTipoNegociacao.from(dado, referencias);
      negociacoes.add(novoPedidoTipoNegociacao);
    }

    return negociacoes;
  }
}
