/*
 * Shows a help screen: it inflates the help layout through view binding and fills the shared
 * header with the help title and subtitle, hiding the divider and wiring the close button. It also
 * embeds a YouTube player that loads one fixed video once the player reports it is ready. The
 * player view observes the activity lifecycle and is released in onDestroy.
 */
package com.prinevio.azkarga.presentation.screen.help;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import es.prinevio.recargaverde.R;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import unnamed.ActivityHelpBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Screen showing an HelpActivity describing informations about help.
 *
 */
public class HelpActivity extends AppCompatActivity {

    public ActivityHelpBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

        // The binding must exist before this line, so inflation in onCreate has to come first;
        // after this, the player view receives the activity's lifecycle events.
        getLifecycle().addObserver(binding.youTubePlayerView);
        binding.youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                String videoId = "PyGkcLJfKtM";
                // The second argument is the start position in seconds, so playback begins at the
                // start of the video.
                youTubePlayer.loadVideo(videoId, 0);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This relies on binding set in onCreate.
        binding.youTubePlayerView.release();
    }

    public final void initViews() {
        setupViews();
    }

    public final void setupViews() {
        binding.content.titleText.setText(getText(R.string.help_title));
        binding.content.subtitleText.setText(getText(R.string.help_subtitle));
        // setPadding takes pixels and sets all four sides, so this also zeroes any left, top and
        // right padding.
        binding.content.subtitleText.setPadding(0,0,0,16);
        binding.content.dividerView.setVisibility(View.GONE);
        binding.content.closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        finish();
    }
}
