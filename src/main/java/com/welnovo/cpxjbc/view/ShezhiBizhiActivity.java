/*
 * Shows a picture loaded from the "url" intent extra and lets the user set it as the device
 * wallpaper. initView finds the views, starts the Picasso load into iv_photo and builds the
 * success toast. initListener then wires the back button to finish() and tv_yingyong to the
 * wallpaper action, so initView has to run first. The wallpaper step reads the bitmap back out of
 * the ImageView rather than downloading it again.
 */
package com.welnovo.cpxjbc.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseActivity;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class ShezhiBizhiActivity extends BaseActivity {


    private ImageView iv_photo;
    private TextView tv_yingyong;
    private ImageView back;
    /**
     * Built once in initView and shown again on every successful wallpaper set.
     */
    private Toast toast;

    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_yingyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // iv_photo holds a BitmapDrawable once Picasso has loaded the image; until then
                    // (or if the load failed) there is nothing to set.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) iv_photo.getDrawable();
                    if (bitmapDrawable == null) {
                        return;
                    }
                    // setWallpaper can throw IOException; the catch then prints it and the toast
                    // is skipped.
                    setWallpaper(bitmapDrawable.getBitmap());
                    toast.show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        tv_yingyong = (TextView) findViewById(R.id.tv_yingyong);
        back = (ImageView) findViewById(R.id.back);
        Picasso.with(this).load(url).into(iv_photo);
        toast = Toast.makeText(this, "设置壁纸成功", Toast.LENGTH_SHORT);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected boolean isStatus() {
        return true;
    }

    @Override
    protected boolean isNavigation() {
        return false;
    }


    @Override
    public int initLayout() {
        return R.layout.activity_shezhibizhi_layout;
    }
}
