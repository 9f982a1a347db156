package gateway;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The driver form: image upload (DriverInfoFragment, DownloadDialog.uploadImage) and adding a driver. */
final class DriverRoutes {
    static final String[] REQUIRED = {"name", "sex", "birthday", "entryDate", "licenseNumber", "politicalStatus", "phone",
            "inStaff", "drivingType", "archiveNumber", "skilledDate", "firstLicenseDate", "longTerm", "expireDate", "driverState"};

    private DriverRoutes() {
    }

    static void register(Gateway g) {
        // multipart/form-data: stores the part that carries a file name and answers its url
        g.route("api/images/upload", false, call -> {
            String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
            String body = new String(call.body, StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("filename=\"");
                if (head > 0 && name > 0 && name < head && part.length() > head + 6) {
                    String file = part.substring(name + 10, part.indexOf('"', name + 10));
                    Map<String, Object> images = g.map("images");
                    String url = "http://gateway.example:8001/images/" + (images.size() + 1) + "_" + file;
                    images.put(url, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                    call.json(Gateway.Call.result(200, "上传成功", java.util.List.of(url)));
                    return;
                }
            }
            call.json(Gateway.Call.result(400, "上传的图片为空", null));
        });
        g.route("api/carDriver/add", true, call -> {
            Map<String, Object> driver = call.jsonBody();
            for (String key : REQUIRED) {
                if (driver.get(key) == null || driver.get(key).toString().isEmpty()) {
                    call.json(Gateway.Call.result(400, key + "不能为空", null));
                    return;
                }
            }
            driver.put("id", String.valueOf(g.list("drivers").size() + 1));
            driver.put("createBy", call.user());
            g.list("drivers").add(driver);
            call.json(Gateway.Call.result(200, "添加成功", null));
        });
    }
}
