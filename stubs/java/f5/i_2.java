// Stand-in for an obfuscated view library type: a leaf view.
package f5;

public class i_2 extends android.view.View {
    public i_2(android.content.Context context) { super(context); }
}
