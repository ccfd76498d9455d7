/*
 * Resolves color state lists and drawables for a context. From API 23 on, color lookups go
 * straight to the framework. Below that, a per-context cache keyed by resource id is checked
 * first. On a miss the XML is inflated against the context's theme and cached, and ContextCompat
 * is the fallback when inflation yields nothing. Each cache entry remembers the configuration it
 * was built under and is dropped once that configuration changes. All cache reads and writes share
 * one lock, and contexts are held weakly so the cache does not keep them alive.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ColorStateListInflaterCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class ColorResources {
    /**
     * One TypedValue per thread, reused by isColorValue so each lookup avoids an allocation; being
     * per thread, it needs no lock.
     */
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * Weak keys let a collected context take its cached lists with it; each inner array maps a
     * resource id to its entry.
     */
    private static final WeakHashMap<Context, SparseArray<CachedColor>> colorListCache = new WeakHashMap<>(0);
    /**
     * Guards colorListCache and every inner SparseArray, since neither WeakHashMap nor SparseArray
     * handles concurrent access itself.
     */
    private static final Object cacheLock = new Object();

    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(i);
        }
        // Pre-23 order is cache, then local inflation, then framework; only a successful inflation
        // is written to the cache.
        ColorStateList cachedColorStateList = getCachedColorStateList(context, i);
        if (cachedColorStateList != null) {
            return cachedColorStateList;
        }
        ColorStateList inflateColorStateList = inflateColorStateList(context, i);
        if (inflateColorStateList != null) {
            addCachedColorStateList(context, i, inflateColorStateList);
            return inflateColorStateList;
        }
        // Reached for plain color values and for failed inflations, and nothing is cached on this
        // path, so such ids go through the compat lookup on every call.
        return ContextCompat.getColorStateList(context, i);
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int i) {
        return AppCompatDrawableManager.get().getDrawable(context, i);
    }

    @Nullable
    private static ColorStateList inflateColorStateList(Context context, int i) {
        // A literal color has no XML to parse, so null here sends the caller to its ContextCompat
        // fallback.
        if (isColorValue(context, i)) {
            return null;
        }
        Resources resources = context.getResources();
        XmlResourceParser xml = resources.getXml(i);
        try {
            return ColorStateListInflaterCompat.createFromXml(resources, xml, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    @Nullable
    private static ColorStateList getCachedColorStateList(@NonNull Context context, @ColorRes int i) {
        synchronized (cacheLock) {
            SparseArray<CachedColor> sparseArray = colorListCache.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                CachedColor cachedColor = sparseArray.get(i);
                if (cachedColor != null) {
                    // A cached list is valid only under the configuration it was inflated with; a
                    // change such as rotation or a locale switch evicts the entry so the next call
                    // inflates it again.
                    if (cachedColor.configuration.equals(context.getResources().getConfiguration())) {
                        ColorStateList colorStateList = cachedColor.colorStateList;
                        return colorStateList;
                    }
                    sparseArray.remove(i);
                }
            }
            return null;
        }
    }

    private static void addCachedColorStateList(@NonNull Context context, @ColorRes int i, @NonNull ColorStateList colorStateList) {
        synchronized (cacheLock) {
            SparseArray<CachedColor> sparseArray = colorListCache.get(context);
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
                colorListCache.put(context, sparseArray);
            }
            // The configuration stored is the one current at insertion, and
            // getCachedColorStateList compares against it on each read.
            sparseArray.append(i, new CachedColor(colorStateList, context.getResources().getConfiguration()));
        }
    }

    // True when the resource resolves to a plain color int (TypedValue color types 28..31).
    private static boolean isColorValue(@NonNull Context context, @ColorRes int i) {
        Resources resources = context.getResources();
        TypedValue obtainTypedValue = obtainTypedValue();
        // Passing true follows references, so an id that aliases a color literal is still classed
        // as a color.
        resources.getValue(i, obtainTypedValue, true);
        return obtainTypedValue.type >= 28 && obtainTypedValue.type <= 31;
    }

    @NonNull
    private static TypedValue obtainTypedValue() {
        // Created lazily the first time a thread needs it, then kept for that thread.
        TypedValue typedValue = typedValueCache.get();
        if (typedValue != null) {
            return typedValue;
        }
        typedValue = new TypedValue();
        typedValueCache.set(typedValue);
        return typedValue;
    }

    /**
     * Pairs an inflated list with the configuration it was inflated under, so staleness can be
     * checked.
     */
    private static class CachedColor {
        final ColorStateList colorStateList;
        final Configuration configuration;

        CachedColor(@NonNull ColorStateList colorStateList, @NonNull Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
