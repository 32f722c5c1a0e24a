package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Sign-in and registration: account login, image captcha, text-message codes (sent to the server's
 * log, as a text-message service would deliver them), code login, registration, third-party sign-in
 * and its binding to a phone or an existing account, the registration notice and the chat account.
 * Tables: users (seed.json), login_settings (login.json), captchas, sms_codes, verified_phones,
 * third_bindings.
 */
public final class LoginRoutes implements Routes.Area {
    /** ret of a code login or a code send for a phone that has no account. */
    static final int RET_PHONE_NOT_REGISTERED = 709;
    /** ret of a registration code sent to a phone that already has an account. */
    static final int RET_PHONE_REGISTERED = 705;
    /** ret of a third-party sign-in whose account is not bound yet. */
    static final int RET_THIRD_NOT_BOUND = 1008;
    /** ret of a registration whose phone has not been checked by its code (or no longer is). */
    static final int RET_CODE_EXPIRED = 10004;
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Routes routes, State state) {
        state.seed("login.json");

        routes.post("user/login", req -> {
            String name = req.param("username", "").trim();
            JSONObject user = state.find("users", "username", name);
            if (user == null) {
                user = state.find("users", "phone", name);
            }
            if (user == null) {
                return Reply.fail(1, "用户不存在");
            }
            if (!user.getString("password").equals(password(req))) {
                return Reply.fail(1, "密码错误");
            }
            return userData(state, user);
        });

        routes.post("user/image-verify", req -> {
            String sessKey = req.param("sessKey", "");
            if (sessKey.isEmpty()) {
                sessKey = UUID.randomUUID().toString().replace("-", "");
            }
            JSONObject data = new JSONObject();
            data.put("sessKey", sessKey);
            data.put("open", captchaOpen(state) ? 1 : 0);
            if (captchaOpen(state)) {
                String answer = digits(4);
                state.table("captchas").removeIf(c -> c.getString("sessKey").equals(data.getString("sessKey")));
                JSONObject captcha = new JSONObject();
                captcha.put("sessKey", sessKey);
                captcha.put("answer", answer);
                state.table("captchas").add(captcha);
                data.put("captcha", "data:image/jpeg;base64," + captchaImage(answer));
            }
            return data;
        });

        routes.post("user/send-sms-code", req -> {
            String phone = phoneNumber(req.param("phone", ""));
            if (!phone.matches("\\d{5,15}")) {
                return Reply.fail(1, "手机号码不正确");
            }
            if (!captchaPassed(state, req)) {
                return Reply.fail(2, "图片验证码错误");
            }
            int type = req.intParam("type", 0);
            JSONObject user = state.find("users", "phone", phone);
            if (type == 2 && user == null) {
                return Reply.fail(RET_PHONE_NOT_REGISTERED, "该手机号未注册");
            }
            if (type != 2 && user != null) {
                return Reply.fail(RET_PHONE_REGISTERED, "该手机已被注册");
            }
            String code = digits(6);
            state.table("sms_codes").removeIf(c -> c.getString("phone").equals(phone));
            JSONObject row = new JSONObject();
            row.put("phone", phone);
            row.put("code", code);
            row.put("time", System.currentTimeMillis());
            state.table("sms_codes").add(row);
            state.log("text message to " + phone + ": your code is " + code);
            return "";
        });

        routes.post("user/check-sms-code", req -> {
            String phone = phoneNumber(req.param("phone", ""));
            if (!codeMatches(state, phone, req.param("code", ""))) {
                return Reply.fail(3, "验证码错误");
            }
            markVerified(state, phone);
            return "";
        });

        routes.post("user/sms-login", req -> {
            String phone = phoneNumber(req.param("phone", ""));
            if (!codeMatches(state, phone, req.param("verifyCode", ""))) {
                return Reply.fail(3, "验证码错误");
            }
            JSONObject user = state.find("users", "phone", phone);
            if (user == null) {
                return Reply.fail(RET_PHONE_NOT_REGISTERED, "该手机号未注册");
            }
            return userData(state, user);
        });

        routes.post("user/register", req -> {
            String username = req.param("username", "").trim();
            String password = password(req);
            if (username.isEmpty()) {
                return Reply.fail(1, "用户名不能为空");
            }
            if (password.length() < 6) {
                return Reply.fail(1, "密码不能少于6位");
            }
            if (state.find("users", "username", username) != null) {
                return Reply.fail(1, "用户名已存在");
            }
            String phone = phoneNumber(req.param("phone", ""));
            if (!phone.isEmpty() && state.find("verified_phones", "phone", phone) == null) {
                return Reply.fail(RET_CODE_EXPIRED, "验证码已失效");
            }
            if (!phone.isEmpty() && state.find("users", "phone", phone) != null) {
                return Reply.fail(RET_PHONE_REGISTERED, "该手机已被注册");
            }
            // A new account for a third-party sign-in (needBindThird 1) is bound to that account.
            boolean bindThird = req.intParam("needBindThird", 0) == 1;
            String thirdType = req.param("thirdPartyType", "");
            String openId = req.param("openId", "");
            if (bindThird && (thirdType.isEmpty() || openId.isEmpty())) {
                return Reply.fail(1, "授权信息无效");
            }
            if (bindThird && binding(state, thirdType, openId) != null) {
                return Reply.fail(1, "该第三方账号已绑定");
            }
            if (!captchaPassed(state, req)) {
                return Reply.fail(2, "图片验证码错误");
            }
            JSONObject user = new JSONObject(true);
            user.put("uid", state.nextId("users", "uid"));
            user.put("username", username);
            user.put("password", password);
            user.put("phone", phone);
            user.put("avatar", "");
            user.put("gender", req.intParam("gender", 0));
            user.put("signature", "");
            user.put("gold", 0);
            state.table("users").add(user);
            state.table("verified_phones").removeIf(v -> v.getString("phone").equals(phone));
            if (bindThird) {
                bind(state, thirdType, openId, user.getIntValue("uid"));
            }
            return userData(state, user);
        });

        routes.post("user/third-login", req -> {
            JSONObject binding = binding(state, req.param("thirdPartyType", ""), req.param("openId", ""));
            if (binding == null) {
                JSONObject data = new JSONObject();
                data.put("nickname", req.param("nickname", ""));
                return Reply.fail(RET_THIRD_NOT_BOUND, "请绑定手机号或已有账号").data(data);
            }
            return userData(state, state.find("users", "uid", binding.getString("uid")));
        });

        routes.post("user/bind-phone", req -> {
            String phone = phoneNumber(req.param("phone", ""));
            if (!codeMatches(state, phone, req.param("verifyCode", ""))) {
                return Reply.fail(3, "验证码错误");
            }
            markVerified(state, phone);
            return "";
        });

        routes.post("user/bind-account", req -> {
            String type = req.param("thirdPartyType", "");
            String openId = req.param("openId", "");
            if (type.isEmpty() || openId.isEmpty()) {
                return Reply.fail(1, "授权信息无效");
            }
            JSONObject user = state.find("users", "username", req.param("username", "").trim());
            if (user == null || !user.getString("password").equals(req.param("password", ""))) {
                return Reply.fail(1, "用户名或密码错误");
            }
            if (binding(state, type, openId) != null) {
                return Reply.fail(1, "该第三方账号已绑定");
            }
            bind(state, type, openId, user.getIntValue("uid"));
            return "";
        });

        routes.get("user/login-tip", req -> {
            JSONObject data = new JSONObject();
            JSONObject settings = state.find("login_settings", "name", "login_tip");
            data.put("login_tip", settings == null ? "" : settings.getString("value"));
            return data;
        });

        routes.get("user/im-account", req -> {
            JSONObject user = state.find("users", "uid", req.param("uid"));
            if (user == null) {
                return Reply.fail(1, "用户不存在");
            }
            JSONObject data = new JSONObject();
            data.put("user_id", user.getIntValue("uid"));
            data.put("im_id", imId(user));
            return data;
        });
    }

    /** The user's answer for the app, with a new session token. */
    static JSONObject userData(State state, JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("user_id", user.getIntValue("uid"));
        data.put("t_uid", user.getString("uid"));
        data.put("username", user.getString("username"));
        data.put("nickname", user.getString("username"));
        data.put("avatar", user.getString("avatar"));
        data.put("phone", user.getString("phone"));
        data.put("gender", user.getIntValue("gender"));
        data.put("birthday", user.getString("birthday"));
        data.put("token", state.login(user));
        data.put("im_id", imId(user));
        return data;
    }

    static String imId(JSONObject user) {
        return "im_" + user.getIntValue("uid");
    }

    /** The password of the request: Base64 when "encode" is 1. */
    static String password(Request req) {
        String password = req.param("password", "");
        if (req.intParam("encode", 0) == 1) {
            try {
                password = new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return "";
            }
        }
        return password.trim();
    }

    /** The number of a phone as the forms send it ("13800000000" or "+86 13800000000"). */
    static String phoneNumber(String phone) {
        String p = phone.trim();
        int space = p.lastIndexOf(' ');
        return space >= 0 ? p.substring(space + 1) : p;
    }

    static boolean captchaOpen(State state) {
        JSONObject setting = state.find("login_settings", "name", "captcha_open");
        return setting != null && setting.getIntValue("value") == 1;
    }

    /** When the captcha is on, the request's code must be the answer of its session key's captcha. */
    static boolean captchaPassed(State state, Request req) {
        if (!captchaOpen(state)) {
            return true;
        }
        JSONObject captcha = state.find("captchas", "sessKey", req.param("sessKey", ""));
        boolean passed = captcha != null && captcha.getString("answer").equals(req.param("code", "").trim());
        if (captcha != null) {
            state.table("captchas").remove(captcha);
        }
        return passed;
    }

    static boolean codeMatches(State state, String phone, String code) {
        JSONObject row = state.find("sms_codes", "phone", phone);
        if (row == null || System.currentTimeMillis() - row.getLongValue("time") > CODE_LIFETIME_MS) {
            return false;
        }
        if (!row.getString("code").equals(code.trim())) {
            return false;
        }
        state.table("sms_codes").remove(row);
        return true;
    }

    static void markVerified(State state, String phone) {
        if (state.find("verified_phones", "phone", phone) == null) {
            JSONObject row = new JSONObject();
            row.put("phone", phone);
            state.table("verified_phones").add(row);
        }
    }

    static void bind(State state, String type, String openId, int uid) {
        JSONObject row = new JSONObject();
        row.put("type", type);
        row.put("openId", openId);
        row.put("uid", uid);
        state.table("third_bindings").add(row);
    }

    static JSONObject binding(State state, String type, String openId) {
        List<JSONObject> rows = state.where("third_bindings", "openId", openId);
        for (JSONObject row : rows) {
            if (row.getString("type").equals(type)) {
                return row;
            }
        }
        return null;
    }

    private String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Rows of a 3x5 pixel font for the digits 0-9, one bit a pixel, top row first. */
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** The captcha as a JPEG (Base64): the digits drawn dark on light, 4 pixels a font pixel. */
    static String captchaImage(String answer) throws Exception {
        int scale = 4;
        BufferedImage image = new BufferedImage((answer.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xEEEEEE);
            }
        }
        for (int i = 0; i < answer.length(); i++) {
            int[] rows = DIGITS[answer.charAt(i) - '0'];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((rows[row] >> (2 - col) & 1) == 1) {
                        for (int dx = 0; dx < scale; dx++) {
                            for (int dy = 0; dy < scale; dy++) {
                                image.setRGB(((i * 4 + 1 + col) * scale) + dx, ((row + 1) * scale) + dy, 0x333333);
                            }
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
