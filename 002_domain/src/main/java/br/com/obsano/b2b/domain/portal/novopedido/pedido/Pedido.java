/*
 * Aggregate for a stored order. It keeps the IDs of usuario, parceiro, contato and vendedor, an
 * entry Timestamp, delivery and payment fields (each as text plus a code), a parceiroNotaID, a
 * total, optional items and an optional idPedidoOrigem. It is built only through two with
 * overloads. The 12-argument one leaves idPedidoOrigem null, and the 13-argument one sets it. The
 * constructor does not set items, which stays null until setItems is called.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pedido;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.item.PedidoItem;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public class Pedido extends AggregateRoot<PedidoID> {

    private String usuarioID;
    private String parceiroID;
    private String contatoID;
    private String vendedorID;
    /**
     * A java.sql.Timestamp stored by reference; the getter returns the same mutable object.
     */
    private Timestamp dhEntrada;
    private String enderecoEntrega;
    private String tipoPagamento;
    private String parceiroNotaID;
    /**
     * Stored as given, with no check that it matches the sum of items.
     */
    private BigDecimal valorTotal;
    private String codEnderecoEntrega;
    private String codTipoPagamento;
    /**
     * Null after construction; only setItems fills it, and getItems can return null.
     */
    private List<PedidoItem> items;
    /**
     * Null for instances from the 12-argument with; set only through the 13-argument overload.
     */
    private String idPedidoOrigem;

    private Pedido(
            PedidoID id,
            String usuarioID,
            String parceiroID,
            String contatoID,
            String vendedorID,
            Timestamp dhEntrada,
            String enderecoEntrega,
            String tipoPagamento,
            String parceiroNotaID,
            BigDecimal valorTotal,
            String codEnderecoEntrega,
            String codTipoPagamento,
            String idPedidoOrigem) {
        // PedidoID goes to AggregateRoot as the aggregate identity.
        super(id);
        this.usuarioID = usuarioID;
        this.parceiroID = parceiroID;
        this.contatoID = contatoID;
        this.vendedorID = vendedorID;
        this.dhEntrada = dhEntrada;
        this.enderecoEntrega = enderecoEntrega;
        this.tipoPagamento = tipoPagamento;
        this.parceiroNotaID = parceiroNotaID;
        this.valorTotal = valorTotal;
        this.codEnderecoEntrega = codEnderecoEntrega;
        this.codTipoPagamento = codTipoPagamento;
        this.idPedidoOrigem = idPedidoOrigem;
    }

    /**
     * Same as the 13-argument overload but passes null for idPedidoOrigem, so getIdPedidoOrigem()
     * returns null.
     */
    public static Pedido with(
            PedidoID id,
            String usuarioID,
            String parceiroID,
            String contatoID,
            String vendedorID,
            Timestamp dhEntrada,
            String enderecoEntrega,
            String tipoPagamento,
            String parceiroNotaID,
            BigDecimal valorTotal,
            String codEnderecoEntrega,
            String codTipoPagamento
    ) {
        return new Pedido(
                id,
                usuarioID,
                parceiroID,
                contatoID,
                vendedorID,
                dhEntrada,
                enderecoEntrega,
                tipoPagamento,
                parceiroNotaID,
                valorTotal,
                codEnderecoEntrega,
                codTipoPagamento,
                null
        );
    }

    /**
     * Passes every argument straight through, without checks; nulls are stored as given.
     */
    public static Pedido with(
            PedidoID id,
            String usuarioID,
            String parceiroID,
            String contatoID,
            String vendedorID,
            Timestamp dhEntrada,
            String enderecoEntrega,
            String tipoPagamento,
            String parceiroNotaID,
            BigDecimal valorTotal,
            String codEnderecoEntrega,
            String codTipoPagamento,
            String idPedidoOrigem
    ) {
        return new Pedido(
                id,
                usuarioID,
                parceiroID,
                contatoID,
                vendedorID,
                dhEntrada,
                enderecoEntrega,
                tipoPagamento,
                parceiroNotaID,
                valorTotal,
                codEnderecoEntrega,
                codTipoPagamento,
                idPedidoOrigem
        );
    }

    /**
     * No rule is checked, so the handler receives no error whatever the field values are.
     */
    @Override
    public void validate(ValidationHandler handler) {
    }

    public String getUsuarioID() {
        return usuarioID;
    }

    public String getParceiroID() {
        return parceiroID;
    }

    public String getContatoID() {
        return contatoID;
    }

    public String getVendedorID() {
        return vendedorID;
    }

    public Timestamp getDhEntrada() {
        return dhEntrada;
    }

    public String getEnderecoEntrega() {
        return enderecoEntrega;
    }

    public String getTipoPagamento() {
        return tipoPagamento;
    }

    public BigDecimal getValorTotal() {
        return valorTotal;
    }

    public String getParceiroNotaID() {
        return parceiroNotaID;
    }

    public String getCodEnderecoEntrega() {
        return codEnderecoEntrega;
    }

    public String getCodTipoPagamento() {
        return codTipoPagamento;
    }

    public String getIdPedidoOrigem() {
        return idPedidoOrigem;
    }

    /**
     * Returns the stored list reference itself, or null if setItems was never called.
     */
    public List<PedidoItem> getItems() {
        return items;
    }

    /**
     * Replaces the reference; the list passed in is kept, not copied.
     */
    public void setItems(List<PedidoItem> items) {
        this.items = items;
    }

}
