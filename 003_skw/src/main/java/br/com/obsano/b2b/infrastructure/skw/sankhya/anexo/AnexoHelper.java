/*
 * Saves and deletes file attachments, each stored as an AnexoSistema row plus a file in the
 * repository folder. A `with` factory builds the helper: it copies request fields, resolves the
 * current user, then reads AnexoConfig.json to map the request's instance name to an instance and
 * resource ID and builds the record key. salvarAnexo creates the row when there is no attachment
 * number, derives an MD5 file key, updates the row and writes the bytes. excluirAnexo removes the
 * file first and then the row. The MD5 key ties the row's CHAVEARQUIVO to the file name on disk.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.anexo;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.bmp.PersistentLocalEntity;
import br.com.sankhya.jape.dao.EntityPrimaryKey;
import br.com.sankhya.jape.util.JapeSessionContext;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.vo.EntityVO;
import br.com.sankhya.modelcore.MGEModelException;
import br.com.sankhya.modelcore.auth.AuthenticationInfo;
import br.com.sankhya.modelcore.facades.MGEFrontFacade;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.modelcore.util.MGECoreParameter;
import br.com.sankhya.modelcore.util.SWRepositoryUtils;
import br.com.sankhya.modulemgr.ModuleMgr;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.infrastructure.skw.sankhya.anexo.models.AnexoRequest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankhya.util.StringUtils;
import com.sankhya.util.TimeUtils;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.MessageDigest;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Base64;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.FileUtils;

public class AnexoHelper {

	/**
	 * The constructor always sets arquivoSelecionado to this value, so salvarAnexo always writes
	 * the file.
	 */
	private static final int SELECAO_ARQUIVO = 1;
	/**
	 * Appended to the repository base folder, followed by the instance name, to form the
	 * attachment directory.
	 */
	private static final String PATH_ANEXO = "/Sistema/Anexos/";

	private EntityFacade entityFacade;
	private String id;
	private String pkRegistroEntidade;
	private String origem;
	private String nomeInstancia;
	private String chaveSessaoArquivo;
	private BigDecimal numeroAnexo;
	private String descricao;
	private String resourceID;
	private String tipoAcesso;
	private String tipoApres;
	private String nomeArquivo;
	private ServiceContext ctx;
	private HttpServletRequest req;
	private FileItem arquivoSessao;
	private String chaveMD5;
	/**
	 * The field initializer may throw the checked NoSuchAlgorithmException because the constructor
	 * declares Exception. One digest can serve repeated calls because digest() resets it after
	 * each use.
	 */
	private MessageDigest md5 = MessageDigest.getInstance("MD5");
	private String arquivoAntigo;
	private int arquivoSelecionado;
	private String link;
	private AnexoRequest request;
	private boolean isBase64;
	private BigDecimal codUsu;

	public static AnexoHelper with(AnexoRequest anexo, HttpServletRequest req) throws Exception {
		return new AnexoHelper(anexo, null, req);
	}

	public static AnexoHelper with(AnexoRequest anexo, ServiceContext ctx) throws Exception {
		return new AnexoHelper(anexo, ctx, null);
	}

	private AnexoHelper(AnexoRequest anexo, ServiceContext ctx, HttpServletRequest req) throws Exception {
		this.ctx = ctx;
		this.req = req;

		entityFacade = EntityFacadeFactory.getDWFFacade();
		id = anexo.getId();
		origem = anexo.getInstanceName();
		pkRegistroEntidade = "";
		nomeInstancia = "";
		chaveSessaoArquivo = "obsano_"+pkRegistroEntidade;
		resourceID = "";
		descricao = anexo.getFileDescription();
		tipoAcesso = "ALL";
		tipoApres = "LOC";
		numeroAnexo = anexo.getNroAnexo();
		nomeArquivo = anexo.getFileName();
		arquivoAntigo = "";
		arquivoSelecionado = SELECAO_ARQUIVO;
		chaveMD5 = "";
		link = "";
		request = anexo;
		isBase64 = anexo.isBase64();

		// When no authentication is bound to the current thread, the user is read from the HTTP
		// session's MGE session instead. JapeSessionContext is then filled so later entity
		// operations see a logged-in user.
		try {
			codUsu = AuthenticationInfo.getCurrent().getUserID();
		} catch (Exception e) {
			// Sem autenticação corrente: recupera o usuário pela sessão HTTP e popula o contexto
			String sessionId = (req != null ? req : ctx.getHttpRequest()).getSession().getId();

			MGEFrontFacade frontFacade = ModuleMgr.getSingleton().getMgeSession(sessionId).getMgeFrontFacade();
			codUsu = frontFacade.getAuthenticationInfo().getUserID();

			AuthenticationInfo authInfo = frontFacade.getAuthenticationInfo();
			JapeSessionContext.putProperty("usuario_logado", authInfo.getUserID());
			JapeSessionContext.putProperty("grupo_usu_logado", authInfo.getGroupID());
			JapeSessionContext.putProperty("dh_atual", new Timestamp(System.currentTimeMillis()));
			JapeSessionContext.putProperty("d_atual", new Timestamp(TimeUtils.getToday()));
			JapeSessionContext.putProperty("authInfo", authInfo);
		}
		// Must run last: it reads origem and id set above and overwrites nomeInstancia, resourceID
		// and pkRegistroEntidade.
		solveProprietiesToFront();
	}

	public void salvarAnexo() throws Exception {
		// A new row is created with chaveMD5 still empty. NUATTACH is read back from the value
		// object after createEntity, and alterarVO below then stores the real CHAVEARQUIVO.
		if (this.numeroAnexo == null) {
			DynamicVO anexoSistemaVO = (DynamicVO) this.entityFacade.getDefaultValueObjectInstance("AnexoSistema");

			this.setAnexoSistemaVO(anexoSistemaVO);
			this.entityFacade.createEntity("AnexoSistema", (EntityVO) anexoSistemaVO);

			this.numeroAnexo = anexoSistemaVO.asBigDecimal("NUATTACH");
		}

		// The key needs the attachment number, so it is computed only after the row exists.
		// Example: number 15 and key 100_7_Inst give the MD5 of "15_100_7_Inst", which becomes the
		// file name.
		this.chaveMD5 = this.gerarMD5ChaveArquivo(this.buildChaveArquivo(this.numeroAnexo));

		this.alterarVO();

		if (this.arquivoSelecionado == SELECAO_ARQUIVO)
			this.salvarArquivo();

	}

	/**
	 * numeroAnexo must come from the request here. The key is recomputed exactly as in salvarAnexo
	 * to find the same file. If the file delete fails, the exception leaves the row in place.
	 */
	public void excluirAnexo() throws Exception {
		this.chaveMD5 = this.gerarMD5ChaveArquivo(this.buildChaveArquivo(this.numeroAnexo));
		this.excluirArquivo(this.nomeArquivo);

		PersistentLocalEntity entity = entityFacade.findEntityByPrimaryKey("AnexoSistema", this.numeroAnexo);
		entity.remove();
	}

	private String buscarArquivoSessao() throws Exception {
		this.arquivoSessao = (FileItem) ctx.getHttpRequest().getSession().getAttribute(this.chaveSessaoArquivo);

		if (!(arquivoSessao instanceof FileItem)) {
			throw new Exception("Arquivo não encontrado ao tentar fazer upload");
		}

		return arquivoSessao.getName();
	}

	/**
	 * The file removed is always the one named by the current chaveMD5; the argument only appears
	 * in the error message. A file that does not exist is not an error.
	 */
	private void excluirArquivo(String nomeArquivoDel) throws Exception {
		File arquivo = this.anexoLocation();

		if (arquivo.exists()) {
			boolean arquivoDeletado = arquivo.delete();

			if (!arquivoDeletado) {
				throw new Exception("Não foi possível deletar o arquivo" + nomeArquivoDel);
			}
		}
	}

	private void salvarArquivo() throws Exception {
		if (!StringUtils.isEmpty(arquivoAntigo)) {
			excluirArquivo(arquivoAntigo);
		}
		byte[] data;

		// A session FileItem takes priority. Otherwise the request payload is used, Base64-decoded
		// first when the request says it is encoded.
		if (arquivoSessao == null) {
			if (isBase64)
				data = Base64.getDecoder().decode(new String(request.getFile()));
			else
				data = request.getFile();
		} else
			data = this.arquivoSessao.get();

		// Commons IO creates missing parent directories and overwrites any existing file with the
		// same key.
		FileUtils.writeByteArrayToFile(this.anexoLocation(), data);
	}

	private void alterarVO() throws Exception {
		PersistentLocalEntity persistent = entityFacade.findEntityByPrimaryKey("AnexoSistema", this.numeroAnexo);
		DynamicVO anexoSistemaVO = (DynamicVO) persistent.getValueObject();

		// The LINK being validated is the value already stored on the row, before
		// setAnexoSistemaVO replaces it with this.link. A bad link is rethrown with a localized
		// message.
		if (MGECoreParameter.getParameterAsBoolean("mge.com.valida.formato.link.anexo")
				&& StringUtils.isNotEmpty(anexoSistemaVO.getProperty("LINK"))) {
			try {
				new URL(anexoSistemaVO.asString("LINK"));
			} catch (MalformedURLException e) {
				throw new MalformedURLException("Formato do link incorreto.");
			}
		}

		this.setAnexoSistemaVO(anexoSistemaVO);

		persistent.setValueObject((EntityVO) anexoSistemaVO);
	}

	private String gerarMD5ChaveArquivo(String chaveArquivo) throws Exception {
		// Hashes the key's bytes in the platform default charset and hex-encodes the digest.
		return StringUtils.toHexString(this.md5.digest(chaveArquivo.toString().getBytes()));
	}

	private String buildChaveArquivo(BigDecimal numeroAnexo) {
		// Example: 15 and "100_7_Inst" give "15_100_7_Inst".
		return numeroAnexo+"_"+this.pkRegistroEntidade;
	}

	/**
	 * Joins the primary key values with "_", formatting timestamps as dd/MM/yyyy H:mm:ss, then
	 * appends "_" and the entity name. Values (100, 7) with entity "Inst" give "100_7_Inst". A
	 * null key value throws NullPointerException.
	 */
	public static String buildChaveArquivo(String entityName, EntityPrimaryKey pk) throws Exception {
		StringBuffer buf = new StringBuffer();

		for (Object value : pk.getValues()) {
			String strValue;
			if (value instanceof Timestamp) {
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy H:mm:ss");
				strValue = sdf.format(value);
			} else {
				strValue = value.toString();
			}

			if (buf.length() > 0) {
				buf.append("_");
			}

			buf.append(strValue);
		}

		buf.append("_").append(entityName);
		return buf.toString();
	}

	/**
	 * Used for both creation and update, so every listed column is overwritten on each save,
	 * including DHALTER and CODUSUALT.
	 */
	private void setAnexoSistemaVO(DynamicVO anexoSistemaVO) throws MGEModelException, RemoteException {
		anexoSistemaVO.setProperty("PKREGISTRO", this.pkRegistroEntidade);
		anexoSistemaVO.setProperty("CODUSUALT", this.codUsu);
		anexoSistemaVO.setProperty("DESCRICAO", descricao);
		anexoSistemaVO.setProperty("DHALTER", new Timestamp(TimeUtils.getToday()));
		anexoSistemaVO.setProperty("NOMEARQUIVO", nomeArquivo);
		anexoSistemaVO.setProperty("NOMEINSTANCIA", this.nomeInstancia);
        anexoSistemaVO.setProperty("RESOURCEID", resourceID);
		anexoSistemaVO.setProperty("TIPOACESSO", this.tipoAcesso);
		anexoSistemaVO.setProperty("TIPOAPRES", this.tipoApres);
		anexoSistemaVO.setProperty("CHAVEARQUIVO", this.chaveMD5);
		anexoSistemaVO.setProperty("LINK", this.link);

		if (StringUtils.isNotEmpty(this.link)) {
			anexoSistemaVO.setProperty("NOMEARQUIVO", " ");
		}
	}

	private File anexoLocation() {
		return anexoLocation(this.chaveMD5);
	}

	private File anexoLocation(String chave) {
		return new File(buildPathRepo(nomeInstancia), chave);
	}

	/**
	 * mkdir creates only the last directory level, so the /Sistema/Anexos folder must already
	 * exist for it to succeed. Its result is not checked.
	 */
	public static File buildPathRepo(String nomeInstancia) {
		File diretorioDestino = new File(SWRepositoryUtils.getBaseFolder() + PATH_ANEXO + nomeInstancia);
		if (!diretorioDestino.exists()) {
			diretorioDestino.mkdir();
		}
		return diretorioDestino;
	}

	/**
	 * Any failure, including a missing config resource or malformed id JSON, is printed and
	 * wrapped in a RuntimeException, which makes construction fail.
	 */
	private void solveProprietiesToFront() {
		JsonParser parser = new JsonParser();
		try {
			ClassLoader classLoader = this.getClass().getClassLoader();
			Object obj;
			try (InputStream is =
					classLoader.getResourceAsStream("code/anexoconfig/AnexoConfig.json");
					InputStreamReader reader = new InputStreamReader(is)) {
				obj = parser.parse(reader);
			}
			JsonObject jsonObject = (JsonObject) obj;

			JsonArray jsonArr = jsonObject.get("origens").getAsJsonArray();
			JsonObject jsonObj;
			String origemFront = "";
			for (JsonElement element : jsonArr) {
				jsonObj = element.getAsJsonObject();
                origemFront = jsonObj.get("origem").getAsString();

				// compareTo equal to zero means an exact, case-sensitive match on the configured
				// origem.
				if (this.origem.compareTo(origemFront) == 0) {
					this.nomeInstancia = jsonObj.get("instance").getAsString();
                    this.resourceID = jsonObj.get("resourceId").getAsString();
					break;
				}

			}
			if (StringUtils.isEmpty(this.nomeInstancia)) {
				throw new Exception("Origem não encontrada: " + this.origem);
			}

			// id is expected to be a JSON array of objects with "ordem" and "valor". For example,
			// [{"ordem":2,"valor":"7"},{"ordem":1,"valor":"100"}] with instance "Inst" produces
			// "100_7_Inst".
			JsonArray jsonArrayId = (JsonArray) parser.parse(this.id);

			// Concatena os valores da chave na ordem indicada pelo campo "ordem"
			for (int i = 1; i <= jsonArrayId.size(); i++) {
				for (JsonElement element : jsonArrayId) {
					jsonObj = element.getAsJsonObject();
					if (jsonObj.get("ordem").getAsInt() != i) {
						continue;
					}
					if (i > 1) {
						this.pkRegistroEntidade = this.pkRegistroEntidade + "_";
					}
					String pkId = jsonObj.get("valor").getAsString();
					this.pkRegistroEntidade = this.pkRegistroEntidade + pkId;
					break;
				}

			}
			this.pkRegistroEntidade = this.pkRegistroEntidade + "_" + this.nomeInstancia;

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

}
