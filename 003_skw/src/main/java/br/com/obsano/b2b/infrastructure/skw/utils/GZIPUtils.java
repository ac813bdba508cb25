/*
 * Gzip-compresses a string, or a JSON object's text, into a byte array.
 */
package br.com.obsano.b2b.infrastructure.skw.utils;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public class GZIPUtils {
	
	public static byte[] compress(String str) throws Exception{
		try (ByteArrayOutputStream os = new ByteArrayOutputStream(str.length())) {
		    GZIPOutputStream gos = new GZIPOutputStream(os);
		    gos.write(str.getBytes());
		    // Closing the gzip stream writes its trailer into the buffer; reading the bytes before
		    // this would give incomplete output.
		    gos.close();
		    return os.toByteArray();
		} 
	}

	public static byte[] compress(JsonObject json) throws Exception{
		// A null object returns an empty array, not the compressed text "null".
		return json == null ? new byte[0] : compress(json.toString());
	}
}
