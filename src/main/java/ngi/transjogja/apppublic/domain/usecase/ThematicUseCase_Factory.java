/*
 * Builds ThematicUseCase objects for Dagger by taking an ErrorMessageUseCase and a
 * ThematicRepository from two providers and passing them, in that order, to the ThematicUseCase
 * constructor. Each get() call asks both providers again, so whether objects are shared depends on
 * how those providers are scoped.
 */
package ngi.transjogja.apppublic.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ngi.transjogja.apppublic.domain.repository.ThematicRepository;

public final class ThematicUseCase_Factory implements Factory<ThematicUseCase> {
  private final Provider<ErrorMessageUseCase> errorMessageUseCaseProvider;

  private final Provider<ThematicRepository> repositoryProvider;

  public ThematicUseCase_Factory(Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      Provider<ThematicRepository> repositoryProvider) {
    this.errorMessageUseCaseProvider = errorMessageUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThematicUseCase get() {
    return newInstance(errorMessageUseCaseProvider.get(), repositoryProvider.get());
  }

  public static ThematicUseCase_Factory create(
      javax.inject.Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      javax.inject.Provider<ThematicRepository> repositoryProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so that one
    // constructor serves both create overloads.
    return new ThematicUseCase_Factory(Providers.asDaggerProvider(errorMessageUseCaseProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static ThematicUseCase_Factory create(
      Provider<ErrorMessageUseCase> errorMessageUseCaseProvider,
      Provider<ThematicRepository> repositoryProvider) {
    return new ThematicUseCase_Factory(errorMessageUseCaseProvider, repositoryProvider);
  }

  /**
   * Builds the use case straight from dependencies that already exist, without going through the
   * providers.
   */
  public static ThematicUseCase newInstance(ErrorMessageUseCase errorMessageUseCase,
      ThematicRepository repository) {
    return new ThematicUseCase(errorMessageUseCase, repository);
  }
}
