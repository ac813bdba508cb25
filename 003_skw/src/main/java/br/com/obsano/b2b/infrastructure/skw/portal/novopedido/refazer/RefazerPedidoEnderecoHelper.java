/*
 * Produces the delivery address for an order from one of two sources chosen by the contact code:
 * the partner record's own address fields, or rows of table data whose cells are matched against
 * the fixed address fields configured on the order. In both cases the result pairs a table row
 * with a list of typed references, through NovoPedidoEndereco.from.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.refazer;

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

import com.sankhya.util.CollectionUtils;

import io.codetec.persistence.SkwEntitySet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds only static helpers; the private constructor keeps it from being instantiated.
 */
public class RefazerPedidoEnderecoHelper {

    private RefazerPedidoEnderecoHelper() {

    }

    /**
     * codContato must not be null, since compareTo is called on it. Zero or a negative code, e.g.
     * 0, takes the partner's own address; a positive code builds one address per row of dados and
     * keeps only the first. If dados has no rows, the address made from null, null on the first
     * line is returned.
     */
    public static NovoPedidoEndereco buildEndereco(NovoPedidoSkwEntity configuracao, TabelaDados<TabelaRegistro> dados, DynamicVO parceiroVO, BigDecimal codContato) {
        NovoPedidoEndereco endereco = NovoPedidoEndereco.from(null, null);
        if (codContato.compareTo(BigDecimal.ZERO) <= 0) {
            endereco = buildEnderecoParceiro(parceiroVO);
        } else {
            List<NovoPedidoEndereco> enderecos = buildLista(dados, configuracao, parceiroVO);
            if (CollectionUtils.isNotEmpty(enderecos)) {
                endereco = enderecos.get(0);
            }
        }
        return endereco;
    }

    /**
     * For each row, walks the configured fixed fields in list order and takes the first cell whose
     * mapping equals the field's code as text, e.g. field code 12 matches a cell mapped "12". A
     * field with no matching cell adds no reference, so a row's list can be shorter than the field
     * list.
     */
    private static List<NovoPedidoEndereco> buildLista(TabelaDados<TabelaRegistro> dados, NovoPedidoSkwEntity configuracao, DynamicVO parceiroVO) {
        List<NovoPedidoEndereco> enderecos = new ArrayList<>();
        SkwEntitySet<NovoPedidoEnderecoCampoFixoSkwEntity, NovoPedidoEnderecoCampoFixo> camposFixos = configuracao.getEnderecoCamposFixos();
        for (TabelaRegistro dado : dados.getItems()) {
            List<NovoPedidoEnderecoReferencia> referencias = new ArrayList<>();
            for (NovoPedidoEnderecoCampoFixoSkwEntity campoFixo : camposFixos.getList()) {
                for (TabelaRegistroCampo registro : dado.getValores()) {
                    if (registro.getMapeamentoCampo().equals(campoFixo.getCodCampo().toString())) {
                        referencias.add(NovoPedidoEnderecoReferencia.from(campoFixo.getId().getReferencia().getType(), registro.getValor()));
                        break;
                    }
                }
            }
            NovoPedidoEndereco novoPedidoEndereco = NovoPedidoEndereco.from(dado, referencias);
            enderecos.add(novoPedidoEndereco);
        }
        return enderecos;
    }

    /**
     * Builds a synthetic row keyed by CODPARC at index 1 and CODCONTATO at index 2 set to zero,
     * matching the zero-or-negative contact code that led here, with no second value and an empty
     * field set.
     */
    private static NovoPedidoEndereco buildEnderecoParceiro(DynamicVO parceiroVO) {
        Set<TabelaRegistroIndice> indices = new HashSet<>();
        indices.add(TabelaRegistroIndice.from(1, "CODPARC", parceiroVO.asBigDecimal("CODPARC")));
        indices.add(TabelaRegistroIndice.from(2, "CODCONTATO", BigDecimal.ZERO));

        TabelaRegistro endereco = TabelaRegistro.from(indices, null, new HashSet<>());
        return NovoPedidoEndereco.from(endereco, buildReferenciaEnderecoParceiro(parceiroVO));
    }

    /**
     * CEP, COMPLEMENTO and NUMERO references are always added, even when the partner field is
     * null; CIDADE, BAIRRO and LOGRADOURO are added only when the linked record is present, each
     * as a two-element array holding the code first and then the name.
     */
    private static List<NovoPedidoEnderecoReferencia> buildReferenciaEnderecoParceiro(DynamicVO parceiroVO) {
        List<NovoPedidoEnderecoReferencia> referencias = new ArrayList<>();
        referencias.add(NovoPedidoEnderecoReferencia.from(NovoPedidoEnderecoCampoFixoReferenciaType.CEP, parceiroVO.asString("CEP")));
        DynamicVO cidadeVO = parceiroVO.asDymamicVO("Cidade");
        if (cidadeVO != null) {
            Object[] dadoCidade = new Object[]{cidadeVO.asBigDecimal("CODCID"), cidadeVO.asString("NOMECID")};
            referencias.add(NovoPedidoEnderecoReferencia.from(NovoPedidoEnderecoCampoFixoReferenciaType.CIDADE, dadoCidade));
        }
        DynamicVO bairroVO = parceiroVO.asDymamicVO("Bairro");
        if (bairroVO != null) {
            Object[] dadoBairro = new Object[]{bairroVO.asBigDecimal("CODBAI"), bairroVO.asString("NOMEBAI")};
            referencias.add(NovoPedidoEnderecoReferencia.from(NovoPedidoEnderecoCampoFixoReferenciaType.BAIRRO, dadoBairro));
        }
        DynamicVO enderecoVO = parceiroVO.asDymamicVO("Endereco");
        if (enderecoVO != null) {
            Object[] dadoEndereco = new Object[]{enderecoVO.asBigDecimal("CODEND"), enderecoVO.asString("NOMEEND")};
            referencias.add(NovoPedidoEnderecoReferencia.from(NovoPedidoEnderecoCampoFixoReferenciaType.LOGRADOURO, dadoEndereco));
        }
        referencias.add(NovoPedidoEnderecoReferencia.from(NovoPedidoEnderecoCampoFixoReferenciaType.COMPLEMENTO, parceiroVO.asString("COMPLEMENTO")));
        referencias.add(NovoPedidoEnderecoReferencia.from(NovoPedidoEnderecoCampoFixoReferenciaType.NUMERO, parceiroVO.asString("NUMEND")));
        return referencias;
    }
}
