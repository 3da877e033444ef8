/*
 * Stand-in for the board's game server, which can't be reached from here: a small in-memory server
 * on the JDK's com.sun.net.httpserver, run in-process by the tests and the start. It answers
 * POST /protocolTest.api with the protocols that Api sends, keeping members, posts, replies and
 * point records in memory, and POST /download.api with files from a folder given to it, framed as
 * ResourceDownloadTask reads them.
 */
package me.callara.board.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoardServer {
    private static final String[] MEMBER_DATA = {"memberUID", "memberGrade", "nickname", "photoURL",
            "termsVersion", "attendance", "attendanceReward"};
    private static final String[] POST = {"textUID", "boardID", "memberUID", "nickname", "title",
            "boardText", "viewCount", "recommendCount", "replyCount", "regdate"};

    private final HttpServer http;
    private final File resourceFolder;
    private final Map<Long, JSONObject> members = new LinkedHashMap<>();
    private final List<JSONObject> posts = new ArrayList<>();
    private final List<JSONObject> replies = new ArrayList<>();
    /** Point records: memberUID, ioType (1 earned, 2 spent), point, regdate. */
    private final List<JSONObject> pointRecords = new ArrayList<>();
    /** configDB rows that protocolCheckUpdate hands out; empty by default. */
    public final JSONArray configDB = new JSONArray();
    private final int termsVersion = 1;
    private final String termsText = "게시판 이용약관: 다른 이용자를 존중해 주세요.";
    private final String latestVersion = "0.0.1";
    private long nextUID = 1;

    public BoardServer(int port, File resourceFolder) throws IOException {
        this.resourceFolder = resourceFolder;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/protocolTest.api", exchange -> {
            String out;
            try {
                out = answer(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))).toString();
            } catch (JSONException e) {
                out = "{\"resultCode\":0,\"resultMessage\":\"잘못된 요청입니다.\"}";
            }
            send(exchange, out.getBytes(StandardCharsets.UTF_8));
        });
        http.createContext("/download.api", exchange -> send(exchange, download(exchange.getRequestBody().readAllBytes())));
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /** Answers one /protocolTest.api request: resultCode 1 done, 0 refused with resultMessage. */
    public synchronized JSONObject answer(JSONObject in) throws JSONException {
        JSONObject out = new JSONObject().put("resultCode", 1).put("resultMessage", "");
        JSONObject post;
        JSONObject member;
        switch (in.getString("requestProtocol")) {
            case "protocolBoardTextListR":
                if (in.getInt("pageSize") < 1 || in.getInt("pageNo") < 1) return refuse(out, "잘못된 페이지 요청입니다.");
                return page(out, in.getInt("boardID"), in.getInt("pageSize"), in.getInt("pageNo"));
            case "protocolBoardTextListC":
                post = new JSONObject().put("textUID", nextUID++).put("boardID", in.getInt("boardID"))
                        .put("memberUID", in.getLong("memberUID")).put("nickname", nickname(in.getLong("memberUID")))
                        .put("title", in.getString("title")).put("boardText", in.getString("boardText"))
                        .put("viewCount", 0).put("recommendCount", 0).put("replyCount", 0).put("regdate", now());
                posts.add(post);
                return page(out, post.getInt("boardID"), in.getInt("pageSize"), 1);
            case "protocolBoardTextListU":
                post = find(posts, "textUID", in.getLong("textUID"));
                if (post == null || post.getLong("memberUID") != in.getLong("memberUID")) return refuse(out, "본인의 글만 수정할 수 있습니다.");
                post.put("title", in.getString("title")).put("boardText", in.getString("boardText"));
                return page(out, post.getInt("boardID"), in.getInt("pageSize"), 1);
            case "protocolBoardTextListD":
                post = find(posts, "textUID", in.getLong("textUID"));
                if (post == null || post.getLong("memberUID") != in.getLong("memberUID")) return refuse(out, "본인의 글만 삭제할 수 있습니다.");
                posts.remove(post);
                replies.removeIf(reply -> reply.optLong("textUID") == in.optLong("textUID"));
                return page(out, post.getInt("boardID"), in.getInt("pageSize"), 1);
            case "protocolBoardHitListC":
                post = find(posts, "textUID", in.getLong("textUID"));
                if (post == null) return refuse(out, "삭제되었거나 없는 글입니다.");
                String counter = in.getInt("hitType") == 2 ? "recommendCount" : "viewCount";
                post.put(counter, post.getInt(counter) + 1);
                return out.put("listBoardReplyList", replyList(post));
            case "protocolBoardReplyListC":
                post = find(posts, "textUID", in.getLong("textUID"));
                if (post == null) return refuse(out, "삭제되었거나 없는 글입니다.");
                replies.add(new JSONObject().put("replyUID", nextUID++).put("textUID", in.getLong("textUID"))
                        .put("memberUID", in.getLong("memberUID")).put("nickname", nickname(in.getLong("memberUID")))
                        .put("replyText", in.getString("replyText")).put("regdate", now()));
                return out.put("listBoardReplyList", replyList(post));
            case "protocolBoardReplyListD":
                JSONObject reply = find(replies, "replyUID", in.getLong("replyUID"));
                if (reply == null || reply.getLong("memberUID") != in.getLong("memberUID")) return refuse(out, "본인의 댓글만 삭제할 수 있습니다.");
                replies.remove(reply);
                post = find(posts, "textUID", reply.getLong("textUID"));
                return out.put("listBoardReplyList", replyList(post));
            case "protocolBoardTextListTopRecommendR":
                List<JSONObject> best = board(in.getInt("boardID"));
                best.sort((a, b) -> b.optInt("recommendCount") - a.optInt("recommendCount"));
                return out.put("listBoardTextList", rows(best.subList(0, Math.min(in.getInt("pageSize"), best.size())), 0));
            case "protocolMemberAccountDuplicateAccountIDR":
                return find(members.values(), "accountID", in.getString("accountID")) == null ? out : refuse(out, "이미 사용 중인 아이디입니다.");
            case "protocolMemberDataDuplicateNicknameR":
                return find(members.values(), "nickname", in.getString("nickname")) == null ? out : refuse(out, "이미 사용 중인 닉네임입니다.");
            case "protocolMemberAccountRegC":
                if (find(members.values(), "accountID", in.getString("accountID")) != null) return refuse(out, "이미 사용 중인 아이디입니다.");
                if (find(members.values(), "nickname", in.getString("nickname")) != null) return refuse(out, "이미 사용 중인 닉네임입니다.");
                member = new JSONObject().put("memberUID", nextUID++).put("memberGrade", 1).put("nickname", in.getString("nickname"))
                        .put("photoURL", "").put("termsVersion", 0).put("attendance", 0).put("attendanceReward", 0)
                        .put("accountType", in.getInt("accountType")).put("accountID", in.getString("accountID"))
                        .put("accountPW", in.getString("accountPW"));
                members.put(member.getLong("memberUID"), member);
                return memberAnswer(out, member);
            case "protocolMemberAccountLoginR":
                member = account(in);
                return member == null ? refuse(out, "계정 정보가 일치하지 않습니다.") : memberAnswer(out, member);
            case "protocolMemberDataNicknameU":
                member = account(in);
                if (member == null) return refuse(out, "계정 정보가 일치하지 않습니다.");
                JSONObject holder = find(members.values(), "nickname", in.getString("nickname"));
                if (holder != null && holder != member) return refuse(out, "이미 사용 중인 닉네임입니다.");
                member.put("nickname", in.getString("nickname"));
                return out.put("memberData", pick(member, MEMBER_DATA));
            case "protocolMemberTermsR":
                return out.put("termsVersion", termsVersion).put("termsText", termsText);
            case "protocolMemberTermsU":
                member = members.get(in.getLong("memberUID"));
                if (member == null) return refuse(out, "없는 회원입니다.");
                member.put("termsVersion", in.getInt("termsVersion"));
                return out.put("memberData", pick(member, MEMBER_DATA));
            case "protocolMemberPointIOListTermR":
                member = members.get(in.getLong("memberUID"));
                if (member == null) return refuse(out, "없는 회원입니다.");
                return out.put("memberPointIO", points(in));
            case "protocolCheckUpdate":
                // one platform (1) is served; its latest version and the config rows
                if (in.getInt("platformCode") != 1) return refuse(out, "지원하지 않는 플랫폼입니다.");
                return out.put("latestVersion", latestVersion).put("configDB", configDB);
            default:
                return refuse(out, "지원하지 않는 요청입니다.");
        }
    }

    private static JSONObject refuse(JSONObject out, String message) throws JSONException {
        return out.put("resultCode", 0).put("resultMessage", message);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JSONObject find(Iterable<JSONObject> rows, String key, Object value) {
        for (JSONObject row : rows) {
            if (String.valueOf(value).equals(row.optString(key))) return row;
        }
        return null;
    }

    private static JSONObject pick(JSONObject from, String[] keys) throws JSONException {
        JSONObject to = new JSONObject();
        for (String key : keys) to.put(key, from.get(key));
        return to;
    }

    private String nickname(long memberUID) {
        JSONObject member = members.get(memberUID);
        return member == null ? "" : member.optString("nickname");
    }

    /** The member whose account type, ID and password match the request, or null. */
    private JSONObject account(JSONObject in) {
        for (JSONObject member : members.values()) {
            if (member.optInt("accountType") == in.optInt("accountType") && member.optString("accountID").equals(in.optString("accountID"))
                    && member.optString("accountPW").equals(in.optString("accountPW"))) return member;
        }
        return null;
    }

    private JSONObject memberAnswer(JSONObject out, JSONObject member) throws JSONException {
        JSONObject points = points(new JSONObject().put("memberUID", member.getLong("memberUID")));
        return out.put("memberUID", member.getLong("memberUID")).put("memberData", pick(member, MEMBER_DATA)).put("memberPointIO", points);
    }

    /** Totals over the member's point records within the request's optional ioType and dates. */
    private JSONObject points(JSONObject in) throws JSONException {
        int totalInput = 0;
        int totalOutput = 0;
        int balance = 0;
        for (JSONObject record : pointRecords) {
            if (record.getLong("memberUID") != in.getLong("memberUID")) continue;
            int point = record.getInt("point");
            balance += record.getInt("ioType") == 1 ? point : -point;
            String day = record.getString("regdate").substring(0, 10);
            if (in.has("ioType") && record.getInt("ioType") != in.getInt("ioType")
                    || in.has("startDate") && day.compareTo(in.getString("startDate")) < 0
                    || in.has("endDate") && day.compareTo(in.getString("endDate")) > 0) continue;
            if (record.getInt("ioType") == 1) totalInput += point; else totalOutput += point;
        }
        return new JSONObject().put("balance", balance).put("totalInput", totalInput).put("totalOutput", totalOutput);
    }

    /** The board's posts, newest first. */
    private List<JSONObject> board(int boardID) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject post : posts) {
            if (post.optInt("boardID") == boardID) list.add(0, post);
        }
        return list;
    }

    private JSONObject page(JSONObject out, int boardID, int pageSize, int pageNo) throws JSONException {
        List<JSONObject> list = board(boardID);
        int from = Math.min((pageNo - 1) * pageSize, list.size());
        out.put("listBoardTextList", rows(list.subList(from, Math.min(from + pageSize, list.size())), from));
        return out.put("pageMax", (list.size() + pageSize - 1) / pageSize);
    }

    private JSONArray rows(List<JSONObject> list, int first) throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            rows.put(pick(list.get(i), POST).put("idx", first + i + 1));
        }
        return rows;
    }

    /** The post's replies, oldest first; keeps its replyCount. */
    private JSONArray replyList(JSONObject post) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject reply : replies) {
            if (reply.getLong("textUID") == post.getLong("textUID")) list.put(reply);
        }
        post.put("replyCount", list.length());
        return list;
    }

    /** Frames the named files: count, then per file name length, name, data length, data. */
    private byte[] download(byte[] request) throws IOException {
        List<String> names = new ArrayList<>();
        try {
            JSONArray list = new JSONObject(new String(request, StandardCharsets.UTF_8)).getJSONArray("listResourceName");
            for (int i = 0; i < list.length(); i++) {
                String name = list.getJSONObject(i).getString("resourceName");
                if (new File(resourceFolder, name).isFile()) names.add(name);
            }
        } catch (JSONException e) {
            names.clear();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        data.writeInt(names.size());
        for (String name : names) {
            byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
            byte[] fileBytes = Files.readAllBytes(new File(resourceFolder, name).toPath());
            data.writeInt(nameBytes.length);
            data.write(nameBytes);
            data.writeInt(fileBytes.length);
            data.write(fileBytes);
        }
        return bytes.toByteArray();
    }
}
