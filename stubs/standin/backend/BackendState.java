// Stand-in for the logistics back end (not available here), written from the app's calls
// (net.ellazo.ComplaintApi). This class holds the in-memory state (accounts, sessions, SMS
// codes, the RSA key pair, the newest app version) and the endpoints, registered by path in
// addRoutes. Every answer is computed from this state. Callers synchronize on the instance.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;

import standin.backend.BackendServer.Failure;
import standin.backend.BackendServer.Handler;
import standin.backend.BackendServer.Raw;
import standin.backend.BackendServer.Request;

class BackendState {

    static final int OK = 0;
    static final int ERROR = 1;
    static final int TOKEN_INVALID = 1001;

    static class Account {
        String accountId, driverId, mobile, realName;
        byte[] salt, passwordHash;
        int auditStatus; // 0 not yet submitted, 2 passed
    }

    private final Map<String, Account> accounts = new HashMap<>(); // by mobile
    private final Map<String, Account> sessions = new HashMap<>(); // by token
    private final Map<String, String> codes = new HashMap<>();     // "purpose:mobile" -> code
    private final Map<String, String> lastSms = new HashMap<>();   // mobile -> last code texted
    private final SecureRandom random = new SecureRandom();
    private final byte[] apk = new byte[256 * 1024];
    private final KeyPair keys;
    private int nextId = 1;
    private Map<String, Object> version; // the newest app version, without appUrl

