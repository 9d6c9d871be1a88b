// Stand-in for the hospital backend (not the real server): the home tab's index (HomeVo), computed
// from the store: banners, eye headlines, the event tile, knowledge plates and recommendations,
// recommended audio albums, and for a logged-in user the message, consultation and extra-slot
// counts of the account index (smarthos.user.pat.index, which also serves the unread counts).
package backend;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.List;

public final class HomeService {

    static void register() {
        Backend.open("smarthos.user.pat.index.new", HomeService::index);
    }

    private static ObjectNode index(Call call) {
        ObjectNode home = call.user == null ? Call.node() : (ObjectNode) AccountService.index(call).get("obj");
        home.putArray("adsettings").addAll(InformationService.ads(call, "HOME"));
        List<ObjectNode> news = InformationService.headlines(call);
        home.putArray("newsList").addAll(news.subList(0, Math.min(5, news.size())));
        ObjectNode event = Store.find("configs", "configKey", "HOME_ACTIVITY");
        if (event != null) {
            try {
                ObjectNode action = (ObjectNode) Backend.JSON.readTree(event.path("configValue").asText());
                action.put("linkUrl", InformationService.url(call, action.path("linkUrl").asText()));
                home.put("activityParam", action.toString());
            } catch (IOException e) {
                throw new IllegalStateException("HOME_ACTIVITY", e);
            }
        }
        ArrayNode knowledge = home.putArray("knowledge");
        ArrayNode modules = home.putArray("knowledgeModuleList");
        ArrayNode plates = home.putArray("knowledgeModuleVOList");
        for (ObjectNode module : Store.table("knowModules")) {
            if (!module.path("enabled").asBoolean()) {
                continue;
            }
            modules.add(module);
            ObjectNode plate = plates.addObject().put("id", module.path("id").asText()).put("moduleName", module.path("moduleName").asText())
                    .put("moduleDescription", module.path("moduleDescription").asText()).put("moduleImg", module.path("moduleImg").asText(""));
            for (ObjectNode know : DoctorService.newest(Store.table("knowledges"))) {
                if (know.path("moduleId").asText().equals(module.path("id").asText())) {
                    plate.put("knowledgeTitle", know.path("knowTitle").asText());
                    break;
                }
            }
        }
        home.set("knowledgeModuleVOListList", plates);
        for (ObjectNode know : DoctorService.newest(Store.table("knowledges"))) {
            if (know.path("isRecommend").asBoolean() && knowledge.size() < 4) {
                knowledge.add(KnowledgeService.knowRes(know, call));
            }
        }
        ArrayNode albums = home.putArray("audioAlbumDTOList");
        for (ObjectNode album : AudioService.albums()) {
            if (album.path("isRecommend").asBoolean()) {
                albums.addObject().set("informationAudioAlbumVo", AudioService.album(album, call));
            }
        }
        return Call.ok(home);
    }
}
