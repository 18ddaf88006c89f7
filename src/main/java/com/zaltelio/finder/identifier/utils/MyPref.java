package com.zaltelio.finder.identifier.utils;

import com.chibatching.kotpref.KotprefModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * The app's preferences as a Kotpref model (Kotpref.init(context) runs at app start). Callers read a
 * value through its delegate and the property at the same index of delegatedProperties, e.g.
 * {@code launchCount.getValue(MyPref.INSTANCE, delegatedProperties[0])}.
 * [0] launchCount: scans started by a non-premium user. [1] has no caller and stays empty.
 * [2] flashMode: name of a cameraview Flash constant. [3] cameraFacing: name of a Facing constant.
 */
public final class MyPref extends KotprefModel {
    public static final MyPref INSTANCE;
    public static final KProperty<Object>[] delegatedProperties;
    public static final ReadWriteProperty launchCount;
    public static final ReadWriteProperty flashModeDelegate;
    public static final ReadWriteProperty cameraFacingDelegate;

    private MyPref() {
        super();
    }

    /** The stored flash mode, read by FlashSyncJob. */
    public final String getFlashMode() {
        return (String) flashModeDelegate.getValue(this, delegatedProperties[2]);
    }

    @SuppressWarnings("unchecked")
    private static KProperty<Object> property(String name, String signature) {
        return (KProperty<Object>) (Object) new MutablePropertyReference1Impl(MyPref.class, name, signature, 0);
    }

    static {
        INSTANCE = new MyPref();
        delegatedProperties = new KProperty[]{
                property("launchCount", "getLaunchCount()I"),
                null,
                property("flashMode", "getFlashMode()Ljava/lang/String;"),
                property("cameraFacing", "getCameraFacing()Ljava/lang/String;")};
        // provideDelegate binds each delegate to its property name, which is its preference key.
        launchCount = INSTANCE.intPref(0, (String) null, false).provideDelegate(INSTANCE, delegatedProperties[0]);
        flashModeDelegate = INSTANCE.stringPref("OFF", (String) null, false).provideDelegate(INSTANCE, delegatedProperties[2]);
        cameraFacingDelegate = INSTANCE.stringPref("BACK", (String) null, false).provideDelegate(INSTANCE, delegatedProperties[3]);
    }
}
