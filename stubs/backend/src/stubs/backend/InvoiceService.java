// Stand-in for the app's backend (the invoices of the online-invoicing service: create, modify, number check, PDF).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Each taxpayer's issued invoices (the create request's Invoice, with its number, pad, lines and
 * totals). An invoice is numbered from the chosen pad ("PREFIX/n", the pad's n-th invoice), needs a
 * customer name and at least one line; its totals are summed from the lines (per VAT rate too), less
 * the invoice discount, unless the request names the amount due. A modification keeps the number.
 * The PDF is drawn from the invoice's data.
 */
final class InvoiceService {
    private final PadService pads;
    /** The stored invoices (by id) and the taxpayer each belongs to. */
    private final Map<String, JsonObject> invoices = new LinkedHashMap<>();
    private final Map<String, String> owners = new LinkedHashMap<>();

    InvoiceService(PadService pads) {
        this.pads = pads;
    }

    /** CreateInvoiceResponse: {"invoice": {"invoice": the stored invoice}}. */
    JsonObject create(String taxpayer, String padId, JsonObject request) {
        JsonObject invoice = checked(request);
        JsonObject pad = pads.find(taxpayer, padId);
        String number = pads.nextNumber(taxpayer, padId);
        pads.issueInvoice(taxpayer, padId);
        String id = UUID.randomUUID().toString();
        invoice.addProperty("id", id);
        invoice.addProperty("invoiceNumber", number);
        invoice.add("invoicePad", pad.deepCopy());
        invoice.addProperty("category", text(invoice, "category") == null ? "NORMAL" : text(invoice, "category"));
        invoices.put(id, invoice);
        owners.put(id, taxpayer);
        return created(invoice);
    }

    /** A stored invoice's data replaced (its id, number and pad stay). */
    JsonObject modify(String taxpayer, String padId, JsonObject request) {
        JsonObject invoice = checked(request);
        JsonObject stored = find(taxpayer, text(invoice, "id"));
        for (String kept : List.of("id", "invoiceNumber", "invoicePad", "category")) {
            invoice.add(kept, stored.get(kept));
        }
        invoices.put(text(invoice, "id"), invoice);
        return created(invoice);
    }

    /** InvoiceExistenceResponse: whether one of the taxpayer's invoices has that number. */
    JsonObject existence(String taxpayer, String number) {
        if (number == null || number.isBlank()) {
            throw new BackendException(400, null, "The invoice number is required");
        }
        boolean taken = own(taxpayer).stream().anyMatch(invoice -> number.equalsIgnoreCase(text(invoice, "invoiceNumber")));
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        out.addProperty("invoiceNumber", number);
        out.addProperty("status", taken ? "EXISTING" : "NOT_EXISTING");
        return out;
    }

    /** The PDF of a stored invoice. */
    byte[] pdf(String taxpayer, String id) {
        return render(find(taxpayer, id), null);
    }

    /** The PDF of an invoice not yet created (CreateInvoiceRequest), under the number the pad will give it. */
    byte[] preview(String taxpayer, String padId, JsonObject request) {
        JsonObject invoice = checked(request);
        return render(invoice, pads.nextNumber(taxpayer, padId));
    }

    /** The taxpayer's stored invoices, oldest first. */
    List<JsonObject> own(String taxpayer) {
        List<JsonObject> list = new ArrayList<>();
        owners.forEach((id, owner) -> {
            if (owner.equals(taxpayer)) {
                list.add(invoices.get(id));
            }
        });
        return list;
    }

    private JsonObject find(String taxpayer, String id) {
        JsonObject invoice = id == null ? null : invoices.get(id);
        if (invoice == null || !taxpayer.equals(owners.get(id))) {
            throw new BackendException(404, "NOT_FOUND", "No invoice with id " + id);
        }
        return invoice;
    }

    /** The request's invoice with its totals, once it has a customer and lines. */
    private static JsonObject checked(JsonObject request) {
        if (!request.has("invoice") || !request.get("invoice").isJsonObject()) {
            throw new BackendException(400, null, "The request needs an invoice");
        }
        JsonObject invoice = request.getAsJsonObject("invoice").deepCopy();
        if (text(invoice, "customerName") == null || text(invoice, "customerName").isBlank()) {
            throw new BackendException(400, null, "The invoice needs a customer");
        }
        if (!invoice.has("items") || !invoice.get("items").isJsonArray() || invoice.getAsJsonArray("items").isEmpty()) {
            throw new BackendException(400, null, "The invoice needs at least one line");
        }
        BigDecimal net = BigDecimal.ZERO;
        BigDecimal vat = BigDecimal.ZERO;
        Map<String, BigDecimal[]> byRate = new LinkedHashMap<>();
        for (JsonElement element : invoice.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            BigDecimal lineNet = amount(item, "netPrice");
            BigDecimal lineVat = amount(item, "vatAmount");
            net = net.add(lineNet);
            vat = vat.add(lineVat);
            String rate = text(item, "vatRate") == null ? "NONE" : text(item, "vatRate");
            BigDecimal[] sums = byRate.computeIfAbsent(rate, r -> new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
            sums[0] = sums[0].add(lineNet);
            sums[1] = sums[1].add(lineVat);
        }
        JsonArray subTotals = new JsonArray();
        byRate.forEach((rate, sums) -> {
            JsonObject line = new JsonObject();
            line.addProperty("vatRate", rate);
            line.addProperty("netAmount", sums[0]);
            line.addProperty("vatAmount", sums[1]);
            line.addProperty("grossAmount", sums[0].add(sums[1]));
            subTotals.add(line);
        });
        BigDecimal gross = net.add(vat);
        invoice.addProperty("netTotal", net);
        invoice.addProperty("vatTotal", vat);
        invoice.addProperty("grossTotal", gross);
        invoice.add("vatSubTotals", subTotals);
        if (!invoice.has("totalDue") || invoice.get("totalDue").isJsonNull()) {
            invoice.addProperty("totalDue", gross.subtract(discount(invoice, net, gross)));
        }
        return invoice;
    }

    /** The invoice discount: a percent of the gross total, or a sum. */
    private static BigDecimal discount(JsonObject invoice, BigDecimal net, BigDecimal gross) {
        JsonElement element = invoice.get("invoiceDiscount");
        if (element == null || !element.isJsonObject()) {
            return BigDecimal.ZERO;
        }
        JsonObject discount = element.getAsJsonObject();
        if ("PERCENT".equals(text(discount, "discountType"))) {
            return gross.multiply(amount(discount, "discountPercent")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        }
        return amount(discount, "discountSum");
    }

    private static JsonObject created(JsonObject invoice) {
        JsonObject outer = new JsonObject();
        outer.add("invoice", invoice.deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        out.add("invoice", outer);
        return out;
    }

    // ---- the PDF -------------------------------------------------------------------------------

    private static byte[] render(JsonObject invoice, String number) {
        List<String> lines = new ArrayList<>();
        lines.add("Szamla " + (number != null ? number : text(invoice, "invoiceNumber")));
        lines.add("");
        lines.add("Elado: " + orEmpty(text(invoice, "issuerName")) + "  Adoszam: " + orEmpty(text(invoice, "issuerTaxNumber")));
        lines.add("Vevo: " + orEmpty(text(invoice, "customerName")) + "  Adoszam: " + orEmpty(text(invoice, "customerTaxNumber")));
        JsonElement address = invoice.get("customerAddress");
        if (address != null && address.isJsonObject()) {
            JsonObject a = address.getAsJsonObject();
            lines.add("      " + orEmpty(text(a, "zipCode")) + " " + orEmpty(text(a, "city")) + ", " + orEmpty(text(a, "streetName"))
                    + " " + orEmpty(text(a, "streetType")) + " " + orEmpty(text(a, "houseNumber")));
        }
        lines.add("Kelt: " + date(invoice, "issueDate") + "  Teljesites: " + date(invoice, "fulfillmentDate")
                + "  Fizetesi hatarido: " + date(invoice, "dueDate"));
        lines.add("Fizetesi mod: " + orEmpty(text(invoice, "paymentMethod")) + "  Penznem: " + orEmpty(text(invoice, "currency")));
        lines.add("");
        lines.add("Tetel | Mennyiseg | Egysegar | Netto | AFA | AFA osszeg | Brutto");
        for (JsonElement element : invoice.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            lines.add(orEmpty(text(item, "name")) + " | " + amount(item, "quantity").stripTrailingZeros().toPlainString() + " "
                    + orEmpty(text(item, "unitOfMeasure")) + " | " + amount(item, "netUnitPrice").toPlainString() + " | "
                    + amount(item, "netPrice").toPlainString() + " | " + orEmpty(text(item, "vatRate")) + " | "
                    + amount(item, "vatAmount").toPlainString() + " | " + amount(item, "grossPrice").toPlainString());
        }
        lines.add("");
        lines.add("Netto osszesen: " + amount(invoice, "netTotal").toPlainString());
        lines.add("AFA osszesen: " + amount(invoice, "vatTotal").toPlainString());
        lines.add("Brutto osszesen: " + amount(invoice, "grossTotal").toPlainString());
        JsonElement discount = invoice.get("invoiceDiscount");
        if (discount != null && discount.isJsonObject()) {
            JsonObject d = discount.getAsJsonObject();
            lines.add("Kedvezmeny: " + ("PERCENT".equals(text(d, "discountType"))
                    ? amount(d, "discountPercent").toPlainString() + "%" : amount(d, "discountSum").toPlainString()));
        }
        lines.add("Fizetendo: " + amount(invoice, "totalDue").toPlainString() + " " + orEmpty(text(invoice, "currency")));
        for (String note : new String[] {"note1", "note2", "note3"}) {
            if (text(invoice, note) != null) {
                lines.add("Megjegyzes: " + text(invoice, note));
            }
        }
        try (PDDocument document = new PDDocument()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            int perPage = 50;
            for (int start = 0; start < lines.size(); start += perPage) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(font, 10);
                    content.setLeading(14);
                    content.newLineAtOffset(40, 800);
                    for (String line : lines.subList(start, Math.min(lines.size(), start + perPage))) {
                        content.showText(latin(line, font));
                        content.newLine();
                    }
                    content.endText();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The standard font encodes no ő or ű: they print as ö and ü, other such characters as '?'. */
    private static String latin(String text, PDType1Font font) {
        StringBuilder out = new StringBuilder();
        for (char c : text.replace('ő', 'ö').replace('ű', 'ü').replace('Ő', 'Ö').replace('Ű', 'Ü').toCharArray()) {
            try {
                font.encode(String.valueOf(c));
                out.append(c);
            } catch (IOException | IllegalArgumentException e) {
                out.append('?');
            }
        }
        return out.toString();
    }

    private static String date(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : Instant.ofEpochMilli(value.getAsLong()).atZone(ZoneOffset.UTC).toLocalDate().toString();
    }

    private static BigDecimal amount(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? BigDecimal.ZERO : value.getAsBigDecimal();
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