    BackendState() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
            loadVersion();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
        new Random(18080).nextBytes(apk); // the update file: deterministic filler
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("POST /account/getPublicKey", req -> new Raw("text/plain; charset=utf-8",
                Base64.getEncoder().encode(keys.getPublic().getEncoded())));
        routes.put("POST /account/sendSmsCode", req -> sendCode("register", req, false));
        routes.put("POST /driver/register", this::register);
        routes.put("POST /account/login", this::login);
        routes.put("POST /account/recoverPasswordCode", req -> sendCode("recover", req, true));
        routes.put("POST /account/validateRecoverPasswordCode", req -> {
            checkCode("recover", req.required("mobile"), req.param("code"));
            return true;
        });
        routes.put("POST /account/updatePwd", this::updatePwd);
        routes.put("POST /version/getNewVersion", req -> {
            Map<String, Object> answer = new LinkedHashMap<>(version);
            answer.put("appUrl", "http://" + req.host + "/download/app.apk");
            return answer;
        });
        routes.put("GET /download/app.apk",
                req -> new Raw("application/vnd.android.package-archive", apk));
        routes.put("POST /security/confirmPwd", this::confirmPwd);
    }

    private Object register(Request req) throws Exception {
        JsonObject json = json(req);
        String mobile = text(json, "mobile");
        if (accounts.containsKey(mobile)) {
            throw fail("this phone number is already registered");
        }
        checkCode("register", mobile, text(json, "verificationCode"));
        Account account = new Account();
        setPassword(account, decrypt(text(json, "password")));
        account.accountId = String.valueOf(nextId++);
        account.driverId = String.valueOf(nextId++);
        account.mobile = mobile;
        accounts.put(mobile, account);
        codes.remove("register:" + mobile);
        return loginVo(account);
    }

    private Object login(Request req) throws Exception {
        JsonElement wl = json(req).get("wlAccount");
        JsonObject user = wl != null && wl.isJsonObject() ? wl.getAsJsonObject() : new JsonObject();
        Account account = accounts.get(text(user, "mobile"));
        if (account == null || !matches(account, decrypt(text(user, "password")))) {
            throw fail("wrong phone number or password");
        }
        return loginVo(account);
    }

    private Object updatePwd(Request req) throws Exception {
        String mobile = req.required("mobile");
        checkCode("recover", mobile, req.param("code"));
        Account account = accounts.get(mobile);
        setPassword(account, decrypt(req.param("newPwd")));
        codes.remove("recover:" + mobile);
        sessions.values().removeIf(a -> a == account); // a new password ends old sessions
        return "ok";
    }

    private Object confirmPwd(Request req) throws Exception {
        if (!matches(requireLogin(req), decrypt(req.param("old_pwd")))) {
            throw fail("wrong password");
        }
        return "ok";
    }

    /** For endpoints that need a login: the account of the token, or answer 1001. */
    Account requireLogin(Request req) {
        Account account = sessions.get(req.param("token"));
        if (account == null) {
            throw new Failure(TOKEN_INVALID, "login expired, please log in again");
        }
        return account;
    }

    static Failure fail(String message) {
        return new Failure(ERROR, message);
    }

    /** A JSON object from name, value, name, value... (null values are kept). */
    static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    private Map<String, Object> loginVo(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a);
        return map("token", token, "company", null, "menus", null,
                "account", map("accountId", a.accountId, "loginName", a.mobile, "mobile", a.mobile,
                        "userType", 2, "enable", 1, "realName", a.realName),
                "driver", map("driverId", a.driverId, "realName", a.realName, "mobile", a.mobile,
                        "auditStatus", a.auditStatus));
    }

    /** Texts a new code for (purpose, mobile) to a mobile that must (not) be registered. */
    private Object sendCode(String purpose, Request req, boolean registered) {
        String mobile = req.required("mobile");
        if (registered != accounts.containsKey(mobile)) {
            throw fail(registered ? "this phone number is not registered"
                    : "this phone number is already registered");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + mobile, code);
        lastSms.put(mobile, code);
        System.out.println("[sms] " + mobile + ": " + code); // the SMS gateway is outside
        return true;
    }

    private void checkCode(String purpose, String mobile, String code) {
        String expected = codes.get(purpose + ":" + mobile);
        if (expected == null || code == null || !expected.equals(code.trim())) {
            throw fail("wrong verification code");
        }
    }

    private static JsonObject json(Request req) {
        try {
            return JsonParser.parseString(req.required("json")).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw fail("json is not a JSON object");
        }
    }

    private static String text(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : null;
    }

    /** Base64 of RSA/ECB/PKCS1Padding; a '+' that arrived as a space is put back. */
    private String decrypt(String encrypted) {
        String password = "";
        try {
            if (encrypted != null) {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
                byte[] raw = Base64.getMimeDecoder().decode(encrypted.trim().replace(' ', '+'));
                password = new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw fail("the password could not be decrypted, please try again");
        }
        if (password.isEmpty()) {
            throw fail("password is required");
        }
        return password;
    }

    private void setPassword(Account account, String password) throws Exception {
        account.salt = new byte[16];
        random.nextBytes(account.salt);
        account.passwordHash = hash(account.salt, password);
    }

    private static boolean matches(Account account, String password) throws Exception {
        return MessageDigest.isEqual(account.passwordHash, hash(account.salt, password));
    }

    private static byte[] hash(byte[] salt, String password) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(salt);
        return sha.digest(password.getBytes(StandardCharsets.UTF_8));
    }

    /** The newest version from the resource backend.properties (version.code/name/...). */
    private void loadVersion() throws IOException {
        Properties p = new Properties();
        try (InputStream in = BackendState.class.getResourceAsStream("backend.properties")) {
            if (in != null) {
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
        setNewestVersion(Integer.parseInt(p.getProperty("version.code", "1").trim()),
                p.getProperty("version.name", "1.0").trim(),
                p.getProperty("version.describe", "").trim(),
                p.getProperty("version.coerce", "0").trim().equals("1"));
    }

    synchronized void setNewestVersion(int code, String name, String describe, boolean coerce) {
        version = map("versionCode", code, "versionName", name, "describe", describe,
                "isCoerce", coerce ? "1" : "0");
    }

    synchronized void approveDriver(String mobile) {
        Account account = accounts.get(mobile);
        if (account == null) {
            throw new IllegalArgumentException("no account for " + mobile);
        }
        account.auditStatus = 2;
    }

    synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }
}
