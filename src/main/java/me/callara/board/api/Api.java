/*
 * Builds one JSON request per server protocol and sends each through a single shared path. Every
 * protocol method fills a JSONObject whose requestProtocol key names the operation. It then hands
 * the object to callAPI, which may show a busy indicator and runs the HTTP POST in transferJSON on
 * a new thread. callAPI then posts the outcome to the static handler. The handler closes the
 * indicator and either gives the protocol name, request and response to the caller's apiCallBack
 * or shows an alert dialog. Results come back only through that handler, so the context passed in
 * must be a BaseActivity.
 */
package me.callara.board.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import me.callara.board.base.BaseActivity;
import me.callara.board.base.BaseUtil;
import me.callara.board.manager.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Api {
    /**
     * Written by callAPI on each call and read by the handler when a reply arrives, so it always
     * reflects the most recently started request.
     */
    private static boolean isShowingIndicator;

    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (isShowingIndicator) {
                BaseUtil.endIndicator();
            }
            Bundle bundle = msg.getData();
            // True only means transferJSON returned a parsed JSON body; whether the server
            // accepted the request must be judged by apiCallBack from the outputJsonObject string.
            boolean httpResult = bundle.getBoolean("HttpResult");
            if (httpResult == true) {
                ((BaseActivity) msg.obj).apiCallBack(msg.getData());
            } else {
                // Failure bundles carry fixed title, message and button strings filled in by
                // callAPI.
                String title = bundle.getString("title");
                String resultMessage = bundle.getString("resultMessage");
                String btnText = bundle.getString("btnText");

                BaseUtil.endIndicator();
                // msg.obj is the context given to callAPI and is cast here as on the success path,
                // so a context that is not a BaseActivity ends in ClassCastException.
                BaseUtil.showAlertDialog((BaseActivity) msg.obj, title, resultMessage, btnText);
            }
        }
    };

    /**
     * Holds no setup; the handler and the indicator flag are initialised statically.
     */
    public static void initApi(Context context) {
    }

    /**
     * Uses only constant fields, so it can run before any member data is held in DataManager.
     */
    public static void protocolCheckUpdate(final Context context) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolCheckUpdate");
            inputJsonObject.put("appVersion", "0.0.1");
            inputJsonObject.put("platformCode", 1);
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The email is sent as accountID; the reply reaches apiCallBack under this protocol name.
     */
    public static void protocolMemberAccountDuplicateAccountIDR(final Context context, final String email) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolMemberAccountDuplicateAccountIDR");
            inputJsonObject.put("accountID", email);
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void protocolMemberDataDuplicateNicknameR(final Context context, final String nickname) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolMemberDataDuplicateNicknameR");
            inputJsonObject.put("nickname", nickname);
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every field except appVersion comes from the member account and member data already held in
     * DataManager, so both must be filled before the call. Unlike the login request, platform,
     * language and device fields come from the stored account rather than being read fresh.
     */
    public static void protocolMemberAccountRegC(final Context context) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolMemberAccountRegC");

            inputJsonObject.put("accountType", DataManager.getInstance().getMemberAccount().getAccountType());
            inputJsonObject.put("accountID", DataManager.getInstance().getMemberAccount().getAccountID());
            inputJsonObject.put("accountPW", DataManager.getInstance().getMemberAccount().getAccountPW());
            inputJsonObject.put("platformCode", DataManager.getInstance().getMemberAccount().getPlatformCode());
            inputJsonObject.put("languageCode", DataManager.getInstance().getMemberAccount().getLanguageCode());
            inputJsonObject.put("deviceCtn", DataManager.getInstance().getMemberAccount().getDeviceCtn());
            inputJsonObject.put("deviceModel", DataManager.getInstance().getMemberAccount().getDeviceModel());
            inputJsonObject.put("osVersion", DataManager.getInstance().getMemberAccount().getOsVersion());
            inputJsonObject.put("appVersion", "0.0.1");
            inputJsonObject.put("nickname", DataManager.getInstance().getMemberData().getNickname());
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only account type, ID and password come from the stored account. Platform is fixed at 1, and
     * language, device number, model and OS version are read from BaseUtil at call time.
     */
    public static void protocolMemberAccountLoginR(final Context context) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolMemberAccountLoginR");

            inputJsonObject.put("accountType", DataManager.getInstance().getMemberAccount().getAccountType());
            inputJsonObject.put("accountID", DataManager.getInstance().getMemberAccount().getAccountID());
            inputJsonObject.put("accountPW", DataManager.getInstance().getMemberAccount().getAccountPW());
            inputJsonObject.put("platformCode", 1);
            inputJsonObject.put("languageCode", BaseUtil.getLanguageCode());
            inputJsonObject.put("deviceCtn", BaseUtil.getDeviceCtn(context));
            inputJsonObject.put("deviceModel", BaseUtil.getDeviceModel());
            inputJsonObject.put("osVersion", BaseUtil.getOsVersion());
            inputJsonObject.put("appVersion", "0.0.1");
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the same credential and device block as protocolMemberAccountLoginR, plus the new
     * nickname.
     */
    public static void protocolMemberDataNicknameU(final Context context, final String nickname) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolMemberDataNicknameU");

            inputJsonObject.put("accountType", DataManager.getInstance().getMemberAccount().getAccountType());
            inputJsonObject.put("accountID", DataManager.getInstance().getMemberAccount().getAccountID());
            inputJsonObject.put("accountPW", DataManager.getInstance().getMemberAccount().getAccountPW());
            inputJsonObject.put("platformCode", 1);
            inputJsonObject.put("languageCode", BaseUtil.getLanguageCode());
            inputJsonObject.put("deviceCtn", BaseUtil.getDeviceCtn(context));
            inputJsonObject.put("deviceModel", BaseUtil.getDeviceModel());
            inputJsonObject.put("osVersion", BaseUtil.getOsVersion());
            inputJsonObject.put("appVersion", "0.0.1");

            inputJsonObject.put("nickname", nickname);
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Carries no field besides the protocol name.
     */
    public static void protocolMemberTermsR(final Context context) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolMemberTermsR");
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void protocolMemberTermsU(final Context context) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolMemberTermsU");
            inputJsonObject.put("memberUID", DataManager.getInstance().getMemberData().getMemberUID());
            // termsVersion is the data version held under key 2 of DataManager's version map.
            inputJsonObject.put("termsVersion", DataManager.getInstance().getMapDataVersion().get(2).getDataVersion());
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void protocolMemberPointIOListTermR(final Context context, final int ioType, final String startDate, final String endDate) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolMemberPointIOListTermR");
            inputJsonObject.put("memberUID", DataManager.getInstance().getMemberData().getMemberUID());
            // -1 for ioType and null for either date leave that key out of the request. For
            // example, ioType -1 with both dates null sends only memberUID beside the protocol
            // name.
            if( ioType != -1 ) {
                inputJsonObject.put("ioType", ioType);
            }
            if( startDate != null ) {
                inputJsonObject.put("startDate", startDate);
            }
            if( endDate != null ) {
                inputJsonObject.put("endDate", endDate);
            }
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * boardID, pageSize and pageNo are sent unchecked, and the server decides what range is valid.
     */
    public static void protocolBoardTextListR(final Context context, final int boardID, final int pageSize, final int pageNo) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolBoardTextListR");
            inputJsonObject.put("memberUID", DataManager.getInstance().getMemberData().getMemberUID());
            inputJsonObject.put("boardID", boardID);
            inputJsonObject.put("pageSize", pageSize);
            inputJsonObject.put("pageNo", pageNo);
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * pageSize travels with the create request too, just as with the update and delete requests
     * below.
     */
    public static void protocolBoardTextListC(final Context context, final int boardID, final String title, final String boardText, final int pageSize) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolBoardTextListC");
            inputJsonObject.put("memberUID", DataManager.getInstance().getMemberData().getMemberUID());
            inputJsonObject.put("boardID", boardID);
            inputJsonObject.put("title", title);
            inputJsonObject.put("boardText", boardText);
            inputJsonObject.put("pageSize", pageSize);
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * textUID picks the text to change; boardID and pageSize go with it as in the create request.
     */
    public static void protocolBoardTextListU(final Context context, final int boardID, final long textUID, final String title, final String boardText, final int pageSize) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolBoardTextListU");
            inputJsonObject.put("memberUID", DataManager.getInstance().getMemberData().getMemberUID());
            inputJsonObject.put("textUID", textUID);
            inputJsonObject.put("boardID", boardID);
            inputJsonObject.put("title", title);
            inputJsonObject.put("boardText", boardText);
            inputJsonObject.put("pageSize", pageSize);
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void protocolBoardTextListD(final Context context, final long textUID, final int boardID, final int pageSize) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolBoardTextListD");
            inputJsonObject.put("memberUID", DataManager.getInstance().getMemberData().getMemberUID());
            inputJsonObject.put("textUID", textUID);
            inputJsonObject.put("boardID", boardID);
            inputJsonObject.put("pageSize", pageSize);
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * hitType is passed through as a plain int with no check.
     */
    public static void protocolBoardHitListC(final Context context, final long textUID, final int hitType) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolBoardHitListC");
            inputJsonObject.put("memberUID", DataManager.getInstance().getMemberData().getMemberUID());
            inputJsonObject.put("textUID", textUID);
            inputJsonObject.put("hitType", hitType);
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * memberUID comes from DataManager, so member data must be loaded before any board call.
     */
    public static void protocolBoardReplyListC(final Context context, final long textUID, final String replyText) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolBoardReplyListC");
            inputJsonObject.put("memberUID", DataManager.getInstance().getMemberData().getMemberUID());
            inputJsonObject.put("textUID", textUID);
            inputJsonObject.put("replyText", replyText);
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the replyUID and the member are sent; the text the reply belongs to is not.
     */
    public static void protocolBoardReplyListD(final Context context, final long replyUID) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolBoardReplyListD");
            inputJsonObject.put("memberUID", DataManager.getInstance().getMemberData().getMemberUID());
            inputJsonObject.put("replyUID", replyUID);
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void protocolBoardTextListTopRecommendR(final Context context, final int boardID, final int pageSize) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("requestProtocol", "protocolBoardTextListTopRecommendR");
            inputJsonObject.put("memberUID", DataManager.getInstance().getMemberData().getMemberUID());
            inputJsonObject.put("boardID", boardID);
            inputJsonObject.put("pageSize", pageSize);
            callAPI(context, inputJsonObject, true);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every caller in this class passes true for isNeedShowIndicator.
     */
    private static void callAPI(final Context context, final JSONObject inputJsonObject, boolean isNeedShowIndicator) {
        try {
            isShowingIndicator = isNeedShowIndicator;

            // Read before the indicator starts or any thread runs. A request without
            // requestProtocol throws here, and the catch below posts a failure message instead.
            final String protocol = inputJsonObject.getString("requestProtocol");

            if (isShowingIndicator) {
                BaseUtil.startIndicator(context);
            }

            // Each call starts its own thread for the network work; only the handler message
            // crosses back to the looper thread.
            new Thread(new Runnable() {
                public void run() {
                    JSONObject outputJsonObject = null;
                    try {
                        // commonRequest runs on the same inputJsonObject before it is serialised.
                        // If it throws JSONException, nothing is sent and outputJsonObject stays
                        // null, which leads to the failure path.
                        DataManager.getInstance().commonRequest(context, inputJsonObject);
                        // The base address comes from the board.server system property when it is
                        // set, else the built-in default.
                        outputJsonObject = transferJSON(context, System.getProperty("board.server", "http://www.board-server.example:8743") + "/protocolTest.api", inputJsonObject);
                        if (outputJsonObject != null) {
                            // commonResponse sees only non-null replies. If it throws,
                            // outputJsonObject is already set, so the success message is still
                            // sent.
                            DataManager.getInstance().commonResponse(context, outputJsonObject);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    if (outputJsonObject == null) { // 서버에서 뭔가 결과가 원하는 대로 오지 않았으면 HTTP FAIL
                        // Null here covers every failure inside transferJSON as well as a
                        // JSONException from commonRequest.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("HttpResult", false);
                        bundle.putString("title", "\ufffd\uc0a4\u745c\ufffd");
                        bundle.putString("resultMessage", "\ufffd\uaf55\ufffd\ub4c3\ufffd\uc359\ufffd\uac95 \ufffd\ubff0\u5bc3\uacd7\uae3d\ufffd\uae6d\ufffd\ubfc9 \u81fe\uba84\uc823\u5a9b\ufffd \ufffd\uc5f3\u5ac4\uacd5\uad79, \ufffd\uaf4c\u8e30\uafa9\uc4fd \ufffd\uc4f3\ufffd\ub59f\ufffd\uc520 \u907a\ub348\uc6fe\ufffd\ube40\ufffd\ub572\ufffd\ub58e.");
                        bundle.putString("btnText", "\ufffd\uc197\ufffd\uc524");
                        Message msg = handler.obtainMessage();
                        // The context rides in msg.obj so the handler knows which activity to call
                        // back.
                        msg.obj = context;
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("HttpResult", true);
                        bundle.putString("protocol", protocol);
                        // Request and response travel as strings because the Bundle holds no
                        // JSONObject, so apiCallBack has to parse them again.
                        bundle.putString("inputJsonObject", inputJsonObject.toString());
                        bundle.putString("outputJsonObject", outputJsonObject.toString());
                        Message msg = handler.obtainMessage();
                        msg.obj = context;
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        } catch (JSONException ex) {
            ex.printStackTrace();
            // Same failure bundle as the thread's null case, but posted straight from the calling
            // thread.
            Bundle bundle = new Bundle();
            bundle.putBoolean("HttpResult", false);
            bundle.putString("title", "\ufffd\uc0a4\u745c\ufffd");
            bundle.putString("resultMessage", "\ufffd\uaf55\ufffd\ub4c3\ufffd\uc359\ufffd\uac95 \ufffd\ubff0\u5bc3\uacd7\uae3d\ufffd\uae6d\ufffd\ubfc9 \u81fe\uba84\uc823\u5a9b\ufffd \ufffd\uc5f3\u5ac4\uacd5\uad79, \ufffd\uaf4c\u8e30\uafa9\uc4fd \ufffd\uc4f3\ufffd\ub59f\ufffd\uc520 \u907a\ub348\uc6fe\ufffd\ube40\ufffd\ub572\ufffd\ub58e.");
            bundle.putString("btnText", "\ufffd\uc197\ufffd\uc524");
            Message msg = handler.obtainMessage();
            msg.obj = context;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * Returns null whenever connecting, writing, reading or parsing fails, since every exception
     * is caught here. HttpURLConnection throws from getInputStream on an HTTP error status, so
     * such replies also give null.
     */
    private static JSONObject transferJSON(Context context, String urlString, JSONObject jsonObject) { // URL 서버 스트링 [URL/json], 보내는 JSON
        JSONObject rtnJSONObject = null;
        String rtnString = "";
        // only the protocol name is logged, the request may carry the account password
        BaseUtil.log("transferJSON(" + urlString + "):" + jsonObject.optString("requestProtocol"));
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(urlString);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST"); // Request GET / POST
            httpURLConnection.setDoOutput(true); // OutputStream 으로 POST 데이터를 넘겨 주겠다는 옵션
            httpURLConnection.setAllowUserInteraction(false); // 사용자 인터래션이 필요하지 않음 설정
            // The body is JSON text even though the header declares text/plain.
            httpURLConnection.setRequestProperty("Content-Type", "text/plain");
            httpURLConnection.setConnectTimeout(10000); // 연결: 10 sec
            httpURLConnection.setReadTimeout(10000); // 데이터 읽기: 10 sec

            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            // getBytes() with no argument encodes with the platform default charset, while the
            // reply is decoded as UTF-8 below.
            dataOutputStream.write(jsonObject.toString().getBytes());
            dataOutputStream.flush();

            InputStream resultStream = httpURLConnection.getInputStream();
            BufferedReader resultStreamBuffer = new BufferedReader(new InputStreamReader(resultStream, "UTF-8"));
            String readLine;
            while ((readLine = resultStreamBuffer.readLine()) != null) {
                // Each line gets a trailing newline, which JSONObject skips as whitespace when
                // parsing.
                rtnString += readLine + "\n";
            }

            // A body that is not a JSON object throws here and leaves rtnJSONObject null.
            // disconnect in finally runs whether or not parsing succeeds.
            rtnJSONObject = new JSONObject(rtnString);
            dataOutputStream.close();
            resultStreamBuffer.close();
            resultStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // Logged even on failure, when it holds whatever was read before the error, or stays
        // empty.
        BaseUtil.log("rtnString=" + rtnString);
        return rtnJSONObject;
    }
}
