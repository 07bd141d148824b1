/*
 * Stand-in for the app's API server, which can't be had: a small working replacement on the JDK
 * alone. It keeps users and job applications in memory and answers the app's POSTs under
 * /developers/ with JSON holding "success" and "message", shaped as the app reads them.
 * It speaks HTTPS with the key of the JDK's javax.net.ssl.keyStore (the build makes one in
 * target/api-stand-in.p12, password changeit).
 * Start: java -Djavax.net.ssl.keyStore=target/api-stand-in.p12 -Djavax.net.ssl.keyStorePassword=changeit
 *        stubs/server/ApiServer.java [port]   (port 5678 unless given another)
 * Uploaded files go under the folder of -Dapi.uploads, a temporary folder by default.
 */
package com.tv1.live.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class ApiServer {

    private final Map<String, Map<String, String>> usersByEmail = new LinkedHashMap<>();
    private final List<Map<String, String>> applications = new ArrayList<>();
    private final Path uploads;
    private int nextId = 1;

    public ApiServer(Path uploads) {
        this.uploads = uploads;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5678;
        start(port);
        System.out.println("API stand-in listening on port " + port);
    }

    public static ApiServer start(int port) throws Exception {
        String folder = System.getProperty("api.uploads");
        Path uploads = folder != null ? Paths.get(folder) : Files.createTempDirectory("api-uploads");
        ApiServer api = new ApiServer(uploads);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/developers/", api::handle);
        server.start();
        return api;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/developers/".length());
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String answer;
        synchronized (this) {
            switch (path) {
                case "registration":
                    answer = "social".equals(query.get("logintype"))
                            ? socialRegistration(parseForm(new String(body, StandardCharsets.UTF_8)))
                            : registration(parseForm(new String(body, StandardCharsets.UTF_8)));
                    break;
                case "login":
                    answer = login(parseForm(new String(body, StandardCharsets.UTF_8)));
                    break;
                case "forgetpassword":
                    answer = forgetPassword(parseForm(new String(body, StandardCharsets.UTF_8)));
                    break;
                case "updatePassword":
                    answer = updatePassword(parseForm(new String(body, StandardCharsets.UTF_8)));
                    break;
                case "uploadResume":
                    answer = uploadResume(contentType, body);
                    break;
                default:
                    answer = failure("Unknown request " + path);
            }
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private String registration(Map<String, String> form) {
        String email = form.getOrDefault("email", "");
        if (usersByEmail.containsKey(email)) {
            return failure("A user with this email already exists");
        }
        newUser(form, form.getOrDefault("username", ""));
        return "{\"success\":true,\"message\":\"Successfully user created\"}";
    }

    private String socialRegistration(Map<String, String> form) {
        String email = form.getOrDefault("email", "");
        Map<String, String> known = usersByEmail.get(email);
        if (known != null) {
            return "{\"success\":true,\"message\":\"User already exists\",\"user_details\":[" + json(known,
                    "id", "firstname", "lastname", "username", "email", "city", "mobile", "gender", "dob") + "]}";
        }
        Map<String, String> user = newUser(form, email.contains("@") ? email.substring(0, email.indexOf('@')) : email);
        Map<String, String> details = new LinkedHashMap<>(user);
        details.put("userid", user.get("id"));
        return "{\"success\":true,\"message\":\"Successfully user created by social media\",\"user_details\":" + json(details,
                "userid", "firstname", "lastname", "username", "email", "city", "mobile", "gender", "dob", "groupid", "created_at") + "}";
    }

    private String login(Map<String, String> form) {
        Map<String, String> user = usersByEmail.get(form.getOrDefault("email", ""));
        if (user == null || !user.get("password").equals(form.get("password"))) {
            return failure("Invalid email or password");
        }
        return "{\"success\":true,\"message\":\"You are Successfully logged in.\",\"user_details\":" + userDetails(user) + "}";
    }

    private String forgetPassword(Map<String, String> form) {
        Map<String, String> user = usersByEmail.get(form.getOrDefault("email", ""));
        if (user == null) {
            return failure("No user is registered with this email");
        }
        return "{\"success\":true,\"message\":\"verfication success\",\"user_details\":" + userDetails(user) + "}";
    }

    private String updatePassword(Map<String, String> form) {
        Map<String, String> user = userById(form.get("userid"));
        if (user == null) {
            return failure("Unknown user");
        }
        user.put("password", form.getOrDefault("newpassword", ""));
        user.put("updated_at", now());
        return "{\"success\":true,\"message\":\"Password updated successfully\"}";
    }

    /** Parses multipart/form-data; a known user's file parts are saved under the uploads folder. */
    private String uploadResume(String contentType, byte[] body) throws IOException {
        if (contentType == null || !contentType.contains("boundary=")) {
            return failure("Expected multipart/form-data");
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "").split(";")[0];
        // ISO-8859-1 maps each byte to one char, so file bytes come back unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> application = new LinkedHashMap<>();
        Map<String, String> files = new LinkedHashMap<>();
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (filename != null) {
                files.put(name + "-" + Paths.get(filename).getFileName(), content);
            } else if (name != null) {
                application.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        String userid = application.get("userid");
        if (userById(userid) == null) {
            return failure("Unknown user: log in before applying");
        }
        Path folder = uploads.resolve(userid + "-" + (applications.size() + 1));
        Files.createDirectories(folder);
        for (Map.Entry<String, String> file : files.entrySet()) {
            Files.write(folder.resolve(file.getKey()), file.getValue().getBytes(StandardCharsets.ISO_8859_1));
        }
        applications.add(application);
        return "{\"success\":true,\"message\":\"Application received for " + escape(application.getOrDefault("job_title", "")) + "\"}";
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private Map<String, String> newUser(Map<String, String> form, String username) {
        Map<String, String> user = new LinkedHashMap<>();
        user.put("id", String.valueOf(nextId++));
        user.put("username", username);
        for (String key : new String[]{"firstname", "lastname", "email", "city", "mobile", "gender", "password", "dob", "groupid", "deviceid"}) {
            user.put(key, form.getOrDefault(key, ""));
        }
        user.put("created_at", now());
        user.put("updated_at", now());
        usersByEmail.put(user.get("email"), user);
        return user;
    }

    /** The stored account of that email, or null. */
    public synchronized Map<String, String> user(String email) {
        return usersByEmail.get(email);
    }

    /** The text fields of each application received, in order. */
    public synchronized List<Map<String, String>> applications() {
        return new ArrayList<>(applications);
    }

    /** The folder that uploaded files go under. */
    public Path uploads() {
        return uploads;
    }

    private Map<String, String> userById(String id) {
        for (Map<String, String> user : usersByEmail.values()) {
            if (user.get("id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    private static String userDetails(Map<String, String> user) {
        return json(user, "id", "firstname", "lastname", "username", "email", "city", "mobile", "gender",
                "password", "dob", "groupid", "created_at", "updated_at");
    }

    private static String failure(String message) {
        return "{\"success\":false,\"message\":\"" + escape(message) + "\"}";
    }

    private static String json(Map<String, String> values, String... keys) {
        StringBuilder sb = new StringBuilder("{");
        for (String key : keys) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append('"').append(key).append("\":\"").append(escape(values.getOrDefault(key, ""))).append('"');
        }
        return sb.append('}').toString();
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> form = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return form;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
