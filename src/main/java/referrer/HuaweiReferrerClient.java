/*
 * Checks whether AppGallery is installed and, if it is, reads the install referral for this
 * package from AppGallery's content provider. The first row goes to the callback. The return value
 * of connect only says whether AppGallery exists; it does not say whether a referral arrived.
 */
package referrer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/** Asks AppGallery for the install referral. */
public final class HuaweiReferrerClient {
    /** Hears the referral; nothing is done with it unless overridden. */
    public interface HuaweiReferrerCallback {
        default void onReferrerReceived(String referrer, long clickSeconds, long installSeconds) {
        }
    }

    static final String APP_GALLERY = "com.huawei.appmarket";
    public final Context context;
    public HuaweiReferrerCallback callback;

    public HuaweiReferrerClient(Context context) {
        this.context = context;
    }

    /** False where AppGallery is not installed; otherwise queries its referrer provider. */
    public boolean connect() {
        try {
            context.getPackageManager().getPackageInfo(APP_GALLERY, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Uri uri = Uri.parse("content://" + APP_GALLERY + ".commondata/item/5");
        // The selection argument is this app's package name, and try-with-resources closes the
        // cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, new String[] {context.getPackageName()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Columns 0, 1 and 2 are read as the referrer, the click time and the install
                // time. The callback must be set before connect; otherwise the
                // NullPointerException is caught and logged below.
                callback.onReferrerReceived(cursor.getString(0), cursor.getLong(1), cursor.getLong(2));
            }
        } catch (RuntimeException e) {
            Log.w("AttributionParams", "AppGallery referrer failed", e);
        }
        // Returns true even when the query gave no row or threw.
        return true;
    }
}
