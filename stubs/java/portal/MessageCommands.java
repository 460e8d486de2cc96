package portal;

import static portal.PortalData.digits;
import static portal.PortalData.flag;
import static portal.PortalData.list;
import static portal.PortalData.number;
import static portal.PortalData.text;
import static portal.PortalServer.failure;
import static portal.PortalServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for the member portal's secure message center: the member's inquiries (threads of
 * messages, newest first) listed, created, replied to, read and deleted, answered by
 * {@link PortalServer} from portal-data.json. Inquiry types come from the INQUIRY_TYPES content.
 */
final class MessageCommands {

    private final PortalData data;

    MessageCommands(PortalData data) {
        this.data = data;
    }

    JsonObject listInquiries(PortalRequest request, JsonObject member) {
        String search = request.param("searchText").toLowerCase(Locale.ENGLISH);
        List<String> include = request.listParam("includeInquiryTypes");
        List<String> exclude = request.listParam("excludeInquiryTypes");
        String excludeStatus = request.param("excludeInquiryStatus");
        List<JsonObject> inquiries = new ArrayList<>();
        long unread = 0;
        for (JsonElement element : list(member, "inquiries")) {
            JsonObject inquiry = element.getAsJsonObject();
            if (flag(inquiry, "deleted")) {
                continue;
            }
            if (!flag(inquiry, "isRead")) {
                unread++;
            }
            String type = text(inquiry, "type");
            if ((include.isEmpty() || include.contains(type)) && !exclude.contains(type)
                    && (excludeStatus.isEmpty() || !excludeStatus.equalsIgnoreCase(text(inquiry, "status")))
                    && (search.isEmpty() || inquiry.get("messages").toString().toLowerCase(Locale.ENGLISH).contains(search))) {
                inquiries.add(inquiry);
            }
        }
        Comparator<JsonObject> order = Comparator.comparingDouble(MessageCommands::lastMessageTime);
        inquiries.sort("ASC".equalsIgnoreCase(request.param("sortOrder")) ? order : order.reversed());
        // pageOffset counts from 1: the first page asks for "1", the next for the count held + 1.
        int offset = Math.max(1, request.intParam("pageOffset", 1));
        int size = Math.max(1, request.intParam("pageSize", 20));
        JsonArray page = new JsonArray();
        for (int index = offset - 1; index < inquiries.size() && index < offset - 1 + size; index++) {
            JsonObject inquiry = inquiries.get(index).deepCopy();
            inquiry.remove("deleted");
            page.add(inquiry);
        }
        JsonObject result = new JsonObject();
        result.add("inquiries", page);
        result.addProperty("unreadCount", unread);
        result.addProperty("totalCount", inquiries.size());
        result.addProperty("pageOffset", offset);
        result.addProperty("pageSize", size);
        result.addProperty("searchText", request.param("searchText"));
        result.addProperty("excludeInquiryStatus", excludeStatus);
        result.addProperty("isDeletedByMember", false);
        result.addProperty("contractId", digits(MemberCommands.contractId(member)));
        result.addProperty("memberId", digits(MemberCommands.memberId(member)));
        return success(result);
    }

    private static double lastMessageTime(JsonObject inquiry) {
        double last = 0;
        for (JsonElement message : list(inquiry, "messages")) {
            last = Math.max(last, number(message.getAsJsonObject(), "createdDateTime"));
        }
        return last;
    }

    JsonObject create(PortalRequest request, JsonObject member) {
        String type = request.param("inquiryType");
        JsonObject inquiryType = inquiryType(type);
        if (inquiryType == null || !flag(inquiryType, "canCompose")) {
            return failure(400, "Inquiry type " + type + " cannot be composed");
        }
        JsonObject invalid = checkMessage(request, inquiryType);
        if (invalid != null) {
            return invalid;
        }
        JsonObject inquiry = new JsonObject();
        inquiry.addProperty("id", data.nextId());
        inquiry.addProperty("uuid", UUID.randomUUID().toString());
        inquiry.addProperty("type", type);
        inquiry.addProperty("subType", "");
        inquiry.addProperty("status", "OPEN");
        inquiry.addProperty("isRead", true);
        inquiry.addProperty("unreadCount", 0);
        inquiry.addProperty("hasAttachment", false);
        inquiry.addProperty("hasDeliveryError", false);
        inquiry.add("submitter", memberSubmitter(member));
        inquiry.add("messages", new JsonArray());
        addMessage(inquiry, request, member);
        list(member, "inquiries").add(inquiry);
        return sent(inquiry);
    }

