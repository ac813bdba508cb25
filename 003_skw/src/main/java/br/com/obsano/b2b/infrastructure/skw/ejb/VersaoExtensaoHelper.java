/*
 * Finds the metadata of this extension among those installed in the application server. It opens
 * the system EAR under the JBoss deployment directory and parses
 * META-INF/installed-extensions.xml. It then scans the root's children for entries whose id is
 * obsano-b2b and keeps the best one by version and build time. A failure or an absent file falls
 * back to the default Extensao, so the caller gets a non-null value.
 */
package br.com.obsano.b2b.infrastructure.skw.ejb;

import br.com.sankhya.skw.environment.servers.Server;
import br.com.sankhya.skw.environment.utils.ApplicationServerUtil;
import br.com.sankhya.skw.environment.utils.EnvironmentUtil;

import com.sankhya.util.XMLUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class VersaoExtensaoHelper
{
  private static final String ID_EXTENSAO = "obsano-b2b";

  public static BaseInformation.Extensao getVersao()
  {
    BaseInformation.Extensao extensao = null;

    try
    {
      Element extensoesInstaladasElem = getArquivoExtensoesInstaladas();

      if(extensoesInstaladasElem == null)
      {
        return new BaseInformation.Extensao();
      }

      List<Element> extensoes = extensoesInstaladasElem.getChildren();

      for (Iterator iter = extensoes.iterator(); iter.hasNext(); )
      {
        Element extensaoElement = (Element)iter.next();
        String idExtensao = XMLUtils.getContentChildAsString(extensaoElement, "id");

        if(ID_EXTENSAO.equals(idExtensao))
        {
          // A later duplicate replaces the kept entry only if its version is not lower and its
          // build timestamp is strictly later; equal build times keep the entry seen first.
          if(extensao == null)
          {
            extensao = new BaseInformation.Extensao(extensaoElement);
          }
          else
          {
            BaseInformation.Extensao extensaoAux = new BaseInformation.Extensao(extensaoElement);
            if(compararVersao(extensaoAux.getVersao(), extensao.getVersao()) >= 0 && extensaoAux.getDataHoraBuild().compareTo(extensao.getDataHoraBuild()) > 0)
            {
              extensao = extensaoAux;
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // An error mid-scan is printed, and the entry chosen so far, or the default, is still
      // returned.
      e.printStackTrace();
    }

    return extensao == null ? new BaseInformation.Extensao() : extensao;
  }

  /**
   * Returns null when the EAR, the entry or the parsing fails, since every exception is swallowed;
   * the finally block closes the stream and the zip on all paths.
   */
  private static Element getArquivoExtensoesInstaladas() throws IOException
  {
    File pastaDeploy = Server.instance(new File(System.getProperty("jboss.home.dir"))).getDeploymentDir();
    InputStream in = null;
    Element elem = null;
    ZipFile zip = null;

    try
    {
      File ear = ApplicationServerUtil.getSystemEar(pastaDeploy);
      zip = new ZipFile(ear);

      ZipEntry entry = zip.getEntry("META-INF/installed-extensions.xml");
      if(entry != null)
      {
        in = zip.getInputStream(entry);
        if(in != null)
        {
          SAXBuilder sax = new SAXBuilder();
          // no external entities are resolved while parsing
          sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
          sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          Document doc = sax.build(in);
          elem = doc.getRootElement();
        }
      }
    }
    catch(Exception ignored)
    {

    }
    finally
    {
      EnvironmentUtil.close(in);
      EnvironmentUtil.close(zip);
    }

    return elem;
  }

  private static int compararVersao(String v1, String v2)
  {
    String s1 = normalisedVersion(v1);
    String s2 = normalisedVersion(v2);
    return s1.compareTo(s2);
  }

  public static String normalisedVersion(String version)
  {
    return normalisedVersion(version, ".", 4);
  }

  /**
   * Right-aligns each segment in a field maxWidth characters wide, so that plain string comparison
   * orders the numbers. For example, "1.9" becomes "   1   9" and "1.10" becomes "   1  10"; a
   * space sorts below "1", so 1.9 ranks below 1.10. Segments longer than maxWidth are not cut, and
   * a version sorts before a longer one that extends it, such as 1.2 before 1.2.0.
   */
  public static String normalisedVersion(String version, String sep, int maxWidth)
  {
    String[] split = Pattern.compile(sep, Pattern.LITERAL).split(version);
    StringBuilder sb = new StringBuilder();
    for(String s : split)
    {
      sb.append(String.format("%" + maxWidth + 's', s));
    }
    return sb.toString();
  }
}
