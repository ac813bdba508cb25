/*
 * Builds and parses the signed access and refresh JWTs for portal users. The private constructor
 * reads the portal of the thread's PortalLicense and prepares two HS256 builders that share the
 * portal, user and user-group claims. The static with overloads add a partner or seller claim, and
 * accessToken and refreshToken compact the builders into strings. fromToken goes the other way: it
 * verifies a token with the secret JwtUtils holds for the current license's portal and turns its
 * claims into a PortalAuthenticacao.
 */
package br.com.obsano.b2b.infrastructure.skw.authentication;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.exceptions.TokenExpiradoException;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorSkwID;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.StringUtils;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.math.BigDecimal;
import java.security.Key;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.spec.SecretKeySpec;

import org.jboss.security.Base64Utils;

public class PortalAuthenticationToken {
    /**
     * Both builders are filled by the constructor and then by a with overload; accessToken and
     * refreshToken compact whatever claims have been added so far.
     */
    private JwtBuilder accessTokenBuilder;
    private JwtBuilder refreshTokenBuilder;

    private static final String PORTAL = "portal";
    private static final String USUARIO = "usuario";
    private static final String GRUPO_USUARIO = "grupoUsuario";

    private static final String PARCEIRO = "parceiro";
    private static final String VENDEDOR = "vendedor";

    /**
     * Requires PortalLicense.with on this thread, since the portal, its secret and both token
     * lifetimes come from the current license.
     */
    private PortalAuthenticationToken(PortalUsuarioSkwEntity usuario) {
        PortalLicense license = PortalLicense.getCurrent();
        PortalSkwEntity portal = license.getPortal();

        String segredo = portal.getSegredo();
        BigDecimal tempoExpiracao = portal.getTempoExpiracao();
        // tempoExpiracao is counted in minutes and tempoInvalidacao in hours, as the Calendar
        // additions below apply them.
        BigDecimal tempoInvalidacao = BigDecimalUtil.valueOf(portal.getTempoInvalidacao().getValue());
        
        Calendar currentTimeNow = Calendar.getInstance();
        Date now = currentTimeNow.getTime();

        // Datas de criação e expiração

        // Tempo do token de acesso
        currentTimeNow.add(Calendar.MINUTE, tempoExpiracao.intValue());
        Date expirationDate = currentTimeNow.getTime();

        // Tempo de expiração do token de atualização
        currentTimeNow.add(Calendar.HOUR, tempoInvalidacao.intValue());
        // The hours are added to the calendar that was already moved by the access time, so the
        // refresh token outlives the access token: with 30 minutes and 2 hours, access expires at
        // now+30min and refresh at now+2h30min.
        Date invalidationDate = currentTimeNow.getTime();

        
        // Populando os mapas
        Map<String, Object> mapPortal = new HashMap<String, Object>();
        mapPortal.put("id", portal.getId().getCodPortal());
        mapPortal.put("nome", portal.getNome());
        mapPortal.put("titulo", portal.getTitulo());
        
        String nomeUsuario = StringUtils.getNullAsEmpty(usuario.getNome());
        
        Map<String, Object> mapUsuario = new HashMap<String, Object>();
        mapUsuario.put("id", usuario.getId().getCodUsuario());
        mapUsuario.put("nome", nomeUsuario);
        mapUsuario.put("perfil", usuario.getId().getPerfil().getType());
        // The profile enum written here is read back in fromToken as a String passed to
        // PerfilType.valueOf.
        mapUsuario.put("changePassword", usuario.getAltSenhaLogin().asBoolean());

        Map<String, Object> mapGrupoUsuario = new HashMap<String, Object>();
        GrupoUsuarioSkwEntity grupoUsuarioEntity = usuario.getGrupoUsuarios();
        // With no user group, an empty map is still added as the claim, and fromToken treats an
        // empty map as having no group.
        if (grupoUsuarioEntity != null) {
            mapGrupoUsuario.put("id", grupoUsuarioEntity.getId().getCodGrupoUsuario());
            mapGrupoUsuario.put("descricao", grupoUsuarioEntity.getNome());
        }

        // The subject is the first word of the user's name, lowercased below: "Maria Silva" gives
        // "maria", and a null or empty name gives "".
        String subject = StringUtils.getNullAsEmpty(usuario.getNome()).substring(0, nomeUsuario.indexOf(" ") > -1 ? nomeUsuario.indexOf(" ") : nomeUsuario.length()).trim();
        
        // The portal secret is Base64-decoded into the HMAC key. fromToken decodes the JwtUtils
        // copy the same way, so both must hold the same Base64 text.
        accessTokenBuilder = Jwts.builder()
            .setSubject(subject.toLowerCase())
            .setId(UUID.randomUUID().toString())
            .setIssuedAt(now)
            .setExpiration(expirationDate)
            .signWith(SignatureAlgorithm.HS256, Base64Utils.fromb64(segredo));

        // Each token gets its own random UUID as its id, separate from the access token's.
        refreshTokenBuilder = Jwts.builder()
            .setSubject(subject.toLowerCase())
            .setId(UUID.randomUUID().toString())
            .setIssuedAt(now)
            .setExpiration(invalidationDate)
            .signWith(SignatureAlgorithm.HS256, Base64Utils.fromb64(segredo));

        accessTokenBuilder.claim(PORTAL, mapPortal);
        accessTokenBuilder.claim(USUARIO, mapUsuario);
        accessTokenBuilder.claim(GRUPO_USUARIO, mapGrupoUsuario);

        refreshTokenBuilder.claim(PORTAL, mapPortal);
        refreshTokenBuilder.claim(USUARIO, mapUsuario);
        refreshTokenBuilder.claim(GRUPO_USUARIO, mapGrupoUsuario);
    }

