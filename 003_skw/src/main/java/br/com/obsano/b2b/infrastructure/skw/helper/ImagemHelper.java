package br.com.obsano.b2b.infrastructure.skw.helper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ImagemHelper {
	
	/**
	 * Retorna a extensão da imagem a partir do seu conteúdo ("svg" para SVG, senão o formato
	 * identificado pelo ImageIO; vazio em caso de erro de leitura)
	 * @param imageBytes
	 * @return
	 */
	public static String getExtensao(byte[] imageBytes) {
		// The UTF-8 text is only searched for the SVG tag. Binary formats are still probed from
		// the raw bytes.
		final String imageString = new String(imageBytes, StandardCharsets.UTF_8);
		String imageExtension = "";
		try {
			// SVG is text, and the standard ImageIO readers do not handle it, so it is detected
			// first. Any content containing "<svg" anywhere is reported as svg.
			if (imageString.contains("<svg")) {
				imageExtension = "svg"; // Identificou como svg :)
			} else {
				final InputStream inputStream = new ByteArrayInputStream(imageBytes);
				final ImageInputStream imageInputStream = ImageIO.createImageInputStream(inputStream);
				final Iterator<ImageReader> readers = ImageIO.getImageReaders(imageInputStream);
				if (!readers.hasNext()) {
					imageInputStream.close();
					return imageExtension;
				}
				final ImageReader reader = readers.next();
				reader.setInput(imageInputStream, true);
				final String formatName = reader.getFormatName();
				imageInputStream.close();
				imageExtension = formatName;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return imageExtension;
	}
}
