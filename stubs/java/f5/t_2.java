// Stand-in for an obfuscated view library type: a container view.
package f5;

public class t_2 extends android.widget.FrameLayout {
    public t_2(android.content.Context context) { super(context); }
}
