// Stand-in for Capacitor's @CapacitorPlugin (com.getcapacitor.annotation). Capacitor's Android library comes as
// Gradle sources that need AppCompat, WebKit and a WebView running the web layer, none of which is here.
package com.getcapacitor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names a plug-in class; the bridge finds the plug-in under this name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CapacitorPlugin {
    String name();
}
