package com.welnovo.cpxjbc.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Told by the launcher once the short-video shortcut that XiaoshipinAcitivity asked for is pinned.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "短视频快捷方式已添加到桌面", Toast.LENGTH_SHORT).show();
    }
}
