/*
 * Turns a search-type form field into the list of records a user can pick from. It also prepares a
 * form's search fields. buildRegistrosPesquisa loads every record of the field's table in the
 * field's portal. It walks each record's cells and matches them by mapping name against the
 * field's key, description, image and five search columns. extractValue turns a raw cell value
 * into text, taking one element of an array value. buildImagem combines the cell, the record's
 * indices and the table's instance into an image output. The table itself is loaded only when an
 * image column is configured.
 */
package br.com.obsano.b2b.application.formulario.helper;

import br.com.obsano.b2b.application.formulario.retrieve.get.CampoImagemOutput;
import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioCampoPesquisaRegistroOutput;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoType;
import br.com.obsano.b2b.domain.portal.tabela.Tabela;
import br.com.obsano.b2b.domain.portal.tabela.TabelaGateway;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CampoPesquisaHelper {

    private CampoPesquisaHelper() {
    }

    /**
     * Rebuilds the form's field set into a new HashSet. For each PESQUISA field it calls with,
     * passing the field's own five search columns. It then replaces the form's fields with the new
     * set and returns the same form object.
     */
    public static Formulario resolvePesquisa(Formulario formulario) {
        Set<FormularioCampo> formularioCampos = new HashSet<>();
        for (FormularioCampo formularioCampo : formulario.getCampos()) {
            // Enum compareTo is zero only for the same constant. A field whose type is null throws
            // here.
            if (FormularioCampoType.PESQUISA.compareTo(formularioCampo.getTipo()) == 0)
                formularioCampo.with(formularioCampo.getCampoPesq1(),
                        formularioCampo.getCampoPesq2(),
                        formularioCampo.getCampoPesq3(),
                        formularioCampo.getCampoPesq4(),
                        formularioCampo.getCampoPesq5());
            formularioCampos.add(formularioCampo);
        }
        formulario.setCampos(formularioCampos);
        return formulario;
    }

    public static Set<FormularioCampoPesquisaRegistroOutput> buildRegistrosPesquisa(
            FormularioCampo formularioCampo,
            TabelaGateway tabelaGateway,
            TabelaRegistroGateway tabelaRegistroGateway) {

        // Equal outputs from different records count once, because this is a HashSet.
        Set<FormularioCampoPesquisaRegistroOutput> pesquisa = new HashSet<>();

        // The portal comes from the owning form.
        PortalID portalID = formularioCampo.getId().getFormularioID().getPortalID();
        // The table ID is rebuilt with the form's portal and the ID value stored on the field.
        // This ties the lookup to the field's own portal.
        TabelaID tabelaID = TabelaID.from(portalID, formularioCampo.getTabelaID().getId());
        // Only the table ID is set in the context; the other arguments are passed as null and
        // false.
        TabelaDados tabelaDados = tabelaRegistroGateway.findAll(TabelaContexto.from(
                tabelaID, null, null, null, null, null, false));

        // The column checks are worked out once per call rather than once per cell.
        boolean existeImagem = formularioCampo.getImagemPesq() != null;
        boolean existeCampoPesquisa1 = formularioCampo.getCampoPesq1() != null;
        boolean existeCampoPesquisa2 = formularioCampo.getCampoPesq2() != null;
        boolean existeCampoPesquisa3 = formularioCampo.getCampoPesq3() != null;
        boolean existeCampoPesquisa4 = formularioCampo.getCampoPesq4() != null;
        boolean existeCampoPesquisa5 = formularioCampo.getCampoPesq5() != null;

        // The table is only needed by buildImagem, so it is fetched only when an image column
        // exists.
        Tabela tabela = existeImagem ? tabelaGateway.findByID(tabelaID) : null;

        // With no data, the loop is skipped and an empty set is returned.
        if (tabelaDados != null) {
            List<TabelaRegistro> registros = tabelaDados.getItems();

            for (TabelaRegistro registro : registros) {
                String valor = null;
                String descricao = null;
                CampoImagemOutput imagem = null;
                String campoPesq1 = null;
                String campoPesq2 = null;
                String campoPesq3 = null;
                String campoPesq4 = null;
                String campoPesq5 = null;

                // Description and key are tested on their own, so one cell can fill both. A later
                // cell with the same mapping overwrites an earlier value. Both columns must be
                // non-null, or equals throws.
                for (TabelaRegistroCampo registroCampo : registro.getValores()) {
                    boolean isCampoDescricao = formularioCampo
                            .getCampoDescricao().equals(registroCampo.getMapeamentoCampo());
                    if (isCampoDescricao)
                        descricao = extractValue(registroCampo.getValor());

                    boolean isCampoChave = formularioCampo
                            .getCampoChave().equals(registroCampo.getMapeamentoCampo());
                    if (isCampoChave)
                        valor = extractValue(registroCampo.getValor());

                    // A cell that matches the image column is never used for a search column.
                    // Element 0 of an array value is read. For example, {"true", …} builds an
                    // image, while "false" or a missing element leaves imagem null.
                    if (existeImagem && registroCampo.getMapeamentoCampo().equals(formularioCampo.getImagemPesq())) {
                        String valorImagem = extractValue(registroCampo.getValor(), true);
                        if (valorImagem != null && "true".equals(valorImagem))
                            imagem = buildImagem(tabela, registro, registroCampo);
                    } else {
                        // The chain stops at the first match, checked from 1 to 5. If search
                        // columns 1 and 2 name the same column, only campoPesq1 is filled.
                        if (existeCampoPesquisa1 && registroCampo.getMapeamentoCampo().equals(formularioCampo.getCampoPesq1())) {
                            campoPesq1 = extractValue(registroCampo.getValor());
                        } else if (existeCampoPesquisa2 && registroCampo.getMapeamentoCampo().equals(formularioCampo.getCampoPesq2())) {
                            campoPesq2 = extractValue(registroCampo.getValor());
                        } else if (existeCampoPesquisa3 && registroCampo.getMapeamentoCampo().equals(formularioCampo.getCampoPesq3())) {
                            campoPesq3 = extractValue(registroCampo.getValor());
                        } else if (existeCampoPesquisa4 && registroCampo.getMapeamentoCampo().equals(formularioCampo.getCampoPesq4())) {
                            campoPesq4 = extractValue(registroCampo.getValor());
                        } else if (existeCampoPesquisa5 && registroCampo.getMapeamentoCampo().equals(formularioCampo.getCampoPesq5())) {
                            campoPesq5 = extractValue(registroCampo.getValor());
                        }
                    }
                }

                // Any column that no cell matched stays null in the output.
                FormularioCampoPesquisaRegistroOutput output = FormularioCampoPesquisaRegistroOutput.with(
                        valor, descricao, imagem, campoPesq1, campoPesq2, campoPesq3, campoPesq4, campoPesq5);
                pesquisa.add(output);
            }
        }

        return pesquisa;
    }

    /**
     * Non-image columns read element 1 of an array value.
     */
    private static String extractValue(final Object obj) {
        return extractValue(obj, false);
    }

    /**
     * A null value gives null, and a non-array value gives its toString. An array gives element 1,
     * or element 0 for images. For example, {"7", "Loja"} gives "Loja" normally and "7" as an
     * image flag.
     */
    private static String extractValue(final Object obj, boolean isImage) {
        // If the array is too short or the chosen element is null, the exception is swallowed. The
        // result is then null.
        try {
            if (obj == null)
                return null;
            if (obj instanceof Object[]) {
                Object[] objs = (Object[]) obj;
                if (isImage)
                    return objs[0].toString();
                return objs[1].toString();
            }
        } catch (Exception e) {
            // no usable element
            return null;
        }

        return obj.toString();
    }

    /**
     * The tabela is set here, because this is only reached when an image column is configured, and
     * that is also when the table was fetched.
     */
    private static CampoImagemOutput buildImagem(Tabela tabela, TabelaRegistro registro, TabelaRegistroCampo registroCampo) {
        return CampoImagemOutput.with(
                registroCampo.getNomeCampo(),
                registro.getIndices(),
                tabela.getInstancia());
    }

}
