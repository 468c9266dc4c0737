// Stand-in for the GameMaker runner's interface through which extensions get the activity's
// lifecycle and input callbacks.
package com.mivadex.massagevibratorforwomen;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

public interface ActivityEventListener {
  void onConfigurationChanged(Configuration newConfig);

  void onRestart();

  void onPause();

  void onResume();

  void onDestroy();

  void onStart();

  void onStop();

  boolean onKeyDown(int keyCode, KeyEvent event);

  boolean onKeyUp(int keyCode, KeyEvent event);

  boolean onKeyLongPress(int keyCode, KeyEvent event);

  boolean onTouchEvent(MotionEvent event);

  Dialog onCreateDialog(int id);

  void onWindowFocusChanged(boolean hasFocus);

  boolean dispatchKeyEvent(KeyEvent event);

  boolean dispatchGenericMotionEvent(MotionEvent event);

  boolean onCreateOptionsMenu(Menu menu);

  boolean performClick();

  boolean onOptionsItemSelected(MenuItem item);

  void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

  boolean onGenericMotionEvent(MotionEvent event);

  void onActivityResult(int requestCode, int resultCode, Intent data);

  void onNewIntent(Intent intent);
}
