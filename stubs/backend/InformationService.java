// Stand-in for the hospital backend (not the real server): health information and news. The
// information home (banners and news), the news plates and lists by plate, the eye headlines, one
// news item or system article by id (each read counts), the system articles (terms of use, about us,
// the visit guide), and the event page and banner images it serves itself (file/event.html,
// file/banner-<id>.png).
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class InformationService {

    private static final String EVENT_PAGE = "<html><head><meta charset=\"utf-8\"><title>爱眼日义诊</title></head>"
            + "<body><h2>爱眼日义诊</h2><p>本周六上午，眼科专家在门诊大厅免费义诊，欢迎预约。</p></body></html>";

    static void register() {
        FileService.put("event.html", "text/html; charset=utf-8", EVENT_PAGE.getBytes(StandardCharsets.UTF_8));
        for (ObjectNode ad : Store.table("ads")) {
            int shade = 120 + ad.path("showIndex").asInt() * 30;
            FileService.put("banner-" + ad.path("id").asText() + ".png", "image/png",
                    DoctorService.png(360, 150, (x, y) -> Math.min(255, shade + x / 12)));
        }
        Backend.open("smarthos.information.news.index", call -> {
            ObjectNode res = Call.node();
            res.putArray("adSettingPage").addAll(ads(call, "INFORMATION"));
            res.putArray("newsPage").addAll(news(call, null));
            return Call.ok(res);
        });
        Backend.open("smarthos.information.news.module.list", call -> call.list(Store.table("newsModules")));
        Backend.open("smarthos.information.news.page", call -> call.list(news(call, call.str("moduleId"))));
        Backend.open("smarthos.information.news.heanline.list", call -> call.list(headlines(call)));
        Backend.open("smarthos.information.news.info", call -> {
            ObjectNode item = Store.find("news", "id", call.str("id"));
            return read(call, item != null ? item : Store.find("sysArticles", "id", call.str("id")));
        });
        Backend.open("smarthos.information.news.commguide.list", call -> call.list(articles("COMMGUIDE")));
        Backend.open("smarthos.information.news.sys.list", call -> call.list(articles(call.str("moduleName"))));
        Backend.open("smarthos.information.news.sys.info", call -> {
            ObjectNode item = call.has("id") ? Store.find("sysArticles", "id", call.str("id")) : null;
            List<ObjectNode> module = articles(call.str("moduleName"));
            return read(call, item != null ? item : module.isEmpty() ? null : module.get(0));
        });
        Backend.open("smarthos.information.news.system.list", call -> read(call, Store.find("sysArticles", "title", call.str("newsTitle"))));
    }

    /** A path the stand-in serves ("file/...") as a full URL; other texts as they are. */
    static String url(Call call, String value) {
        return value.startsWith("file/") ? call.baseUrl + value : value;
    }

    /** The banners (SysAdSetting) of a layout ("HOME", "INFORMATION") in showIndex order. */
    static List<ObjectNode> ads(Call call, String layout) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode ad : Store.table("ads")) {
            if (ad.path("adLayout").asText().equals(layout)) {
                rows.add(ad.deepCopy().put("adUrl", url(call, ad.path("adUrl").asText())).put("clickVal", url(call, ad.path("clickVal").asText())));
            }
        }
        rows.sort(Comparator.comparingInt((ObjectNode ad) -> ad.path("showIndex").asInt()));
        return rows;
    }

    /** The news (News) of a plate, or of all plates for null: pinned ("top" "1") first, then newest. */
    static List<ObjectNode> news(Call call, String moduleId) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode item : DoctorService.newest(Store.table("news"))) {
            if (moduleId == null || moduleId.equals(item.path("moduleId").asText())) {
                rows.add(item.deepCopy().put("content", url(call, item.path("content").asText()))
                        .put("sourceUrl", url(call, item.path("sourceUrl").asText())));
            }
        }
        rows.sort(Comparator.comparingInt((ObjectNode item) -> "1".equals(item.path("top").asText()) ? 0 : 1));
        return rows;
    }

    /** The eye headlines: the news of the plates marked "headline". */
    static List<ObjectNode> headlines(Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode module : Store.table("newsModules")) {
            if (module.path("headline").asBoolean()) {
                rows.addAll(news(call, module.path("id").asText()));
            }
        }
        return rows;
    }

    /** The system articles (HelpRes) of a module: TERMSOFUSE, ABOUTUS, COMMGUIDE. */
    private static List<ObjectNode> articles(String moduleName) {
        return Store.all("sysArticles", "moduleName", moduleName);
    }

    /** One news item or article, counting the read. */
    private static ObjectNode read(Call call, ObjectNode item) {
        if (item == null) {
            return Call.fail("内容不存在");
        }
        item.put("viewCount", item.path("viewCount").asInt() + 1);
        return Call.ok(item.deepCopy().put("content", url(call, item.path("content").asText())));
    }
}
