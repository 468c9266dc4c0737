// Stand-in for an obfuscated view library type: a leaf view.
package f5;

public class r_2 extends android.view.View {
    public r_2(android.content.Context context) { super(context); }
}
