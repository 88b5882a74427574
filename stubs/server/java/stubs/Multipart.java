// Stand-in process: reads the parts of a multipart/form-data body (as the app's uploads send it).
package stubs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Multipart {
    private Multipart() {}

    /** One part; fileName and contentType are null when its headers name none. */
    record Part(String name, String fileName, String contentType, byte[] bytes) {}

    /** The parts of body, given the request's Content-Type; IllegalArgumentException when malformed. */
    static List<Part> parse(String contentType, byte[] body) {
        String boundary = param(contentType == null ? "" : contentType, "boundary");
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data") || boundary == null) {
            throw new IllegalArgumentException("expected multipart/form-data with a boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw new IllegalArgumentException("no part in the body");
        pos += delimiter.length;
        while (!(pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-')) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headersEnd < 0) throw new IllegalArgumentException("a part has no header end");
            String headers = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
            int start = headersEnd + 4;
            int end = indexOf(body, next, start);
            if (end < 0) throw new IllegalArgumentException("a part is not closed by the boundary");
            String name = null, fileName = null, type = null;
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String header = line.substring(0, colon).trim().toLowerCase();
                String value = line.substring(colon + 1).trim();
                if (header.equals("content-disposition")) {
                    name = param(value, "name");
                    fileName = param(value, "filename");
                } else if (header.equals("content-type")) {
                    type = value;
                }
            }
            parts.add(new Part(name, fileName, type, Arrays.copyOfRange(body, start, end)));
            pos = end + next.length;
        }
        return parts;
    }

    /** A parameter of a header value ({@code a; name="x"; b=y}), quotes removed, or null. */
    private static String param(String headerValue, String key) {
        for (String piece : headerValue.split(";")) {
            int eq = piece.indexOf('=');
            if (eq < 0 || !piece.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String v = piece.substring(eq + 1).trim();
            return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) if (data[i + j] != target[j]) continue outer;
            return i;
        }
        return -1;
    }
}
