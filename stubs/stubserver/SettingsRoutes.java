package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The settings area: the 15-day weather of a city, the coupons of the signed-in user and the
 * shop (xiao-e-tong) login token; the site's web pages (settings.json's wap_pages: the privacy policy, the
 * service agreement, the third-party SDKs), a thread's shared page and the seeded pictures (img/NAME, the
 * files of stubs/stubserver/img).
 */
public final class SettingsRoutes implements Routes.Area {
    /** Coupon states as the app asks for them: 2 used, 3 deleted, 4 expired (1 is unused). */
    static final int UNUSED = 1, USED = 2, DELETED = 3, EXPIRED = 4;

    /** A coupon's state: an unused coupon past its expiry time counts as expired. */
    static int status(JSONObject coupon) {
        int status = coupon.getIntValue("status");
        return status == UNUSED && coupon.getLongValue("expire_time") < System.currentTimeMillis() / 1000 ? EXPIRED : status;
    }

    /** A page of the site: its title, as heading too, above its body (HTML). */
    static Reply page(String title, String body) {
        return Reply.file(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + PostRoutes.esc(title) + "</title></head><body><h1>"
                + PostRoutes.esc(title) + "</h1>" + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8),
                "text/html; charset=utf-8");
    }

    @Override
    public void register(Routes routes, State state) {
        state.seed("settings.json");
        for (JSONObject page : state.table("wap_pages")) {
            routes.get(page.getString("path"), req -> page(page.getString("title"), "<p>" + PostRoutes.esc(page.getString("text")) + "</p>"));
        }
        routes.get("wap/thread/view-thread/tid/{tid}", req -> {
            JSONObject thread = state.find("threads", "tid", req.pathParam("tid"));
            if (thread == null) {
                return Reply.fail(1, "帖子不存在");
            }
            List<JSONObject> replies = PostRoutes.replies(state, thread.getIntValue("tid"));
            return Reply.file(PostRoutes.html(state, thread, replies, 1, 1, req.user()).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    "text/html; charset=utf-8");
        });
        routes.get("img/{name}", req -> {
            try (java.io.InputStream in = State.class.getResourceAsStream("img/" + req.pathParam("name"))) {
                return in == null ? Reply.fail(404, "no such picture") : Reply.file(in.readAllBytes(), "image/png");
            }
        });
        // Each day follows from the city's climate in the state: its weather pattern turns with the
        // day of the year, and the temperatures move around the city's base high and low.
        routes.get("weather/15day", req -> {
            JSONObject city = state.find("weather_cities", "city", req.param("city", ""));
            if (city == null) {
                return Reply.fail(1, "暂无该城市的天气");
            }
            JSONArray pattern = city.getJSONArray("pattern");
            List<JSONObject> days = new ArrayList<>();
            LocalDate today = LocalDate.now();
            for (int i = 0; i < 15; i++) {
                LocalDate date = today.plusDays(i);
                int turn = date.getDayOfYear();
                JSONObject day = new JSONObject(true);
                day.put("date", date.toString());
                day.put("week", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA));
                day.put("weather", pattern.getString(turn % pattern.size()));
                day.put("high", city.getIntValue("high") + turn * 7 % 5 - 2);
                day.put("low", city.getIntValue("low") + turn * 3 % 4 - 1);
                days.add(day);
            }
            return days;
        });
        routes.get("coupon/history", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            int type = req.intParam("type", USED);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : state.where("coupons", "uid", me.getString("uid"))) {
                if (status(c) == type) {
                    rows.add(c);
                }
            }
            return State.page(rows, req.intParam("page", 1), 20);
        });
        // One of the user's own coupons (by its user coupon id), with its state as the lists count it.
        routes.get("coupon/detail", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject coupon = state.find("coupons", "id", req.intParam("id", 0));
            if (coupon == null || !coupon.getString("uid").equals(me.getString("uid"))) {
                return Reply.fail(1, "优惠券不存在");
            }
            JSONObject detail = new JSONObject(true);
            detail.putAll(coupon);
            detail.put("status", status(coupon));
            return detail;
        });
        // One token per user, kept until it expires (two hours), then a new one.
        routes.post("plugins/xiaoe/login", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            long now = System.currentTimeMillis() / 1000;
            JSONObject token = state.find("xiaoe_tokens", "user_id", me.getString("uid"));
            if (token == null || token.getLongValue("expires") <= now) {
                state.table("xiaoe_tokens").remove(token);
                token = new JSONObject(true);
                token.put("user_id", me.getString("uid"));
                token.put("sdk_user_id", "xe_" + me.getString("uid"));
                token.put("token_key", "xe_token");
                token.put("token_value", UUID.randomUUID().toString());
                token.put("expires", now + 7200);
                state.table("xiaoe_tokens").add(token);
            }
            return token;
        });
    }
}
