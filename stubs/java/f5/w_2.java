// Stand-in for an obfuscated view library type: a leaf view.
package f5;

public class w_2 extends android.view.View {
    public w_2(android.content.Context context) { super(context); }
}
