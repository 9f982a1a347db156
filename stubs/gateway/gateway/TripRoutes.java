package gateway;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Trips and tracks of the vehicles (data/trips.json: "trips" by deviceID, "tripTracks" by plate and
 * colour) and the images of the maintenance records ("recordImages", served as files/NAME).
 */
final class TripRoutes {
    private TripRoutes() {
    }

    static void register(Gateway g) {
        // The trips of DeviceID that overlap StartTime..EndTime, or (Report) the one trip DeviceID + TripID.
        g.route("api/device/GetTrip", true, call -> {
            Map<String, Object> q = call.jsonBody();
            Object id = q.get("TripID");
            if (q.get("DeviceID") == null || id == null && (q.get("StartTime") == null || q.get("EndTime") == null)) {
                call.json(Gateway.Call.result(400, "DeviceID和时间段或TripID不能为空", null));
                return;
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> trip : g.list("trips")) {
                if (trip.get("deviceID").equals(q.get("DeviceID")) && (id != null ? trip.get("tripId").equals(id)
                        : string(trip, "openDateTime").compareTo((String) q.get("EndTime")) < 0
                        && string(trip, "closeDateTime").compareTo((String) q.get("StartTime")) > 0)) {
                    found.add(withAddresses(g, trip));
                }
            }
            if (id != null && found.isEmpty()) {
                call.json(Gateway.Call.result(404, "行程不存在", null));
            } else {
                call.json(Gateway.Call.result(200, "success", found));
            }
        });
        // Track points of a plate and colour whose day lies in sTime..eTime (yyyy-MM-dd), all (warnNum -1)
        // or those of one warning, one page of them.
        g.route("api/device/GetLocusByDayEx", true, call -> {
            Map<String, Object> q = call.jsonBody();
            int warn = ((Number) q.get("warnNum")).intValue();
            int size = ((Number) q.get("pageSize")).intValue();
            List<Map<String, Object>> points = new ArrayList<>();
            for (Map<String, Object> p : g.list("tripTracks")) {
                String day = string(p, "gpsTime").substring(0, 10);
                if (p.get("carPlateNum").equals(q.get("carPlateNum")) && p.get("carPlateColor").equals(q.get("carPlateColor"))
                        && day.compareTo((String) q.get("sTime")) >= 0 && day.compareTo((String) q.get("eTime")) <= 0
                        && (warn == -1 || p.get("warnNum").equals(String.valueOf(warn)))) {
                    points.add(p);
                }
            }
            int from = Math.min((((Number) q.get("pageNum")).intValue() - 1) * size, points.size());
            call.json(Gateway.Call.result(200, "success", points.subList(from, Math.min(from + size, points.size()))));
        });
        for (String name : g.map("recordImages").keySet()) {
            g.route("files/" + name, false,
                    call -> call.send(200, "image/png", Base64.getDecoder().decode((String) g.map("recordImages").get(name))));
        }
    }

    private static String string(Map<String, Object> m, String key) {
        return (String) m.get(key);
    }

    /** The trip with addrList: its first (isStartup "1") and last track point between its open and close time. */
    private static Map<String, Object> withAddresses(Gateway g, Map<String, Object> trip) {
        List<Map<String, Object>> points = new ArrayList<>();
        for (Map<String, Object> p : g.list("tripTracks")) {
            if (p.get("carPlateNum").equals(trip.get("carPlateNum")) && p.get("carPlateColor").equals(trip.get("carPlateColor"))
                    && string(p, "gpsTime").compareTo(string(trip, "openDateTime")) >= 0 && string(p, "gpsTime").compareTo(string(trip, "closeDateTime")) <= 0) {
                points.add(p);
            }
        }
        Map<String, Object> t = new LinkedHashMap<>(trip);
        if (!points.isEmpty()) {
            t.put("addrList", List.of(point(points.get(0), "1"), point(points.get(points.size() - 1), "0")));
        }
        return t;
    }

    private static Map<String, Object> point(Map<String, Object> p, String isStartup) {
        return Map.of("isStartup", isStartup, "lttd", p.get("lttd"), "lgtd", p.get("lgtd"));
    }
}
