/*
 * Covers the ErrorHelper code tables, the callback routes of AccountApi, QuanApi and CheckCodeApi,
 * and the paging rules of HistoryKaijiangRequest and DongqiuRequest. It also covers
 * AccountHelper's stored login and the pull gestures of SwipeRefreshPlus. Network results land in
 * the got list through listener or the view callbacks, and next() waits for the next entry, so
 * answers are read in the order the requests were sent. Requests go to the shared server until
 * answer(...) is called. After that, the OkHttpUtils client is replaced, so every later request in
 * that test reaches a local HttpServer that replies with a fixed status and body.
 */
package com.welnovo.cpxjbc;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.sun.net.httpserver.HttpServer;
import com.welnovo.cpxjbc.bean.DongqiuInfo;
import com.welnovo.cpxjbc.bean.DonqiuInfo1;
import com.welnovo.cpxjbc.bean.HistoryKaijiangInf;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.AccountApi;
import com.welnovo.cpxjbc.newwork.api.CheckCodeApi;
import com.welnovo.cpxjbc.newwork.api.QuanApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.request.DongqiuRequest;
import com.welnovo.cpxjbc.newwork.request.HistoryKaijiangRequest;
import com.welnovo.cpxjbc.newwork.view.DongqiuView;
import com.welnovo.cpxjbc.newwork.view.HistoryKaijiangView;
import com.welnovo.cpxjbc.util.AccountHelper;
import com.welnovo.cpxjbc.view.SousuoActivity;
import com.welnovo.cpxjbc.weight.swiperefresh.SwipeRefreshPlus;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The rules the jobs rest on: error tables, request callbacks and paging, encryption against the
 * account server, the stored login and the list gestures.
 */
public class RulesTest extends AppTestCase {

    /** What the test's own server answers, for bodies the stand-in server never sends. */
    private static volatile int status;
    /**
     * status and body are written on the test thread and read on the HttpServer handler thread;
     * volatile makes the new values visible there.
     */
    private static volatile String body;
    /**
     * Created lazily and kept in a static field, so later calls, even from other tests in the same
     * JVM, only change what it answers.
     */
    private static HttpServer own;

    /**
     * Every success or error result, in arrival order; next() reads it by index.
     */
    private final List<Object> got = new ArrayList<>();