    /** Adds the member's reply to an inquiry whose type can be replied to. */
    JsonObject reply(PortalRequest request, JsonObject member) {
        JsonObject inquiry = inquiry(member, request.param("inquiryId"));
        if (inquiry == null) {
            return failure(404, "No inquiry " + request.param("inquiryId"));
        }
        JsonObject inquiryType = inquiryType(text(inquiry, "type"));
        if (inquiryType == null || !flag(inquiryType, "canReply")) {
            return failure(400, "Inquiry type " + text(inquiry, "type") + " cannot be replied to");
        }
        JsonObject invalid = checkMessage(request, inquiryType);
        if (invalid != null) {
            return invalid;
        }
        addMessage(inquiry, request, member);
        inquiry.addProperty("status", "OPEN");
        return sent(inquiry);
    }

    JsonObject read(PortalRequest request, JsonObject member) {
        JsonObject inquiry = inquiry(member, request.param("inquiryId"));
        if (inquiry == null) {
            return failure(404, "No inquiry " + request.param("inquiryId"));
        }
        inquiry.addProperty("isRead", true);
        inquiry.addProperty("unreadCount", 0);
        JsonObject notes = new JsonObject();
        notes.addProperty("id", data.nextId());
        notes.addProperty("notes", "Read by " + text(member.getAsJsonObject("profile"), "firstName"));
        notes.addProperty("notesType", "READ");
        JsonObject result = new JsonObject();
        result.addProperty("lastUpdatedDateTime", now());
        result.add("notes", notes);
        result.addProperty("uniqueID", text(inquiry, "uuid"));
        return success(result);
    }

    JsonObject delete(PortalRequest request, JsonObject member) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : request.listParam("inquiryIds")) {
            JsonObject inquiry = inquiry(member, id);
            if (inquiry == null) {
                return failure(404, "No inquiry " + id);
            }
            found.add(inquiry);
        }
        if (found.isEmpty()) {
            return failure(400, "inquiryIds is required");
        }
        for (JsonObject inquiry : found) {
            inquiry.addProperty("deleted", true);
        }
        return success(new JsonObject());
    }

    /** The member's inquiry by uuid or numeric id, unless deleted. */
    private static JsonObject inquiry(JsonObject member, String id) {
        for (JsonElement element : list(member, "inquiries")) {
            JsonObject inquiry = element.getAsJsonObject();
            if (!flag(inquiry, "deleted") && !id.isEmpty() && (id.equals(text(inquiry, "uuid")) || id.equals(text(inquiry, "id")))) {
                return inquiry;
            }
        }
        return null;
    }

    private JsonObject inquiryType(String id) {
        JsonObject types = data.content().getAsJsonObject("INQUIRY_TYPES");
        for (JsonElement element : list(types, "entries")) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject checkMessage(PortalRequest request, JsonObject inquiryType) {
        if (request.param("subject").isEmpty() || request.param("message").isEmpty()) {
            return failure(400, "Subject and message are required");
        }
        long limit = (long) number(inquiryType, "bodyCharacterLimit");
        if (limit > 0 && PortalData.text(request.params, "message").length() > limit) {
            return failure(400, "Message is longer than " + limit + " characters");
        }
        return null;
    }

    private static void addMessage(JsonObject inquiry, PortalRequest request, JsonObject member) {
        JsonObject message = new JsonObject();
        message.addProperty("createdDateTime", System.currentTimeMillis());
        message.addProperty("subject", request.param("subject"));
        message.addProperty("text", PortalData.text(request.params, "message"));
        message.add("submitter", memberSubmitter(member));
        // Newest first, as the app shows and extends the thread.
        JsonArray messages = list(inquiry, "messages");
        JsonArray reordered = new JsonArray();
        reordered.add(message);
        reordered.addAll(messages);
        inquiry.add("messages", reordered);
    }

    private static JsonObject memberSubmitter(JsonObject member) {
        JsonObject submitter = new JsonObject();
        submitter.addProperty("id", MemberCommands.memberId(member));
        submitter.addProperty("type", "MEMBER");
        return submitter;
    }

    private static JsonObject sent(JsonObject inquiry) {
        JsonObject result = new JsonObject();
        result.addProperty("uniqueID", text(inquiry, "uuid"));
        result.addProperty("inquiryLastUpdateDate", now());
        result.add("inquiryClaimValue", new JsonArray());
        return success(result);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format(new Date());
    }
}
