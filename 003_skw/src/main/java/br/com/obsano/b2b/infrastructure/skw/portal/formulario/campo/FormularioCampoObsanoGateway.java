/*
 * Backs form fields and postal-code address lookup against the local address tables. findByID
 * reads a field and resolves its default value through the portal context before building the
 * aggregate, or returns null when the field is absent. getEnderecoByCep asks the postal-code
 * integration API about a CEP, then in one transaction finds or creates the state, city,
 * neighbourhood and street records and their CEP link. It returns the address plus a controls map
 * of the codes used. novoEndereco takes such a controls map with a user-typed neighbourhood and
 * street and finds or creates those records and the CEP link. Each address method opens its own
 * JapeSession and closes it in finally.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.campo.endereco.FormularioCampoEndereco;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.helper.endereco.EnderecoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.helper.endereco.ViaCepResponse;
import br.com.obsano.b2b.infrastructure.skw.portal.helper.PortalParametrosContextoHelper;

import com.sankhya.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class FormularioCampoObsanoGateway implements FormularioCampoGateway {

    private final FormularioCampoObsanoRepository formularioCampoRepository;

    public FormularioCampoObsanoGateway(FormularioCampoObsanoRepository formularioCampoRepository) {
        this.formularioCampoRepository = formularioCampoRepository;
    }

    @Override
    public FormularioCampo findByID(FormularioCampoID id) {
        FormularioCampoSkwID campoFormularioSkwID = FormularioCampoSkwID.from(id);
        FormularioCampoSkwEntity campoFormularioEntity = formularioCampoRepository.findById(campoFormularioSkwID);
		if (campoFormularioEntity == null) {
			return null;
		}
		// The stored default value is replaced on the entity by its context-resolved form, so
		// toAggregate carries the resolved value rather than the raw one.
		String valorPadraoContexto = PortalParametrosContextoHelper.buildContexto(campoFormularioEntity.getValorPadrao());
		campoFormularioEntity.setValorPadrao(valorPadraoContexto);
		return campoFormularioEntity.toAggregate();
    }

	@Override
	public FormularioCampoEndereco getEnderecoByCep(String cep) {
		JapeSession.SessionHandle hnd = null;
		try {
			hnd = JapeSession.open();
			FormularioCampoEndereco endereco = FormularioCampoEndereco.with(cep);
			// The API call runs before the transaction, so its latency and failures happen outside
			// execWithTX.
			ViaCepResponse viaCepResponse = EnderecoHelper.buscaCEP(cep);
			hnd.setCanTimeout(false);
			// A missing API response becomes a RuntimeException, which the outer catch replaces
			// with the generic address error.
			if(viaCepResponse == null)
				throw new RuntimeException("Cep não encontrado na api de integração.");

			// The unique-CEP test uses the CEP returned by the API: "13010000" ends in 000 and
			// counts as unique, while "13010001" does not. For a unique CEP only the state and
			// city are resolved; the neighbourhood and street are skipped.
			boolean cepUnico = viaCepResponse.getCep().endsWith("000");
			endereco.setCepUnico(cepUnico);

			hnd.execWithTX(new JapeSession.TXBlock() {
				@Override
				public void doWithTx() throws Exception {
					// Collects the database codes (CODUF, CODCID, CODBAI, CODEND) that end up on
					// the address as its controls, the same keys novoEndereco reads and fills.
					Map<String, String> controles = new HashMap<>();
					// The branch depends on whether this CEP already has a local row. If not, each
					// record is found by name or created; if so, the rows it points to are
					// compared with the API data.
					DynamicVO cepVO = EnderecoHelper.getCepVO(cep);

					BigDecimal codCid = null;
					BigDecimal codUf = null;
					BigDecimal codBai = null;
					BigDecimal codEnd = null;
					

					//se o cep não estiver cadastrado
					if(cepVO == null) {
						// The state is found by its abbreviation and created from it when absent,
						// so codUf is set on both paths.
						DynamicVO ufVO = EnderecoHelper.getUfBySiglaVO(viaCepResponse.getUf());
						if(ufVO == null) {
							DynamicVO savedUfVO = EnderecoHelper.saveUf(viaCepResponse.getUf());
							codUf = savedUfVO.asBigDecimal("CODUF");
						}else {
							codUf = ufVO.asBigDecimal("CODUF");
						}
						endereco.setUf(viaCepResponse.getUf());
						controles.put("CODUF", codUf.toString());


						// The city lookup is scoped by state code, so a city with the same name in
						// another state gets its own row.
						DynamicVO cidadeVO = EnderecoHelper.getCidadeByNomeAndUFVO(viaCepResponse.getLocalidade(),codUf);
						if(cidadeVO == null) {
							DynamicVO savedCidadeVO = EnderecoHelper.saveCidade(viaCepResponse.getLocalidade(), codUf);
							codCid =  savedCidadeVO.asBigDecimal("CODCID");
						}else {
							codCid = cidadeVO.asBigDecimal("CODCID");
						}
						endereco.setLocalidade(viaCepResponse.getLocalidade());
						controles.put("CODCID", codCid.toString());

						// Only non-unique CEPs get a neighbourhood, street and CEP row here; a
						// unique CEP that is not registered stays without a local CEP row.
						if(!cepUnico) {
							System.out.println("Bairro correios: "+ viaCepResponse.getBairro());
							// The lookup uses the accent-stripped upper-case name, e.g. "Jardim
							// América" as "JARDIM AMERICA", but a new row is saved with the API's
							// own spelling.
							String nomeApi = EnderecoHelper.removerAcentos(viaCepResponse.getBairro()).toUpperCase();
							DynamicVO bairroVO = EnderecoHelper.getBairroByNomeVO(nomeApi);
							if(bairroVO == null) {
								System.out.println("Cadastrando o Bairro:"+ viaCepResponse.getBairro());
								DynamicVO savedBairroVO = EnderecoHelper.saveBairro(viaCepResponse.getBairro());
								codBai = savedBairroVO.asBigDecimal("CODBAI");
							}else {
								codBai = bairroVO.asBigDecimal("CODBAI");
							}
							endereco.setBairro(viaCepResponse.getBairro());
							controles.put("CODBAI", codBai.toString());

							// separarLogradouro splits the street text into type and name; the
							// name is accent-stripped for the lookup but saved as received.
							EnderecoHelper.Logradouro logradouro = EnderecoHelper.separarLogradouro(viaCepResponse.getLogradouro());
							String nomeLogradouroApi = EnderecoHelper.removerAcentos(logradouro.getNome());
							DynamicVO enderecoVO = EnderecoHelper.getEnderecoByTipoAndNomeVO(logradouro.getTipo(), nomeLogradouroApi);

							if(enderecoVO == null) {
								DynamicVO savedEnderecoVO = EnderecoHelper.saveEndereco(logradouro.getTipo(), logradouro.getNome());
								codEnd = savedEnderecoVO.asBigDecimal("CODEND");
							} else {
								codEnd = enderecoVO.asBigDecimal("CODEND");
							}
							endereco.setLogradouro(viaCepResponse.getLogradouro());
							controles.put("CODEND", codEnd.toString());

							// Links the CEP to the city, street and neighbourhood codes just
							// resolved.
							EnderecoHelper.saveCep(cep, codCid, codEnd, codBai);
						}
						// Optional API fields that are null become empty strings on the address.
						endereco.setDdd(StringUtils.getNullAsEmpty(viaCepResponse.getDdd()))
								.setComplemento(StringUtils.getNullAsEmpty(viaCepResponse.getComplemento()))
								.setGia(StringUtils.getNullAsEmpty(viaCepResponse.getGia()))
								.setIbge(StringUtils.getNullAsEmpty(viaCepResponse.getIbge()))
								.setSiafi(StringUtils.getNullAsEmpty(viaCepResponse.getSiafi()));
						endereco.setControle(controles);
					}else { //se o cep estiver cadastrado
						// For a registered CEP, the city comes from the CEP row and is checked
						// against the API name.
						codCid = cepVO.asBigDecimal("CODCID");
						DynamicVO cidadeVO = EnderecoHelper.getCidadeVO(codCid);

						boolean alterouCidade = false;

						if(cidadeVO != null) {
							// The state code is taken from the city's UF column.
							codUf = cidadeVO.asBigDecimal("UF");
							// Both names are accent-stripped and upper-cased, and only the stored
							// one is trimmed, so "São Paulo " in the table equals "Sao Paulo" from
							// the API.
							String nomeBanco = EnderecoHelper.removerAcentos(StringUtils.getNullAsEmpty(cidadeVO.asString("NOMECID"))).toUpperCase().trim();
							String nomeApi = EnderecoHelper.removerAcentos(StringUtils.getNullAsEmpty(viaCepResponse.getLocalidade())).toUpperCase();


							if(!nomeApi.equalsIgnoreCase(nomeBanco)) {

								// On a name mismatch a new city row is created under the same
								// state instead of editing the old one, and the flag marks the CEP
								// for relinking.
								DynamicVO savedCidadeVO = EnderecoHelper.saveCidade(viaCepResponse.getLocalidade(), codUf);
								codCid =  savedCidadeVO.asBigDecimal("CODCID");
								alterouCidade = true;
							}
							endereco.setUf(viaCepResponse.getUf());
							controles.put("CODUF", codUf.toString());
						}else {
							// If the CEP's city code no longer resolves, the state is found or
							// created by abbreviation and a new city is always saved.
							DynamicVO ufVO = EnderecoHelper.getUfBySiglaVO(viaCepResponse.getUf());
							if(ufVO == null) {
								DynamicVO savedUfVO = EnderecoHelper.saveUf(viaCepResponse.getUf());
								codUf = savedUfVO.asBigDecimal("CODUF");
							}else {
								codUf = ufVO.asBigDecimal("CODUF");
							}
							endereco.setUf(viaCepResponse.getUf());
							controles.put("CODUF", codUf.toString());
							DynamicVO savedCidadeVO = EnderecoHelper.saveCidade(viaCepResponse.getLocalidade(), codUf);
							codCid =  savedCidadeVO.asBigDecimal("CODCID");
							alterouCidade = true;
						}
						endereco.setLocalidade(viaCepResponse.getLocalidade());
						controles.put("CODCID", codCid.toString());


						boolean alterouBairro = false;
						boolean alterouEndereco = false;
						if(!cepUnico) {
							// The neighbourhood follows the same rule as the city: the linked
							// row's normalised name is compared with the API name, and a new row
							// is created on a mismatch or when the row is absent.
							codBai = cepVO.asBigDecimal("CODBAI");

							DynamicVO bairroVO = EnderecoHelper.getBairroVO(codBai);

							if(bairroVO != null) {

								String nomeBanco = EnderecoHelper.removerAcentos(StringUtils.getNullAsEmpty(bairroVO.asString("NOMEBAI"))).toUpperCase().trim();
								String nomeApi = EnderecoHelper.removerAcentos(StringUtils.getNullAsEmpty(viaCepResponse.getBairro())).toUpperCase();


								if(!nomeApi.equalsIgnoreCase(nomeBanco)) {
									DynamicVO savedBairroVO = EnderecoHelper.saveBairro(viaCepResponse.getBairro());
									codBai = savedBairroVO.asBigDecimal("CODBAI");
									alterouBairro = true;
								}
							}else {

								DynamicVO savedBairroVO = EnderecoHelper.saveBairro(viaCepResponse.getBairro());
								codBai = savedBairroVO.asBigDecimal("CODBAI");
								alterouBairro = true;
							}
							endereco.setBairro(viaCepResponse.getBairro());
							controles.put("CODBAI", codBai.toString());

							codEnd = cepVO.asBigDecimal("CODEND");
							DynamicVO enderecoVO = EnderecoHelper.getEnderecoVO(codEnd);
							EnderecoHelper.Logradouro logradouro = EnderecoHelper.separarLogradouro(viaCepResponse.getLogradouro());

							if(enderecoVO != null) {
								String nomeBanco = EnderecoHelper.removerAcentos(StringUtils.getNullAsEmpty(enderecoVO.asString("NOMEEND"))).toUpperCase().trim();
								String nomeApi = EnderecoHelper.removerAcentos(logradouro.getNome()).toUpperCase();


								// A new street is created when the name differs, as for the
								// neighbourhood. The type is stored cut to 8 characters, so it is
								// not compared.
								if(!nomeApi.equalsIgnoreCase(nomeBanco)) {
									DynamicVO savedEnderecoVO = EnderecoHelper.saveEndereco(logradouro.getTipo(), logradouro.getNome());
									codEnd = savedEnderecoVO.asBigDecimal("CODEND");
									alterouEndereco = true;
								}
							} else {
								// A street code that no longer resolves gets a new street row, as
								// with the neighbourhood.
								DynamicVO savedEnderecoVO = EnderecoHelper.saveEndereco(logradouro.getTipo(), logradouro.getNome());
								codEnd = savedEnderecoVO.asBigDecimal("CODEND");
								alterouEndereco = true;
							}

							endereco.setLogradouro(viaCepResponse.getLogradouro());
							controles.put("CODEND", codEnd.toString());
						}

						// The CEP row is saved again only when a linked city, neighbourhood or
						// street was replaced; for a unique CEP, codEnd and codBai stay null in
						// that call.
						if(alterouCidade || alterouBairro || alterouEndereco) {
							EnderecoHelper.saveCep(cep, codCid, codEnd, codBai);
						}
						endereco.setDdd(StringUtils.getNullAsEmpty(viaCepResponse.getDdd()))
								.setComplemento(StringUtils.getNullAsEmpty(viaCepResponse.getComplemento()))
								.setGia(StringUtils.getNullAsEmpty(viaCepResponse.getGia()))
								.setIbge(StringUtils.getNullAsEmpty(viaCepResponse.getIbge()))
								.setSiafi(StringUtils.getNullAsEmpty(viaCepResponse.getSiafi()));
						endereco.setControle(controles);
					}
					
				}

			});
			return endereco;
		}catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Não foi possível buscar dados de endereço para o CEP informado.");
		} finally{
			JapeSession.close(hnd);
		}
	}

	@Override
	public Map<String, String> novoEndereco(String cep, Map<String, String> controles, String bairro, String endereco) {

		JapeSession.SessionHandle hnd = null;
		try {
			hnd = JapeSession.open();
			hnd.setCanTimeout(false);
			hnd.execWithTX(new JapeSession.TXBlock() {
				@Override
				public void doWithTx() throws Exception {
					// CODCID is the city code that getEnderecoByCep puts in its controls map; a
					// map without it is rejected before any write.
					if(controles != null && !controles.containsKey("CODCID"))
						throw new RuntimeException("Controle de cidade não informado.");

					BigDecimal codCid = BigDecimalUtils.buildByString(controles.get("CODCID"));
					EnderecoHelper.Logradouro logradouro = EnderecoHelper.separarLogradouro(endereco);

					BigDecimal codEnd = null;
					// Here the street lookup uses the name exactly as split, without the accent
					// stripping applied in getEnderecoByCep.
					DynamicVO enderecoVO = EnderecoHelper.getEnderecoByTipoAndNomeVO(logradouro.getTipo(), logradouro.getNome());
					if(enderecoVO == null) {
						DynamicVO savedEnderecoVO = EnderecoHelper.saveEndereco(logradouro.getTipo(), logradouro.getNome());
						codEnd = savedEnderecoVO.asBigDecimal("CODEND");
					} else {
						codEnd = enderecoVO.asBigDecimal("CODEND");
					}
					// The caller's map is updated in place and also returned, so it ends up
					// holding CODEND and CODBAI alongside CODCID.
					controles.put("CODEND", codEnd.toString());

					BigDecimal codBai = null;
					// The neighbourhood is looked up and saved with the text exactly as the caller
					// gave it.
					DynamicVO bairroVO = EnderecoHelper.getBairroByNomeVO(bairro);
					if(bairroVO == null) {
						DynamicVO savedBairroVO = EnderecoHelper.saveBairro(bairro);
						codBai = savedBairroVO.asBigDecimal("CODBAI");
					}else {
						codBai = bairroVO.asBigDecimal("CODBAI");
					}
					controles.put("CODBAI", codBai.toString());

					// A CEP row with the same city, street and neighbourhood is reused, so
					// repeating the call with the same input adds no row.
					DynamicVO foundedCepVO = EnderecoHelper.getCepVOByCidadeEnderecoBairro(cep, codCid, codEnd, codBai);
					if(foundedCepVO == null) { //verificar se o registro já não foi criado
						EnderecoHelper.saveCep(cep, codCid, codEnd, codBai);
					}
				}
			});
			return controles;
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike getEnderecoByCep, the original message is appended to the error.
			throw new RuntimeException("Erro ao salvar endereço:"+  e.getMessage());
		} finally {
			JapeSession.close(hnd);
		}
	}

}
