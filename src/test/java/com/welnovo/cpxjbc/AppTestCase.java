package com.welnovo.cpxjbc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welnovo.cpxjbc.start.Host;
import com.welnovo.cpxjbc.start.StandInServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric with the stand-in server answering its requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    /**
     * Starts an activity with string extras given as name, value pairs.
     */
    protected static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pulls a feed list up and checks that it grows and that its request asked for items older
     * than a time (ms) not before the pull, as a load-more does, and not for the newest page
     * (max_behot_time=0). The requests, recorded on the way, still go to the stand-in.
     */
    protected void pullUpForOlderItems(RecyclerView list) throws Exception {
        int first = rows(list);
        List<HttpUrl> sent = new CopyOnWriteArrayList<>();
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request().url());
            HttpUrl url = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(server.port).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build());
        long since = System.currentTimeMillis();
        pullUp(list);
        assertTrue(idleUntil(() -> rows(list) > first));
        List<String> times = sent.get(sent.size() - 1).queryParameterValues("max_behot_time");
        assertTrue(!times.isEmpty());
        for (String time : times) {
            assertTrue(time, Long.parseLong(time) >= since);
        }
    }

    protected static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        return Host.idleUntil(condition, 15);
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks the tab at position of a main screen and returns the view of its fragment, a type.
     */
    protected static View openTab(FragmentActivity main, int position, Class<? extends Fragment> type) {
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(position).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Scrolls the list to its end and pulls it further up; the rows the load adds must be
     * announced as inserted (expectAppended).
     */
    protected static void pullUp(RecyclerView list) throws Exception {
        list.scrollToPosition(rows(list) - 1);
        idleUntil(() -> !list.canScrollVertically(1));
        expectAppended(list);
        drag((View) list.getParent(), -200);
    }

    /**
     * Watches the next change of list's adapter: if it adds rows, it must announce them as
     * inserted at the old row count, or the change throws.
     */
    protected static void expectAppended(RecyclerView list) {
        int before = rows(list);
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                check("all changed");
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                check(count + " changed at " + start);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                check(count + " inserted at " + start);
            }

            private void check(String event) {
                list.getAdapter().unregisterAdapterDataObserver(this);
                if (rows(list) > before) {
                    assertEquals(rows(list) - before + " inserted at " + before, event);
                }
            }
        });
    }

    /**
     * A new holder of list's adapter bound to position.
     */
    @SuppressWarnings("unchecked")
    protected static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * The row of a holder bound to position from, then to position to. In between, each picture
     * of the row shows a plain drawable, as if loaded (the stand-in serves none at img.example).
     */
    @SuppressWarnings("unchecked")
    protected static View rebind(RecyclerView list, int from, int to) {
        RecyclerView.ViewHolder holder = bound(list, from);
        showPictures(holder.itemView);
        list.getAdapter().onBindViewHolder(holder, to);
        return holder.itemView;
    }

    private static void showPictures(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(new ColorDrawable(Color.GRAY));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            showPictures(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Drags a finger over view by dy pixels (positive pulls down) and lifts it.
     */
    protected static void drag(View view, float dy) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