    // Gera o Access Token
    public String accessToken() {
        return accessTokenBuilder.compact();
    }

    // Gera o Refresh Token
    public String refreshToken() {
        return refreshTokenBuilder.compact();
    }
    
    // Cria uma autenticação com um Parceiro (ou Contato)
    public static PortalAuthenticationToken with(PortalUsuarioSkwEntity usuario, ParceiroSkwEntity parceiro, ContatoSkwEntity contato) {
        PortalAuthenticationToken authToken = new PortalAuthenticationToken(usuario);
        Map<String, Object> mapParceiro = new HashMap<String, Object>();
        mapParceiro.put("id", parceiro.getId().getCodParceiro());
        mapParceiro.put("nome", parceiro.getNome());
        mapParceiro.put("cpfCnpj", parceiro.getCpfCnpj());
        
        Map<String, Object> mapContato = new HashMap<String, Object>();
        // A null contato leaves the contact map empty but still nested under "contato", so
        // fromToken reads a null contact id.
        if (contato != null) {
            mapContato.put("id", contato.getId().getCodContato());
            mapContato.put("nome", contato.getNome());
        }
        mapParceiro.put("contato", mapContato);

        // The partner claim goes into both tokens, so a refresh token carries the same identity as
        // its access token.
        authToken.accessTokenBuilder.claim(PARCEIRO, mapParceiro);
        authToken.refreshTokenBuilder.claim(PARCEIRO, mapParceiro);
        
        return authToken;
    }

    // Cria uma autenticação com um Vendedor
    public static PortalAuthenticationToken with(PortalUsuarioSkwEntity usuario, VendedorSkwEntity vendedor) {
        PortalAuthenticationToken authToken = new PortalAuthenticationToken(usuario);
        Map<String, Object> mapVendedor = new HashMap<String, Object>();
        mapVendedor.put("id", vendedor.getId().getCodVendedor());
        mapVendedor.put("nome", vendedor.getApelido());
        authToken.accessTokenBuilder.claim(VENDEDOR, mapVendedor);
        authToken.refreshTokenBuilder.claim(VENDEDOR, mapVendedor);
        
        return authToken;
    }

