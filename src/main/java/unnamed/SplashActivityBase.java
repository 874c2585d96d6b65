package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import fix.std.appl.FXAapplication;

/**
 * Start screen: shows its layout, runs onBackgroundInit on a background thread, then opens the
 * app's home activity once at least the minimum time has passed.
 */
public abstract class SplashActivityBase extends BasePreferenceActivity {
    public final int layoutId;
    public final long minMillis;
    public final boolean finishOnStart;

    public SplashActivityBase(int layoutId, long minMillis, boolean finishOnStart) {
        this.layoutId = layoutId;
        this.minMillis = minMillis;
        this.finishOnStart = finishOnStart;
    }

    /** False skips the layout. */
    public boolean showSplash() {
        return true;
    }

    /** Runs off the main thread; false stays on the splash. */
    public abstract boolean onBackgroundInit();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (showSplash()) setContentView(layoutId);
        final long started = SystemClock.uptimeMillis();
        new Thread("SplashInit") {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    ok = onBackgroundInit();
                } catch (Throwable t) {
                    Logger2.errorException("SplashActivityBase", t);
                }
                if (!ok) return;
                long wait = Math.max(0, minMillis - (SystemClock.uptimeMillis() - started));
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SplashActivityBase.this, FXAapplication.getActivityClass()));
                        if (finishOnStart) finish();
                    }
                }, wait);
            }
        }.start();
    }
}
