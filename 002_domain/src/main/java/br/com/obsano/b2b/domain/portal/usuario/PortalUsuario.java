/*
 * Models a portal user as an aggregate keyed by PortalUsuarioID, carrying profile data,
 * password-change fields and a group of fields suffixed SA with their status. Instances come only
 * from the static with and withSensitiveInfo factories, which all call the single private
 * constructor and fill every field they do not take with null or false. The seller and the contact
 * set are never filled by construction; a caller attaches them afterwards through setVendedor and
 * setContatos, the only setters here. clone returns a copy through the inherited clone mechanism
 * and turns its checked failure into an unchecked one.
 */
package br.com.obsano.b2b.domain.portal.usuario;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.usuario.acessopermissao.UsuarioAcessoPermissao;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContato;
import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;
import br.com.obsano.b2b.domain.sankhya.vendedor.Vendedor;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.sql.Timestamp;
import java.util.Set;

public class PortalUsuario extends AggregateRoot<PortalUsuarioID> implements Cloneable {

    private String nome;
    private String email;
    private boolean ativo;
    /**
     * Not a constructor argument: stays null until setVendedor is called.
     */
    private Vendedor vendedor;
    private String codSolicitacaoAlteracaoSenha;
    private Timestamp dtSolAltSenha;
    private Timestamp dtExpAltSenha;
    /**
     * Not a constructor argument: stays null until setContatos is called.
     */
    private Set<UsuarioContato> contatos;
    /**
     * Assigned by no constructor, factory or setter in this class, so on objects built here it
     * reads as null.
     */
    private Set<UsuarioAcessoPermissao> acessosPermissoes;
    private boolean recebeNotificacao;
    private Timestamp dtCriacaoSA;
    private Timestamp dtFinalizacaoSA;
    private boolean emailConfirmadoSA;
    private String observacaoSA;
    private boolean origemSA;
    private StatusSolicitacaoAcessoType statusSA;
    private Timestamp dtEnvioConfirmacaoSA;
    private boolean novoClienteSA;
    private String cpf;
    private String fone;
    private String foto;

    /**
     * All arguments are positional and many share a type; cpf, fone and foto are three Strings in
     * a row, so swapping two of them in a call still compiles and stores each value in the other's
     * field. The boolean novoClienteSA comes last, after foto, not beside the other SA arguments.
     */
    private PortalUsuario(final PortalUsuarioID usuarioID,
                          final String nome,
                          final String email,
                          final boolean ativo,
                          final String codSolicitacaoAlteracaoSenha,
                          final Timestamp dtSolAltSenha,
                          final Timestamp dtExpAltSenha,
                          final boolean recebeNotificacao,
                          final Timestamp dtCriacaoSA,
                          final Timestamp dtFinalizacaoSA,
                          final boolean emailConfirmadoSA,
                          final String observacaoSA,
                          final boolean origemSA,
                          final StatusSolicitacaoAcessoType statusSA,
                          final Timestamp dtEnvioConfirmacaoSA,
                          final String cpf,
                          final String fone,
                          final String foto,
                          final boolean novoClienteSA) {
        // Hands the identifier to the AggregateRoot constructor before any field is set, as Java
        // requires; the assignments that follow copy each argument unchanged, with no checks.
        super(usuarioID);
        this.nome = nome;
        this.email = email;
        this.ativo = ativo;
        this.codSolicitacaoAlteracaoSenha = codSolicitacaoAlteracaoSenha;
        this.dtSolAltSenha = dtSolAltSenha;
        this.dtExpAltSenha = dtExpAltSenha;
        this.recebeNotificacao = recebeNotificacao;
        this.dtCriacaoSA = dtCriacaoSA;
        this.dtFinalizacaoSA = dtFinalizacaoSA;
        this.emailConfirmadoSA = emailConfirmadoSA;
        this.observacaoSA = observacaoSA;
        this.origemSA = origemSA;
        this.statusSA = statusSA;
        this.dtEnvioConfirmacaoSA = dtEnvioConfirmacaoSA;
        this.cpf = cpf;
        this.fone = fone;
        this.foto = foto;
        this.novoClienteSA = novoClienteSA;
    }

