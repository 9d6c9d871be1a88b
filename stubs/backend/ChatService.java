// Stand-in for the hospital backend (not the real server): the chat with followed doctors. The
// last message per followed doctor, the history of one follow (reading it marks the doctor's
// messages read), sending (the message joins the history), and the examination sheets doctors send.
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ChatService {

    static void register() {
        // LastChatReq (LastChatTask / ChatLastManager): service string not in the first commit, chosen with the net layer
        Backend.user("smarthos.follow.message.last.list", ChatService::lastChats);
        // ChatListReq (ChatListTask / ChatListManager): service string not in the first commit, chosen with the net layer
        Backend.user("smarthos.follow.message.list.page", ChatService::history);
        Backend.user("smarthos.follow.message.add", ChatService::send);
        Backend.user("smarthos.appiontment.inspection.sheet.detail", call -> Call.okOr(Store.find("examines", "id", call.str("id")), "检查单不存在"));
    }

    /** The follow's messages, oldest first. */
    static List<ObjectNode> messages(String followId) {
        return DoctorService.oldest(Store.all("messages", "followDocpatId", followId));
    }

    /** The doctor's messages of the follow the patient hasn't read. */
    static int unread(ObjectNode follow) {
        int n = 0;
        for (ObjectNode message : messages(follow.path("id").asText())) {
            n += message.path("unread").asBoolean() ? 1 : 0;
        }
        return n;
    }

    /** One FollowMessageVo per followed doctor (the last message, unread count), latest conversation first. */
    private static ObjectNode lastChats(Call call) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode follow : DoctorService.mine(call, "follows")) {
            ObjectNode vo = Call.node();
            vo.set("userDoc", DoctorService.docRes(follow.path("docId").asText(), call));
            vo.set("userPat", DoctorService.pat(call.userId()));
            vo.set("followDocpat", follow);
            List<ObjectNode> messages = messages(follow.path("id").asText());
            if (!messages.isEmpty()) {
                vo.set("followMessage", messages.get(messages.size() - 1));
            }
            // id: the conversation's key in the app's local chat table (TableChatLast)
            vo.put("id", follow.path("id").asLong()).put("unReadCount", unread(follow)).put("isAttention", true);
            rows.add(vo);
        }
        rows.sort(Comparator.comparingLong((ObjectNode vo) -> -vo.path("followDocpat").path("lastMsgTime").asLong()));
        return call.list(rows);
    }

    private static ObjectNode myFollow(Call call) {
        ObjectNode follow = Store.find("follows", "id", call.str("followId"));
        return follow != null && follow.path("patId").asText().equals(call.userId()) ? follow : null;
    }

    /** ChatRes: the messages (newest page first) and, as obj, the doctor, the patient and the follow. */
    private static ObjectNode history(Call call) {
        ObjectNode follow = myFollow(call);
        if (follow == null) {
            return Call.fail("未关注该医生");
        }
        ObjectNode other = Call.node();
        other.set("userPat", DoctorService.pat(call.userId()));
        other.set("userDocVO", DoctorService.docRes(follow.path("docId").asText(), call));
        other.set("followDocpat", follow);
        other.put("unReadCount", unread(follow));
        List<ObjectNode> messages = messages(follow.path("id").asText());
        for (ObjectNode message : messages) {
            if (message.path("unread").asBoolean()) {
                message.put("unread", false).put("msgReadStatus", true).put("msgReadTime", System.currentTimeMillis());
            }
        }
        ObjectNode reply = call.history(messages);
        reply.set("obj", other);
        return reply;
    }

    /** The patient's message to the followed doctor; it is stored in the history and returned (FollowMessage). */
    private static ObjectNode send(Call call) {
        ObjectNode follow = myFollow(call);
        if (follow == null) {
            return Call.fail("未关注该医生");
        }
        if (!call.has("msgContent") || !call.has("msgType")) {
            return Call.fail("发送信息不能为空");
        }
        long now = System.currentTimeMillis();
        ObjectNode message = Store.insert("messages", Call.node().put("followDocpatId", follow.path("id").asText())
                .put("patId", call.userId()).put("docId", follow.path("docId").asText()).put("msgType", call.str("msgType"))
                .put("msgContent", call.str("msgContent")).put("duration", call.str("duration")).put("msgLevel", "USER")
                .put("msgSenderId", call.userId()).put("msgSenderType", "PAT").put("msgReciverId", follow.path("docId").asText())
                .put("msgReciverType", "DOC").put("createTime", now).put("msgReadStatus", false).put("unread", false));
        follow.put("lastMsgId", message.path("id").asText()).put("lastMsgTime", now);
        return Call.ok(message);
    }
}
