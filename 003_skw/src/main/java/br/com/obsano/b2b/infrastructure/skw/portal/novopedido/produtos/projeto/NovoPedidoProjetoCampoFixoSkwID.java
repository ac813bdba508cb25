package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo.NovoPedidoProjetoCampoFixoID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto.types.NovoPedidoProjetoCampoFixoReferenciaSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NovoPedidoProjetoCampoFixoSkwID extends SkwIdentifier {

  /**
   * The portal and order codes are stored as `BigDecimal`, while the domain identifiers carry them
   * as strings.
   */
  @PkField(order = 1)
  @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
  private BigDecimal codPortal;

  @PkField(order = 2)
  @Field(name = "CODNPD", description = "Cód. Novo pedido", dataType = DataType.INTEIRO, order = 2)
  private BigDecimal codNovoPedido;

  /**
   * The allowed stored values are `P` and `V`, held through `PerfilSkwType`.
   */
  @PkField(order = 3)
  @Field(name = "PERFIL", description = "Perfil", dataType = DataType.TEXTO, order = 3, options = {@FieldOption(value = "P", description = "Parceiro"),
      @FieldOption(value = "V", description = "Vendedor")})
  private PerfilSkwType perfil;

  /**
   * The allowed stored values are `QTD`, `ALT`, `LGR` and `CMP`, held through
   * `NovoPedidoProjetoCampoFixoReferenciaSkwType`.
   */
  @PkField(order = 4)
  @Field(name = "REFERENCIA", description = "Referência", dataType = DataType.TEXTO, order = 4,
      options = {@FieldOption(value = "QTD", description = "Quantidade"), @FieldOption(value = "ALT", description = "Altura"),
          @FieldOption(value = "LGR", description = "Largura"), @FieldOption(value = "CMP", description = "Comprimento")})
  private NovoPedidoProjetoCampoFixoReferenciaSkwType referencia;

  /* construtor */
  public NovoPedidoProjetoCampoFixoSkwID() {
  }

  /* construtor */
  private NovoPedidoProjetoCampoFixoSkwID(final BigDecimal codPortal, final BigDecimal codNovoPedido, final PerfilSkwType perfil, final NovoPedidoProjetoCampoFixoReferenciaSkwType referencia) {
    this.codPortal = codPortal;
    this.codNovoPedido = codNovoPedido;
    this.perfil = perfil;
    this.referencia = referencia;
  }

  /* metodos */
  public static NovoPedidoProjetoCampoFixoSkwID with(final BigDecimal codPortal, final BigDecimal codNovoPedido, final PerfilSkwType perfil, final NovoPedidoProjetoCampoFixoReferenciaSkwType referencia) {
    return new NovoPedidoProjetoCampoFixoSkwID(codPortal, codNovoPedido, perfil, referencia);
  }

  /* metodos */
  public static NovoPedidoProjetoCampoFixoSkwID from(final NovoPedidoProjetoCampoFixoID projetoCampoFixoID) {

    // Portal, order id and profile all come from the nested `NovoPedidoID`; only the reference
    // sits directly on the field identifier.
    final PortalID portalID = projetoCampoFixoID.getNovoPedidoID().getPortalID();

    final String id = projetoCampoFixoID.getNovoPedidoID().getId();

    // `new BigDecimal` requires numeric strings: an id of "42" becomes 42, while a non-numeric id
    // throws `NumberFormatException`. The profile and reference go through the option types' `of`
    // lookups.
    return with(new BigDecimal(portalID.getValue()),
        new BigDecimal(id),
        PerfilSkwType.of(projetoCampoFixoID.getNovoPedidoID().getPerfil()),
        NovoPedidoProjetoCampoFixoReferenciaSkwType.of(projetoCampoFixoID.getReferencia()));
  }

  /* metodos */
  public NovoPedidoProjetoCampoFixoID toIdentifier() {

    // Reverses `from`: each numeric code is turned back into its string form.
    final PortalID portalID = PortalID.from(codPortal.toString());

    // The order identifier is rebuilt from the portal, the order code and the profile's domain
    // type.
    final NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, codNovoPedido.toString(), perfil.getType());

    // For example, a key (1, 42, perfil `P`, referencia `QTD`) yields an identifier whose order id
    // is "42", whose portal value is "1", and whose reference is the domain type mapped from
    // `QTD`.
    return NovoPedidoProjetoCampoFixoID.from(novoPedidoID, referencia.getType());
  }

  /* metodos */
  public BigDecimal getCodPortal() {
    return codPortal;
  }

  /* metodos */
  public BigDecimal getCodNovoPedido() {
    return codNovoPedido;
  }

  /* metodos */
  public PerfilSkwType getPerfil() {
    return perfil;
  }

  /* metodos */
  public NovoPedidoProjetoCampoFixoReferenciaSkwType getReferencia() {
    return referencia;
  }
}
