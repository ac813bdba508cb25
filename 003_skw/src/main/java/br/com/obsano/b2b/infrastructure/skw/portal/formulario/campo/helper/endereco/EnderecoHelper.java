/*
 * Finds or creates the rows behind a Brazilian postal address (CEP, state, city, neighbourhood and
 * street) through Jape DAOs, and fetches CEP data as JSON over HTTP. Each lookup builds a
 * where-clause string: text values have their single quotes doubled, numeric codes are inlined,
 * and the clause goes to findOne or findByPK. Each save method clamps or defaults its text,
 * creates a row and turns any failure into a RuntimeException with a fixed message. saveCidade and
 * saveCep store the numeric codes of the rows they refer to. The only shared state is the
 * sigla-to-state map that saveUf reads.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.helper.endereco;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;

import com.google.gson.Gson;
import com.sankhya.util.StringUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, and the only state is the map filled in the static block, so the class
 * is never instantiated.
 */
public class EnderecoHelper {

    /**
     * Returns the parsed body for a CEP, or null when the status is not 200 or any exception
     * occurs, such as a network failure or malformed JSON.
     */
    public static ViaCepResponse buscaCEP(String cep) {
        try {
            // The CEP is appended unencoded, so "01001000" gives base + "/ws/01001000/json/". A
            // trailing slash on the property value would produce a double slash.
            String apiUrl = System.getProperty("b2b.cep.url", "http://viacep.com.br") + "/ws/" + cep + "/json/";
            URL url = new URL(apiUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // Decoding as UTF-8 keeps accented city and street names intact.
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String inputLine;
                StringBuilder response = new StringBuilder();

                try {
                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }
                } finally {
                    // Closing in finally releases the stream and connection even when reading
                    // fails. The body is already buffered, so parsing needs neither.
                    in.close();
                    connection.disconnect();
                }

                // Processar a resposta JSON
                Gson gson = new Gson();
                // Gson fills fields by name, ignores unknown JSON keys and leaves absent ones
                // null. An empty body yields a null result.
                ViaCepResponse viaCepResponse = gson.fromJson(response.toString(), ViaCepResponse.class);

                return viaCepResponse;
            } else {
                // Non-200 statuses are only logged to stdout and then fall through to the null
                // return.
                System.out.println("Erro na requisição. Código de resposta: " + responseCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null; // Em caso de erro ou se algo inesperado acontecer
    }

    public static DynamicVO getCepVO(String cep) throws Exception {
        JapeWrapper cepDAO = JapeFactory.dao("CEP");
        // Doubling quotes keeps the literal valid, so 01001000 becomes CEP = '01001000'.
        return cepDAO.findOne("CEP = :CEP".replace(":CEP", "'" + cep.replace("'", "''") + "'"));
    }

    /**
     * Matches on all four columns, so the same CEP linked to another city, street or neighbourhood
     * is not returned. A null code throws NullPointerException before the query runs.
     */
    public static DynamicVO getCepVOByCidadeEnderecoBairro(String cep, BigDecimal codCid, BigDecimal codEnd, BigDecimal codBai) throws Exception {
        JapeWrapper cepDAO = JapeFactory.dao("CEP");
        String query = "CEP = :CEP AND CODCID = :CIDADE AND CODEND = :END AND CODBAI = :BAIRRO"
                .replace(":CEP", "'" + cep.replace("'", "''") + "'")
                .replace(":CIDADE", codCid.toString())
                .replace(":END", codEnd.toString())
                .replace(":BAIRRO", codBai.toString());
        return cepDAO.findOne(query);
    }

    /**
     * Any failure, including one from save, is printed and replaced by a RuntimeException that
     * names the CEP. The original exception is only printed.
     */
    public static DynamicVO saveCep(String cep, BigDecimal codCid, BigDecimal codEnd, BigDecimal codBai) {
        try {
            JapeWrapper cepDAO = JapeFactory.dao("CEP");

            DynamicVO save = cepDAO.create().set("CEP", cep)
                    .set("CODCID", codCid)
                    .set("CODEND", codEnd)
                    .set("CODBAI", codBai)
                    .save();

            return save;

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Ocorreu um erro ao criar novo cep: " + cep + ".");
        }
    }

    public static DynamicVO getUfBySiglaVO(String uf) throws Exception {
        JapeWrapper ufDAO = JapeFactory.dao("UnidadeFederativa");
        // Here the quotes sit in the template, so only the escaped sigla is inserted: SP gives UF
        // = 'SP'.
        return ufDAO.findOne("UF = ':UF'".replace(":UF", uf.replace("'", "''")));
    }

    /**
     * Accepts only the 27 keys in SIGLAS_PARA_ESTADO, compared case-sensitively, and stores the
     * mapped state name as DESCRICAO.
     */
    public static DynamicVO saveUf(String sigla) {
        try {

            String nomeEstado = null;
            if (SIGLAS_PARA_ESTADO.containsKey(sigla)) {
                nomeEstado = SIGLAS_PARA_ESTADO.get(sigla);
            } else {
                // The catch below catches this too, so callers see the generic creation message
                // instead.
                throw new RuntimeException("Unidade Federativa não identificada.");
            }

            JapeWrapper ufDAO = JapeFactory.dao("UnidadeFederativa");
            DynamicVO save = ufDAO.create().set("UF", sigla)
                    .set("DESCRICAO", nomeEstado)
                    .save();

            return save;

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Ocorreu um erro ao criar nova unidade federativa.");
        }
    }

    public static DynamicVO getCidadeVO(BigDecimal codCid) throws Exception {
        JapeWrapper cidadeDAO = JapeFactory.dao("Cidade");
        return cidadeDAO.findByPK(codCid);
    }

    public static DynamicVO saveCidade(String nome, BigDecimal codUf) {
        try {
            // Null becomes empty, and a 25-character name keeps only its first 20 characters.
            // Unlike saveBairro, the result is not trimmed.
            nome = StringUtils.getNullAsEmpty(nome);
            if (nome.length() > 20) {
                nome = nome.substring(0, 20);
            }

            JapeWrapper cidadeDAO = JapeFactory.dao("Cidade");
            DynamicVO save = cidadeDAO.create().set("NOMECID", nome)
                    .set("UF", codUf)
                    .save();

            return save;

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Ocorreu um erro ao criar nova cidade.");
        }
    }

    public static DynamicVO getCidadeByNomeAndUFVO(String nome, BigDecimal codUF) throws Exception {
        JapeWrapper cidadeDAO = JapeFactory.dao("Cidade");
        // Both sides are uppercased, then acute accents and cedilla are folded, so "maceió"
        // matches MACEIO. Marks such as tilde or circumflex stay. No wildcards are added, so LIKE
        // acts as equality unless nome contains % or _.
        String query = "TRANSLATE(UPPER(NOMECID), 'áéíóúçÁÉÍÓÚÇ', 'aeioucAEIOUC') LIKE TRANSLATE(UPPER(':CIDADE'), 'áéíóúçÁÉÍÓÚÇ', 'aeioucAEIOUC') AND UF = :UF"
                .replace(":CIDADE", nome.replace("'", "''"))
                .replace(":UF", codUF.toString());
        return cidadeDAO.findOne(query);
    }

    public static DynamicVO getBairroVO(BigDecimal codBai) throws Exception {
        JapeWrapper bairroDAO = JapeFactory.dao("Bairro");
        return bairroDAO.findByPK(codBai);
    }

    public static DynamicVO getBairroByNomeVO(String nome) throws Exception {
        JapeWrapper bairroDAO = JapeFactory.dao("Bairro");
        // Uses the same folding as the city lookup, but nothing ties the match to a city or CEP.
        String query = "TRANSLATE(UPPER(NOMEBAI), 'áéíóúçÁÉÍÓÚÇ', 'aeioucAEIOUC') LIKE TRANSLATE(UPPER(':BAIRRO'), 'áéíóúçÁÉÍÓÚÇ', 'aeioucAEIOUC')"
                .replace(":BAIRRO", nome.replace("'", "''"));
        return bairroDAO.findOne(query);
    }

    public static DynamicVO saveBairro(String nome) {
        try {
            nome = StringUtils.getNullAsEmpty(nome);
            if (nome.length() > 20) {
                nome = nome.substring(0, 20);
            }
            // Trimming after the 20-character cut can leave fewer than 20 characters when the cut
            // ends on a space.
            nome = nome.trim();

            JapeWrapper bairroDAO = JapeFactory.dao("Bairro");
            DynamicVO save = bairroDAO.create().set("NOMEBAI", nome).save();

            return save;

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Ocorreu um erro ao criar novo bairro.");
        }
    }

    public static DynamicVO getEnderecoVO(BigDecimal codEnd) throws Exception {
        JapeWrapper enderecoDAO = JapeFactory.dao("Endereco");
        return enderecoDAO.findByPK(codEnd);
    }

    /**
     * Type and name must both match after the same accent folding the city lookup uses.
     */
    public static DynamicVO getEnderecoByTipoAndNomeVO(String tipo, String nome) throws Exception {
        JapeWrapper enderecoDAO = JapeFactory.dao("Endereco");
        return enderecoDAO.findOne("TRANSLATE(UPPER(TIPO), 'áéíóúçÁÉÍÓÚÇ', 'aeioucAEIOUC') like TRANSLATE(UPPER(':TIPO'), 'áéíóúçÁÉÍÓÚÇ', 'aeioucAEIOUC') AND TRANSLATE(UPPER(NOMEEND), 'áéíóúçÁÉÍÓÚÇ', 'aeioucAEIOUC') like TRANSLATE(UPPER(':END'), 'áéíóúçÁÉÍÓÚÇ', 'aeioucAEIOUC')"
                .replace(":TIPO", tipo.replace("'", "''"))
                .replace(":END", nome.replace("'", "''")));
    }

    /**
     * NFD splits "ã" into "a" plus a combining tilde, and the regex drops such marks, so "São
     * Paulo" becomes "Sao Paulo". A null input throws.
     */
    public static String removerAcentos(String input) {
        //removendo acentos
        String regex = "\\p{InCombiningDiacriticalMarks}+";
        String decomposed = java.text.Normalizer.normalize(input, java.text.Normalizer.Form.NFD);
        return decomposed.replaceAll(regex, "");
    }

    public static DynamicVO saveEndereco(String tipo, String nome) {
        try {
            tipo = StringUtils.getNullAsEmpty(tipo);
            // The cut comes before the trim: "Loteamento" is stored as "Loteamen", while the
            // 8-letter "Travessa" is kept whole.
            if (tipo.length() > 8) {
                tipo = tipo.substring(0, 8);
            }
            tipo = tipo.trim();

            nome = StringUtils.getNullAsEmpty(nome);
            // The name limit is 60 characters, applied in the same order of cut first, then trim.
            if (nome.length() > 60) {
                nome = nome.substring(0, 60);
            }
            nome = nome.trim();

            JapeWrapper enderecoDAO = JapeFactory.dao("Endereco");
            DynamicVO save = enderecoDAO.create().set("TIPO", tipo).set("NOMEEND", nome).save();

            return save;

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Ocorreu um erro ao criar novo endereço.");
        }
    }

    /**
     * Splits a leading street type from the name, so "Rua das Flores" gives "Rua" and "das
     * Flores". Matching is a case-sensitive prefix check in array order with no word boundary. The
     * first entry that matches wins, so Viaduto is checked before Via. With no match, the type is
     * empty and the name is the whole input. A null input throws.
     */
    public static Logradouro separarLogradouro(String logradouro) {
        // Longer types must come before the types they start with. Lagoa precedes Lago for the
        // same reason given for Viaduto.
        String[] tiposDeLogradouro = {
                "Acesso", "Aeroporto", "Alameda", "Área", "Avenida", "Campo", "Chácara",
                "Colônia", "Condomínio", "Conjunto", "Distrito", "Esplanada", "Estação",
                "Estrada", "Favela", "Fazenda", "Feira", "Jardim", "Ladeira", "Lagoa",
                "Lago", "Largo", "Loteamento", "Morro", "Núcleo", "Parque", "Passarela",
                "Pátio", "Praça", "Quadra", "Recanto", "Residencial", "Rodovia", "Rua",
                "Setor", "Sítio", "Travessa", "Trecho", "Trevo", "Vale", "Vereda", "Viaduto",
                "Via", "Viela", "Vila"
        };

        String tipo = "";
        String nome = logradouro;

        for (String tipoPossivel : tiposDeLogradouro) {
            // Accented entries such as Área do not match unaccented input like "Area Verde".
            // Leading spaces in the input make every check fail, so the whole string becomes the
            // name.
            if (logradouro.startsWith(tipoPossivel)) {
                tipo = tipoPossivel;
                // Only the remainder is trimmed. "Vilarejo Sol" would give type Vila and name
                // "rejo Sol".
                nome = logradouro.substring(tipoPossivel.length()).trim();
                break;
            }
        }

        return Logradouro.with(tipo, nome);
    }

    /**
     * Value pair created only through with. It has no setters and no validation, so empty or null
     * parts pass through as given.
     */
    public static class Logradouro {
        private String tipo;
        private String nome;

        private Logradouro(String tipo, String nome) {
            this.tipo = tipo;
            this.nome = nome;
        }

        public static Logradouro with(String tipo, String nome) {
            return new Logradouro(tipo, nome);
        }

        public String getTipo() {
            return tipo;
        }

        public String getNome() {
            return nome;
        }

    }

    /**
     * Keyed by uppercase two-letter sigla. It is filled once in the static block and read only by
     * saveUf.
     */
    private static final Map<String, String> SIGLAS_PARA_ESTADO = new HashMap<String, String>();

    static {
        SIGLAS_PARA_ESTADO.put("AC", "Acre");
        SIGLAS_PARA_ESTADO.put("AL", "Alagoas");
        SIGLAS_PARA_ESTADO.put("AP", "Amapá");
        SIGLAS_PARA_ESTADO.put("AM", "Amazonas");
        SIGLAS_PARA_ESTADO.put("BA", "Bahia");
        SIGLAS_PARA_ESTADO.put("CE", "Ceará");
        SIGLAS_PARA_ESTADO.put("DF", "Distrito Federal");
        SIGLAS_PARA_ESTADO.put("ES", "Espírito Santo");
        SIGLAS_PARA_ESTADO.put("GO", "Goiás");
        SIGLAS_PARA_ESTADO.put("MA", "Maranhão");
        SIGLAS_PARA_ESTADO.put("MT", "Mato Grosso");
        SIGLAS_PARA_ESTADO.put("MS", "Mato Grosso do Sul");
        SIGLAS_PARA_ESTADO.put("MG", "Minas Gerais");
        SIGLAS_PARA_ESTADO.put("PA", "Pará");
        SIGLAS_PARA_ESTADO.put("PB", "Paraíba");
        SIGLAS_PARA_ESTADO.put("PR", "Paraná");
        SIGLAS_PARA_ESTADO.put("PE", "Pernambuco");
        SIGLAS_PARA_ESTADO.put("PI", "Piauí");
        SIGLAS_PARA_ESTADO.put("RJ", "Rio de Janeiro");
        SIGLAS_PARA_ESTADO.put("RN", "Rio Grande do Norte");
        SIGLAS_PARA_ESTADO.put("RS", "Rio Grande do Sul");
        SIGLAS_PARA_ESTADO.put("RO", "Rondônia");
        SIGLAS_PARA_ESTADO.put("RR", "Roraima");
        SIGLAS_PARA_ESTADO.put("SC", "Santa Catarina");
        SIGLAS_PARA_ESTADO.put("SP", "São Paulo");
        SIGLAS_PARA_ESTADO.put("SE", "Sergipe");
        SIGLAS_PARA_ESTADO.put("TO", "Tocantins");
    }

}
