/*
 * Calls Api's static protocol methods from a minimal BaseActivity and checks both the answer
 * bundle that screen receives and the state DataManager keeps afterwards. Before each test the
 * screen is built, phone-state permission and a device ID are set on the shadowed services, and
 * DataManager.initManager builds the device account from them. Each call is awaited with
 * ServerTest.await, and answer then takes the newest bundle, checks its protocol name and parses
 * its outputJsonObject. The last test runs ResourceDownloadTask on files written into the
 * temporary folder the server was started with.
 */
package me.callara.board.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import me.callara.board.ServerTest;
import me.callara.board.base.BaseActivity;
import me.callara.board.base.BaseUtil;
import me.callara.board.manager.DataManager;
import me.callara.board.model.Resource;

/** Api's member, terms, points, update and top-recommended calls and ResourceDownloadTask, from a running screen. */
public class ApiCallsTest extends ServerTest {

    /** A screen that keeps what its apiCallBack receives. */
    public static class CallerActivity extends BaseActivity {
        /**
         * Every bundle passed to apiCallBack is appended, so answer can read the newest one.
         */
        final List<Bundle> answers = new ArrayList<>();

        @Override
        public void apiCallBack(Bundle bundle) {
            answers.add(bundle);
        }

        @Override
        public void doUIProcess(Bundle bundle) {
        }

        @Override
        public void onClick(View view) {
        }
    }

    private final DataManager data = DataManager.getInstance();
    private CallerActivity caller;

