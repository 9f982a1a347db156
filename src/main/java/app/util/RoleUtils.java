package app.util;

import java.util.Arrays;

/**
 * 登录时存下的角色与权限(SpUtils "roles" / "permissions", 逗号分隔)。
 */
public class RoleUtils {

    public static boolean hasPermission(String key) {
        return contains("permissions", key);
    }

    /** 自有车派车管理员 */
    public static boolean isSelfDispatchManager() {
        return contains("roles", "dispatch_self");
    }

    /** 统管车派车管理员 */
    public static boolean isUnifiedDispatchManager() {
        return contains("roles", "dispatch_unified");
    }

    public static boolean contains(String spKey, String item) {
        return Arrays.asList(SpUtils.get(spKey, "").toString().split(",")).contains(item);
    }
}
