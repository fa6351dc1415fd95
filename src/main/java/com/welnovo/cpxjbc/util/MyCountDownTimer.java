package com.welnovo.cpxjbc.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts a code button down from 60 s ("60s", "59s", ...) while it is disabled, then restores its
 * original text and makes it enabled and clickable again (NewRegistActivity locks it with
 * setClickable(false) before asking for a code).
 */
public class MyCountDownTimer extends CountDownTimer {

    private final TextView button;
    private final CharSequence originalText;

    public MyCountDownTimer(TextView button) {
        super(60000, 1000);
        this.button = button;
        this.originalText = button.getText();
    }

    public void startTimer() {
        button.setEnabled(false);
        button.setText("60s");
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(originalText);
        button.setEnabled(true);
        button.setClickable(true);
    }
}
