/*
 * Waits for the launch animation to end, then routes to the next screen and finishes the launch
 * activity. A null or empty skipIntro sends the user to IntroActivity; any non-empty value goes
 * straight to MainActivity. The cancel, repeat and start callbacks only check that their argument
 * is non-null.
 */
package listeners;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;

import com.sybevel.alvatix.IntroActivity;
import com.sybevel.alvatix.LaunchActivity;
import com.sybevel.alvatix.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchAnimatorListener implements Animator.AnimatorListener {

    public LaunchAnimatorListener(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancelling an Animator also calls onAnimationEnd, so navigation still happens after a
        // cancel.
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        LaunchActivity launchActivity = this.activity;
        String skipIntro = launchActivity.skipIntro;
        // isEmpty starts true and becomes false only for a non-null, non-empty string, e.g. null
        // and "" both lead to the intro while "1" leads to MainActivity.
        boolean isEmpty = true;
        if (skipIntro != null) {
            if (skipIntro.length() != 0) {
                isEmpty = false;
            }
        }
        Context context = this.activity;
        if (isEmpty) {
            Intent intent = new Intent(context, IntroActivity.class);
            launchActivity.startActivity(intent);
            // Finishing keeps the launch screen out of the back stack on both paths.
            launchActivity.finish();
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        launchActivity.startActivity(intent);
        launchActivity.finish();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }


    public final LaunchActivity activity;
}
