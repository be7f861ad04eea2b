// Stand-in for the app's API server: builds ebook files (EPUB, PDF) from a novel's chapters and protects them as the app expects.
package stubs.apiserver;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * EbookDownloadFileWorker decrypts an EPUB with AES-256/GCM (key and iv are the UTF-8 bytes of the
 * strings the download path call returns, tag 128 bits), and opens a PDF as it is, with the password
 * sha256(sha384(key) + sha512(iv)) in lower-case hex; so an EPUB is sent AES-encrypted and a PDF is
 * sent with PDF standard security (RC4, 128 bits) under that password.
 */
final class EbookFiles {
    private EbookFiles() {}

    /** One chapter of the book: a title and its paragraphs. */
    static final class Part {
        final String title; final List<String> paragraphs;
        Part(String title, List<String> paragraphs) { this.title = title; this.paragraphs = paragraphs; }
    }

    static String randomText(int length) {
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(abc.charAt(Store.RANDOM.nextInt(abc.length())));
        return sb.toString();
    }

    static byte[] aesGcm(byte[] plain, String key, String iv) {
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, iv.getBytes(StandardCharsets.UTF_8)));
            return c.doFinal(plain);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String pdfPassword(String key, String iv) { return hex("SHA-256", hex("SHA-384", key) + hex("SHA-512", iv)); }

    // ---- EPUB 3
    static byte[] epub(String id, String title, String author, List<Part> parts) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            byte[] mime = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry m = new ZipEntry("mimetype");
            m.setMethod(ZipEntry.STORED);
            m.setSize(mime.length);
            CRC32 crc = new CRC32();
            crc.update(mime);
            m.setCrc(crc.getValue());
            zip.putNextEntry(m);
            zip.write(mime);
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            StringBuilder manifest = new StringBuilder(), spine = new StringBuilder(), toc = new StringBuilder();
            for (int i = 0; i < parts.size(); i++) {
                Part p = parts.get(i);
                String file = "c" + (i + 1) + ".xhtml";
                manifest.append("<item id=\"c").append(i + 1).append("\" href=\"").append(file).append("\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"c").append(i + 1).append("\"/>");
                toc.append("<li><a href=\"").append(file).append("\">").append(x(p.title)).append("</a></li>");
                StringBuilder body = new StringBuilder("<h1>" + x(p.title) + "</h1>");
                for (String para : p.paragraphs) body.append("<p>").append(x(para)).append("</p>");
                put(zip, "OEBPS/" + file, xhtml(p.title, body.toString()));
            }
            put(zip, "OEBPS/nav.xhtml", xhtml(title, "<nav epub:type=\"toc\"><h1>" + x(title) + "</h1><ol>" + toc + "</ol></nav>"));
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"bookid\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"bookid\">urn:ebook:" + x(id) + "</dc:identifier>"
                    + "<dc:title>" + x(title) + "</dc:title><dc:creator>" + x(author) + "</dc:creator><dc:language>en</dc:language>"
                    + "<meta property=\"dcterms:modified\">2024-01-01T00:00:00Z</meta></metadata><manifest>"
                    + "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>" + manifest
                    + "</manifest><spine>" + spine + "</spine></package>");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String xhtml(String title, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\">"
                + "<head><title>" + x(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String x(String s) { return NovelApi.esc(s); }

    // ---- PDF (Helvetica text pages), optionally with a user password
    private static final byte[] PAD = {
            0x28, (byte) 0xBF, 0x4E, 0x5E, 0x4E, 0x75, (byte) 0x8A, 0x41, 0x64, 0x00, 0x4E, 0x56, (byte) 0xFF, (byte) 0xFA, 0x01, 0x08,
            0x2E, 0x2E, 0x00, (byte) 0xB6, (byte) 0xD0, 0x68, 0x3E, (byte) 0x80, 0x2F, 0x0C, (byte) 0xA9, (byte) 0xFE, 0x64, 0x53, 0x69, 0x7A};
    private static final int PERMISSIONS = -4;

    static byte[] pdf(String title, List<Part> parts, String password) {
        List<List<String>> pages = layout(title, parts);
        byte[] fileId = new byte[16];
        Store.RANDOM.nextBytes(fileId);
        byte[] key = null, owner = null, user = null;
        if (password != null) {
            owner = ownerEntry(EbookFiles.randomText(32), password);
            key = fileKey(password, owner, fileId);
            user = userEntry(key, fileId);
        }
        int pageCount = pages.size(), encryptObj = 4 + 2 * pageCount;
        List<byte[]> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pageCount; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add(ascii("<< /Type /Catalog /Pages 2 0 R >>"));
        objects.add(ascii("<< /Type /Pages /Kids [ " + kids + "] /Count " + pageCount + " >>"));
        objects.add(ascii("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"));
        for (int i = 0; i < pageCount; i++) {
            int pageObj = 4 + 2 * i, contentObj = pageObj + 1;
            objects.add(ascii("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 595] /Resources << /Font << /F1 3 0 R >> >> /Contents " + contentObj + " 0 R >>"));
            StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 36 555 Td");
            for (String line : pages.get(i)) text.append(" (").append(pdfText(line)).append(") Tj T*");
            byte[] stream = ascii(text.append(" ET").toString());
            if (key != null) stream = rc4(objectKey(key, contentObj), stream);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.writeBytes(ascii("<< /Length " + stream.length + " >>\nstream\n"));
            o.writeBytes(stream);
            o.writeBytes(ascii("\nendstream"));
            objects.add(o.toByteArray());
        }
        if (key != null) objects.add(ascii("<< /Filter /Standard /V 2 /R 3 /Length 128 /P " + PERMISSIONS
                + " /O <" + hexOf(owner) + "> /U <" + hexOf(user) + "> >>"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ascii("%PDF-1.4\n"));
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            out.writeBytes(ascii((i + 1) + " 0 obj\n"));
            out.writeBytes(objects.get(i));
            out.writeBytes(ascii("\nendobj\n"));
        }
        int xref = out.size();
        StringBuilder t = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) t.append(String.format("%010d 00000 n \n", off));
        t.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R")
                .append(key != null ? " /Encrypt " + encryptObj + " 0 R" : "")
                .append(" /ID [<").append(hexOf(fileId)).append("> <").append(hexOf(fileId)).append(">] >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(ascii(t.toString()));
        return out.toByteArray();
    }

    /** Wraps the text at 62 characters, 36 lines a page; each chapter starts a page. */
    private static List<List<String>> layout(String title, List<Part> parts) {
        List<List<String>> pages = new ArrayList<>();
        pages.add(new ArrayList<>(List.of(title)));
        for (Part p : parts) {
            List<String> page = new ArrayList<>(List.of(p.title, ""));
            pages.add(page);
            for (String para : p.paragraphs) {
                StringBuilder line = new StringBuilder();
                for (String word : (para + " ").split(" ")) {
                    if (line.length() + word.length() > 62) { page = add(pages, page, line.toString()); line.setLength(0); }
                    if (!word.isEmpty()) line.append(line.length() > 0 ? " " : "").append(word);
                }
                if (line.length() > 0) page = add(pages, page, line.toString());
                page = add(pages, page, "");
            }
        }
        return pages;
    }

    private static List<String> add(List<List<String>> pages, List<String> page, String line) {
        if (page.size() >= 36) { page = new ArrayList<>(); pages.add(page); }
        page.add(line);
        return page;
    }

    private static String pdfText(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') sb.append('\\').append(c);
            else sb.append(c >= 32 && c < 127 ? c : '?');
        }
        return sb.toString();
    }

    private static byte[] ascii(String s) { return s.getBytes(StandardCharsets.ISO_8859_1); }

    private static String hexOf(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    private static byte[] padded(String password) {
        byte[] p = password.getBytes(StandardCharsets.ISO_8859_1), out = new byte[32];
        int n = Math.min(p.length, 32);
        System.arraycopy(p, 0, out, 0, n);
        System.arraycopy(PAD, 0, out, n, 32 - n);
        return out;
    }

    private static byte[] md5(byte[]... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            for (byte[] p : parts) md.update(p);
            return md.digest();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Algorithm 3 of the PDF standard security handler, revision 3. */
    private static byte[] ownerEntry(String ownerPassword, String userPassword) {
        byte[] h = md5(padded(ownerPassword));
        for (int i = 0; i < 50; i++) h = md5(h);
        return rc4Rounds(h, padded(userPassword));
    }

    /** Algorithm 2: the file key from the user password, O, P and the first file id. */
    private static byte[] fileKey(String userPassword, byte[] owner, byte[] fileId) {
        byte[] p = {(byte) PERMISSIONS, (byte) (PERMISSIONS >> 8), (byte) (PERMISSIONS >> 16), (byte) (PERMISSIONS >> 24)};
        byte[] h = md5(padded(userPassword), owner, p, fileId);
        for (int i = 0; i < 50; i++) h = md5(Arrays.copyOf(h, 16));
        return Arrays.copyOf(h, 16);
    }

    /** Algorithm 5: U for revision 3 (16 bytes, then 16 bytes of filler). */
    private static byte[] userEntry(byte[] key, byte[] fileId) {
        return Arrays.copyOf(rc4Rounds(key, md5(PAD, fileId)), 32);
    }

    /** RC4 with the key, then 19 more passes with each key byte XOR the pass number. */
    private static byte[] rc4Rounds(byte[] key, byte[] data) {
        byte[] out = rc4(key, data);
        for (int i = 1; i <= 19; i++) {
            byte[] k = new byte[key.length];
            for (int j = 0; j < k.length; j++) k[j] = (byte) (key[j] ^ i);
            out = rc4(k, out);
        }
        return out;
    }

    /** Algorithm 1: each object is encrypted with MD5(file key + object number + generation). */
    private static byte[] objectKey(byte[] key, int obj) {
        return Arrays.copyOf(md5(key, new byte[]{(byte) obj, (byte) (obj >> 8), (byte) (obj >> 16), 0, 0}), 16);
    }

    private static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) s[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
