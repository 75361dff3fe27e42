/*
 * Supplies a LayoutInflater to the dependency graph by asking ActivityModule.layoutInflater for
 * one. The Activity comes from a provider on each get() call, and a null result fails with a
 * NullPointerException.
 */
package ngi.transjogja.apppublic.di;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityModule_LayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public ActivityModule_LayoutInflaterFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    // The activity is fetched per call, so the inflater comes from whatever Activity the provider
    // yields at that moment.
    return layoutInflater(module, activityProvider.get());
  }

  public static ActivityModule_LayoutInflaterFactory create(ActivityModule module,
      javax.inject.Provider<Activity> activityProvider) {
    // The javax.inject provider is adapted through Providers.asDaggerProvider; the second overload
    // takes an adapted provider as is.
    return new ActivityModule_LayoutInflaterFactory(module, Providers.asDaggerProvider(activityProvider));
  }

  public static ActivityModule_LayoutInflaterFactory create(ActivityModule module,
      Provider<Activity> activityProvider) {
    return new ActivityModule_LayoutInflaterFactory(module, activityProvider);
  }

  public static LayoutInflater layoutInflater(ActivityModule instance, Activity activity) {
    // A module method that returns null causes checkNotNullFromProvides to throw instead of
    // passing null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.layoutInflater(activity));
  }
}
