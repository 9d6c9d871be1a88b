// Stand-in for the hospital backend (not the real server): the audio albums (合集) and their tracks.
// Album list, album details with tracks and doctors, purchased albums, album pay orders (which stay
// unpaid), track likes (once per user) and play counts. The audio itself is one generated tone
// (a short PCM WAV) served at file/tone.wav for every track and knowledge item.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class AudioService {

    /** Length of the served tone. */
    static final int TONE_SECONDS = 3;
    private static final int RATE = 8000;

    static void register() {
        FileService.put("tone.wav", "audio/wav", tone());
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

    /** The URL of an item's audio: its own served file ("audioFile") or the tone. */
    static String url(Call call, ObjectNode item) {
        return call.baseUrl + "file/" + item.path("audioFile").asText("tone.wav");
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
            tracks.add(audio.deepCopy().put("audioUrl", url(call, audio)).put("audioDuration", TONE_SECONDS)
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

    /** A short 440 Hz tone as 8-bit mono PCM WAV. */
    private static byte[] tone() {
        int samples = RATE * TONE_SECONDS;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / RATE)));
        }
        return wav.array();
    }
}