    @Before
    public void deviceAccount() {
        // The screen must exist before the permission and device ID are set, since both go through
        // its application and system service; initManager runs last so it sees them.
        caller = Robolectric.buildActivity(CallerActivity.class).setup().get();
        shadowOf(caller.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(caller.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        data.initManager(caller);
        data.getMemberData().setNickname("가입자");
    }

    /** Waits for the call and returns the answer that reached the caller's apiCallBack. */
    private JSONObject answer(String protocol) throws Exception {
        await();
        // Only the newest bundle is read: if a call brought no answer, the previous call's bundle
        // fails the protocol check, and with no bundle at all get(-1) throws.
        Bundle bundle = caller.answers.get(caller.answers.size() - 1);
        assertEquals(protocol, bundle.getString("protocol"));
        return new JSONObject(bundle.getString("outputJsonObject"));
    }

    private long register() throws Exception {
        Api.protocolMemberAccountRegC(caller);
        // In these answers resultCode 1 is success and 0 a refusal, as the login and duplicate
        // tests show.
        assertEquals(1, answer("protocolMemberAccountRegC").getInt("resultCode"));
        return data.getMemberAccount().getMemberUID();
    }

    @Test
    public void registeringFillsTheMemberUIDAndMemberData() throws Exception {
        long memberUID = register();
        assertTrue(memberUID > 0);
        assertEquals(memberUID, data.getMemberData().getMemberUID());
        assertEquals("가입자", data.getMemberData().getNickname());
    }

    @Test
    public void loginTakesTheRightPasswordAndRefusesAWrongOne() throws Exception {
        long memberUID = register();
        // memberUID is reset to -1 so the check proves that the login answer, not registration,
        // wrote it back.
        data.getMemberAccount().setMemberUID(-1);
        Api.protocolMemberAccountLoginR(caller);
        assertEquals(1, answer("protocolMemberAccountLoginR").getInt("resultCode"));
        assertEquals(memberUID, data.getMemberAccount().getMemberUID());

        // A different digest as the password makes the same account's login fail with resultCode
        // 0.
        data.getMemberAccount().setAccountPW(BaseUtil.makeMD5("다른 기기"));
        Api.protocolMemberAccountLoginR(caller);
        assertEquals(0, answer("protocolMemberAccountLoginR").getInt("resultCode"));
    }

    @Test
    public void duplicateChecksRefuseTakenNamesOnly() throws Exception {
        register();
        // The registered account ID and nickname count as taken and answer 0; unused ones answer
        // 1.
        Api.protocolMemberAccountDuplicateAccountIDR(caller, data.getMemberAccount().getAccountID());
        assertEquals(0, answer("protocolMemberAccountDuplicateAccountIDR").getInt("resultCode"));
        Api.protocolMemberAccountDuplicateAccountIDR(caller, "new@callara.me");
        assertEquals(1, answer("protocolMemberAccountDuplicateAccountIDR").getInt("resultCode"));
        Api.protocolMemberDataDuplicateNicknameR(caller, "가입자");
        assertEquals(0, answer("protocolMemberDataDuplicateNicknameR").getInt("resultCode"));
        Api.protocolMemberDataDuplicateNicknameR(caller, "새 닉네임");
        assertEquals(1, answer("protocolMemberDataDuplicateNicknameR").getInt("resultCode"));
    }

    @Test
    public void nicknameChangeUpdatesMemberData() throws Exception {
        register();
        Api.protocolMemberDataNicknameU(caller, "바뀐 이름");
        assertEquals(1, answer("protocolMemberDataNicknameU").getInt("resultCode"));
        assertEquals("바뀐 이름", data.getMemberData().getNickname());
    }

    @Test
    public void termsAreReadAndTheAcceptedVersionRecorded() throws Exception {
        register();
        Api.protocolMemberTermsR(caller);
        int version = answer("protocolMemberTermsR").getInt("termsVersion");
        // The terms version just read is placed in the data-version map under key 2, and after the
        // accept call the member data must hold that same version.
        data.getMapDataVersion().get(2).setDataVersion(version);
        Api.protocolMemberTermsU(caller);
        assertEquals(1, answer("protocolMemberTermsU").getInt("resultCode"));
        assertEquals(version, data.getMemberData().getTermsVersion());
    }

    @Test
    public void pointsAnswerTheMembersTotals() throws Exception {
        register();
        // Set to 99 first, so the check shows the answer overwrote the balance with the server's 0
        // for a new member.
        data.getMemberPointIO().setBalance(99);
        Api.protocolMemberPointIOListTermR(caller, 1, "2026-01-01", "2026-12-31");
        assertEquals(1, answer("protocolMemberPointIOListTermR").getInt("resultCode"));
        assertEquals(0, data.getMemberPointIO().getBalance());
    }

    @Test
    public void updateCheckAnswersTheVersionAndConfigRows() throws Exception {
        // A config row added on the server must reach DataManager's config map under its configID
        // 5, with its int value 3.
        server.configDB.put(new JSONObject().put("configID", 5).put("configDesc", "공지 주기").put("configInt", 3)
                .put("configFloat", 1.5).put("configString", "분"));
        Api.protocolCheckUpdate(caller);
        assertEquals("0.0.1", answer("protocolCheckUpdate").getString("latestVersion"));
        assertEquals(3, data.getMapConfigDB().get(5).getConfigInt());
    }

    @Test
    public void topRecommendedListsTheMostRecommendedPosts() throws Exception {
        post(MEMBER, 2, "보통");
        long best = post(MEMBER, 2, "최고");
        long second = post(MEMBER, 2, "차점");
        // Two type-2 hits go to the best post and one to the second; the first post gets none.
        for (long textUID : new long[] {best, best, second}) {
            server.answer(new JSONObject().put("requestProtocol", "protocolBoardHitListC").put("memberUID", MEMBER)
                    .put("textUID", textUID).put("hitType", 2));
        }
        // The answer must hold two rows and replace the free-board list, ordered by hit count:
        // best, then second.
        Api.protocolBoardTextListTopRecommendR(caller, 2, 2);
        assertEquals(1, answer("protocolBoardTextListTopRecommendR").getInt("resultCode"));
        assertEquals(2, data.getListFreeBoardTextList().size());
        assertEquals("최고", data.getListFreeBoardTextList().get(0).getTitle());
        assertEquals("차점", data.getListFreeBoardTextList().get(1).getTitle());
    }

    /** Runs the download task and returns what it handed its callback. */
    private Message download(TextView progress, ArrayList<Resource> list) throws Exception {
        // One-element arrays let the lambda, which may only capture effectively final locals, hand
        // back the message and a done flag.
        final Message[] told = {null};
        final boolean[] done = {false};
        new ResourceDownloadTask(caller, new ProgressBar(caller), progress, "받는 중", list, msg -> {
            told[0] = msg;
            return done[0] = true;
        }).execute();
        // Polls up to 1000 times, 10 ms apart (about 10 s), idling the main looper so the task's
        // callback can run; on timeout done stays false and the assert fails.
        for (int i = 0; i < 1000 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done[0]);
        return told[0];
    }

    @Test
    public void resourceDownloadSavesTheNamedFilesSkipsEscapingNamesAndTellsAFailure() throws Exception {
        File root = folder.getRoot();
        Files.write(new File(root, "a.txt").toPath(), "하나".getBytes("UTF-8"));
        new File(root, "img").mkdir();
        Files.write(new File(root, "img/b.bin").toPath(), new byte[] {1, 2, 3});
        ArrayList<Resource> list = new ArrayList<>();
        // This name climbs out of the files directory with .. and back into a folder named after
        // the server root, so the task must not write it.
        String escaping = "../" + root.getName() + "/a.txt";
        for (String name : new String[] {"a.txt", "img/b.bin", escaping}) {
            Resource resource = new Resource();
            resource.setResourceName(name);
            list.add(resource);
        }
        TextView progress = new TextView(caller);
        // A successful download hands the callback null.
        assertNull(download(progress, list));
        File files = caller.getFilesDir();
        assertEquals("하나", new String(Files.readAllBytes(new File(files, "a.txt").toPath()), "UTF-8"));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(files, "img/b.bin").toPath()));
        // Nothing named after the root appeared beside the files directory, so the escaping name
        // was not written.
        assertFalse(new File(files.getParentFile(), root.getName()).exists());
        // the server sends all three; the task itself skips the escaping one
        int total = 43 + 4 + escaping.length() + 4 + "하나".getBytes("UTF-8").length;
        // The progress text counts every byte received, the skipped entry included, and finishes
        // with received equal to total.
        assertEquals("받는 중\n" + total + "/" + total + "byte", progress.getText().toString());

        ServerSocket socket = new ServerSocket(0);
        System.setProperty("board.server", "http://127.0.0.1:" + socket.getLocalPort());
        socket.close();
        // With nothing listening, the callback gets a message whose HttpResult is false; the
        // default of true makes a missing key fail the check.
        assertFalse(download(progress, list).getData().getBoolean("HttpResult", true));
    }
}
