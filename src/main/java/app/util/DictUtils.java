/*
 * Builds the option dictionaries as insertion-ordered maps. Popups can then list the names in the
 * written order, and each picked name maps back to its code.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 字典。供选择的(是否、派车单类型、区域、状态)是 名称 → 代码, 按列出的顺序;
 * 供显示的(品牌、车辆类型、燃料)是 代码 → 名称。
 */
public class DictUtils {

    public static HashMap<String, String> getYesNoMap() {
        return map("是", "1", "否", "0");
    }

    public static HashMap<String, String> getCarBrandMap() {
        // Here the codes are the keys, so a code read from a record looks up its display name.
        return map("1", "大众", "2", "丰田", "3", "本田", "4", "别克", "5", "奥迪", "6", "比亚迪");
    }

    public static HashMap<String, String> getCarTypeMap() {
        return map("1", "轿车", "2", "越野车", "3", "商务车", "4", "中型客车", "5", "大型客车",
                "6", "卡车", "7", "货车", "8", "面包车", "9", "其它", "10", "小型客车");
    }

    public static HashMap<String, String> getFuelTypeMap() {
        return map("1", "汽油", "2", "柴油", "3", "纯电动", "4", "油电混合", "5", "天然气");
    }

    /** 派车单类型 → DiaoDuFragment.dispatchStatus (自有车 1, 统管车 2) */
    public static HashMap<String, String> getAllDispatchTypes() {
        return map("自有派车管理", "1", "统管车辆派车管理", "2");
    }

    public static HashMap<String, String> getSelfDispatchTypes() {
        return map("自有派车管理", "1");
    }

    public static HashMap<String, String> getUnifiedDispatchTypes() {
        return map("统管车辆派车管理", "2");
    }

    /** 用车区域 → carArea (0 不限) */
    public static HashMap<String, String> getAreas() {
        return map("全部区域", "0", "市内", "1", "市外", "2");
    }

    /** specDispatch 为 1 的用户多一个特殊区域 */
    public static HashMap<String, String> getSpecialAreas() {
        // Identical to getAreas with 特殊区域 → 3 added at the end, so the shared options keep their
        // positions and codes.
        return map("全部区域", "0", "市内", "1", "市外", "2", "特殊区域", "3");
    }

    /** 派车单状态 → newDispatchStatus (0 不限; 1-6 同 DiaoDuAdapter 的状态) */
    public static HashMap<String, String> getDispatchStates() {
        return map("全部状态", "0", "审批中", "1", "已通过", "2", "已驳回", "3", "已撤销", "4", "待入库", "5", "已完成", "6");
    }

    /** 选项的名称(键), 按字典的顺序 */
    public static ArrayList<String> toList(HashMap<String, String> map) {
        // A LinkedHashMap's key set iterates in insertion order, so getAreas() gives [全部区域, 市内,
        // 市外].
        return new ArrayList<>(map.keySet());
    }

    /**
     * Takes the arguments in key, value, key, value order: map("是","1","否","0") gives {是=1, 否=0}.
     * An odd count throws ArrayIndexOutOfBoundsException at the last key. A repeated key keeps its
     * first position and takes the later value.
     */
    public static HashMap<String, String> map(String... keyValues) {
        HashMap<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
