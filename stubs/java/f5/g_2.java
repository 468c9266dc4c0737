// Stand-in for an obfuscated view library type: a container view.
package f5;

public class g_2 extends android.widget.FrameLayout {
    public g_2(android.content.Context context) { super(context); }
}
