// Stand-in for an unidentified library superclass of InjectableView (me.a.a.a.a_2): no members are used.
package me.a.a.a;

public class a_2 {
}
