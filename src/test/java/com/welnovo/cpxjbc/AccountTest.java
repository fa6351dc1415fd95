/*
 * Drives the register, login and logout screens under Robolectric against the test server in the
 * inherited server field: it types into fields, clicks, and checks hints, dialogs, toasts and the
 * login state AccountHelper keeps. A verification code exists only as the line the server prints
 * for the SMS, so requestCode has to run before register's final click, and register returns only
 * once the screen finishes. The click, text and profile helpers from ProfileTest reach the profile
 * fragment, so tests can check its name and buttons after account changes. Each test draws its own
 * phone number from newPhone, so registrations do not collide.
 */
package com.welnovo.cpxjbc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welnovo.cpxjbc.fragment.Fragment7;
import com.welnovo.cpxjbc.start.Host;
import com.welnovo.cpxjbc.util.AccountHelper;
import com.welnovo.cpxjbc.view.NewLoginActivity;
import com.welnovo.cpxjbc.view.NewRegistActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static com.welnovo.cpxjbc.ProfileTest.click;
import static com.welnovo.cpxjbc.ProfileTest.profile;
import static com.welnovo.cpxjbc.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {

    /**
     * Nine characters mixing letters and digits. In registerChecksLocallyBeforeSending the
     * seven-character "abc1234" brings up the length hint, while this one gets past it.
     */
    private static final String PASSWORD = "abc123456";

    /** A phone number that no earlier test of this server run has used. */
    private static String newPhone() {
        // Builds "13" plus the nanosecond clock modulo 10^9, zero-padded to nine digits, giving 11
        // digits; a clock ending in ...000000042 gives 13000000042.
        return String.format("13%09d", System.nanoTime() % 1000000000L);
    }

    /**
     * The cast means id must name a TextView or a subclass such as EditText; setText replaces
     * whatever the field held.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE; the tests compare the hint rows against VISIBLE.
     */
    private static int shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** Asks for a code on the register screen and returns the code the server texted. */
    private String requestCode(NewRegistActivity screen, String phone) throws Exception {
        type(screen, R.id.edit_phone, phone);
        screen.findViewById(R.id.check_code_btn).performClick();
        // The progress dialog must already show right after the click, before the looper has run
        // the reply.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Waits, with a limit of 10, for the server's SMS line for this phone; the code is the
        // text after the line's last space.
        String sms = server.nextLine("SMS to " + phone + ": ", 10);
        // The reply is handled on the main looper, so the looper is run until the result alert
        // exists before its message is read.
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals("验证码获取成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // For a line such as "SMS to 13000000042: 123456", this returns "123456".
        return sms.substring(sms.lastIndexOf(' ') + 1);
    }

    /** Registers phone through the register screen; the screen closes when it succeeds. */
    private void register(NewRegistActivity screen, String phone) throws Exception {
        String code = requestCode(screen, phone);
        type(screen, R.id.edit_password, PASSWORD);
        type(screen, R.id.edit_yanzheng, code);
        screen.findViewById(R.id.tv_regist).performClick();
        // Finishing is the only sign of success here; if the server refuses, idleUntil gives up
        // after 15 and the assertion fails.
        assertTrue(idleUntil(screen::isFinishing));
    }

    private static String masked(String phone) {
        // Keeps the first three and the last four digits of an 11-digit number, so 13000000042
        // becomes 130****0042.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    @Test
    public void registerChecksLocallyBeforeSending() throws Exception {
        // Each step fills one more field and clicks register again, so every local hint shows in
        // turn and no request is ever sent.
        NewRegistActivity screen = start(NewRegistActivity.class);
        String phone = newPhone();
        screen.findViewById(R.id.tv_regist).performClick();
        assertEquals(View.VISIBLE, shown(screen, R.id.ll_hint_phone));
        // The phone hint hides itself again once the looper runs on.
        assertTrue(idleUntil(() -> shown(screen, R.id.ll_hint_phone) != View.VISIBLE));

        // A number starting with 12 instead of 13 is refused by the code button itself, which
        // brings the phone hint back.
        type(screen, R.id.edit_phone, "12" + phone.substring(2));
        screen.findViewById(R.id.check_code_btn).performClick();
        assertEquals(View.VISIBLE, shown(screen, R.id.ll_hint_phone));
        type(screen, R.id.edit_phone, phone);
        screen.findViewById(R.id.tv_regist).performClick();
        // With a valid phone and an empty password, the password hint shows next.
        assertEquals(View.VISIBLE, shown(screen, R.id.ll_hint_psd));
        type(screen, R.id.edit_password, "abc1234");
        screen.findViewById(R.id.tv_regist).performClick();
        assertEquals(View.VISIBLE, shown(screen, R.id.ll_hint_mima_length));
        type(screen, R.id.edit_password, PASSWORD);
        screen.findViewById(R.id.tv_regist).performClick();
        assertEquals(View.VISIBLE, shown(screen, R.id.ll_hint_yanzheng));

        // Nothing went out: there was no progress dialog, no toast, and no SMS line for the
        // 12-prefixed number within 2.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(toast());
        assertNull(server.nextLine("SMS to 12" + phone.substring(2), 2));
        assertFalse(AccountHelper.getInstance().isLogin());
    }

    @Test
    public void codeCanBeAskedForAgainWhenTheCountdownEnds() throws Exception {
        NewRegistActivity screen = start(NewRegistActivity.class);
        String phone = newPhone();
        requestCode(screen, phone);
        // Runs the main looper 61 seconds ahead, so the countdown that locks the code button has
        // ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // A finger's tap (a drag of 0 px), which unlike performClick does nothing on a view that isn't clickable.
        drag(screen.findViewById(R.id.check_code_btn), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // A second SMS line for the same phone shows that the tap sent a new request.
        assertNotNull(server.nextLine("SMS to " + phone + ": ", 10));
    }

    /**
     * The shadow is installed for this test only, because its error path toasts a null text.
     */
    @Test
    @Config(shadows = NullTextToast.class)
    public void unreadableAnswerEndsTheCodeRequest() throws Exception {
        // An HTML page (a proxy's, say) comes back instead of the server's JSON.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("text/html"), "<html>502 Bad Gateway</html>")).build()).build());
        // The interceptor above answers every request with this HTML body, so the code request
        // gets a reply it cannot parse.
        NewRegistActivity screen = start(NewRegistActivity.class);
        type(screen, R.id.edit_phone, newPhone());
        screen.findViewById(R.id.check_code_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The progress dialog from the click has to close once the unreadable reply is handled;
        // otherwise it would keep showing and idleUntil would time out.
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * Takes the null text that the account screens toast for errors without a message (a device
     * shows an empty toast), which Robolectric's own Toast shadow can't take.
     */
    @Implements(Toast.class)
    public static class NullTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // Passes "" in place of null, so the toast is still recorded and toast() can read it
            // back.
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

    @Test
    public void registerFromProfileLogsIn() throws Exception {
        Fragment7 profile = profile();
        click(profile, R.id.tv_register);
        // followStarted returns the activity that the profile's register click started.
        NewRegistActivity screen = (NewRegistActivity) Host.followStarted();
        String phone = newPhone();
        register(screen, phone);
        assertEquals(phone, AccountHelper.getInstance().getUser());
        // The profile updates on its own after registration: it shows the masked number and the
        // exit button.
        assertEquals(masked(phone), text(profile, R.id.tv_name));
        assertEquals(View.VISIBLE, profile.getView().findViewById(R.id.tv_exit).getVisibility());
    }

    @Test
    public void takenPhoneGetsServerMessages() throws Exception {
        String phone = newPhone();
        register(start(NewRegistActivity.class), phone);
        // Logs out, so the second register screen runs as a visitor with a phone the server
        // already holds.
        AccountHelper.getInstance().logout();

        NewRegistActivity again = start(NewRegistActivity.class);
        type(again, R.id.edit_phone, phone);
        again.findViewById(R.id.check_code_btn).performClick();
        // The refusal comes back as a toast, and the progress dialog closes with it.
        assertTrue(idleUntil(() -> "手机号已注册".equals(toast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Refused, the code button takes a tap again: it asks once more.
        Dialog refused = ShadowDialog.getLatestDialog();
        drag(again.findViewById(R.id.check_code_btn), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // A different dialog object shows that the tap sent a second request after the refusal.
        assertNotSame(refused, ShadowDialog.getLatestDialog());
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));

        type(again, R.id.edit_password, PASSWORD);
        // Any code will do here, since the server refuses on the phone number, as the toast below
        // shows.
        type(again, R.id.edit_yanzheng, "000000");
        again.findViewById(R.id.tv_regist).performClick();
        assertTrue(idleUntil(() -> "手机号码已存在".equals(toast())));
        // The screen stays open and nobody is logged in after the refusal.
        assertFalse(again.isFinishing());
        assertFalse(AccountHelper.getInstance().isLogin());
    }

    @Test
    public void logOutAndLogInFromProfile() throws Exception {
        Fragment7 profile = profile();
        String phone = newPhone();
        register(start(NewRegistActivity.class), phone);
        assertEquals(masked(phone), text(profile, R.id.tv_name));

        click(profile, R.id.tv_exit);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出登录？", shadowOf(confirm).getMessage().toString());
        // Logging out takes the confirmation dialog's positive button.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> !AccountHelper.getInstance().isLogin()));
        // Once logged out, the name falls back to the app name and the exit button is GONE.
        assertEquals(profile.getString(R.string.app_name), text(profile, R.id.tv_name));
        assertEquals(View.GONE, profile.getView().findViewById(R.id.tv_exit).getVisibility());

        click(profile, R.id.tv_login);
        NewLoginActivity login = (NewLoginActivity) Host.followStarted();
        type(login, R.id.edit_phone, phone);
        login.findViewById(R.id.tv_login).performClick();
        // The empty-password check is local, so the toast is there at once without running the
        // looper.
        assertEquals("手机号和密码不能为空", toast());
        type(login, R.id.edit_password, "abc000000");
        login.findViewById(R.id.tv_login).performClick();
        // A wrong password is refused by the server, so this waits for its toast.
        assertTrue(idleUntil(() -> "输入密码错误".equals(toast())));
        type(login, R.id.edit_password, PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(idleUntil(login::isFinishing));
        assertEquals(masked(phone), text(profile, R.id.tv_name));
        // After login the profile's action button row is INVISIBLE.
        assertEquals(View.INVISIBLE, profile.getView().findViewById(R.id.ll_action_button).getVisibility());
    }
}
