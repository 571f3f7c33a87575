// Stand-in for Capacitor's @PluginMethod (com.getcapacitor). Capacitor's Android library comes as Gradle sources
// that need AppCompat, WebKit and a WebView running the web layer, none of which is here.
package com.getcapacitor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a plug-in method that the web layer may call; the bridge invokes it by reflection. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PluginMethod {
}
