// Stand-in for the GameMaker runner's activity: the runner sets the current activity and the
// handler of its main thread before extensions are called.
package com.mivadex.massagevibratorforwomen;

import android.app.Activity;
import android.os.Handler;

public class RunnerActivity extends Activity {
  public static Activity CurrentActivity;
  public static Handler ViewHandler;
}