    @SuppressWarnings("unchecked")
    protected static PortalAuthenticacao fromToken(String token) {
        try {
            PortalLicense license = PortalLicense.getCurrent();
            // Needs a PortalLicense bound to this thread, whose construction loaded the secret
            // into JwtUtils. The license's portal, not the token's portal claim, selects the key.
            String secret = JwtUtils.getSecretByPortalID(license.getPortalID());
            Key hmacKey = new SecretKeySpec(Base64Utils.fromb64(secret), SignatureAlgorithm.HS256.getJcaName());
            // Parsing verifies the HS256 signature and the expiry. An expired token becomes
            // TokenExpiradoException below, while other parse failures propagate unchanged.
            Jws<Claims> jwt = Jwts.parser().setSigningKey(hmacKey).parseClaimsJws(token);
            Claims body = jwt.getBody();
            Map<String, Object> mapPortal = body.get(PORTAL, Map.class);
            Map<String, Object> mapUsuario = body.get(USUARIO, Map.class);
            Map<String, Object> mapGrupoUsuario = body.get(GRUPO_USUARIO, Map.class);

            PerfilType perfil = PerfilType.valueOf((String) mapUsuario.get("perfil"));
            // Numeric ids come back from the JSON claims cast to Integer and are widened to
            // BigDecimal.
            BigDecimal codPortal = BigDecimalUtil.valueOf((Integer)mapPortal.get("id")); 
            BigDecimal codUsuario = BigDecimalUtil.valueOf((Integer)mapUsuario.get("id"));
            
            BigDecimal codGrupoUsuario = null;
            GrupoUsuarioSkwID grupoUsuarioID = null;
            // An empty group map, written when the user had no group, leaves grupoUsuarioID null.
            if (!mapGrupoUsuario.isEmpty()) {
                codGrupoUsuario = BigDecimalUtil.valueOf((Integer)mapGrupoUsuario.get("id"));
                grupoUsuarioID = GrupoUsuarioSkwID.with(codPortal, codGrupoUsuario, perfil);
            }

            PortalSkwID portalID = PortalSkwID.with(codPortal);
            PortalUsuarioSkwID usuarioID = PortalUsuarioSkwID.with(codPortal, codUsuario, perfil);
            
            PortalAuthenticacao auth = null;
            
            // The third key part of the ZdnUsuario lookup is "P" for the PARCEIRO profile and "V"
            // for any other profile.
            String email = getEmail(codPortal, codUsuario, PerfilType.PARCEIRO.equals(perfil) ? "P" : "V");

            if (PerfilType.PARCEIRO.equals(perfil)) {
                Map<String, Object> mapParceiro = body.get(PARCEIRO, Map.class);
                Map<String, Object> mapContato = (Map<String, Object>) mapParceiro.get("contato");

                BigDecimal codParceiro = BigDecimalUtil.valueOf((Integer)mapParceiro.get("id"));
                // The contact id is null when the token was made without a contact, which gives a
                // ContatoSkwID carrying only the partner code.
                BigDecimal codContato = mapContato.get("id") != null ? BigDecimalUtil.valueOf((Integer)mapContato.get("id")) : null;
                
                ParceiroSkwID parceiroSkwID = ParceiroSkwID.with(codParceiro);

                ContatoSkwID contatoSkwID = ContatoSkwID.with(codParceiro, codContato);

                auth = PortalAuthenticacao.withContato(email, portalID, usuarioID, grupoUsuarioID, contatoSkwID);
            } else if (PerfilType.VENDEDOR.equals(perfil)) {
                Map<String, Object> mapVendedor = body.get(VENDEDOR, Map.class);
                BigDecimal codVendedor = BigDecimalUtil.valueOf((Integer)mapVendedor.get("id"));
                VendedorSkwID vendedorSkwID = VendedorSkwID.with(codVendedor);
                
                auth = PortalAuthenticacao.withVendedor(email, portalID, usuarioID, grupoUsuarioID, vendedorSkwID);
            }
            // A profile other than PARCEIRO or VENDEDOR leaves auth null, and null is returned.
            return auth;
        } catch (ExpiredJwtException expiredException) {
            throw new TokenExpiradoException(expiredException);
        }
    }

    /**
     * Reads the EMAIL column of the ZdnUsuario row keyed by portal, user and type, inside its own
     * Jape session that is closed in finally. Any exception is printed and the method returns
     * null.
     */
    protected static String getEmail(BigDecimal codPortal, BigDecimal codUsuario, String tipParceiro) {
        JapeSession.SessionHandle hnd = null;
        try {
            Object[] pk = { codPortal, codUsuario, tipParceiro };
            hnd = JapeSession.open();
            JapeWrapper usuario = JapeFactory.dao("ZdnUsuario");
            DynamicVO usuarioVO = usuario.findByPK(pk);
            return usuarioVO.asString("EMAIL");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            JapeSession.close(hnd);
        }
        return null;
    }
}
