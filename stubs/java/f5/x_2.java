// Stand-in for an obfuscated view library type: a leaf view.
package f5;

public class x_2 extends android.view.View {
    public x_2(android.content.Context context) { super(context); }
}
