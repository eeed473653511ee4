/*
 * Abstract b_2 whose c returns the constructor value; toString goes through e_2.a.
 */
package kotlin.b.b

public abstract class d_2(private val a: Int) : b_2() {
    public override fun c(): Int = a

    override fun toString(): String = e_2.a(this)
}
