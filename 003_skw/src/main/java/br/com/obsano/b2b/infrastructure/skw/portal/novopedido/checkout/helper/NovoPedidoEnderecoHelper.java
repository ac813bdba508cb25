/*
 * Builds the address choices for a new order. Each table record becomes a `NovoPedidoEndereco`
 * whose references come from the configured fixed fields. When the configuration enables it, the
 * partner's own address is appended last, built from the partner record and its related city,
 * neighbourhood and street records instead of from a table.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.helper;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.NovoPedidoEndereco;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.NovoPedidoEnderecoReferencia;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.types.NovoPedidoEnderecoCampoFixoReferenciaType;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixoSkwEntity;

import io.codetec.persistence.SkwEntitySet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NovoPedidoEnderecoHelper {
  public NovoPedidoEnderecoHelper() {}

  /**
   * The result has one entry per record, in record order. It may have one more for the partner.
   * `parceiroVO` is read only when the configuration enables the partner address.
   */
  public static List<NovoPedidoEndereco> buildLista(
      TabelaDados<TabelaRegistro> dados, NovoPedidoSkwEntity configuracao, DynamicVO parceiroVO) {
    List<NovoPedidoEndereco> enderecos = new ArrayList<>();

    SkwEntitySet<NovoPedidoEnderecoCampoFixoSkwEntity, NovoPedidoEnderecoCampoFixo> camposFixos =
        configuracao.getEnderecoCamposFixos();

    for (TabelaRegistro dado : dados.getItems()) {
      List<NovoPedidoEnderecoReferencia> referencias = new ArrayList<>();

      // Fixed fields are visited in configuration order, so references follow that order, not the
      // record's value order.
      for (NovoPedidoEnderecoCampoFixoSkwEntity campoFixo : camposFixos.getList()) {
        for (TabelaRegistroCampo registro : dado.getValores()) {
          // Matching compares text: a field code of 5 matches a value whose mapping is "5". A
          // fixed field with no matching value adds no reference. That record then simply lacks
          // that reference.
          if (registro.getMapeamentoCampo().equals(campoFixo.getCodCampo().toString())) {
            referencias.add(
                NovoPedidoEnderecoReferencia.from(
                    campoFixo.getId().getReferencia().getType(),
                    registro.getValor()));

            // Stops at the first match, so each fixed field gives at most one reference per record
            // even when mappings repeat.
            break;
          }
        }
      }

      NovoPedidoEndereco novoPedidoEndereco = NovoPedidoEndereco.from(dado, referencias);
      enderecos.add(novoPedidoEndereco);
    }

    // The partner address goes after every table address.
    if (configuracao.getApresentaEnderecoParceiro().asBoolean()) {
      enderecos.add(buildEnderecoParceiro(parceiroVO));
    }

    return enderecos;
  }

  private static NovoPedidoEndereco buildEnderecoParceiro(DynamicVO parceiroVO) {
    // Registro sem origem em tabela: índices com código -2 identificam o endereço do parceiro
    Set<TabelaRegistroIndice> indices = new HashSet<>();
    indices.add(TabelaRegistroIndice.from(1, "CODPARC", BigDecimal.valueOf(2).negate()));
    indices.add(TabelaRegistroIndice.from(2, "CODCONTATO", BigDecimal.valueOf(2).negate()));

    TabelaRegistro endereco = TabelaRegistro.from(indices, null, new HashSet<>());

    return NovoPedidoEndereco.from(endereco, buildReferenciaEnderecoParceiro(parceiroVO));
  }

  /**
   * The references are CEP, city, neighbourhood, street, complement, then number.
   */
  private static List<NovoPedidoEnderecoReferencia> buildReferenciaEnderecoParceiro(
      DynamicVO parceiroVO) {
    List<NovoPedidoEnderecoReferencia> referencias = new ArrayList<>();

    // CEP, complement and number are always added, even when the partner field is empty and the
    // string comes back null.
    referencias.add(
        NovoPedidoEnderecoReferencia.from(
            NovoPedidoEnderecoCampoFixoReferenciaType.CEP, parceiroVO.asString("CEP")));

    // City, neighbourhood and street are added only when the related record exists. Their value is
    // a two-element array of code then name, for example {code, city name}.
    DynamicVO cidadeVO = parceiroVO.asDymamicVO("Cidade");
    if (cidadeVO != null) {
      Object[] dadoCidade =
          new Object[] {cidadeVO.asBigDecimal("CODCID"), cidadeVO.asString("NOMECID")};
      referencias.add(
          NovoPedidoEnderecoReferencia.from(
              NovoPedidoEnderecoCampoFixoReferenciaType.CIDADE, dadoCidade));
    }

    DynamicVO bairroVO = parceiroVO.asDymamicVO("Bairro");
    if (bairroVO != null) {
      Object[] dadoBairro =
          new Object[] {bairroVO.asBigDecimal("CODBAI"), bairroVO.asString("NOMEBAI")};
      referencias.add(
          NovoPedidoEnderecoReferencia.from(
              NovoPedidoEnderecoCampoFixoReferenciaType.BAIRRO, dadoBairro));
    }

    DynamicVO enderecoVO = parceiroVO.asDymamicVO("Endereco");
    if (enderecoVO != null) {
      Object[] dadoEndereco =
          new Object[] {enderecoVO.asBigDecimal("CODEND"), enderecoVO.asString("NOMEEND")};
      referencias.add(
          NovoPedidoEnderecoReferencia.from(
              NovoPedidoEnderecoCampoFixoReferenciaType.LOGRADOURO, dadoEndereco));
    }

    referencias.add(
        NovoPedidoEnderecoReferencia.from(
            NovoPedidoEnderecoCampoFixoReferenciaType.COMPLEMENTO,
            parceiroVO.asString("COMPLEMENTO")));
    referencias.add(
        NovoPedidoEnderecoReferencia.from(
            NovoPedidoEnderecoCampoFixoReferenciaType.NUMERO, parceiroVO.asString("NUMEND")));

    return referencias;
  }
}
