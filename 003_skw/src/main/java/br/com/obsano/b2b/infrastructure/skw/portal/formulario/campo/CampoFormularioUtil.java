/*
 * Turns a temporary upload into the byte layout used for attachment fields: the file's bytes
 * prefixed by a JSON description of the file. extractAttachment first fetches the stored session
 * file by name and then builds the prefixed array. A failure in either step is printed and
 * rethrown as MGEModelException with one fixed message.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo;

import br.com.sankhya.modelcore.MGEModelException;
import br.com.sankhya.modelcore.facades.LimpadorArquivosTemporariosJobBean;
import br.com.sankhya.modelcore.util.DatasetUtils;

import com.google.gson.Gson;
import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.SessionFile;
import com.sankhya.util.TimeUtils;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.ArrayUtils;

public class CampoFormularioUtil {

	private static final String ERRO_VINCULO_ANEXO_MSG = "Erro ao vincular anexo";

	private CampoFormularioUtil() {}

	public static byte[] extractAttachment(String attachmentName) throws MGEModelException {
		try {
			byte[] attachment = extractValueAttachment(attachmentName);
			return extracValueBlob(attachmentName, attachment);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MGEModelException(ERRO_VINCULO_ANEXO_MSG);
		}
	}

	private static byte[] extractValueAttachment(String attachmentName) throws MGEModelException {
		try {
            // A missing temporary file is reported with the same message as any other read
            // failure.
            SessionFile sessionFile = LimpadorArquivosTemporariosJobBean.TempFileUtil.getFile(attachmentName);
            if (sessionFile == null)
                throw new MGEModelException(ERRO_VINCULO_ANEXO_MSG);
			return sessionFile.get();
		} catch (Exception e) {
			e.printStackTrace();
			throw new MGEModelException(ERRO_VINCULO_ANEXO_MSG);
		}
	}

	private static byte[] extracValueBlob(String fileName, byte[] attachment) {
		Gson parser = new Gson();

		DatasetUtils.InformacoesAnexo inf = new DatasetUtils.InformacoesAnexo();
		inf.name = fileName;
		inf.size = BigDecimalUtil.valueOf(attachment.length).intValue();
		inf.type = FilenameUtils.getExtension(fileName);
		inf.lastModifiedDate = TimeUtils.getNow();

		// The header is the Gson JSON of name, byte size, extension and current time between the
		// start and end markers; the raw file bytes follow directly after the end marker.
		String anexo = "__start_fileinformation__" + parser.toJson(inf) + "__end_fileinformation__";
		// getBytes() without a charset encodes the header in the platform default encoding.
		byte[] typedValue = anexo.getBytes();
		typedValue = ArrayUtils.addAll(typedValue, attachment);

		return typedValue;
	}

}
