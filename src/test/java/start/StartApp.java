/*
 * Launches the app's launcher activity twice under Robolectric, with a StandInServer answering
 * from the app.data folder, and records every screen it reaches. The first pass clicks the
 * dialog's tvSubmit and follows whatever activity that starts. The second pass relaunches
 * WelcomeActivity and waits up to four more looper seconds for the next activity. The helpers
 * share the output folder and the shot counter. launch, started and click each end by running the
 * main looper through run, so a screen has settled before show prints its visible texts and saves
 * a PNG of it.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.zaltavan.dratatro.app.main.WelcomeActivity;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Starting the app"): the launcher activity under Robolectric, with the app's
 * MyApplication, against the backend stand-in answering from the folder -Dapp.data. A first run (privacy dialog,
 * accept, guide), then a later run (splash ad, 3-s countdown, MainActivity); each screen's visible texts are printed
 * and drawn into a PNG under the build folder's start/. Not a test of the default run (its name is not one surefire
 * picks): run it as {@code mvn -B test -Dtest=StartApp -Dapp.data=<folder>}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {
    /**
     * Folder that holds the PNGs and requests.log. It is set in start() before any show() call
     * uses it.
     */
    private File out;
    /**
     * Counts the saved screenshots, so file names sort in the order the screens were reached.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // A relative path resolves against the working directory. The absolute form is both
        // printed and handed to the server.
        File data = new File(System.getProperty("app.data", "src/test/resources/start-data")).getAbsoluteFile();
        // The output folder sits two levels above the file named by standin.keyStore. That
        // property must be set: otherwise getProperty gives null and new File(null) throws
        // NullPointerException.
        out = new File(new File(System.getProperty("standin.keyStore")).getParentFile().getParentFile(), "start");
        out.mkdirs();
        // Deletes earlier output so that shot numbers and the log start fresh. A non-empty
        // subfolder is not deleted, because File.delete fails on it.
        for (File old : out.listFiles()) {
            old.delete();
        }
        File log = new File(out, "requests.log");
        System.out.println("backend stand-in answering from " + data);
        // Stopped in the finally block below, even when a step throws.
        StandInServer server = StandInServer.start(data, log);
        try {
            Activity welcome = launch();
            show("first run: WelcomeActivity", welcome);
            // A first run has to show a dialog here. getLatestDialog gives null otherwise, and the
            // next line would then throw.
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById(com.zaltavan.dratatro.R.id.tvSubmit));
            // If no activity was started, next is null and getClass on the following line throws.
            Activity next = started();
            show("after 同意: " + next.getClass().getSimpleName(), next);

            // The application and the state it stored carry over from the first pass within this
            // method, so this launch takes the later-run path.
            welcome = launch();
            show("later run: WelcomeActivity", welcome);
            next = started();
            // Each round runs 2 s of real time and then advances the looper clock by 1 s, for four
            // rounds at most. If nothing is started by then, next stays null and the line after
            // the loop throws.
            for (int i = 0; i < 4 && next == null; i++) {
                run(Duration.ofSeconds(1));
                next = started();
            }
            show("after the splash: " + next.getClass().getSimpleName(), next);
        } finally {
            server.stop();
        }
        // The log is read only after server.stop(), so it holds every request of the run.
        System.out.println("== requests (" + log + ")");
        System.out.print(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
    }

    private Activity launch() throws Exception {
        // setup() takes the activity through create, start, resume and visible. run then lets
        // posted work and network replies land.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        run(Duration.ZERO);
        return controller.get();
    }

    /** The activity started last, created and shown; null while none was started. */
    private Activity started() throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started activity is built
        // here only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // The class comes from the intent's component. Building the activity with that same intent
        // lets it read the extras it was started with.
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        run(Duration.ZERO);
        return next;
    }

    private void click(View view) throws Exception {
        // performClick runs the click listener synchronously. run then drains whatever the
        // listener posted.
        view.performClick();
        run(Duration.ZERO);
    }

    /** Lets the main looper run what is due, with the network, for two seconds of real time, then {@code by}. */
    private void run(Duration by) throws Exception {
        // 40 rounds of a 50 ms sleep give background threads 2 s to post their results, and each
        // round runs what reached the looper. The final call advances the paused looper clock by
        // `by`, which fires delayed posts that fall due within that span.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(by.toMillis(), TimeUnit.MILLISECONDS);
    }

    private void show(String title, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown on an earlier screen and has since been dismissed is skipped by
        // the isShowing check.
        View dialogDecor = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogDecor != null) {
            texts.add("[dialog]");
            texts(dialogDecor, texts);
        }
        // The decor must already have a non-zero size, because createBitmap throws for a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialogDecor != null) {
            // Black at alpha 0x99 (153 of 255, about 60%) dims the activity behind the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 1080-px-wide decor and a 900-px-wide dialog shift
            // it (1080 - 900) / 2 = 90 px to the right.
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
        }
        // For example, the first shot taken on WelcomeActivity is saved as 1-WelcomeActivity.png.
        File png = new File(out, ++shot + "-" + activity.getClass().getSimpleName() + ".png");
        try (OutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== " + title + " (" + png + ")");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void texts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // getGlobalVisibleRect is false for a text view clipped entirely out of its parents. Line
        // breaks are flattened so that each text prints on a single line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