    /*
    O construtor não chama o validate; a validação deve ser explícita.
     */
    @Override
    public void validate(ValidationHandler handler) {

    }

    /**
     * Minimal factory: only id, nome and ativo are kept; email, cpf, fone, foto, every timestamp,
     * statusSA and observacaoSA become null, and every other boolean, recebeNotificacao included,
     * becomes false.
     */
    public static PortalUsuario with(final PortalUsuarioID id,
                                     final String nome,
                                     final boolean ativo) {
        return new PortalUsuario(
                id,
                nome,
                null,
                ativo,
                null,
                null,
                null,
        false,
        null,
        null,
        false,
        null,
        false,
        null,
        null,
                null,
                null,
                null,
                false);

    }

    /**
     * Builds a user from its SA origin flag and status only; ativo is forced to false, so with(id,
     * nome, true, status) yields isAtivo() false and isOrigemSA() true.
     */
    public static PortalUsuario with(final PortalUsuarioID id,
                                     final String nome,
                                     final boolean origemSA,
                                     final StatusSolicitacaoAcessoType statusSA) {

        return new PortalUsuario(
                id,
                nome,
                null,
                false,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                origemSA,
                statusSA,
                null,
                null,
                null,
                null,
                false);

    }


    /**
     * Keeps the password-change trio codSolicitacaoAlteracaoSenha, dtSolAltSenha and dtExpAltSenha
     * together with id, nome and ativo; email stays null and recebeNotificacao false.
     */
    public static PortalUsuario with(final PortalUsuarioID id,
                                     final String nome,
                                     final boolean ativo,
                                     final String codSolicitacaoAlteracaoSenha,
                                     final Timestamp dtSolAltSenha,
                                     final Timestamp dtExpAltSenha) {
        return new PortalUsuario(
                id,
                nome,
                null,
                ativo,
                codSolicitacaoAlteracaoSenha,
                dtSolAltSenha,
                dtExpAltSenha,
                false,
                null,null,
                false,
                null,false, null, null, null, null, null,
                false);

    }

    /**
     * Fullest factory: takes every constructor field except cpf, fone and foto, which it passes as
     * null, so a user built here returns null from getCpf, getFone and getFoto.
     */
    public static PortalUsuario with(final PortalUsuarioID id,
                                     final String nome,
                                     final String email,
                                     final boolean ativo,
                                     final String codSolicitacaoAlteracaoSenha,
                                     final Timestamp dtSolAltSenha,
                                     final Timestamp dtExpAltSenha,
                                     final boolean recebeNotificacao,
                                     final Timestamp dtCriacaoSA,
                                     final Timestamp dtFinalizacaoSA,
                                     final boolean emailConfirmadoSA,
                                     final String observacaoSA,
                                     final boolean origemSA,
                                     final StatusSolicitacaoAcessoType statusSA,
                                     final Timestamp dtEnvioConfirmacaoSA,
                                     final boolean novoClienteSA) {

        return new PortalUsuario(
                id,
                nome,
                email,
                ativo,
                codSolicitacaoAlteracaoSenha,
                dtSolAltSenha,
                dtExpAltSenha,
                recebeNotificacao,
                dtCriacaoSA,
                dtFinalizacaoSA,
                emailConfirmadoSA,
                observacaoSA,
                origemSA,
                statusSA,
                dtEnvioConfirmacaoSA,
                null,
                null,
                null,
                novoClienteSA);

    }


    /**
     * All three withSensitiveInfo factories set ativo to true and leave the password-change and SA
     * fields null or false; this overload also keeps email, cpf, fone and foto.
     */
    public static PortalUsuario withSensitiveInfo(final PortalUsuarioID id,
                                                  final String nome,
                                                  final String email,
                                                  final boolean recebeNotificacao,
                                                  final String cpf,
                                                  final String fone,
                                                  final String foto) {

        return new PortalUsuario(
                id,
                nome,
                email,
                true,
                null,
                null,
                null,
                recebeNotificacao,
                null,
                null,
                false,
                null,
                false,
                null,
                null,
                cpf,
                fone,
                foto,
                false);
    }

