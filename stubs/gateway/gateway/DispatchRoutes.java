package gateway;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Dispatches (派车单) of the user's company, and that company's cars and drivers (data/dispatch.json). */
final class DispatchRoutes {
    private DispatchRoutes() {
    }

    static void register(Gateway g) {
        g.route("api/carDispatch/selectCardispatchByCompanyId", true, call -> {
            Map<String, Object> q = call.jsonBody();
            String company = companyOf(g, call);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> d : g.list("dispatches")) {
                if (company.equals(d.get("companyId")) && q.get("status").equals(d.get("status"))
                        && (num(q.get("carArea")) == 0 || num(q.get("carArea")) == num(d.get("carArea")))
                        && contains(d, q, "carDepName") && contains(d, q, "companyName") && contains(d, q, "carPlateNum")
                        && (num(q.get("newDispatchStatus")) == 0 || num(q.get("newDispatchStatus")) == num(d.get("newDispatchStatus")))
                        && (str(q.get("startDate")).isEmpty() || str(d.get("createTime")).compareTo(str(q.get("startDate"))) >= 0)
                        && (str(q.get("endDate")).isEmpty() || str(d.get("createTime")).compareTo(str(q.get("endDate"))) <= 0)) {
                    found.add(d);
                }
            }
            int size = (int) num(q.get("pagesize"));
            int from = Math.min(((int) num(q.get("pageno")) - 1) * size, found.size());
            call.json(Gateway.Call.result(200, "查询成功", found.subList(from, Math.min(from + size, found.size()))));
        });
        g.route("api/carDispatch/updateNewDispatchStatus", true, call -> {
            Map<String, Object> d = find(g, call, "dispatches", call.params().get("id"));
            if (d == null) {
                call.json(Gateway.Call.result(500, "派车单不存在", null));
                return;
            }
            int status = (int) num(call.params().get("status"));
            int now = (int) num(d.get("newDispatchStatus"));
            // Only an approved (2) or out (5) dispatch can be revoked.
            if (status == 4 && now != 2 && now != 5) {
                call.json(Gateway.Call.result(500, "当前状态不能撤销", null));
                return;
            }
            d.put("newDispatchStatus", status);
            call.json(Gateway.Call.result(200, "操作成功", null));
        });
        // type 1 出库 (approved, with a car → 5); type 2 入库 (out → 6, with the fees).
        g.route("api/carDispatch/updataCarCurStateByCompanyId", true, call -> {
            Map<String, Object> b = call.jsonBody();
            Map<String, Object> d = find(g, call, "dispatches", str(b.get("id")));
            boolean out = "1".equals(b.get("type"));
            if (d == null || num(d.get("newDispatchStatus")) != (out ? 2 : 5) || str(d.get("carId")).isEmpty()) {
                call.json(Gateway.Call.result(500, out ? "该派车单不能出库" : "该派车单不能入库", null));
                return;
            }
            d.put("newDispatchStatus", out ? 5 : 6);
            d.put(out ? "outCarTime" : "backCarTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            if (!out) {
                for (String k : new String[]{"bridgeFee", "mileage", "fuelFee", "oilNumber"}) {
                    d.put(k, b.get(k));
                }
            }
            call.json(Gateway.Call.result(200, out ? "出库成功" : "入库成功", null));
        });
        // 入库时登记的里程、油量和停放位置
        g.route("api/carDispatch/updateCarinfo", true, call -> {
            Map<String, Object> b = call.jsonBody();
            Map<String, Object> car = find(g, call, "dispatchCars", str(b.get("carId")));
            if (car == null) {
                call.json(Gateway.Call.result(500, "车辆不存在", null));
                return;
            }
            car.put("mileage", b.get("milage"));
            car.put("fuelGauge", b.get("fuelGauge"));
            car.put("currentPath", b.get("currentPath"));
            call.json(Gateway.Call.result(200, "保存成功", null));
        });
        g.route("api/carDispatch/selectCarLocation", true, call -> {
            Map<String, Object> car = find(g, call, "dispatchCars", str(call.jsonBody().get("carId")));
            call.json(car == null ? Gateway.Call.result(500, "车辆不存在", null) : Gateway.Call.result(200, "查询成功", car));
        });
        g.route("api/carDispatch/selectCarByCompanyId", true, call -> call.json(Gateway.Call.result(200, "查询成功", ofCompany(g, call, "dispatchCars"))));
        g.route("api/carDispatch/selectCarDriverByCompanyId", true, call -> call.json(Gateway.Call.result(200, "查询成功", ofCompany(g, call, "dispatchDrivers"))));
        // Form-encoded: id (dispatch), carId, driverId, all of the user's company.
        g.route("api/carDispatch/updateCarDriver", true, call -> {
            Map<String, String> p = call.params();
            Map<String, Object> d = find(g, call, "dispatches", p.get("id"));
            Map<String, Object> car = find(g, call, "dispatchCars", p.get("carId"));
            Map<String, Object> driver = find(g, call, "dispatchDrivers", p.get("driverId"));
            if (d == null || car == null || driver == null) {
                call.json(Gateway.Call.result(500, "派车单、车辆或司机不存在", null));
                return;
            }
            d.put("carId", car.get("id"));
            d.put("carPlateNum", car.get("carPlateNum"));
            for (String k : new String[]{"driverName", "driverPhone", "driverCardId"}) {
                d.put(k, driver.get(k));
            }
            call.json(Gateway.Call.result(200, "添加成功", null));
        });
    }

    static String companyOf(Gateway g, Gateway.Call call) {
        for (Map<String, Object> u : g.list("users")) {
            if (u.get("username").equals(call.user())) {
                return str(u.get("companyId"));
            }
        }
        return "";
    }

    static List<Map<String, Object>> ofCompany(Gateway g, Gateway.Call call, String key) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : g.list(key)) {
            if (companyOf(g, call).equals(m.get("companyId"))) {
                found.add(m);
            }
        }
        return found;
    }

    static Map<String, Object> find(Gateway g, Gateway.Call call, String key, String id) {
        for (Map<String, Object> m : ofCompany(g, call, key)) {
            if (m.get("id").equals(id)) {
                return m;
            }
        }
        return null;
    }

    static boolean contains(Map<String, Object> d, Map<String, Object> q, String key) {
        return str(d.get(key)).contains(str(q.get(key)));
    }

    static double num(Object o) {
        return Double.parseDouble(String.valueOf(o));
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
