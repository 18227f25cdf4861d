package com.prinevio.azkarga.presentation.screen.updateversion;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import es.prinevio.recargaverde.R;

import unnamed.DialogUtils;

public class UpdateVersionActivity extends AppCompatActivity {

  /**
   * super is not called, so the back button cannot close this screen.
   */
  @Override
  public void onBackPressed() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update_version);

    DialogUtils.showDialog(this,
                           null,
                           null,
                           getString(R.string.update_app),
                           getString(R.string.update),
                           null,
                           new DialogUtils.DialogListener() {
                             @Override
                             public void onPositiveClick(Dialog dialog) {
                               dialog.dismiss();
                               // finish only schedules the activity's teardown, so startActivity
                               // below still runs from this activity.
                               finish();
                               Intent intent = new Intent(Intent.ACTION_VIEW);
                               intent.setData(Uri.parse("market://details?id=es.prinevio.recargaverde"));
                               try {
                                 startActivity(intent);
                               } catch (ActivityNotFoundException e) {
                                 // No app can open the store listing; nothing to launch.
                               }
                             }

                             @Override
                             public void onNegativeClick(Dialog dialog) {
                               dialog.dismiss();
                             }
                           });
  }

}