    /** Sends every request of the app to the test's own server from now on in this test. */
    private void answer(int code, String text) throws Exception {
        // Port 0 lets the system pick a free port the first time; later calls reuse the running
        // server.
        if (own == null) {
            own = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            own.createContext("/", ex -> {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // A length of -1 tells HttpServer there is no body, so an empty text sends no
                // content. Otherwise the exact UTF-8 byte count is declared before writing.
                ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
                ex.getResponseBody().write(bytes);
                ex.close();
            });
            own.start();
        }
        status = code;
        body = text;
        int port = own.getAddress().getPort();
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request()
                .newBuilder().url(chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port)
                        .build()).build())).build());
    }

    /**
     * Both outcomes go into got, so tests tell success from failure by the fields of the result,
     * not by which method ran.
     */
    private final OnTaskListener listener = new OnTaskListener() {
        public void success(Object result) {
            got.add(result);
        }

        public void error(Object object) {
            got.add(object);
        }
    };

    private Object next() throws InterruptedException {
        // Takes the size before waiting, so an answer arriving early still counts; returns the
        // first entry added after the call began.
        int before = got.size();
        assertTrue("answer arrives", idleUntil(() -> got.size() > before));
        return got.get(before);
    }

    /**
     * Takes alternating arguments, key then value, so it expects an even count.
     */
    private static Map<String, Object> params(String... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /**
     * Each table has its own codes, and the same code can mean different things in different
     * tables: E001 is "user name not found" for accountInfoError but "phone already registered"
     * for checkCodeError. Codes not in a table give null. getErrorMessage throws
     * NullPointerException on null, while the other three return null.
     */
    @Test
    public void errorTables() {
        assertEquals("数据返回异常,请重试。", ErrorHelper.getErrorMessage("E100"));
        assertEquals("数据解析失败,请重试。", ErrorHelper.getErrorMessage("E101"));
        assertEquals("网络异常，请检查网络状态.", ErrorHelper.getErrorMessage("E103"));
        assertEquals("网络异常，请检查网络状态。", ErrorHelper.getErrorMessage("E09"));
        assertNull(ErrorHelper.getErrorMessage("E001"));
        assertThrows(NullPointerException.class, () -> ErrorHelper.getErrorMessage(null));

        assertEquals("用户名不存在", ErrorHelper.accountInfoError("E001"));
        assertEquals("数据加密异常,请重试", ErrorHelper.accountInfoError("E102"));
        assertNull(ErrorHelper.accountInfoError("E009"));
        assertNull(ErrorHelper.accountInfoError(null));

        assertEquals("输入密码错误", ErrorHelper.accountError("E002"));
        assertEquals("手机号码已存在", ErrorHelper.accountError("E005"));
        assertEquals("手机验证码错误", ErrorHelper.accountError("E009"));
        assertEquals("数字签名信息或者格式不正确，请联系客服，400-000-0000", ErrorHelper.accountError("U001"));
        assertNull(ErrorHelper.accountError(null));
        assertNull(ErrorHelper.accountError("E09"));

        assertEquals("手机号已注册", ErrorHelper.checkCodeError("E001"));
        assertEquals("用户名不存在", ErrorHelper.checkCodeError("E002"));
        assertEquals("手机号和用户名不匹配", ErrorHelper.checkCodeError("E003"));
        assertEquals("手机号码不存在", ErrorHelper.checkCodeError("E004"));
        assertNull(ErrorHelper.checkCodeError("E005"));
        assertNull(ErrorHelper.checkCodeError(null));
    }

    /**
     * Status 1 and the server's log line for the SMS show that the server read the parameters this
     * request sent.
     */
    @Test
    public void accountRequestIsDecodedByServer() throws Exception {
        new CheckCodeApi(listener).execute(params("cmd", "sendTelCode", "loginName", "13900000418", "state", "zc"));
        assertEquals(1, ((BaseResult) next()).getStatus());
        assertNotNull(server.nextLine("SMS to 13900000418: ", 10));
    }

    @Test
    public void baseApiCallbackPaths() throws Exception {
        // The shared server refuses this login with status 0 and error code E001.
        new AccountApi(listener).execute(params("cmd", "login", "loginname", "13900000419", "password", "a12345"));
        BaseResult refused = (BaseResult) next();
        assertEquals(0, refused.getStatus());
        assertEquals("E001", refused.getErrorCode());
        // A path the shared server does not serve comes back as the network error E103.
        new QuanApi(listener).execute("http://coupons.example/no/such/path", 1);
        assertEquals("E103", ((BaseResult) next()).getMes_Code());

        // From here the local server answers. An empty 200 body gives E100 for both APIs, and a
        // non-JSON body gives E101. A 503 gives E103 even with a parsable JSON body, so a failing
        // status wins over the body.
        answer(200, "");
        new AccountApi(listener).execute(params("cmd", "login"));
        assertEquals("E100", ((BaseResult) next()).getMes_Code());
        new QuanApi(listener).execute("http://coupons.example/app/index.php", 1);
        assertEquals("E100", ((BaseResult) next()).getMes_Code());
        answer(200, "<html>busy</html>");
        new QuanApi(listener).execute("http://coupons.example/app/index.php", 1);
        assertEquals("E101", ((BaseResult) next()).getMes_Code());
        answer(503, "{\"ret_code\":1}");
        new CheckCodeApi(listener).execute(params("cmd", "sendTelCode"));
        assertEquals("E103", ((BaseResult) next()).getMes_Code());
    }

    /**
     * Each request reports through its view interface, and the callbacks record which one ran and
     * with what isLoadMore.
     */
    @Test
    public void requestPaging() throws Exception {
        HistoryKaijiangView history = new HistoryKaijiangView() {
            public void HistoryKaijiangSuccess(HistoryKaijiangInf info, boolean isLoadMore) {
                got.add("more " + isLoadMore);
            }

            public void HistoryKaijiangFailed(String message) {
                got.add(message);
            }
        };
        // With the arguments 6 and 5, the failure is reported synchronously before any request is
        // sent, so got already holds it without next().
        new HistoryKaijiangRequest(history).querykList("ssq", 6, 5);
        assertEquals("[没有更多数据]", got.toString());
        // The arguments 5 and 5 pass that check, so the request goes out and a network failure
        // message comes back.
        new HistoryKaijiangRequest(history).querykList("ssq", 5, 5);
        assertEquals("网络异常，请检查网络状态。", next());

        DongqiuView dongqiu = new DongqiuView() {
            public void DongqiuSuccess(DongqiuInfo info, boolean isLoadMore) {
                got.add("first " + isLoadMore);
            }

            public void DongqiuMoreSuccess(DonqiuInfo1 info, boolean isLoadMore) {
                got.add("later " + isLoadMore);
            }

            public void DongqiuFailed(String message) {
                got.add(message);
            }
        };
        new DongqiuRequest(dongqiu).querykList("http://dongqiu.example/list", 1, DongqiuInfo.class);
        assertEquals("网络异常，请检查网络状态。", next());

        // With a 200 "{}" body every request succeeds. isLoadMore is false for the arguments 1 and
        // 5, and true for 9 and -1, which the check above does not stop.
        answer(200, "{}");
        new HistoryKaijiangRequest(history).querykList("ssq", 1, 5);
        assertEquals("more false", next());
        new HistoryKaijiangRequest(history).querykList("ssq", 9, -1);
        assertEquals("more true", next());
        // Page 1 goes to DongqiuSuccess and page 2 to DongqiuMoreSuccess, each parsed into the
        // class passed in.
        new DongqiuRequest(dongqiu).querykList("http://dongqiu.example/list", 1, DongqiuInfo.class);
        assertEquals("first false", next());
        new DongqiuRequest(dongqiu).querykList("http://dongqiu.example/list", 2, DonqiuInfo1.class);
        assertEquals("later true", next());
    }

    /**
     * isLogin needs both an id and a user, and an empty id counts as missing. Each setter is
     * visible at once in the "account" preferences, and logout removes both keys.
     */
    @Test
    public void loginIsStored() {
        AccountHelper account = AccountHelper.getInstance();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("account", 0);
        assertFalse(account.isLogin());
        account.setId("10001");
        assertFalse(account.isLogin());
        account.setUser("13900000420");
        assertTrue(account.isLogin());
        assertEquals("10001", prefs.getString("id", null));
        assertEquals("13900000420", prefs.getString("user", null));
        account.setId("");
        assertFalse(account.isLogin());
        account.setId("10001");
        account.logout();
        assertFalse(account.isLogin());
        assertFalse(prefs.contains("id") || prefs.contains("user"));
    }

    /**
     * The refresh counts as running while any direct ProgressBar child is visible.
     */
    private static boolean busy(SwipeRefreshPlus swipe) {
        for (int i = 0; i < swipe.getChildCount(); i++) {
            View child = swipe.getChildAt(i);
            if (child instanceof ProgressBar && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * A pull needs a long enough drag. At the bottom, -30 starts nothing, while -200 loads a
     * second page of 10 rows, 20 in all. At the top, a 30 drag again does nothing, while 200
     * refreshes the list back to its first 10 rows.
     */
    @Test
    public void swipeGestures() throws Exception {
        SousuoActivity screen = start(SousuoActivity.class, "title", "迈腾");
        SwipeRefreshPlus swipe = screen.findViewById(R.id.swiprefresh);
        RecyclerView list = screen.findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> rows(list) == 10 && !busy(swipe)));

        list.scrollToPosition(rows(list) - 1);
        // Waits until the list can scroll no further down, so the drag starts from the bottom.
        assertTrue(idleUntil(() -> !list.canScrollVertically(1)));
        drag(swipe, -30);
        assertFalse(busy(swipe));
        // Lets the short drag settle before the long one starts.
        assertTrue(idleUntil(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE));
        drag(swipe, -200);
        assertTrue(busy(swipe));
        assertTrue(idleUntil(() -> rows(list) == 20 && !busy(swipe)));

        list.scrollToPosition(0);
        assertTrue(idleUntil(() -> !list.canScrollVertically(-1)));
        drag(swipe, 30);
        assertFalse(busy(swipe));
        assertTrue(idleUntil(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE));
        drag(swipe, 200);
        assertTrue(busy(swipe));
        assertTrue(idleUntil(() -> rows(list) == 10 && !busy(swipe)));
    }
}
