/*
 * Full-screen video screen. It reads a list of video strings, a start index and a start minute
 * from the launching intent, hands them to the singleton VideoPlaybackController attached to this
 * activity's lifecycle, and swaps a player-supplied view in and out of a container on fullscreen
 * changes. Every close path goes through onBackPressed, which returns the controller's current
 * index and minute as a RESULT_OK result. onDestroy releases the controller.
 */
package com.prinevio.azkarga.presentation.customviews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import unnamed.AppBaseActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import unnamed.PlayerLayoutBinding;
import unnamed.VideoPlaybackController;
import kotlin.Unit;

public class YoutubeVideosActivity extends AppBaseActivity {

    public PlayerLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PlayerLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        // FLAG_FULLSCREEN hides the status bar, and the system UI flags also hide navigation, with
        // sticky immersive mode bringing the bars back only briefly on a swipe.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // A tap on the thumbnail closes the screen through the same back path as the other close
        // routes.
        binding.thumbnailView.setOnClickListener(this::onCloseClicked);

        // These extras use the same keys as the result, so a caller can pass a returned position
        // back in. Missing extras mean index 0 and minute 0, and with no list the controller is
        // not set up at all.
        ArrayList<String> videos = getIntent().getStringArrayListExtra("jsonVideos");
        int videoIndex = getIntent().getIntExtra("videoIndex", 0);
        float minuteVideo = getIntent().getFloatExtra("minuteVideo", 0);

        if (videos != null) {
            VideoPlaybackController controller = VideoPlaybackController.INSTANCE;
            controller.setVideos(videos);
            controller.setStartMinute(minuteVideo);
            controller.configure(1, 0, 1);
            controller.attach(getLifecycle(), videoIndex);
            controller.setPlayerView(binding.webView);
            controller.setOnCloseRequest(this::onCloseRequested);

            binding.webView.addFullscreenListener(new FullscreenListener() {
                @Override
                public void onExitFullscreen() {
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.playerView.setVisibility(View.GONE);
                    // Removing the view added on enter leaves the container empty for the next
                    // fullscreen entry.
                    binding.playerView.removeAllViews();
                }

                @Override
                public void onEnterFullscreen(View view, Function0<Unit> function0) {
                    // The view the player hands over is shown in playerView while webView is
                    // hidden, and the function argument is not used.
                    binding.webView.setVisibility(View.GONE);
                    binding.playerView.setVisibility(View.VISIBLE);
                    binding.playerView.addView(view);
                }
            });
        }
    }

    public final void onCloseClicked(View view) {
        onBackPressed();
    }

    /**
     * Returns Unit because the controller takes a Kotlin function as its close callback.
     */
    public final Unit onCloseRequested() {
        onBackPressed();
        return Unit.INSTANCE;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Index and minute are read before super.onBackPressed finishes the activity, so the
        // result holds the position at the moment of closing.
        intent.putExtra("videoIndex", VideoPlaybackController.INSTANCE.getVideoIndex());
        intent.putExtra("minuteVideo", VideoPlaybackController.INSTANCE.getMinuteVideo());
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is a singleton that outlives this activity, so it is released here, after
        // the superclass teardown.
        VideoPlaybackController.INSTANCE.release();
    }
}
