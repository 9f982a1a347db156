package gateway;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/** Login, verify-code image, app version and push id routes (data/login.json). */
public final class LoginRoutes {
    /** Seven-segment digits: per segment (a..g) x, y, width, height in a 20 x 36 cell; per digit the lit segments. */
    private static final int[] SEGMENTS = {2, 0, 16, 4, 16, 2, 4, 16, 16, 18, 4, 16, 2, 32, 16, 4, 0, 18, 4, 16, 0, 2, 4, 16, 2, 16, 16, 4};
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private static final Random RANDOM = new Random();

    private LoginRoutes() {
    }

    static void register(Gateway g) {
        // The app posts a JSON body on login (under a form content type) and a form body on refresh.
        g.route("oauth/token", false, call -> {
            Map<String, ?> p = call.bodyText().startsWith("{") ? call.jsonBody() : call.params();
            if ("refresh_token".equals(p.get("grant_type"))) {
                String user = g.refreshTokens.remove(String.valueOf(p.get("refresh_token")));
                if (user == null) { // refused with an error status, the code in the body
                    call.send(401, "application/json; charset=utf-8",
                            Gateway.GSON.toJson(Gateway.Call.result(401, "refresh token expired", 98)).getBytes(StandardCharsets.UTF_8));
                } else {
                    call.json(token(g, user));
                }
                return;
            }
            Object code = verifyCodes(g).remove(String.valueOf(p.get("scope")));
            Map<String, Object> user = user(g, String.valueOf(p.get("username")));
            if (code == null || !code.equals(p.get("code"))) {
                call.json(Gateway.Call.result(400, "验证码错误", null));
            } else if (user == null || !user.get("password").equals(p.get("password"))) {
                call.json(Gateway.Call.result(400, "用户名或密码错误", null));
            } else {
                call.json(token(g, (String) user.get("username")));
            }
        });
        // A fresh random code for the scope the app sends, drawn as digits in a PNG.
        g.route("api/verify/verifyCode", false, call -> {
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            verifyCodes(g).put(call.params().get("code"), code);
            BufferedImage image = new BufferedImage(116, 44, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = image.createGraphics();
            g2.setColor(Color.WHITE);
            g2.fillRect(0, 0, 116, 44);
            g2.setColor(new Color(0x1E3A8A));
            for (int i = 0; i < 4; i++) {
                int lit = DIGITS[code.charAt(i) - '0'];
                for (int s = 0; s < 7; s++) {
                    if ((lit >> s & 1) == 1) {
                        g2.fillRect(8 + i * 26 + SEGMENTS[4 * s], 4 + SEGMENTS[4 * s + 1], SEGMENTS[4 * s + 2], SEGMENTS[4 * s + 3]);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            call.send(200, "image/png", png.toByteArray());
        });
        g.route("api/app/version", false, call -> call.json(Gateway.Call.result(200, "", g.map("version"))));
        // The installation package itself is not to be had: a blank file of 256 KB stands in for it.
        g.route("api/app/ywt.apk", false, call -> call.send(200, "application/vnd.android.package-archive", new byte[256 * 1024]));
        g.route("api/messagePush/saveOrUpdata", true, call -> {
            g.map("pushIds").put(call.user(), call.jsonBody());
            call.json(Gateway.Call.result(200, "保存成功", null));
        });
    }

    /**
     * Gives the user a new access and refresh token, which replace the user's earlier ones; the answer is the oauth/token
     * answer with the user's data in data.
     */
    public static Map<String, Object> token(Gateway g, String name) {
        g.accessTokens.entrySet().removeIf(e -> e.getValue().equals(name) && g.replaced.add(e.getKey()));
        g.refreshTokens.values().removeIf(name::equals);
        Map<String, Object> data = new LinkedHashMap<>(user(g, name));
        data.remove("password");
        Map<String, Object> answer = Gateway.Call.result(200, "登录成功", data);
        answer.put("access_token", UUID.randomUUID().toString());
        answer.put("refresh_token", UUID.randomUUID().toString());
        g.accessTokens.put((String) answer.get("access_token"), name);
        g.refreshTokens.put((String) answer.get("refresh_token"), name);
        g.issued.put((String) answer.get("access_token"), System.currentTimeMillis());
        return answer;
    }

    static Map<String, Object> user(Gateway g, String name) {
        return g.list("users").stream().filter(u -> name.equals(u.get("username"))).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> verifyCodes(Gateway g) {
        return (Map<String, Object>) g.data.computeIfAbsent("verifyCodes", k -> new HashMap<String, Object>());
    }
}
