/*
 * Drives HttpUtil against a local server that serves each answer from a file in a temporary data
 * folder and logs every request, then checks which JsonCallBack method fires for the status
 * carried in the body. setUp starts the server and zeroes the stored clock offset before each
 * test, and tearDown stops it. The callback records successes, failures and a count of failed
 * calls. waitFor and settle poll those records while idling the main looper, where the callbacks
 * arrive.
 */
package com.qualatec.commonlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * HttpUtil against the backend stand-in on this machine, over https to a host the code names: an answer is routed
 * by its status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HttpUtilTest {
    /**
     * Each test posts to this address; the answer file's path is built from its host and path.
     */
    private static final String URL = "https://www.exam-app.example/api/paper/list";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;
    private File data;
    private File log;
    private final List<String> successes = new ArrayList<>();
    private final List<Exception> failures = new ArrayList<>();
    /**
     * Counted apart from failures because onFailed can be given null, which the 500 test expects.
     */
    private int failedCalls;
    private final JsonCallBack callBack = new JsonCallBack() {
        @Override
        public void onSuccess(String result) {
            successes.add(result);
        }

        @Override
        public void onFailed(Exception err) {
            failedCalls++;
            failures.add(err);
        }
    };

    @Before
    public void setUp() throws Exception {
        data = folder.newFolder("data");
        log = folder.newFile("requests.log");
        server = StandInServer.start(data, log);
        // With an offset of 0 the 40002 test can wait for any nonzero value.
        BaseApplication.setTimestamp(0);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The stand-in answers the POST with the Base64 of the JSON, as the backend does. */
    private void answer(String json) throws Exception {
        // The answer file is named by host, path and HTTP method, so only a POST to URL is served
        // from it.
        File file = new File(data, "www.exam-app.example/api/paper/list.POST");
        file.getParentFile().mkdirs();
        // The body is Base64 because HttpUtil decodes it before reading the status.
        Files.write(file.toPath(), java.util.Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8)));
    }

    private void post() {
        Map<String, String> params = new HashMap<>();
        params.put("examId", "7");
        // Uses the overload with parameters, so examId=7 goes in the body.
        new HttpUtil().doPost(URL, params, callBack);
    }

    /**
     * Gives up after about five seconds without failing; the assertions that follow catch a
     * timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * Idles about 300 ms more, so a late or repeated callback would still show in the counts.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void status200GivesTheDecodedTextToOnSuccess() throws Exception {
        String json = "{\"status\":200,\"message\":\"ok\",\"result\":{\"name\":\"申论\"}}";
        answer(json);

        post();
        waitFor(() -> !successes.isEmpty());

        String sent = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // The product parameter is added to the query before the request is sent, while examId
        // travels in the body.
        assertTrue(sent, sent.startsWith("POST " + URL + "?product=shenlun"));
        assertTrue(sent, sent.contains("examId=7"));
        // onSuccess receives the decoded JSON, unchanged.
        assertEquals(json, successes.get(0));
        assertEquals(0, failedCalls);
    }

    @Test
    public void status40003And40004SendTheForceOfflineBroadcastAndCallNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both statuses go through the same request, so each iteration looks for the newest
        // broadcast with its own code.
        for (int status : new int[]{40003, 40004}) {
            answer("{\"status\":" + status + ",\"message\":\"logged in elsewhere\"}");
            post();
            // A final copy of the loop variable for the lambda.
            int expected = status;
            waitFor(() -> lastForceOffline(app) != null && lastForceOffline(app).getIntExtra("code", 0) == expected);
            // Lets any late callback arrive, so the final asserts can show that neither callback
            // ran.
            settle();

            Intent intent = lastForceOffline(app);
            assertEquals(status, intent.getIntExtra("code", 0));
            assertEquals("logged in elsewhere", intent.getStringExtra("msg"));
            assertEquals("com.zaltavan.dratatro.broadcast.ForceOfflineReceiver", intent.getComponent().getClassName());
        }
        assertTrue(successes.isEmpty());
        assertEquals(0, failedCalls);
    }

    /**
     * Returns the last matching broadcast, because the first iteration's broadcast is still in the
     * list during the second.
     */
    private static Intent lastForceOffline(Application app) {
        Intent last = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.zaltavan.dratatro.FORCE_OFFLINE".equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    @Test
    public void status40002StoresTheServerClockOffset() throws Exception {
        // The server reports a clock 5000 ms ahead of the local one.
        long serverTime = System.currentTimeMillis() + 5000;
        answer("{\"status\":40002,\"message\":\"time\",\"timestamp\":" + serverTime + "}");

        post();
        waitFor(() -> BaseApplication.getTimestamp() != 0);
        settle();

        long offset = BaseApplication.getTimestamp();
        // The offset is the server time minus the local time on arrival, so it is just under 5000;
        // the lower bound of 3000 leaves up to 2 s for the round trip.
        assertTrue("offset " + offset, offset > 3000 && offset <= 5000);
        assertTrue(successes.isEmpty());
        assertEquals(0, failedCalls);
    }

    @Test
    public void anyOtherStatusCallsOnFailedWithNull() throws Exception {
        answer("{\"status\":500,\"message\":\"server busy\"}");

        post();
        waitFor(() -> failedCalls > 0);

        assertEquals(1, failedCalls);
        // Any status outside 200, 40002, 40003 and 40004 reaches onFailed with null instead of an
        // exception.
        assertNull(failures.get(0));
        assertTrue(successes.isEmpty());
    }

    @Test
    public void aTransportFailureReachesOnFailedWithItsException() throws Exception {
        // no answer file: the stand-in answers 404, to each form of request
        HttpUtil http = new HttpUtil();
        // With no answer file, each of the six calls below gets a 404, one of each kind of
        // request.
        post();
        http.doPost(URL, callBack);
        http.doPut(URL, new HashMap<>(), callBack);
        http.doDelete(URL, callBack);
        http.uploadFile(URL, folder.newFile("a.jpg").getPath(), callBack);
        http.downLoadFile(URL, folder.getRoot().getPath(), "b.jpg", callBack);
        waitFor(() -> failedCalls >= 6);
        settle();

        // Exactly six: one failure per call, none twice, each carrying a real exception.
        assertEquals(6, failedCalls);
        assertFalse(failures.contains(null));
        assertTrue(successes.isEmpty());
    }
}
