/*
 * Checks the network and storage helpers against the stub server from AppTestSupport. The first
 * test logs in, then checks the user agent the server saw, the client's read timeout, GZIP header
 * detection and decoding, and a serializer round trip of the logged-in user. The second reads
 * users out of profile answers and waits for an asynchronous debug log to reach the server. Each
 * test takes its server from AppTestSupport.server() before making calls, so the requests the
 * server recorded can be read back afterwards.
 */
package com.lanlarix.other;

import static org.junit.Assert.*;

import com.lanlarix.AppTestSupport;
import com.lanlarix.base.AppConstants;
import com.lanlarix.callback.ApiCallback;
import com.lanlarix.helper.ObjectSerializer;
import com.lanlarix.helper.UenPreferenceUtil;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.helper.retrofit.UenApiUtil;
import com.lanlarix.model.UserModel;
import com.lanlarix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.*;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * The helpers callers use, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void i7UserAgentReachesTheServerAndGzipAndSerializerRoundTrip() throws Exception {
        StubServer server = AppTestSupport.server();
        // Logging in through the client yields the user reused for the serializer round trip
        // below, and it is this request that lets the server record a user agent.
        UserModel user = UenPreferenceUtil.getUserModelFromLoginResponse(UenApiClient.create().getLoginApi("9876543210", "5921").execute().body());
        assertEquals(AppConstants.userAgent, server.lastUserAgent());
        // The Retrofit call factory is the OkHttpClient, whose read timeout is expected to be
        // 20000 ms, that is 20 s.
        assertEquals(20000, ((OkHttpClient) UenApiClient.retrofit().callFactory()).readTimeoutMillis());

        // The header check ignores case, so GZIP counts. A value listing several encodings, such
        // as gzip, br, does not count, and neither does a missing header.
        assertTrue(UenApiUtil.bodyGZIPEncoded(Headers.of("Content-Encoding", "GZIP")));
        assertFalse(UenApiUtil.bodyGZIPEncoded(Headers.of("Content-Encoding", "gzip, br")));
        assertFalse(UenApiUtil.bodyGZIPEncoded(Headers.of()));
        // Each of the 400 NUL characters is replaced by the JSON snippet, giving a body made of
        // 400 copies.
        String body = new String(new char[400]).replace("\0", "{\"status\":1,\"msg\":\"Menu sections\"}");
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        // Closing the GZIP stream writes its trailer, so the bytes are only read after the try
        // block, when the data is complete.
        try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
            out.write(body.getBytes("UTF-8"));
        }
        assertEquals(body, UenApiUtil.parseGZIPString(new ByteArrayInputStream(zipped.toByteArray())));

        String stored = ObjectSerializer.serialize(user);
        // The stored form must be non-empty and use only the letters a to p.
        assertTrue(stored.matches("[a-p]+"));
        UserModel back = (UserModel) ObjectSerializer.deserialize(stored);
        // Id 1001 and the token must both survive serialization.
        assertEquals("1001 " + user.getToken(), back.getId() + " " + back.getToken());
        // null must survive as well: its serialized form deserializes back to null.
        assertNull(ObjectSerializer.deserialize(ObjectSerializer.serialize(null)));
    }

    @Test
    public void userIsTakenFromProfileAnswersAndDebugLogsReachTheServer() throws IOException {
        StubServer server = AppTestSupport.server();
        assertEquals("Asha Rao", UenPreferenceUtil.getUserModelFromLoginResponse(
                UenApiClient.create().getUserProfileApi("5921", "1001", "5001", "seed-token-1001").execute().body()).getDisplayName());
        // The token stale is refused, and the helper turns that answer into null rather than a
        // user.
        assertNull(UenPreferenceUtil.getUserModelFromLoginResponse(
                UenApiClient.create().getUserProfileApi("5921", "1001", "5001", "stale").execute().body()));

        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // read, since captured locals must be effectively final.
        boolean[] answered = new boolean[1];
        UenApiUtil.initiateDebugApi(RuntimeEnvironment.getApplication(), "9876543210", "5922", "client/getProfile", "{\"status\":0}",
                new ApiCallback() {
                    @Override
                    public void onSuccess() {
                        answered[0] = true;
                    }

                    @Override
                    public void onFailure() {
                    }
                });
        // The callback is expected to run on another thread, so the test polls until onSuccess has
        // run before it reads the server's log.
        AppTestSupport.await(() -> answered[0]);
        // The server keeps each debug log as a map. The first one holds the four values passed
        // above, under userId, businessId, failed_url and post_dump.
        Map<String, String> log = server.debugLogs().get(0);
        assertEquals("9876543210 5922 client/getProfile {\"status\":0}",
                log.get("userId") + " " + log.get("businessId") + " " + log.get("failed_url") + " " + log.get("post_dump"));
    }
}
