package gateway;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Cart: the shop's drivers to pick from, and the two orders a cart is checked out as. */
final class CartRoutes {
    private CartRoutes() {
    }

    static void register(Gateway g) {
        g.route("api/svcDriver/getOptionalDriver", true, call -> {
            Map<String, String> p = call.params();
            int pageNo = Integer.parseInt(p.get("pageNo"));
            int pageSize = Integer.parseInt(p.get("pageSize"));
            List<Map<String, Object>> drivers = new ArrayList<>();
            for (Map<String, Object> d : call.gateway.list("svcDrivers")) {
                if (d.get("svcCompanyId").equals(p.get("svcCompanyId"))) {
                    drivers.add(d);
                }
            }
            int from = Math.min((pageNo - 1) * pageSize, drivers.size());
            call.json(Gateway.Call.result(200, "success", drivers.subList(from, Math.min(from + pageSize, drivers.size()))));
        });
        g.route("api/Manage/OfficialVehicle/AddCarLease", true, call -> order(call, "carLeases", true));
        g.route("api/Manage/OfficialVehicle/AddCarAccessories", true, call -> order(call, "carAccessories", false));
    }

    /** Stores the order of the calling user when it has goods, a total and (for a lease) a lease type. */
    private static void order(Gateway.Call call, String key, boolean lease) throws IOException {
        Map<String, Object> order = call.jsonBody();
        Object goods = order.get("goods");
        if (!(goods instanceof List) || ((List<?>) goods).isEmpty() || order.get("totalPrice") == null
                || lease && order.get("leaseType") == null) {
            call.json(Gateway.Call.result(400, "订单信息不完整", null));
            return;
        }
        order.put("userName", call.user());
        call.gateway.list(key).add(order);
        call.json(Gateway.Call.result(200, "提交成功", null));
    }
}
