// Stand-in for the hospital backend (not the real server): the audio albums (合集) and their tracks.
// Album list, album details with tracks and doctors, purchased albums, album pay orders (which stay
// unpaid), track likes (once per user) and play counts. The audio itself is one generated short
// silent MP3 served at file/audio.mp3 for every track and knowledge item.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class AudioService {

    /** Length of the served audio. */
    static final int AUDIO_SECONDS = 3;
    private static final int RATE = 32000;

    static void register() {
        FileService.put("audio.mp3", "audio/mpeg", audio());
        Backend.open("smarthos.information.audio.album.list", call -> {
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode album : albums()) {
                rows.add(Call.node().set("informationAudioAlbumVo", album(album, call)));
            }
            return call.list(rows);
        });
        Backend.open("smarthos.information.audio.album.info", AudioService::albumInfo);
        Backend.user("smarthos.information.audio.album.haspaied.page", call -> {
            List<ObjectNode> rows = new ArrayList<>();
            for (ObjectNode album : albums()) {
                if (ConsultService.paid(call.userId(), "ALBUM", album.path("id").asText())) {
                    rows.add(album(album, call));
                }
            }
            return call.list(rows);
        });
        Backend.user("smarthos.information.audio.album.pay", call -> {
            ObjectNode album = Store.find("albums", "id", call.str("id"));
            return album == null || album.path("albumFee").asInt() == 0 ? Call.fail("该合集无需购买")
                    : ConsultService.payOrder(call, "ALBUM", album.path("id").asText(), album.path("albumFee").asInt(), "音频合集");
        });
        Backend.user("smarthos.information.audio.url.likes", call -> {
            ObjectNode audio = Store.find("audios", "id", call.str("id"));
            return audio == null ? Call.fail("音频不存在") : KnowledgeService.like(call, "AUDIO", audio);
        });
        Backend.open("smarthos.information.audio.url.readnum", call -> KnowledgeService.read(Store.find("audios", "id", call.str("id"))));
    }

    /** The URL of an item's audio: its own served file ("audioFile") or the silent MP3. */
    static String url(Call call, ObjectNode item) {
        return call.baseUrl + "file/" + item.path("audioFile").asText("audio.mp3");
    }

    /** The albums, recommended first (recommendSort), then newest. */
    static List<ObjectNode> albums() {
        List<ObjectNode> rows = DoctorService.newest(Store.table("albums"));
        rows.sort(Comparator.comparingInt((ObjectNode a) -> a.path("isRecommend").asBoolean() ? a.path("recommendSort").asInt() : Integer.MAX_VALUE));
        return rows;
    }

    private static List<ObjectNode> tracks(String albumId) {
        return DoctorService.oldest(Store.all("audios", "audioAlbumId", albumId));
    }

    /** The reply the app reads as DocknowVoiceRes: the album, its track count and whether the user bought it. */
    static ObjectNode album(ObjectNode album, Call call) {
        ObjectNode res = album.deepCopy();
        res.remove("docIds");
        res.put("audioNum", tracks(album.path("id").asText()).size())
                .put("isPurchase", ConsultService.paid(call.userId(), "ALBUM", album.path("id").asText()));
        return res;
    }

    /** DocknowVoiceDetailRes: the album, its tracks (free ones and all of a bought album play) and its doctors. */
    private static ObjectNode albumInfo(Call call) {
        ObjectNode album = Store.find("albums", "id", call.str("id"));
        if (album == null) {
            return Call.fail("合集不存在");
        }
        ObjectNode res = Call.node();
        ObjectNode vo = album(album, call);
        res.set("informationAudioAlbumVo", vo);
        ArrayNode tracks = res.putArray("informationAudioUrlList");
        for (ObjectNode audio : tracks(album.path("id").asText())) {
            String id = audio.path("id").asText();
            tracks.add(audio.deepCopy().put("audioUrl", url(call, audio)).put("audioDuration", AUDIO_SECONDS)
                    .put("isFree", audio.path("isFree").asBoolean() || album.path("albumFee").asInt() == 0)
                    .put("isPurchase", vo.path("isPurchase").asBoolean()).put("islikes", KnowledgeService.liked(call, "AUDIO", id)));
        }
        ArrayNode docs = res.putArray("informationAudioAlbumDocVoList");
        for (JsonNode docId : album.path("docIds")) {
            ObjectNode doc = Store.find("docs", "id", docId.asText());
            if (doc != null) {
                ObjectNode albumDoc = docs.addObject().put("albumId", album.path("id").asText()).put("docId", docId.asText());
                AccountService.copy(doc, albumDoc, "docAvatar", "docName", "docTitle", "hosId");
            }
        }
        return Call.ok(res);
    }

    /**
     * A short silent MP3 (the app plays only URLs ending in mp3): MPEG-1 Layer III frames at 32 kbit/s,
     * 32 kHz, mono, 144 bytes and 1152 samples each; side info and main data are zero, so every granule is silence.
     */
    private static byte[] audio() {
        int frames = AUDIO_SECONDS * RATE / 1152 + 1;
        byte[] mp3 = new byte[frames * 144];
        for (int i = 0; i < frames; i++) {
            mp3[i * 144] = (byte) 0xFF;
            mp3[i * 144 + 1] = (byte) 0xFB;
            mp3[i * 144 + 2] = (byte) 0x18;
            mp3[i * 144 + 3] = (byte) 0xC0;
        }
        return mp3;
    }
}
