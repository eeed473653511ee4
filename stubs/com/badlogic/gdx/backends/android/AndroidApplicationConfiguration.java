// Stand-in for libGDX's Android backend configuration: the stand-in backend reads none of it.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
