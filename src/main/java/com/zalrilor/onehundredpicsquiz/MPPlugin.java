package com.zalrilor.onehundredpicsquiz;

/**
 * The implementation object that MPPluginPlugin holds; the plug-in's methods do their work
 * themselves through BackendHandler and PlatformHelper.
 */
public class MPPlugin {
}