    /**
     * Same as the previous overload without email and foto, which both come out null.
     */
    public static PortalUsuario withSensitiveInfo(final PortalUsuarioID id,
                                                  final String nome,
                                                  final boolean recebeNotificacao,
                                                  final String cpf,
                                                  final String fone) {
        return new PortalUsuario(
                id,
                nome,
                null,
                true,
                null,
                null,
                null,
                recebeNotificacao,
                null,
                null,
                false,
                null,
                false,
                null,
                null,
                cpf,
                fone,
                null,
                false);

    }

    /**
     * Carries only the id and foto, with nome null; recebeNotificacao is fixed to true here,
     * unlike the other two withSensitiveInfo overloads, which take it as an argument.
     */
    public static PortalUsuario withSensitiveInfo(final PortalUsuarioID id,
                                                  final String foto) {
        return new PortalUsuario(
                id,
                null,
                null,
                true,
                null,
                null,
                null,
                true,
                null,
                null,
                false,
                null,
                false,
                null,
                null,
                null,
                null,
                foto,
                false);

    }

    public String getNome() {
        return nome;
    }

    public String getEmail() {
        return email;
    }

    public boolean isAtivo() {
        return ativo;
    }


    public Vendedor getVendedor() {
        return vendedor;
    }

    /**
     * Stores the given reference as is, null included.
     */
    public void setVendedor(Vendedor vendedor) {
        this.vendedor = vendedor;
    }

    /**
     * Returns the stored set itself, or null if setContatos was never called.
     */
    public Set<UsuarioContato> getContatos() {
        return contatos;
    }

    /**
     * Keeps the caller's Set instance rather than a copy, so later changes the caller makes to
     * that set show through getContatos.
     */
    public void setContatos(Set<UsuarioContato> contatos) {
        this.contatos = contatos;
    }

    public String getCodSolicitacaoAlteracaoSenha() {
        return codSolicitacaoAlteracaoSenha;
    }

    public Timestamp getDtSolAltSenha() {
        return dtSolAltSenha;
    }

    public Timestamp getDtExpAltSenha() {
        return dtExpAltSenha;
    }

    public boolean isRecebeNotificacao() {
        return recebeNotificacao;
    }

    public Timestamp getDtCriacaoSA() {
        return dtCriacaoSA;
    }

    public Timestamp getDtFinalizacaoSA() {
        return dtFinalizacaoSA;
    }

    public boolean isEmailConfirmadoSA() {
        return emailConfirmadoSA;
    }

    public String getObservacaoSA() {
        return observacaoSA;
    }

    public boolean isOrigemSA() {
        return origemSA;
    }

    public StatusSolicitacaoAcessoType getStatusSA() {
        return statusSA;
    }

    public Timestamp getDtEnvioConfirmacaoSA() {
        return dtEnvioConfirmacaoSA;
    }

    public Set<UsuarioAcessoPermissao> getAcessosPermissoes() {
        return acessosPermissoes;
    }

    public String getCpf() {
        return cpf;
    }

    public String getFone() {
        return fone;
    }

    public String getFoto() {
        return foto;
    }

    public boolean isNovoClienteSA() {
        return novoClienteSA;
    }

    /**
     * Returns a PortalUsuario obtained from super.clone(), which the class allows by implementing
     * Cloneable.
     */
    @Override
    public PortalUsuario clone() {
        try {
            PortalUsuario clone = (PortalUsuario) super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            // Converts the checked CloneNotSupportedException into a RuntimeException, so callers
            // of clone() need no throws clause or catch.
            throw new RuntimeException("Erro ao clonar o objeto Usuario", e);
        }
    }
}
