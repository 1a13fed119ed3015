/*
 * Stand-in for the app's own API server (the host in Data/api/ApiEndpoints), which can't be had
 * here. Plain HTTP on a local port, state in memory, answers in the shapes of the entity classes in
 * Data/Entity. It also takes the uploader's file bytes (POST /upload) and serves stored files back
 * (GET /files/{key}). Start: main(port, [data file]) or ApiServer.start(port, dataFileOrNull).
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

public class ApiServer implements HttpHandler {
    /** Lifetimes of the access and refresh tokens handed out from now on, in milliseconds. */
    public long accessTokenTtl = 2 * 3600 * 1000L;
    public long refreshTokenTtl = 30L * 24 * 3600 * 1000;
    /** Base of the upload endpoint and of stored file URLs, as reached from this machine. */
    public String baseUrl;
    /** Check-in: the policy ("none", "recommend", "force") for an installed version below latestVersion. */
    public String upgradePolicy = "recommend";
    public String upgradePrompt = "A new version is ready.";
    public int latestVersion = 1;
    public String latestRelease = "1.0";
    /** Latest app's download URL; null means baseUrl + "/files/latest.apk". */
    public String downloadUrl;

    private HttpServer http;
    private ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    private long seq;
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String[]> captchas = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, Slot> slots = new HashMap<>();
    private final Map<String, Work> works = new LinkedHashMap<>();
    private final List<Follow> follows = new ArrayList<>();

    static class Token { String userId, pair; long expires; boolean refresh; }
    static class Slot { String id, key, token, hash, workId, sectionId; byte[] bytes; }
    static class Follow { String id, follower, following; }
    static class Work {
        String id, authorId, title, subtitle, publishedAt;
        boolean pgc;
        int views;
        JSONObject sections = new JSONObject();
        JSONArray slides;
        JSONObject story;
        Set<String> likes = new HashSet<>();
    }

    /** An error answer: HTTP status and the FailureResponse body {code, message}. */
    static class Fail extends RuntimeException {
        final int status, code;
        Fail(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("API server stand-in at " + server.baseUrl);
    }

    /** Starts on the given port (0 picks a free one) on the loopback address, with an optional data file. */
    public static ApiServer start(int port, String dataFile) throws IOException {
        ApiServer server = new ApiServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.port();
        if (dataFile != null) {
            server.load(new File(dataFile));
        }
        server.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "apiserver"); t.setDaemon(true); return t; });
        server.http.setExecutor(server.pool);
        server.http.createContext("/", server);
        server.http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The last captcha code issued for a mobile (bare or "+86-" form), or null. */
    public synchronized String lastCaptcha(String mobile) {
        String[] c = captchas.get(norm(mobile));
        return c == null ? null : c[1];
    }

    /** Makes every access token handed out so far expired. */
    public synchronized void expireAccessTokens() { expire(false); }

    /** Makes every refresh token handed out so far expired. */
    public synchronized void expireRefreshTokens() { expire(true); }

    private void expire(boolean refresh) {
        for (Token t : tokens.values()) if (t.refresh == refresh) t.expires = 0;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        int status = 200;
        Object answer;
        try {
            synchronized (this) { answer = route(ex, body); }
        } catch (Fail f) {
            status = f.status;
            answer = obj("code", f.code, "message", f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = obj("code", 40000, "message", "bad request: " + e);
        }
        byte[] out;
        if (answer instanceof Slot) {
            out = ((Slot) answer).bytes;
            ex.getResponseHeaders().set("Content-Type", type(out));
        } else {
            out = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object route(HttpExchange ex, byte[] body) throws IOException {
        String r = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        JSONObject in = body.length == 0 || (ctype != null && !ctype.contains("json")) ? new JSONObject()
                : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String[] a;
        if (match(r, "POST /upload") != null) return upload(ctype, body, q);
        if ((a = match(r, "GET /files/*")) != null) {
            for (Slot s : slots.values()) if (a[0].equals(s.key) && s.bytes != null) return s;
            throw new Fail(404, 40400, "no such file");
        }
        if (match(r, "POST /v1.0/users/actions/issue_captcha") != null) {
            String mobile = need(norm(in.getString("mobile")), "mobile");
            String[] c = { UUID.randomUUID().toString(), String.format("%06d", random.nextInt(1000000)) };
            captchas.put(mobile, c);
            System.out.println("captcha for " + mobile + ": " + c[1]);
            return obj("captchaId", c[0]);
        }
        if (match(r, "PUT /v1.0/users/actions/verify_captcha") != null) {
            String mobile = norm(in.getString("mobile"));
            String[] c = captchas.get(mobile);
            if (c == null || !c[1].equals(in.getString("code")) || (in.getString("captchaId") != null && !c[0].equals(in.getString("captchaId")))) {
                throw new Fail(400, 40001, "wrong captcha");
            }
            captchas.remove(mobile);
            verified.add(mobile);
            return new JSONObject();
        }
        if ((a = match(r, "GET /v1.0/users/*/actions/exist")) != null) {
            return obj("exist", ("weixin".equals(q.get("origin")) ? byUnionId(a[0]) : byMobile(norm(a[0]))) != null);
        }
        if (match(r, "POST /v1.0/users") != null) {
            JSONObject u = flat(in);
            String mobile = need(norm(u.getString("mobile")), "mobile");
            need(u.getString("password"), "password");
            if (byMobile(mobile) != null) throw new Fail(409, 40900, "mobile already registered");
            if (!captchaOk(mobile, u.getString("captcha"))) throw new Fail(400, 40001, "captcha not verified");
            JSONObject user = obj("id", nextId(), "mobile", u.getString("mobile"), "password", u.getString("password"),
                    "nickname", u.getString("nickname") != null ? u.getString("nickname") : mobile,
                    "gender", u.getString("gender"), "email", u.getString("email"), "unionId", unionId(u));
            if (u.getJSONObject("avatar") != null) user.put("avatarUrl", url(uploaded(u.getJSONObject("avatar"))));
            users.put(user.getString("id"), user);
            return loginAnswer(user);
        }
        if (match(r, "PUT /v1.0/users/actions/login") != null) {
            JSONObject u = flat(in);
            JSONObject user;
            if (unionId(u) != null) {
                user = byUnionId(unionId(u));
                if (user == null) throw new Fail(404, 40400, "no user for this weixin account");
            } else {
                user = byMobile(norm(u.getString("mobile")));
                if (user == null || !user.getString("password").equals(u.getString("password"))) {
                    throw new Fail(400, 40100, "wrong mobile or password");
                }
            }
            return loginAnswer(user);
        }
        if (match(r, "PUT /v1.0/users/actions/logout") != null) {
            Token t = auth == null ? null : tokens.remove(auth);
            if (t != null) tokens.remove(t.pair);
            return new JSONObject();
        }
        if ((a = match(r, "PUT /v1.0/users/*/actions/reset_pwd")) != null) {
            JSONObject user = byMobile(norm(a[0]));
            if (user == null) throw new Fail(404, 40400, "no such user");
            need(in.getString("password"), "password");
            if (!captchaOk(norm(a[0]), null)) throw new Fail(400, 40001, "captcha not verified");
            user.put("password", in.getString("password"));
            return new JSONObject();
        }
        if (match(r, "PUT /v1.0/oauth/bearer_token") != null) {
            Token t = tokens.get(String.valueOf(in.getString("refreshToken")));
            if (t == null || !t.refresh || t.expires <= System.currentTimeMillis()) {
                throw new Fail(401, 10102, "refresh token expired");
            }
            tokens.remove(t.pair);
            tokens.remove(in.getString("refreshToken"));
            return issueTokens(t.userId);
        }
        if ((a = match(r, "GET /v1.0/users/*/personal_center")) != null) return profile(user(a[0]), caller(auth));
        if ((a = match(r, "PUT /v1.0/users/*")) != null) {
            JSONObject user = own(auth, a[0]);
            for (String k : new String[] { "nickname", "gender", "email" }) {
                if (in.getString(k) != null) user.put(k, in.getString(k));
            }
            return profile(user, user.getString("id"));
        }
        if ((a = match(r, "PUT /v1.0/users/*/avatar")) != null) {
            JSONObject user = own(auth, a[0]);
            user.put("avatarUrl", url(uploaded(in)));
            return obj("downloadUrl", user.getString("avatarUrl"));
        }
        if (match(r, "POST /v1.0/storage/actions/prepare_for_upload") != null) {
            JSONArray files = new JSONArray();
            for (int i = 0; i < Math.max(1, in.getIntValue("filesCount")); i++) files.add(slotJson(newSlot()));
            return obj("files", files);
        }
        if (match(r, "POST /v1.0/works") != null) {
            Work w = store(in, me(auth), false);
            JSONObject filesMap = new JSONObject();
            for (String sid : w.sections.keySet()) {
                String type = w.sections.getJSONObject(sid).getString("type");
                if ("image".equals(type) || "video".equals(type)) {
                    Slot s = newSlot();
                    s.workId = w.id;
                    s.sectionId = sid;
                    filesMap.put(sid, slotJson(s));
                }
            }
            return obj("workId", w.id, "filesMap", filesMap);
        }
        if ((a = match(r, "PUT /v1.0/works/*/files/*")) != null) {
            Work w = work(a[0]);
            if (!w.authorId.equals(me(auth))) throw new Fail(403, 10104, "not your work");
            Slot s = slots.get(a[1]);
            for (Slot k : slots.values()) if (s == null && a[1].equals(k.key)) s = k;
            if (s == null || !w.id.equals(s.workId)) throw new Fail(404, 40400, "no such file in this work");
            w.sections.getJSONObject(s.sectionId).put("url", url(uploaded(obj("id", s.id, "hash", in.getString("hash")))));
            return new JSONObject();
        }
        if ((a = match(r, "DELETE /v1.0/works/*")) != null) {
            if (!work(a[0]).authorId.equals(me(auth))) throw new Fail(403, 10104, "not your work");
            works.remove(a[0]);
            return new JSONObject();
        }
        if (match(r, "GET /v1.3/works/pgc") != null) return worksPage(w -> w.pgc, q, caller(auth));
        if (match(r, "GET /v1.3/works/ugc") != null) return worksPage(w -> !w.pgc, q, caller(auth));
        if (match(r, "GET /v1.3/works") != null) return worksPage(w -> w.authorId.equals(q.get("authorId")), q, caller(auth));
        if ((a = match(r, "GET /v1.3/works/*")) != null) return detail(work(a[0]), caller(auth));
        if (r.equals("POST /v1.0/likes") || r.equals("PUT /v1.0/likes")) {
            String me = me(auth);
            Set<String> likes = work(in.getString("workId")).likes;
            if (r.startsWith("POST")) likes.add(me); else likes.remove(me);
            return new JSONObject();
        }
        if (r.equals("POST /v1.0/follows") || r.equals("PUT /v1.0/follows")) {
            String me = me(auth), other = user(in.getString("followingId")).getString("id");
            if (me.equals(other)) throw new Fail(400, 40002, "cannot follow yourself");
            Follow f = follow(me, other);
            if (r.startsWith("POST") && f == null) {
                f = new Follow();
                f.id = nextId();
                f.follower = me;
                f.following = other;
                follows.add(f);
            } else if (r.startsWith("PUT")) {
                follows.remove(f);
            }
            return new JSONObject();
        }
        if (match(r, "GET /v1.0/follows/followers") != null || match(r, "GET /v1.0/follows/followings") != null) {
            boolean followers = r.endsWith("followers");
            String userId = user(q.get("userId")).getString("id"), me = caller(auth);
            List<Follow> list = new ArrayList<>();
            for (Follow f : follows) if (userId.equals(followers ? f.following : f.follower)) list.add(0, f);
            return obj(followers ? "followers" : "followings", page(list, f -> f.id, q, true, f -> {
                JSONObject u = users.get(followers ? f.follower : f.following);
                return obj("followId", f.id, "id", u.getString("id"), "nickname", u.getString("nickname"),
                        "isFollowed", me != null && follow(me, u.getString("id")) != null,
                        "maxAvatarUrl", u.getString("avatarUrl"), "followersNum", count(u.getString("id"), true));
            }));
        }
        if (match(r, "POST /v1.0/user_clients/checkin") != null) {
            JSONObject installed = in.getJSONObject("installedApp") == null ? new JSONObject() : in.getJSONObject("installedApp");
            boolean old = installed.getIntValue("internalVersion") < latestVersion;
            return obj("installedApp", obj("name", installed.getString("name"), "internalVersion", installed.getIntValue("internalVersion"),
                            "upgradePolicy", old ? upgradePolicy : "none", "upgradePrompt", old ? upgradePrompt : null),
                    "latestApp", obj("name", installed.getString("name"), "internalVersion", latestVersion,
                            "downloadUrl", downloadUrl != null ? downloadUrl : baseUrl + "/files/latest.apk", "releaseVersion", latestRelease));
        }
        throw new Fail(404, 40400, "no such endpoint: " + r);
    }

    // Uploads: multipart form (key, token, file) or the raw bytes with key and token in the query.
    private Object upload(String ctype, byte[] body, Map<String, String> q) {
        Map<String, byte[]> form = new HashMap<>();
        if (ctype != null && ctype.contains("multipart/form-data")) {
            String boundary = "--" + ctype.substring(ctype.indexOf("boundary=") + 9).replace("\"", "");
            String s = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : s.split(boundary)) {
                int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) continue;
                String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                form.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        } else {
            form.put("file", body);
        }
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : q.get("key");
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : q.get("token");
        for (Slot s : slots.values()) {
            if (s.key.equals(key) && s.token.equals(token) && form.get("file") != null) {
                s.bytes = form.get("file");
                s.hash = sha1(s.bytes);
                return obj("hash", s.hash, "key", s.key);
            }
        }
        throw new Fail(401, 40101, "bad upload key or token");
    }

    private Slot newSlot() {
        Slot s = new Slot();
        s.id = nextId();
        s.key = UUID.randomUUID().toString().replace("-", "");
        s.token = UUID.randomUUID().toString();
        slots.put(s.id, s);
        return s;
    }

    private JSONObject slotJson(Slot s) { return obj("id", s.id, "key", s.key, "uploadToken", s.token); }

    /** The slot named by {id, hash}, once its file has arrived with that hash. */
    private Slot uploaded(JSONObject ref) {
        Slot s = slots.get(ref.getString("id"));
        if (s == null || s.bytes == null) throw new Fail(400, 40003, "file not uploaded");
        if (ref.getString("hash") != null && !ref.getString("hash").equals(s.hash)) throw new Fail(400, 40004, "hash mismatch");
        return s;
    }

    private String url(Slot s) { return baseUrl + "/files/" + s.key; }

    private JSONObject issueTokens(String userId) {
        Token access = new Token(), refresh = new Token();
        String at = UUID.randomUUID().toString(), rt = UUID.randomUUID().toString();
        access.userId = refresh.userId = userId;
        access.pair = rt;
        refresh.pair = at;
        refresh.refresh = true;
        access.expires = System.currentTimeMillis() + accessTokenTtl;
        refresh.expires = System.currentTimeMillis() + refreshTokenTtl;
        tokens.put(at, access);
        tokens.put(rt, refresh);
        return obj("accessToken", at, "refreshToken", rt);
    }

    private JSONObject loginAnswer(JSONObject user) {
        return obj("accessToken", issueTokens(user.getString("id")), "userProfile", profile(user, user.getString("id")));
    }

    /** The caller's user id; null for a guest or an unknown token; 10103 for an expired one. */
    private String caller(String auth) {
        Token t = auth == null || auth.isEmpty() ? null : tokens.get(auth);
        if (t == null || t.refresh) return null;
        if (t.expires <= System.currentTimeMillis()) throw new Fail(401, 10103, "access token expired");
        return t.userId;
    }

    private String me(String auth) {
        String me = caller(auth);
        if (me == null) throw new Fail(403, 10104, "login required");
        return me;
    }

    private JSONObject own(String auth, String userId) {
        if (!user(userId).getString("id").equals(me(auth))) throw new Fail(403, 10104, "not your account");
        return users.get(userId);
    }

    private boolean captchaOk(String mobile, String given) {
        String[] c = captchas.get(mobile);
        if (given != null && c != null && (given.equals(c[1]) || given.equals(c[0]))) {
            captchas.remove(mobile);
            return true;
        }
        return verified.remove(mobile);
    }

    private JSONObject user(String id) {
        JSONObject u = id == null ? null : users.get(id);
        if (u == null) throw new Fail(404, 40400, "no such user");
        return u;
    }

    private JSONObject byMobile(String mobile) {
        for (JSONObject u : users.values()) if (norm(u.getString("mobile")).equals(mobile)) return u;
        return null;
    }

    private JSONObject byUnionId(String unionId) {
        for (JSONObject u : users.values()) if (unionId.equals(u.getString("unionId"))) return u;
        return null;
    }

    private Follow follow(String follower, String following) {
        for (Follow f : follows) if (f.follower.equals(follower) && f.following.equals(following)) return f;
        return null;
    }

    private int count(String userId, boolean followers) {
        int n = 0;
        for (Follow f : follows) if (userId.equals(followers ? f.following : f.follower)) n++;
        return n;
    }

    private JSONObject profile(JSONObject u, String me) {
        String id = u.getString("id"), avatar = u.getString("avatarUrl");
        int worksNum = 0, liked = 0;
        for (Work w : works.values()) {
            if (w.authorId.equals(id)) worksNum++;
            if (w.likes.contains(id)) liked++;
        }
        return obj("id", id, "nickname", u.getString("nickname"), "gender", u.getString("gender"), "globalId", id,
                "isFollowed", me != null && follow(me, id) != null, "originalAvatarUrl", avatar, "maxAvatarUrl", avatar,
                "commonAvatarUrl", avatar, "mobile", u.getString("mobile"), "email", u.getString("email"),
                "stats", obj("followersNum", count(id, true), "favoritesNum", liked, "followingsNum", count(id, false), "worksNum", worksNum));
    }

    /** Stores a work from a publish body: its content sections, slides and picture story. */
    private Work store(JSONObject in, String authorId, boolean pgc) {
        Work w = new Work();
        w.authorId = authorId;
        w.pgc = pgc;
        w.title = in.getString("title");
        w.subtitle = in.getString("subtitle");
        w.publishedAt = in.getString("publishedAt") != null ? in.getString("publishedAt") : now();
        for (Object o : in.getJSONArray("contentSections")) {
            JSONObject s = (JSONObject) o;
            w.sections.put(need(s.getString("id"), "section id"), obj("type", need(s.getString("type"), "section type"),
                    "text", s.getString("text"), "charStyle", s.getString("charStyle"), "alignment", s.getString("alignment")));
        }
        w.slides = in.getJSONObject("presentation") == null ? new JSONArray() : in.getJSONObject("presentation").getJSONArray("slides");
        w.story = need(in.getJSONObject("pictureStory"), "pictureStory");
        List<JSONObject> refs = new ArrayList<>();
        refs.add(need(w.story.getJSONObject("cover"), "cover"));
        for (Object o : w.story.getJSONArray("shots") == null ? new JSONArray() : w.story.getJSONArray("shots")) refs.add((JSONObject) o);
        for (Object o : w.slides == null ? new JSONArray() : w.slides) refs.add((JSONObject) o);
        for (JSONObject ref : refs) {
            if (!w.sections.containsKey(ref.getString("sectionId"))) throw new Fail(400, 40000, "unknown section " + ref.getString("sectionId"));
        }
        w.id = nextId();
        works.put(w.id, w);
        return w;
    }

    private Work work(String id) {
        Work w = id == null ? null : works.get(id);
        if (w == null) throw new Fail(404, 40400, "no such work");
        return w;
    }

    /** A section as GridContent: id, type, text styles and its uploaded file as bodyFile. */
    private JSONObject content(Work w, String sectionId) {
        JSONObject s = w.sections.getJSONObject(sectionId);
        return obj("id", sectionId, "type", s.getString("type"), "text", s.getString("text"), "charStyle", s.getString("charStyle"),
                "alignment", s.getString("alignment"), "bodyFile", s.getString("url") == null ? null : obj("url", s.getString("url")));
    }

    private JSONObject cover(Work w) {
        JSONObject c = w.story.getJSONObject("cover");
        return obj("content", content(w, c.getString("sectionId")), "picArea", c.get("picArea"));
    }

    private JSONObject stats(Work w) {
        return obj("viewTimes", w.views, "likeTimes", w.likes.size(), "favoriteTimes", 0, "commentTimes", 0);
    }

    private JSONObject worksPage(Predicate<Work> filter, Map<String, String> q, String me) {
        List<Work> list = new ArrayList<>();
        for (Work w : works.values()) if (filter.test(w)) list.add(0, w);
        return obj("workProfiles", page(list, w -> w.id, q, false, w -> {
            JSONObject u = users.get(w.authorId);
            return obj("id", w.id, "title", w.title, "subtitle", w.subtitle, "cover", cover(w), "publishedAt", w.publishedAt,
                    "isLiked", w.likes.contains(me), "isFavored", false, "stats", stats(w),
                    "author", obj("id", w.authorId, "nickname", u.getString("nickname"),
                            "commonAvatarUrl", u.getString("avatarUrl"), "maxAvatarUrl", u.getString("avatarUrl")));
        }));
    }

    private JSONObject detail(Work w, String me) {
        w.views++;
        JSONArray slides = new JSONArray(), shots = new JSONArray();
        for (Object o : w.slides) {
            JSONObject s = (JSONObject) o;
            slides.add(obj("content", content(w, s.getString("sectionId")), "order", s.getIntValue("order")));
        }
        for (Object o : w.story.getJSONArray("shots") == null ? new JSONArray() : w.story.getJSONArray("shots")) {
            JSONObject s = (JSONObject) o;
            shots.add(obj("content", content(w, s.getString("sectionId")), "order", s.getIntValue("order"),
                    "picAreaInShot", s.get("picAreaInShot"), "size", s.get("size")));
        }
        return obj("id", w.id, "title", w.title, "subtitle", w.subtitle, "isLiked", w.likes.contains(me), "isFavored", false,
                "stats", stats(w), "presentation", obj("slides", slides),
                "story", obj("cover", cover(w), "layout", w.story.get("layout"), "shots", shots));
    }

    /**
     * One page of a newest-first list: offset items (20 when 0); referencePoint is an item id,
     * direction=before gives the items older than it, any other direction the newer ones; follow
     * lists start at the reference item itself (the app's follow pages drop their first item).
     */
    private <T> JSONArray page(List<T> newestFirst, Function<T, String> id, Map<String, String> q, boolean withRef, Function<T, Object> out) {
        int n = q.get("offset") == null ? 0 : Integer.parseInt(q.get("offset"));
        n = n <= 0 ? 20 : n;
        String ref = q.get("referencePoint");
        boolean before = "before".equals(q.get("direction"));
        List<T> sel = new ArrayList<>();
        for (T t : newestFirst) {
            long k = Long.parseLong(id.apply(t));
            if (ref == null || (withRef && k == Long.parseLong(ref)) || (before ? k < Long.parseLong(ref) : k > Long.parseLong(ref))) sel.add(t);
        }
        sel = ref != null && !before ? sel.subList(Math.max(0, sel.size() - n), sel.size()) : sel.subList(0, Math.min(n, sel.size()));
        JSONArray a = new JSONArray();
        for (T t : sel) a.add(out.apply(t));
        return a;
    }

    /**
     * Loads a data file: users {mobile, password, nickname, gender, email, avatar}, works {author
     * (a user's mobile), pgc, publishedAt, files {sectionId: picture}, and the publish body's
     * fields}, follows [[follower mobile, followed mobile]]. Pictures are relative to the file.
     */
    private void load(File file) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        File dir = file.getAbsoluteFile().getParentFile();
        for (Object o : data.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            JSONObject user = obj("id", nextId(), "mobile", u.getString("mobile"), "password", u.getString("password"),
                    "nickname", u.getString("nickname"), "gender", u.getString("gender"), "email", u.getString("email"));
            if (u.getString("avatar") != null) user.put("avatarUrl", url(picture(dir, u.getString("avatar"))));
            users.put(user.getString("id"), user);
        }
        for (Object o : data.getJSONArray("works")) {
            JSONObject in = (JSONObject) o;
            Work w = store(in, byMobile(norm(in.getString("author"))).getString("id"), in.getBooleanValue("pgc"));
            JSONObject files = in.getJSONObject("files") == null ? new JSONObject() : in.getJSONObject("files");
            for (String sid : files.keySet()) w.sections.getJSONObject(sid).put("url", url(picture(dir, files.getString(sid))));
        }
        for (Object o : data.getJSONArray("follows") == null ? new JSONArray() : data.getJSONArray("follows")) {
            JSONArray pair = (JSONArray) o;
            Follow f = new Follow();
            f.id = nextId();
            f.follower = byMobile(norm(pair.getString(0))).getString("id");
            f.following = byMobile(norm(pair.getString(1))).getString("id");
            follows.add(f);
        }
    }

    private Slot picture(File dir, String path) throws IOException {
        Slot s = newSlot();
        s.bytes = Files.readAllBytes(new File(dir, path).toPath());
        s.hash = sha1(s.bytes);
        return s;
    }

    private String nextId() { return String.valueOf(++seq); }

    /** The Login or SignUp body's fields, also when they are nested in "user". */
    private static JSONObject flat(JSONObject in) {
        JSONObject u = new JSONObject(in);
        if (in.getJSONObject("user") != null) u.putAll(in.getJSONObject("user"));
        return u;
    }

    private static String unionId(JSONObject u) {
        return u.getString("unionId") != null ? u.getString("unionId") : u.getString("unionid");
    }

    /** A mobile without its "+86-" prefix. */
    private static String norm(String mobile) {
        return mobile == null ? null : mobile.replaceFirst("^\\+86-?", "");
    }

    private static <T> T need(T value, String name) {
        if (value == null || "".equals(value)) throw new Fail(400, 40000, name + " missing");
        return value;
    }

    /** Path segments that stand where the pattern has "*", or null when the pattern doesn't fit. */
    private static String[] match(String r, String pattern) {
        String[] p = pattern.split("/"), s = r.split("/");
        if (p.length != s.length) return null;
        List<String> args = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].equals("*")) args.add(s[i]);
            else if (!p[i].equals(s[i])) return null;
        }
        return args.toArray(new String[0]);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String type(byte[] b) {
        if (b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8) return "image/jpeg";
        return "application/octet-stream";
    }
}
