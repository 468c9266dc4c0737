// Stand-in for an obfuscated view library type: a leaf view.
package f5;

public class b0_2 extends android.view.View {
    public b0_2(android.content.Context context) { super(context); }
}
