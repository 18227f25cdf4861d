/*
 * Turns an invoices response into a list of PrivorioInvoice objects, keeping the response's order.
 * For each entry, the period start is converted from seconds to milliseconds and the tax
 * percentage is rendered as text. The group is wrapped in a PrivorioOrderGroup, the currency
 * conversion is handed to CurrencyMapper, and the status string is mapped to an enum by the
 * private switch helper.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.InvoiceResponse;
import com.privorio.sdk.internal.api.response.InvoicesResponse;
import com.privorio.sdk.model.PrivorioInvoice;
import com.privorio.sdk.model.PrivorioInvoiceStatus;
import com.privorio.sdk.model.PrivorioOrderGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The type Invoice mapper.
 */
public final class InvoiceMapper {

  /**
   * The single shared instance; the private constructor prevents any other instance from being
   * created.
   */
  public static final InvoiceMapper INSTANCE = new InvoiceMapper();

  private InvoiceMapper() {
  }

  /**
   * To privorio invoices list.
   *
   * @return the list
   */
  public final List<PrivorioInvoice> toPrivorioInvoices(
      InvoicesResponse $this$toPrivorioInvoices) {
    Iterable $this$map$iv = $this$toPrivorioInvoices.getInvoices();
    Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv,
        10));
    Iterator iterator = $this$map$iv.iterator();
    while (iterator.hasNext()) {
      Object item$iv$iv = iterator.next();
      InvoiceResponse it = (InvoiceResponse) item$iv$iv;
      // Multiplying by a long keeps the product in 64 bits, so a start of 1,700,000,000 seconds
      // becomes 1,700,000,000,000 milliseconds without overflowing an int. A null tax percentage
      // becomes "", and otherwise its string form is used. getGroup() must be non-null, because
      // its id and name are read directly.
      PrivorioInvoice invoice = new PrivorioInvoice(
          it.getId(),
          it.getPeriodStartInSeconds() * (long) 1000,
          it.getAmountDue(),
          it.getSubtotal(),
          it.getTax(),
          it.getTaxPercentage() != null ? String.valueOf(it.getTaxPercentage()) : "",
          it.getTotal(),
          new PrivorioOrderGroup(it.getGroup().getId(), it.getGroup().getName()),
          CurrencyMapper.INSTANCE.toPrivorioCurrency(it.getCurrencyEntity()),
          it.getInvoicePdf(),
          it.getInvoiceHtml(),
          this.toPrivorioInvoiceStatus(it.getStatus()));
      destination$iv$iv.add(invoice);
    }
    return (List) destination$iv$iv;
  }

  private PrivorioInvoiceStatus toPrivorioInvoiceStatus(String status) {
    PrivorioInvoiceStatus invoiceStatus;
    // Each case constant is compared with status.hashCode() and then confirmed with equals, since
    // distinct strings can share a hash. Only the exact lowercase "open", "paid" and "void" are
    // recognised. A null status throws NullPointerException here.
    switch (status.hashCode()) {
      case 3417674:
        if (status.equals("open")) {
          invoiceStatus = PrivorioInvoiceStatus.OPEN;
          return invoiceStatus;
        }
        break;
      case 3433164:
        if (status.equals("paid")) {
          invoiceStatus = PrivorioInvoiceStatus.PAID;
          return invoiceStatus;
        }
        break;
      case 3625364:
        if (status.equals("void")) {
          invoiceStatus = PrivorioInvoiceStatus.VOID;
          return invoiceStatus;
        }
    }
    // Any other text, including other casings of the three known values, falls through to
    // NONCOLLECTABLE.
    invoiceStatus = PrivorioInvoiceStatus.NONCOLLECTABLE;
    return invoiceStatus;
  }
}
