/*
 * Fills FeedbackDetailActivity's userStore field. injectMembers asks the stored provider for a
 * UserStore and hands it to injectUserStore, which assigns the field directly; because another
 * class writes it, the field cannot be private.
 */
package ngi.transjogja.apppublic.presentation.features.feedback.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.data.preference.UserStore;

public final class FeedbackDetailActivity_MembersInjector implements MembersInjector<FeedbackDetailActivity> {
  private final Provider<UserStore> userStoreProvider;

  public FeedbackDetailActivity_MembersInjector(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<FeedbackDetailActivity> create(
      Provider<UserStore> userStoreProvider) {
    return new FeedbackDetailActivity_MembersInjector(userStoreProvider);
  }

  /**
   * Accepts a javax.inject provider and converts it to Dagger's Provider type.
   */
  public static MembersInjector<FeedbackDetailActivity> create(
      javax.inject.Provider<UserStore> userStoreProvider) {
    return new FeedbackDetailActivity_MembersInjector(Providers.asDaggerProvider(userStoreProvider));
  }

  @Override
  public void injectMembers(FeedbackDetailActivity instance) {
    injectUserStore(instance, userStoreProvider.get());
  }

  /**
   * Static, so the field can be set without a provider when a UserStore is already in hand.
   */
  public static void injectUserStore(FeedbackDetailActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
