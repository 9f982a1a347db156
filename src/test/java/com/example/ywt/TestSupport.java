package com.example.ywt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import b.d.b.i.a.LoginCallback;

import com.example.ywt.work.bean.LoginBeans;

import butterknife.internal.DebouncingOnClickListener;

import gateway.Gateway;
import gateway.LoginRoutes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Shared test helpers: wait for the app, a fresh gateway, a logged-in session. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Idles the main looper until done holds; fails after 10 s. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The gateway with its seed data reloaded and no tokens. Also re-arms ButterKnife's static click debounce, which a
     * test that ended right after a click leaves off (it is re-armed by a looper task that test never ran).
     */
    public static Gateway gateway() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            return Gateway.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A fresh gateway and the seed user "admin" logged in: tokens given and the session stored as LoginCallback stores it. */
    public static Gateway logIn() {
        Gateway g = gateway();
        LoginCallback.saveLogin(Gateway.GSON.fromJson(Gateway.GSON.toJson(LoginRoutes.token(g, "admin")), LoginBeans.class));
        return g;
    }
}
