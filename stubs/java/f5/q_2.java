// Stand-in for an obfuscated view library type: a container view.
package f5;

public class q_2 extends android.widget.FrameLayout {
    public q_2(android.content.Context context) { super(context); }
}
