/*
 * Stand-in for android.arch.lifecycle:common-java8 (not served here): the lifecycle observer with
 * default (empty) callbacks. It extends the served FullLifecycleObserver, so the served lifecycle
 * runtime calls these methods on each lifecycle event.
 */
package android.arch.lifecycle;

public interface DefaultLifecycleObserver extends FullLifecycleObserver {

    @Override
    default void onCreate(LifecycleOwner owner) {
    }

    @Override
    default void onStart(LifecycleOwner owner) {
    }

    @Override
    default void onResume(LifecycleOwner owner) {
    }

    @Override
    default void onPause(LifecycleOwner owner) {
    }

    @Override
    default void onStop(LifecycleOwner owner) {
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
    }
}
