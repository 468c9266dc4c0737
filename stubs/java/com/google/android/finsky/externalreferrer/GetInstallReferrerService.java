// Stand-in for the Play Store's install-referrer service: answers the referrer it was given.
package com.google.android.finsky.externalreferrer;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public final class GetInstallReferrerService extends Service {
  private final String referrer;
  private final long clickSeconds = System.currentTimeMillis() / 1000;

  /** The referrer is that of the link clicked now; the install begins when the service is bound. */
  public GetInstallReferrerService(String referrer) {
    this.referrer = referrer;
  }

  @Override
  public IBinder onBind(Intent intent) {
    long installBeginSeconds = System.currentTimeMillis() / 1000;
    return new IGetInstallReferrerService.Stub() {
      @Override
      public Bundle c(Bundle request) {
        Bundle answer = new Bundle();
        answer.putString("install_referrer", referrer);
        answer.putLong("referrer_click_timestamp_seconds", clickSeconds);
        answer.putLong("install_begin_timestamp_seconds", installBeginSeconds);
        return answer;
      }
    };
  }
}
