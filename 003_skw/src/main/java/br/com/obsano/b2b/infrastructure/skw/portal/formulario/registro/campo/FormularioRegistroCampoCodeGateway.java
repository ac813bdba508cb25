/*
 * Loads the stored field values of one form registro and turns them into domain
 * FormularioRegistroCampo objects. findCamposRegistro turns the registro ID into a criteria on the
 * portal, form and registro columns, and the repository returns the matching rows.
 * buildCamposRegistros then works out each row's type from which value column is filled, reads the
 * value through that type and converts the row to its aggregate. Rows with no filled column are
 * dropped.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo;

import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.helper.FormularioCampoTipoEnum;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FormularioRegistroCampoCodeGateway implements FormularioRegistroCampoGateway {

    private final FormularioRegistroCampoObsanoRepository campoRegistroFormularioRepository;
    private final FormularioCampoObsanoRepository campoFormularioRepository;

    public FormularioRegistroCampoCodeGateway(FormularioRegistroCampoObsanoRepository campoRegistroFormularioRepository, FormularioCampoObsanoRepository campoFormularioRepository) {
        this.campoRegistroFormularioRepository = campoRegistroFormularioRepository;
        this.campoFormularioRepository = campoFormularioRepository;
    }

    @Override
    public List<FormularioRegistroCampo> findCamposRegistro(FormularioRegistroID registroID) {
        BigDecimal codPortal = BigDecimalUtil.valueOf(registroID.getFormularioID().getPortalID().getValue());
        BigDecimal codForm = BigDecimalUtil.valueOf(registroID.getFormularioID().getId());
        BigDecimal codRegistro = BigDecimalUtil.valueOf(registroID.getId());
        
        // Filters on only the first three of the five key columns, so every campo row of the
        // registro comes back whatever its CODCFR and CONTROLE; portal 1, form 2 and registro 3
        // give a criteria like CODCGP = 1 AND CODFRM = 2 AND CODRFR = 3.
        String criteria = "CODCGP = " + codPortal + " AND CODFRM = " + codForm + " AND CODRFR = " + codRegistro;

        List<FormularioRegistroCampoSkwEntity> camposRegistro = campoRegistroFormularioRepository.findByCriteria(criteria);
        return buildCamposRegistros(camposRegistro);
    }

    private List<FormularioRegistroCampo> buildCamposRegistros(List<FormularioRegistroCampoSkwEntity> camposRegistros) {
        List<FormularioRegistroCampo> registrosFormulario = new ArrayList<>();
        // When the repository returns no rows, the caller gets an empty list.
        if(CollectionUtils.isNotEmpty(camposRegistros)) {
            for(FormularioRegistroCampoSkwEntity registroCampoSkw : camposRegistros) {
                final FormularioCampoTipoEnum campoTipo = buscaTipoCampoRegistro(registroCampoSkw);
                // A row with every value column null has no type and is skipped, so the result can
                // hold fewer entries than rows read.
                if(campoTipo == null) continue;
                // The row is rebuilt with its type set because toAggregate reads the value through
                // getTipo, which the loaded row does not have; the rebuild also lets the type
                // write the value back into its column.
                registrosFormulario.add(FormularioRegistroCampoSkwEntity.with(registroCampoSkw.getId(), campoTipo.getValor(registroCampoSkw), campoTipo).toAggregate());
            }
        }
        return registrosFormulario;
    }

    /**
     * The type comes from the first non-null column in this fixed order, so a row with both TEXTO
     * and NUMERO_INTEIRO filled is read as TEXT.
     */
    private FormularioCampoTipoEnum buscaTipoCampoRegistro(FormularioRegistroCampoSkwEntity campoSkw) {
        if(campoSkw.getTextoCurto() != null) {
            return FormularioCampoTipoEnum.TEXT;
        }
        if(campoSkw.getTextoLongo() != null) return FormularioCampoTipoEnum.CLOB;
        if(campoSkw.getNumeroInteiro() != null) return FormularioCampoTipoEnum.INTEGER;
        if(campoSkw.getNumeroDecimal() != null) return FormularioCampoTipoEnum.DECIMAL;
        if(campoSkw.getData() != null) return FormularioCampoTipoEnum.DATE;
        if(campoSkw.getDataHora() != null) return FormularioCampoTipoEnum.DATE_TIME;
        if(campoSkw.getHora() != null) return FormularioCampoTipoEnum.HOUR;
        if(campoSkw.getBinario() != null) return FormularioCampoTipoEnum.BLOB;
        return null;
    }
}
