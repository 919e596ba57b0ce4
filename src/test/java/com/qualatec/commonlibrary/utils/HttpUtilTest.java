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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * HttpUtil against a server on this machine: an answer is routed by its status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HttpUtilTest {
    private MockWebServer server;
    private final List<String> successes = new ArrayList<>();
    private final List<Exception> failures = new ArrayList<>();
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
        server = new MockWebServer();
        server.start();
        BaseApplication.setTimestamp(0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void answer(String json) {
        String body = java.util.Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        server.enqueue(new MockResponse().setBody(body));
    }

    private RecordedRequest post() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("examId", "7");
        new HttpUtil().doPost(server.url("/api/paper").toString(), params, callBack);
        return server.takeRequest();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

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

        RecordedRequest request = post();
        waitFor(() -> !successes.isEmpty());

        assertEquals("POST", request.getMethod());
        assertTrue(request.getPath().startsWith("/api/paper?product=shenlun"));
        assertEquals("examId=7", request.getBody().readUtf8());
        assertEquals(json, successes.get(0));
        assertEquals(0, failedCalls);
    }

    @Test
    public void status40003And40004SendTheForceOfflineBroadcastAndCallNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int status : new int[]{40003, 40004}) {
            answer("{\"status\":" + status + ",\"message\":\"logged in elsewhere\"}");
            post();
            int expected = status;
            waitFor(() -> lastForceOffline(app) != null && lastForceOffline(app).getIntExtra("code", 0) == expected);
            settle();

            Intent intent = lastForceOffline(app);
            assertEquals(status, intent.getIntExtra("code", 0));
            assertEquals("logged in elsewhere", intent.getStringExtra("msg"));
            assertEquals("com.zaltavan.dratatro.broadcast.ForceOfflineReceiver", intent.getComponent().getClassName());
        }
        assertTrue(successes.isEmpty());
        assertEquals(0, failedCalls);
    }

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
        long serverTime = System.currentTimeMillis() + 5000;
        answer("{\"status\":40002,\"message\":\"time\",\"timestamp\":" + serverTime + "}");

        post();
        waitFor(() -> BaseApplication.getTimestamp() != 0);
        settle();

        long offset = BaseApplication.getTimestamp();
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
        assertNull(failures.get(0));
        assertTrue(successes.isEmpty());
    }

    @Test
    public void aTransportFailureReachesOnFailedWithItsException() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(502));

        post();
        waitFor(() -> failedCalls > 0);

        assertEquals(1, failedCalls);
        assertFalse(failures.get(0) == null);
        assertTrue(successes.isEmpty());
    }
}
