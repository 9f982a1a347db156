package gateway;

import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The app notice, notice types and notices, hotel rooms and their photos, and push id removal (data/home.json). */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Gateway g) {
        // Asked without a token, like api/app/version.
        g.route("api/app/notices", false, call -> call.json(Gateway.Call.result(200, "", g.map("appNotice"))));
        // The types the user has added.
        g.route("api/notice/selectAppNoticeTypeList", true, call -> call.json(Gateway.Call.result(200, "",
                g.list("noticeTypes").stream().filter(t -> Boolean.TRUE.equals(t.get("add"))).collect(Collectors.toList()))));
        // The type is the last path segment, so each seeded type has its route. Pinned first, then newest first.
        for (Map<String, Object> type : g.list("noticeTypes")) {
            Object id = type.get("id");
            g.route("api/notice/selectNoticeListAndNoticeType/" + ((Number) id).intValue(), true, call -> call.json(Gateway.Call.result(200, "",
                    g.list("notices").stream().filter(n -> id.equals(n.get("noticeType")))
                            .sorted(Comparator.comparing((Map<String, Object> n) -> !"1".equals(n.get("noticeTop")))
                                    .thenComparing(n -> (String) n.get("publishTime"), Comparator.reverseOrder()))
                            .collect(Collectors.toList()))));
        }
        g.route("api/svcHotelManagement/selectSvcHotelManagementList", true, call -> {
            Map<String, Object> p = call.jsonBody();
            int no = ((Number) p.get("pageNo")).intValue();
            int size = ((Number) p.get("pageSize")).intValue();
            List<Map<String, Object>> rooms = g.list("hotelRooms");
            call.json(Gateway.Call.result(200, "", rooms.subList(Math.min((no - 1) * size, rooms.size()), Math.min(no * size, rooms.size()))));
        });
        // Room photos: each seeded room has its own plain picture (roomPhotos, by id); another id has none.
        g.route("api/svcHotelManagement/roomPhoto", false, call -> {
            String photo = (String) g.map("roomPhotos").get(call.params().get("id"));
            if (photo == null) {
                call.status(404, "no photo");
            } else {
                call.send(200, "image/png", Base64.getDecoder().decode(photo));
            }
        });
        // Removes the user's push registration when it is the one given.
        g.route("api/messagePush/deletePushByUserId", true, call -> {
            Map<?, ?> push = (Map<?, ?>) g.map("pushIds").get(call.user());
            if (push != null && String.valueOf(push.get("regId")).equals(call.params().get("regId"))) {
                g.map("pushIds").remove(call.user());
            }
            call.json(Gateway.Call.result(200, "删除成功", null));
        });
    }
}
