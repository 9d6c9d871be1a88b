// Stand-in for the hospital backend (not the real server): the multipart upload (UploadTask →
// LoadingApi.postUploadFile, POST app/) keeps the file in memory and answers the AttaRes
// {id, attaFileName, attaFileType, module, attaFileUrl}; GET file/<id> (FileDownloadApi) serves it back.
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileService {

    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** Reads the form's text parts (service, module, fileType, fileName, ...) and its one file part. */
    static ObjectNode upload(String contentType, byte[] body, String baseUrl) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        byte[] file = null;
        String fileType = "application/octet-stream";
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                file = content;
                Matcher type = Pattern.compile("Content-Type: *(\\S+)", Pattern.CASE_INSENSITIVE).matcher(head);
                fileType = type.find() ? type.group(1) : fileType;
            } else {
                parts.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
        if (file == null) {
            return Call.fail("没有上传文件");
        }
        ObjectNode atta = Store.insert("attas", Backend.JSON.createObjectNode().put("attaFileName", parts.get("fileName"))
                .put("attaFileType", parts.get("fileType")).put("module", parts.get("module")).put("contentType", fileType));
        atta.put("attaFileUrl", baseUrl + "file/" + atta.path("id").asText());
        FILES.put(atta.path("id").asText(), file);
        return Call.ok(atta);
    }

    /** Serves fixed bytes at file/<id> (files the areas make themselves: audio, QR codes, pages). */
    static void put(String id, String contentType, byte[] file) {
        Store.table("attas").add(Call.node().put("id", id).put("contentType", contentType));
        FILES.put(id, file);
    }

    static void download(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/file/".length());
        byte[] file;
        ObjectNode atta;
        synchronized (Store.class) {
            file = FILES.get(id);
            atta = Store.find("attas", "id", id);
        }
        if (file == null) {
            Backend.send(exchange, 404, "text/plain", new byte[0]);
        } else {
            Backend.send(exchange, 200, atta.path("contentType").asText(), file);
        }
    }
}
