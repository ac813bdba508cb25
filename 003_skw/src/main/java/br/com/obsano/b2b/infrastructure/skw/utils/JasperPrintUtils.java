/*
 * Merges Jasper reports by appending the pages of each later report to the first one, and exports
 * a report as a PDF encoded in Base64. The two juntarTransformar methods chain juntar and
 * paraBase64 and differ only in whether the merged report gets a name.
 */
package br.com.obsano.b2b.infrastructure.skw.utils;

import com.google.api.client.util.Base64;

import java.math.BigDecimal;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

public class JasperPrintUtils {

	public static JasperPrint juntar(List<JasperPrint> lista, BigDecimal nuNota) {
	      if(lista.isEmpty())
	         return null;
	      // The first report is changed in place and returned, so the caller's first list element
	      // ends up holding every page.
	      JasperPrint resultado = lista.iterator().next();
	      Object [] jaspersArray = lista.toArray();
	      if (nuNota != null) {
	    	  // For example, nuNota 123 names the report "Impressao_Nota_Boleto_123".
	    	  resultado.setName("Impressao_Nota_Boleto_" + nuNota);
	      }
	      
	      // Starts at 1 because index 0 is the result itself; including it would duplicate its
	      // pages.
	      for(int i = 1; i < lista.size(); i++)
	      {
	         JasperPrint corrente = (JasperPrint) jaspersArray[i];
	         List<JRPrintPage> pages = corrente.getPages();
	         for(JRPrintPage page: pages)
	         {
	            resultado.addPage(page);
	         }
	      }
	      return resultado;
	   }

	   public static String paraBase64(JasperPrint jp) throws JRException {
	      if(jp == null)
	         return null;
	      return new String(Base64.encodeBase64String(JasperExportManager.exportReportToPdf(jp)));
	   }

	   public static String juntarTransformarB64(List<JasperPrint> lista) throws JRException {
	      // An empty list returns null before juntar is reached.
	      if(lista.isEmpty())
	         return null;
	      String resposta = paraBase64(juntar(lista, null));
	      return resposta;
	   }
	   public static String juntarTransformarBase64(List<JasperPrint> lista, BigDecimal nuNota) throws JRException {
		      if(lista.isEmpty())
		         return null;
		      String resposta = paraBase64(juntar(lista, nuNota));
		      return resposta;
		   }
}
