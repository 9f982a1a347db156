package app.util;

/**
 * 表单校验。
 */
public class ValidateUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    // 驾驶证号即公民身份号码：17 位数字加 1 位校验码（0-9 或 X）
    public static boolean isLicenseNumber(String number) {
        if (!number.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    // 大陆手机号：1 开头，第二位 3-9，共 11 位
    public static boolean isPhoneNumber(String number) {
        return number.matches("1[3-9]\\d{9}");
    }
}
