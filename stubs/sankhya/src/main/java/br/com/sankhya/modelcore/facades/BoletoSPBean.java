// Stand-in for the ERP host's bill service bean: turns a bill request (<requestBody><configBoleto>
// with <titulo> elements) into a bill configuration.
package br.com.sankhya.modelcore.facades;

import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.modelcore.comercial.BoletoHelper;
import br.com.sankhya.modelcore.util.BaseSPBean;
import org.jdom.Element;

import java.math.BigDecimal;

public class BoletoSPBean extends BaseSPBean {

    private static final long serialVersionUID = 1L;

    private BoletoHelper.ConfiguracaoBoleto buildConfiguracaoBoleto(Element requestBody, JdbcWrapper jdbc) {
        BoletoHelper.ConfiguracaoBoleto config = new BoletoHelper.ConfiguracaoBoleto();
        Element conf = requestBody.getChild("configBoleto");
        for (Object titulo : conf.getChildren("titulo")) {
            config.getTitulos().add(new BigDecimal(((Element) titulo).getTextTrim()));
        }
        return config;
    }
}
