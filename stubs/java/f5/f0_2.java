// Stand-in for an obfuscated view library type: a view visitor that records what it is shown.
package f5;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class f0_2 {
    /** Views handed to V and X, in order. */
    public final List<View> a = new ArrayList<>();
    /** Views handed to the static W, in order. */
    public static final List<View> b = new ArrayList<>();

    public void V(View view) { a.add(view); }

    public void X(g_2 view) { a.add(view); }

    public static void W(View view) { b.add(view); }
}
