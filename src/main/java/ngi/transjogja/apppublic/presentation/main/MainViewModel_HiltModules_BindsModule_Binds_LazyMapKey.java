package ngi.transjogja.apppublic.presentation.main;

/**
 * This class hosts a {@link String} field that should be used as a key in a generated module for a
 * {@link dagger.multibindings.IntoMap} multi-binding of a {@link androidx.lifecycle.ViewModel}.
 */
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This is the fully qualified class name of the {@link androidx.lifecycle.ViewModel}. This is useful
   * as a key for {@link dagger.multibindings.IntoMap}.
   */
  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.main.MainViewModel";

  /**
   * The string key above must equal MainViewModel's fully qualified name. This typed field keeps
   * that class from being stripped or renamed.
   */
  static MainViewModel keepFieldType;
}
