// Part of the ERP host stand-in: the host's report renderer is not rebuilt; its printing
// routines hand back this plain one-page document listing the data they printed.
package br.com.sankhya.standin;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.base.JRBasePrintPage;
import net.sf.jasperreports.engine.base.JRBasePrintText;

import java.util.List;

public final class TextReport {

    private TextReport() {
    }

    public static JasperPrint print(String name, List<String> lines) {
        JasperPrint jp = new JasperPrint();
        jp.setName(name);
        jp.setPageWidth(595);
        jp.setPageHeight(842);
        JRBasePrintPage page = new JRBasePrintPage();
        int y = 40;
        for (String line : lines) {
            JRBasePrintText text = new JRBasePrintText(jp.getDefaultStyleProvider());
            text.setX(40);
            text.setY(y);
            text.setWidth(515);
            text.setHeight(16);
            text.setTextHeight(16);
            text.setText(line);
            page.addElement(text);
            y += 18;
        }
        jp.addPage(page);
        return jp;
    }

    public static byte[] pdf(String name, List<String> lines) throws Exception {
        return JasperExportManager.exportReportToPdf(print(name, lines));
    }
}
