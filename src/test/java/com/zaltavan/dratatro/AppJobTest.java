package com.zaltavan.dratatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.zaltavan.dratatro.app.main.MainActivity;
import com.zaltavan.dratatro.app.main.home.APPHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import standin.StandInServer;

/**
 * What the job tests share: the backend stand-in over a fresh data folder (answers written by the test, requests
 * logged), a user logged in as the app keeps one (the guide seen), and the steps a run takes through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppJobTest {
    protected static final String USER = "{\"status\":200,\"result\":{\"userId\":\"u7\",\"token\":\"tok7\",\"name\":\"Li\"}}";
    @Rule
    public FreshProcessRule freshProcess = new FreshProcessRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected File data;
    protected File log;
    private StandInServer server;

    @Before
    public void startStandIn() throws Exception {
        data = folder.newFolder("data");
        log = folder.newFile("requests.log");
        server = StandInServer.start(data, log);
        user();
    }

    /** The app's state before the test: the guide seen, a user logged in. A test of the start or of login sets its own. */
    protected void user() {
        SPUtil.put(RuntimeEnvironment.getApplication(), "first", false);
        UserDataUtil.updateUserInfo(JsonMananger.jsonToBean(USER, UserEntity.class));
        MyApplication.setUserToken("tok7");
        MyApplication.setUserLoginId("u7");
    }

    @After
    public void stopStandIn() throws Exception {
        ShadowLooper.idleMainLooper();
        server.stop();
        MyApplication.setUserToken("");
    }

    /** The app from its start, past the splash: MainActivity on its Home tab. */
    protected static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static APPHomeFragment homeTab(MainActivity main) throws InterruptedException {
        return fragment(main.getSupportFragmentManager(), APPHomeFragment.class);
    }

    /** The fragment of that type in the manager once it has a view. */
    protected static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) throws InterruptedException {
        waitFor(() -> manager.getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(manager.getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** An answer of the okhttputils path (HttpUtil): Base64 of the JSON, as the server sends them. */
    protected void answer(String path, String json) throws IOException {
        write(path, Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** An answer of the Retrofit path (MVPArt's repositories): plain JSON. */
    protected void answerPlain(String path, String json) throws IOException {
        write(path, json.getBytes(StandardCharsets.UTF_8));
    }

    private void write(String path, byte[] body) throws IOException {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    /** The Home tab's answers of the start example. */
    protected void copyStartData() throws IOException {
        Path start = new File("src/test/resources/start-data").toPath();
        try (Stream<Path> files = Files.walk(start)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                File to = new File(data, start.relativize(file).toString());
                to.getParentFile().mkdirs();
                Files.copy(file, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The stand-in's log: a line "METHOD URL -> status" per request, then its body. */
    protected String requests() {
        try {
            return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets replies in flight arrive and be handled. */
    protected static void drain() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** A click as ButterKnife's debouncing listener lets it through: one per turn of the main looper. */
    protected static void click(View view) {
        ShadowLooper.idleMainLooper();
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The activity started next past others, which must be of the given class. */
    protected static Intent nextStarted(String type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(type, intent);
        } while (!type.equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The next started activity of that type, created, started and resumed from its intent. */
    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, nextStarted(type.getName())).setup().get();
    }

    /** The very next started activity, which must be of that type, created, started and resumed. */
    protected static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(type.getName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the TextView with that id under the view. */
    protected static String text(View parent, int id) {
        return AppJobTest.<TextView>in(parent, id).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static <V extends View> V in(View parent, int id) {
        V view = parent.findViewById(id);
        assertNotNull(view);
        return view;
    }
}
