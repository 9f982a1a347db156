package app.util;

import java.util.Random;

/** 验证码标识: 时间 + 随机数, 每次刷新都不同; 服务端按它生成并记住图片里的验证码 */
public class VerifyCodeUtils {

    public static String getPrefix() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getSuffix() {
        return String.valueOf(new Random().nextInt(100000));
    }
}
