/*
 * Drives the profile tab of Main4Activity, the fifth tab holding Fragment7, and the screens it
 * opens. profile starts the main screen, clicks that tab and waits until the fragment has a view.
 * click and text reach views through that view, so they need such a fragment. Login state sits in
 * the AccountHelper singleton. Tests set an id and user before the feedback or messages screens
 * can open; without them, those rows start the login screen.
 */
package com.welnovo.cpxjbc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welnovo.cpxjbc.fragment.Fragment7;
import com.welnovo.cpxjbc.start.Host;
import com.welnovo.cpxjbc.util.AccountHelper;
import com.welnovo.cpxjbc.view.GanyuActivity;
import com.welnovo.cpxjbc.view.Main4Activity;
import com.welnovo.cpxjbc.view.NewLoginActivity;
import com.welnovo.cpxjbc.view.XiaoxiActivity;
import com.welnovo.cpxjbc.view.YijianActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestCase {

    /** Starts the main screen and opens its profile tab ("我的") as a user would. */
    static Fragment7 profile() throws InterruptedException {
        Main4Activity main = start(Main4Activity.class);
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(4).performClick();
        // A one-element array lets the lambda store the fragment it finds.
        Fragment7[] found = new Fragment7[1];
        assertTrue(idleUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only a Fragment7 that already has a view is taken, because the helpers read
                // through getView.
                if (f instanceof Fragment7 && f.getView() != null) {
                    found[0] = (Fragment7) f;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static void openedAfterClick(Fragment fragment, int id, Class<?> screen) {
        click(fragment, id);
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesDiskCacheAndRefreshesSize() throws Exception {
        // A 2048-byte file in the image disk cache appears as 2.0KB in the cache row, and as 0B
        // after clearing.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        File cached = new File(dir, "cached.0");
        dir.mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        Fragment7 profile = profile();
        assertEquals("清除缓存2.0KB", text(profile, R.id.iv_huancun));

        click(profile, R.id.ll_qingchu);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("清除图片和文件缓存？", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the confirm click's work, so the progress dialog is showing
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The disk cache is cleared on a background thread: let it finish (as it does on a device)
        // before the looper reaches the screen's 1.5 s refresh.
        for (long end = System.currentTimeMillis() + 10000; cached.exists() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertTrue(idleUntil(() -> !progress.isShowing()));
        assertEquals("清除缓存0B", text(profile, R.id.iv_huancun));
    }

    @Test
    public void versionCheckSaysLatestAfterDelayAndNeedsNetwork() throws Exception {
        Fragment7 profile = profile();
        String version = profile.getActivity().getPackageManager()
                .getPackageInfo(profile.getActivity().getPackageName(), 0).versionName;
        assertNotNull(version);
        assertEquals("版本检查V" + version, text(profile, R.id.iv_banben));

        click(profile, R.id.ll_jiancha);
        Dialog checking = ShadowDialog.getLatestDialog();
        assertEquals("正在校验，请稍后...  ", ((TextView) checking.findViewById(R.id.tipTextView)).getText().toString());
        assertTrue(checking.isShowing());
        // At 1400 ms no result dialog exists yet. At 1500 ms the checking dialog is closed and the
        // latest-version dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(checking.isShowing());
        assertEquals("当前版本V" + version + " 已是最新版本。",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the check only shows a toast, and the last dialog is not
        // showing.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(profile, R.id.ll_jiancha);
        assertEquals("请检查网络连接", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackRefusesEmptyTextAndThanksAfterSending() throws Exception {
        AccountHelper.getInstance().setId("1");
        AccountHelper.getInstance().setUser("13900000000");
        Fragment7 profile = profile();
        click(profile, R.id.ll_yijian);
        YijianActivity feedback = (YijianActivity) Host.followStarted();
        EditText et = feedback.findViewById(R.id.et);
        et.setText("   ");
        // Blank text is refused with a toast, and no dialog opens.
        feedback.findViewById(R.id.commit).performClick();
        assertEquals("反馈内容不能为空", toast());
        assertNull(ShadowDialog.getLatestDialog());

        et.setText("希望增加更多车型");
        feedback.findViewById(R.id.commit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The sending dialog stays until the screen finishes; then it is closed and the thank-you
        // toast appears.
        assertTrue(idleUntil(feedback::isFinishing));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("感谢您的反馈，我们会继续完善我们的服务！", toast());

        // Once the profile's view is gone, its receivers hear no more broadcasts.
        TextView name = profile.getView().findViewById(R.id.tv_name);
        String shown = name.getText().toString();
        // commitNow removes the fragment at once, so the broadcast below arrives after its view is
        // gone.
        profile.getFragmentManager().beginTransaction().remove(profile).commitNow();
        AccountHelper.getInstance().logout();
        // sendBroadcastSync delivers on this thread, so any receiver still registered would
        // already have changed the name.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcastSync(new Intent("pageUpdate"));
        assertEquals(shown, name.getText().toString());
    }

    @Test
    public void messagesAndFeedbackAskForLoginAboutShowsVersion() throws Exception {
        Fragment7 profile = profile();
        // No id or user is set yet in this test, so the feedback and messages rows start the login
        // screen.
        openedAfterClick(profile, R.id.ll_yijian, NewLoginActivity.class);
        openedAfterClick(profile, R.id.ll_xiaoxi, NewLoginActivity.class);
        click(profile, R.id.ll_guanyu);
        GanyuActivity about = (GanyuActivity) Host.followStarted();
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("版本V" + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tv_name)).getText().toString());
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());

        // Once an id and user are set, the messages row opens the messages screen instead of the
        // login screen.
        AccountHelper.getInstance().setId("1");
        AccountHelper.getInstance().setUser("13900000000");
        click(profile, R.id.ll_xiaoxi);
        XiaoxiActivity messages = (XiaoxiActivity) Host.followStarted();
        messages.findViewById(R.id.back).performClick();
        assertTrue(messages.isFinishing());
    }
}
