/*
 * Produces ThematicViewModel objects. get asks the stored provider for a ThematicUseCase and gives
 * it to newInstance, which calls the constructor. Every get therefore yields a new view model,
 * while sharing of the use case is left to the provider.
 */
package ngi.transjogja.apppublic.presentation.features.thematic;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.domain.usecase.ThematicUseCase;

public final class ThematicViewModel_Factory implements Factory<ThematicViewModel> {
  private final Provider<ThematicUseCase> thematicUseCaseProvider;

  public ThematicViewModel_Factory(Provider<ThematicUseCase> thematicUseCaseProvider) {
    this.thematicUseCaseProvider = thematicUseCaseProvider;
  }

  @Override
  public ThematicViewModel get() {
    return newInstance(thematicUseCaseProvider.get());
  }

  /**
   * Converts a javax.inject provider so it fits the field type.
   */
  public static ThematicViewModel_Factory create(
      javax.inject.Provider<ThematicUseCase> thematicUseCaseProvider) {
    return new ThematicViewModel_Factory(Providers.asDaggerProvider(thematicUseCaseProvider));
  }

  public static ThematicViewModel_Factory create(Provider<ThematicUseCase> thematicUseCaseProvider) {
    return new ThematicViewModel_Factory(thematicUseCaseProvider);
  }

  /**
   * Static so a view model can be built from an existing use case without a factory instance.
   */
  public static ThematicViewModel newInstance(ThematicUseCase thematicUseCase) {
    return new ThematicViewModel(thematicUseCase);
  }
}
