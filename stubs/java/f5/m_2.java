// Stand-in for an obfuscated view library type: a leaf view.
package f5;

public class m_2 extends android.view.View {
    public m_2(android.content.Context context) { super(context); }
}
